/*
 * An exception that carries remote service error details. Its constructors take a message with a
 * cause, an HTTP message alone, or the fields copied from another RemoteServiceException.
 * getMessage joins errorMessage, serviceName, statusCode, httpMsg, errorCode and requestId in that
 * fixed order through StringBuilderUtil.
 */
package app.widget.core;

public class ServiceFailure extends RemoteServiceException {

    public static final long serialVersionUID = 1L;

    public String httpMsg;

    public ServiceFailure(String msg, Exception e) {
        super(msg, e);
    }

    /**
     * Only httpMsg is set; the remaining inherited fields keep their defaults.
     */
    public ServiceFailure(String httpMsg) {
        super(null);
        this.httpMsg = httpMsg;
    }

    /**
     * The fields are copied one by one, and the passed exception is not set as the cause, since
     * super gets null.
     */
    public ServiceFailure(RemoteServiceException cause) {
        super(null);
        this.errorCode = cause.errorCode;
        this.errorMessage = cause.errorMessage;
        this.requestId = cause.requestId;
        this.serviceName = cause.serviceName;
        this.statusCode = cause.statusCode;
    }

    @Override
    public String getMessage() {
        StringBuilder sb = new StringBuilder();
        StringBuilderUtil.append(sb, errorMessage, "");
        StringBuilderUtil.append(sb, serviceName, "");
        StringBuilderUtil.appendToString(sb, statusCode, "");
        StringBuilderUtil.append(sb, httpMsg, "");
        StringBuilderUtil.append(sb, errorCode, "");
        return StringBuilderUtil.appendToString(sb, requestId, "");
    }
}
