/*
 * Parses an HTTP response body as XML into an ItemInfo. If any of its detail, type or value fields
 * stays null and the body is not empty, the same bytes are read again as an error document. That
 * error is thrown as a ServiceFailure carrying the document's fields and the HTTP status code. XML
 * errors and IO errors become ServiceException with the parse or IO error code.
 */
package app.widget.core;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;

import org.xmlpull.v1.XmlPullParserException;

public final class XmlErrorResponse extends HttpResponseBase {

    public ItemInfo itemInfo;

    @Override
    @SneakyThrows
    public void parseResponse(HttpResponse httpResponse) {
        super.parseResponse(httpResponse);
        try {
            itemInfo=new ItemInfo();
            byte[] data = httpResponse.getBytes();
            InputStream inputStream = new ByteArrayInputStream(data);
            CommonUtils.readTlXml(inputStream, this.itemInfo);
            if(itemInfo.detail==null ||itemInfo.type==null ||itemInfo.value == null){
                if(data!= null && data.length > 0) {
                    // Resetting a ByteArrayInputStream with no mark set returns it to the first
                    // byte, so the second parse reads the whole body again.
                    inputStream.reset();
                    RemoteServiceException error=new ServiceFailure(StringDecoder.decode(""));
                    PayInfo upci = new PayInfo();
                    CommonUtils.readUlXml(inputStream, upci);
                    error.errorCode = upci.orderId;
                    error.errorMessage = upci.productId;
                    error.requestId = upci.currency;
                    error.serviceName = upci.amount;
                    error.statusCode = httpResponse.getCode();
                    throw error;
                }
            }
        } catch (XmlPullParserException e) {
                throw new ServiceException(app.widget.core.ErrorType.PARSE_ERROR.code, e);
        } catch (IOException e) {
                throw new ServiceException(ErrorType.IO_ERROR.code, e);
        }
    }
}
