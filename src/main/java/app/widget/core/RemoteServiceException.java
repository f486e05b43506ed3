/*
 * Carries a remote error. The constructors set only the message and the cause. The code, message,
 * request id and service name stay null, and the status stays 0, until whoever throws the
 * exception fills them.
 */
package app.widget.core;

/**
 * An error a remote service answered with: its code and message, the request it belongs to,
 * the service's name and the HTTP status.
 */
public class RemoteServiceException extends Exception {
    public static final long serialVersionUID = 1L;

    public String errorCode;
    public String errorMessage;
    public String requestId;
    public String serviceName;
    public int statusCode;

    public RemoteServiceException(String message) {
        super(message);
    }

    public RemoteServiceException(String message, Exception cause) {
        super(message, cause);
    }
}
