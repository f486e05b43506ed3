/*
 * Reports an upload outcome to an ApiCallback. On failure it dispatches an error whose code comes
 * from the client exception, or -301 when only a server failure is present. On success it calls
 * apply with an empty string and logs the url and detail.
 */
package app.widget.core;

public final class CosUploadListener implements ResponseListener {
    public final ApiCallback callback;
    public final String url;
    public final String detail;

    public CosUploadListener(ApiCallback callback, String url, String detail) {
        this.callback = callback;
        this.url = url;
        this.detail = detail;
    }

    @Override
    public void onResponse(BaseRequest request, ServiceException exception, ServiceFailure failure) {
        if (exception == null) {
            // With no client exception, the error is dispatched with the fixed code -301.
            callback.dispatch(new ApiError(-301, StringDecoder.decode("")));
        } else {
            callback.dispatch(new ApiError(exception.errorCode, StringDecoder.decode("")));
        }
        if (exception != null) {
            // Either argument may be null; both are printed and then logged together.
            exception.printStackTrace();
        }
        if (failure != null) {
            failure.printStackTrace();
        }
        DebugLogger.logError(StringDecoder.decode("") + exception + StringDecoder.decode("") + failure);
    }

    @Override
    public void onResponse(BaseRequest request, HttpResponseBase response) {
        // The value passed on is an empty string; the response body is not read.
        callback.apply("");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringBuilderUtil.appendAll(builder, url, "");
        DebugLogger.logError(builder.append(detail).toString());
    }
}
