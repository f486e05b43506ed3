package app.widget.core;

/**
 * Why a slot request gave no ad; message is the text an ErrorInfo reports.
 */
public enum AdErrorType {
    DEFAULT_CODE("default"),
    NO_FILL("no fill");

    public final String message;

    AdErrorType(String message) {
        this.message = message;
    }
}
