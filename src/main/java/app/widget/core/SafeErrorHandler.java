package app.widget.core;

public final class SafeErrorHandler extends HttpResponseBase {

    @Override
    public void parseResponse(HttpResponse request2) throws ServiceException {
        super.parseResponse(request2);
    }
}
