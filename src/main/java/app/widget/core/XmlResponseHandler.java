package app.widget.core;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class XmlResponseHandler extends AdResult2 {
    public XmlResult parsedXml;

    @Override
    public void parseResponse(HttpResponse httpResponse) throws ServiceException {
        super.parseResponse(httpResponse);
        this.parsedXml = new XmlResult();
        try {
            Logger5.readXml(httpResponse.getStream(), this.parsedXml);
        } catch (XmlPullParserException e) {
            throw new ServiceException(ErrorType.PARSE_ERROR.code, e);
        } catch (IOException e2) {
            throw new ServiceException(ErrorType.IO_ERROR.code, e2);
        }
    }
}
