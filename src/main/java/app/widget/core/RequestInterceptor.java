/*
 * A subclass of HttpResponseBase whose parseResponse only delegates to the base class.
 */
package app.widget.core;

public final class RequestInterceptor extends HttpResponseBase {

    /** {@inheritDoc} */
    @Override
    public void parseResponse(HttpResponse response) throws ServiceException {
        super.parseResponse(response);
    }

}
