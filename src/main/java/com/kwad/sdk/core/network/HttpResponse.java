/*
 * Mutable, with public fields; each starts at Java's default, so httpCode is 0, not -1, until
 * someone sets it.
 */
package com.kwad.sdk.core.network;

// The outcome of one request: the code (the HTTP status, or an ErrorCode on failure), the HTTP
// status itself (-1 when none came), the body (or the failure's message) and the failure.
public class HttpResponse {
    public int code;
    public int httpCode;
    public String body;
    public Exception exception;
}
