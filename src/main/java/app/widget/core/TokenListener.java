/*
 * Outcome callback with two paths: onToken carries the response, onFailure an error code and text.
 */
package app.widget.core;

/**
 * Told the outcome of a token request: the server's answer, or the error code and message.
 */
public interface TokenListener {
    void onToken(ResponseData response);

    void onFailure(int errorCode, String errorMsg);
}
