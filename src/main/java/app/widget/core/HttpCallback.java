/*
 * Receives a request's outcome: a ReportError on response, or an error message on failure.
 */
package app.widget.core;

public interface HttpCallback
{
    void onResult(ReportError response);
    void onError(String error);
}
