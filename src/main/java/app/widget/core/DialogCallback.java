/*
 * Callback contract with a single no-argument hook for confirming a dialog.
 */
package app.widget.core;

/**
 * Called when the user confirms a dialog.
 */
public interface DialogCallback {
    void onConfirm();
}
