/*
 * Base for parsed HTTP responses: parseResponse copies the status code, the message and all
 * headers, as a multimap of one name to many values, from the wrapped response; body is not filled
 * here.
 */
package app.widget.core;

import java.util.List;
import java.util.Map;

public abstract class HttpResponseBase {

    public int statusCode;
    public String statusMessage;
    public Map<String, List<String>> headers;
    public String body;

    public void parseResponse(HttpResponse response) throws ServiceException {
        statusCode = response.getCode();
        statusMessage = response.getMessage();
        headers = response.response.headers().toMultimap();
    }
}
