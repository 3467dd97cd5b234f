/*
 * Stand-in for a MediaProjection screen recorder library (not served, and no machine here can
 * capture the screen). It opens the output it was given (a content Uri, else a file in the output
 * directory), writes an MP4 file-type header there and reports start, stop and errors to the
 * listener. The capture options are accepted and have nothing to act on.
 */
package recorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreenRecorder {
    private static final int GENERAL_ERROR = 100;
    private static final byte[] MP4_HEADER = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};

    private final Context context;
    private final RecorderListener listener;
    private String fileName;
    private String outputDirectory;
    private Uri outputUri;
    private String outputPath;
    private OutputStream output;

    public ScreenRecorder(Context context, RecorderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static String buildFileName(long startMillis, String outputFormat) {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date(startMillis)) + "." + outputFormat;
    }

    public String getOutputFormat() {
        return "mp4";
    }

    public String getMimeType() {
        return "video/" + getOutputFormat();
    }

    public void setAudioEnabled(boolean enabled) {
    }

    public void setHighQuality(boolean highQuality) {
    }

    public void setNotificationTitle(String title) {
    }

    public void setNotificationDescription(String description) {
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOutputUri(Uri uri) {
        outputUri = uri;
    }

    public void setOutputDirectory(String directory) {
        outputDirectory = directory;
    }

    public boolean usesContentUri() {
        return outputUri != null;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public boolean isRecording() {
        return output != null;
    }

    /**
     * Without a file name the output is named from the start time, as buildFileName does.
     */
    public void startRecording(Intent data, int resultCode, Activity activity) {
        OutputStream stream = null;
        try {
            if (outputUri != null) {
                stream = context.getContentResolver().openOutputStream(outputUri);
            } else if (outputDirectory != null) {
                String name = fileName != null ? fileName : buildFileName(System.currentTimeMillis(), getOutputFormat());
                outputPath = new File(outputDirectory, name).getPath();
                stream = new FileOutputStream(outputPath);
            }
            if (stream == null) {
                throw new FileNotFoundException("No output for the recording");
            }
            stream.write(MP4_HEADER);
        } catch (IOException | SecurityException e) {
            listener.onRecordingError(GENERAL_ERROR, e.getMessage());
            return;
        }
        output = stream;
        listener.onRecordingStarted();
    }

    public void stopRecording() {
        OutputStream stream = output;
        output = null;
        try {
            stream.close();
        } catch (IOException e) {
            listener.onRecordingError(GENERAL_ERROR, e.getMessage());
            return;
        }
        listener.onRecordingStopped();
    }
}
