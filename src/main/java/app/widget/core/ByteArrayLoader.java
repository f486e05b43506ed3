/*
 * Lets a loader take over only XML requests by installing a ResultWrapper as the builder's
 * converter; the text and label hooks defer to the base loader.
 */
package app.widget.core;

import android.content.Context;

public class ByteArrayLoader extends BaseLoader {
    public ByteArrayLoader(Context context, CosConfig requestConfig, ResultSupplier resultSupplier) {
        super(context, requestConfig);
        this.resultSupplier = resultSupplier;
    }

    @Override
    public <T1 extends BaseSession, T2 extends HttpResponseBase> boolean loadData(T1 t1, T2 t2, ProviderLoader.Builder<T2> builder) {
        if (!(t1 instanceof XmlRequest)) {
            return false;
        }
        ResultWrapper wrapper = new ResultWrapper<>((RequestInterceptor) t2, null);
        wrapper.attachment = null;
        builder.converter = wrapper;
        return true;
    }

    @Override
    public String getRequestText(BaseSession request, boolean flag) {
        return super.getRequestText(request, flag);
    }

    @Override
    public String getRequestLabel(BaseSession request) {
        return super.getRequestLabel(request);
    }
}
