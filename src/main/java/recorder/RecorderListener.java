package recorder;

/**
 * Callbacks of ScreenRecorder. errorCode 38 means the device does not support the chosen
 * settings.
 */
public interface RecorderListener {
    void onRecordingStarted();

    void onRecordingStopped();

    void onRecordingError(int errorCode, String errorMessage);
}
