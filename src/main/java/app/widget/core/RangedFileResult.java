/*
 * Reads the response to a part upload: the base class parses it first, then the ETag header is
 * kept as payload.
 */
package app.widget.core;

/**
 * The answer to a part's upload: the ETag the storage gave the part.
 */
public class RangedFileResult extends HttpResponseBase {
    public String payload;

    @Override
    public void parseResponse(HttpResponse response) throws ServiceException {
        super.parseResponse(response);
        payload = response.getHeader("ETag");
    }
}
