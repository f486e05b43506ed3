/*
 * UpdateChecker delivers either outcome on the main thread.
 */
package app.widget.core;

/**
 * Result of UpdateChecker.checkUpdate: onSuccess once the check has gone through, onFail with a code
 * and message otherwise.
 */
public interface UpdateCheckCallback {
    void onSuccess();

    void onFail(int code, String message);
}
