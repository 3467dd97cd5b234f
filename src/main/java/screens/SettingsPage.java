package screens;

/**
 * A page shown inside the settings screen (SettingsDialogFragment).
 */
public interface SettingsPage {
}
