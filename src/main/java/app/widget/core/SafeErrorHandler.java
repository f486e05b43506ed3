package app.widget.core;

public final class SafeErrorHandler extends AdResult2 {

    @Override
    public void parseResponse(Request2 request2) throws AdError3 {
        super.parseResponse(request2);
    }
}
