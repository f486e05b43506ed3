package app.widget.core;

import android.content.Context;

public class ByteArrayLoader extends BaseLoader {
    public ByteArrayLoader(Context context, RequestConfig requestConfig, ResultSupplier resultSupplier) {
        super(context, requestConfig);
        this.resultSupplier = resultSupplier;
    }

    @Override
    public <T1 extends AdRequest, T2 extends AdResult2> boolean loadData(T1 t1, T2 t2, ProviderLoader.Builder<T2> builder) {
        if (!(t1 instanceof XmlRequest)) {
            return false;
        }
        ResultWrapper wrapper = new ResultWrapper<>((RequestInterceptor) t2, null);
        wrapper.attachment = null;
        builder.resultWrapper = wrapper;
        return true;
    }

    @Override
    public String getRequestText(AdRequest request, boolean flag) {
        return super.getRequestText(request, flag);
    }

    @Override
    public String getRequestLabel(AdRequest request) {
        return super.getRequestLabel(request);
    }
}
