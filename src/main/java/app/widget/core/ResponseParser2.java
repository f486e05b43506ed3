/*
 * Turns an HttpResponse into a result. A status outside 200..299 becomes a ServiceFailure filled
 * with the status, a request-id header and fields read from an XML error body. A successful
 * response is parsed by the wrapped HttpResponseBase, which is then returned cast to T. Any
 * Throwable, checked or not, leaves through sneakyThrow with its original type.
 */
package app.widget.core;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

public class ResponseParser2<T> implements ResponseConverter<T> {

    public HttpResponseBase delegate;
@Override
    public T parseResponse(HttpResponse response){

        try {
            int statusCode = response.getCode();
            // 199 and 404 take the error branch; 200 and 299 do not.
            if (statusCode               < 200 || statusCode           >= 300){
                //处理错误的请求
                String sErrorCode = response.getMessage();
                RemoteServiceException ex= new ServiceFailure(sErrorCode);

                ex.statusCode = statusCode;
                String requestId = response.getHeader(StringUtil.decode(""));
                ex.requestId = requestId;
                InputStream stream = response.getStream();
                if (stream != null) {// 读取XML流
                    PayInfo payInfo = new  PayInfo();
                    // Non-null XML fields overwrite the exception: orderId becomes errorCode,
                    // productId becomes errorMessage, currency becomes requestId (replacing the
                    // header value) and amount becomes serviceName.
                    try{CommonUtils.readUlXml(stream, payInfo);
                        if (payInfo.orderId != null) {
                            // error code
                            ex.errorCode = payInfo.orderId;
                        }
                        if (payInfo.productId != null) {
                            // 错误消息
                            ex.errorMessage = payInfo.productId;
                        }
                        if (payInfo.currency != null) {
                            ex.requestId = payInfo.currency;
                        }
                        if (payInfo.amount != null) {
                            ex.serviceName = payInfo.amount;
                        }
                    } catch (XmlPullParserException e) {
                        //解析XML的异常处理
                        throw new ServiceException(ErrorType.PARSE_ERROR.code, e);
                    } catch (IOException e) {
                        //IO异常
                        throw new ServiceException(ErrorType.IO_ERROR.code, e);
                    }

                }
                // The failure is thrown whether or not a body was present or any field was filled.
                throw ex;
            }
            delegate.parseResponse(response);
            // The same delegate instance is parsed and returned on every call, so results from
            // different calls share its state.
            return (T) delegate;
        } catch (Throwable thrown) {
            // XML and IO errors above arrive here as ServiceException and leave unwrapped, just
            // like the ServiceFailure.
            throw sneakyThrow(thrown);
        }

    }

    public ResponseParser2(HttpResponseBase delegate) {
        this.delegate = delegate;
    }

    // Rethrows checked exceptions without declaring them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }
}
