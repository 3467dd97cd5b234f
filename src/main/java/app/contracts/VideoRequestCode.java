package app.contracts;

/**
 * Passed to BoardView2.showVideoRequest together with its two strings.
 */
public enum VideoRequestCode {
    CODE_NONE,
    CODE_VIDEO_OBJECTS
}
