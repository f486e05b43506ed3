/*
 * Kinds of request failure, each with a fixed numeric code whose leading digit groups them: 1 for
 * argument and internal errors, 2 for network and server, 3 for files, 4 for parsing.
 */
package app.widget.core;

/**
 * Kinds of failure of a request, each with the code a {@link ServiceException} carries.
 */
public enum ErrorType {
    INVALID_PARAM(10000),
    INVALID_INPUT(10001),
    ILLEGAL_ARGUMENT(10002),
    SERVICE_ERROR(10003),
    INTERNAL_ERROR(10004),
    ENCODING_ERROR(10005),
    NETWORK_ERROR(20001),
    SERVER_ERROR(20002),
    IO_ERROR(30001),
    FILE_NOT_FOUND(30002),
    PARSE_ERROR(40001);

    public final int code;

    ErrorType(int code) {
        this.code = code;
    }
}
