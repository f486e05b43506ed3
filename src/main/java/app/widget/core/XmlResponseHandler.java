/*
 * After the base class parses the response, the stream is read as XML into a new VersionInfo.
 * Parser errors are rethrown as PARSE_ERROR ServiceExceptions and stream errors as IO_ERROR
 * ServiceExceptions.
 */
package app.widget.core;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class XmlResponseHandler extends HttpResponseBase {
    public VersionInfo parsedXml;

    @Override
    public void parseResponse(HttpResponse httpResponse) throws ServiceException {
        super.parseResponse(httpResponse);
        this.parsedXml = new VersionInfo();
        try {
            CommonUtils.readVlXml(httpResponse.getStream(), this.parsedXml);
        } catch (XmlPullParserException e) {
            throw new ServiceException(ErrorType.PARSE_ERROR.code, e);
        } catch (IOException e2) {
            throw new ServiceException(ErrorType.IO_ERROR.code, e2);
        }
    }
}
