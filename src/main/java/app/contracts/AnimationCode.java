/*
 * Declares five enum constants with no fields, constructors or methods.
 */
package app.contracts;

/**
 * Selects what BoardScreenView.showVideoHint does.
 */
public enum AnimationCode {
    CODE_NONE,
    CODE_ADD_SECOND_VIDEO_FRAME,
    CODE_RUN_ANIMATION,
    CODE_EXIT_ANIMATION,
    CODE_EXPORT_ANIMATION
}
