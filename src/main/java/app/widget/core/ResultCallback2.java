package app.widget.core;

/**
 * The third listener a popup can carry ({@link PopupOptions#tertiaryListener}).
 */
public interface ResultCallback2 {
}
