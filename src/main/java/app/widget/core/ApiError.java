/*
 * Checked exception carrying a numeric error code and an untyped message; getErrorMessage and
 * toString render them as text.
 */
package app.widget.core;

public class ApiError extends Exception {
    /**
     *error code
     */
    public int errorCode;
    /**
     *error message
     */
    public Object errorMsg;

    public static final long serialVersionUID = 1L;
    public ApiError(int errorCode,Object errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
    public String getErrorMessage() {
        // A null message becomes an empty string, never the text "null".
        if (errorMsg == null) return "";
        return errorMsg.toString();

    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Starts with a prefix from ConfigDecoder, appends the code through StringBuilderUtil,
        // then the raw message (null prints as null), and ends with a closing brace.
        sb.append(ConfigDecoder.decode(""));
        StringBuilderUtil.appendInt(sb, errorCode, "");
        sb.append(errorMsg);
        sb.append('}');
        return sb.toString();
    }
}
