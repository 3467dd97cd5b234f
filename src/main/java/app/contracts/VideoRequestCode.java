package app.contracts;

/**
 * Passed to BoardScreenView.showMessageDialog together with its two strings.
 */
public enum VideoRequestCode {
    CODE_NONE,
    CODE_VIDEO_OBJECTS
}
