/*
 * Passes each response unchanged to the base class's parsing.
 */
package app.widget.core;

public class RequestHandler extends HttpResponseBase {

    @Override
    public void parseResponse(HttpResponse response) throws ServiceException {
        super.parseResponse(response);
    }
}
