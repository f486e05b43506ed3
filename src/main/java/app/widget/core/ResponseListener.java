/*
 * Reports a request's outcome through two overloads, one with exception and failure details and
 * one with the parsed response.
 */
package app.widget.core;

public interface ResponseListener {

    /**
     * 访问失败
     */
    void onResponse(BaseRequest request, ServiceException exception, ServiceFailure failure);

    /**
     * 访问成功
     */
    void onResponse(BaseRequest request, HttpResponseBase response);
}
