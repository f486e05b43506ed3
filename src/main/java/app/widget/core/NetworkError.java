/*
 * Checked exception that carries an integer code and a message object of any type; toString puts
 * both between a leading text and a closing brace.
 */
package app.widget.core;

public class NetworkError extends Exception {
    public static final long serialVersionUID = 1L;
    public int errorCode;
    public Object errorMsg;

    public NetworkError(int code, Object msg) {
        errorCode = code;
        errorMsg = msg;
    }

    public String getErrorMsg() {
        // A null message gives an empty string, whereas toString appends a null message as the
        // text "null".
        return (errorMsg == null) ? "" : errorMsg.toString();
    }

    @Override
    public String toString() {
        StringBuilder loggingBuilder = new StringBuilder();
        String leadText = StringDecoder.decode("");
        loggingBuilder.append(leadText);
        MessageBuilder.appendValue(loggingBuilder, errorCode, "");
        loggingBuilder.append(errorMsg);
        loggingBuilder.append('}');
        return loggingBuilder.toString();
    }

}
