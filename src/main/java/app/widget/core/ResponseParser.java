/*
 * Response type that, after the base parsing, stores one header value in retCodeHeader and reads
 * the body.
 */
package app.widget.core;

import java.io.IOException;

public final class ResponseParser extends HttpResponseBase {
    public String retCodeHeader;

    public ResponseParser() {
    }

    @Override
    public void parseResponse(HttpResponse response) throws ServiceException {
        super.parseResponse(response);
        this.retCodeHeader = response.getHeader(StringDecoder.decode(""));

        try {
            // A failed body read is printed and swallowed, so parsing still completes with the
            // header stored.
            response.getBodyString();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
