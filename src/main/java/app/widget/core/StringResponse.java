/*
 * Response type that runs the base parsing first, then keeps one header's value in the public
 * field.
 */
package app.widget.core;

public final class StringResponse extends HttpResponseBase {
    public String value;

    @Override
    public void parseResponse(HttpResponse response) throws ServiceException {
        super.parseResponse(response);
        this.value = response.getHeader(StringDecoder.decode(""));
    }
}
