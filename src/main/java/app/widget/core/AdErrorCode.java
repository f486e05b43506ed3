package app.widget.core;

/**
 * Why a slot request gave no ad; message is the text an ErrorInfo reports.
 */
public enum AdErrorCode {
    DEFAULT_CODE("default"),
    NO_FILL("no fill");

    public final String message;

    AdErrorCode(String message) {
        this.message = message;
    }
}
