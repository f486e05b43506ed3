package app.widget.core;

/**
 * The settings page whose link {@link SettingsClickListener} opens.
 */
public interface SettingsPage {
}
