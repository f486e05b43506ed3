/*
 * Final subclass of HttpResponseBase whose response parsing simply defers to the base
 * implementation.
 */
package app.widget.core;

public final class DefaultErrorHandler extends HttpResponseBase{
    @Override
    public void parseResponse(HttpResponse response) throws ServiceException {
        super.parseResponse(response);
    }
}
