/*
 * Reason codes for a failed slot request, each paired with the text used in error reports. Several
 * messages repeat: ERR_LOAD_FAILED and LOAD_FAILED both read "load failed", so map back by name(),
 * not by message.
 */
package app.widget.core;

/**
 * Why a slot request gave no ad; message is the text an ErrorInfo reports.
 */
public enum AdErrorType {
    DEFAULT_CODE("default"),
    NO_FILL("no fill"),
    INVALID_CONFIG("invalid config"),
    DAILY_LIMIT("daily limit"),
    HIT_LIMIT("hit limit"),
    BLOCKED("blocked"),
    LOAD_EXCEPTION("load exception"),
    SHOW_FAILED("show failed"),
    ERR_NO_SLOT("no slot"),
    ERR_LOAD_FAILED("load failed"),
    NOT_READY("not ready"),
    LOAD_FAILED("load failed"),
    EMPTY_RESULT("empty result"),
    ERROR_40004("40004"),
    ERROR_20001("20001"),
    ERROR_MINUS2("-2"),
    ERROR_MINUS8("-8"),
    ERROR_UNKNOWN("unknown"),
    SETUP_ERROR("setup error"),
    SERVER_ERROR("server error"),
    REQUEST_ERROR("request error"),
    NETWORK_ERROR("network error"),
    GENERIC_ERROR("error"),
    INVALID_PARAM("invalid param"),
    LOAD_FAIL("load fail"),
    NO_CONFIG("no config"),
    ERROR_2002("2002"),
    ERROR_3001("3001"),
    ERROR_5001("5001"),
    ERROR_5004("5004"),
    TOO_FREQUENT("too frequent"),
    OTHER("other");

    /**
     * Fixed at construction; the numeric entries carry the code as text, for example ERROR_MINUS2
     * gives "-2".
     */
    public final String message;

    AdErrorType(String message) {
        this.message = message;
    }
}
