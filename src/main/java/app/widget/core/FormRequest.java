package app.widget.core;

import java.util.Map;

public final class FormRequest extends BaseRequest {
    // 请求体
    public String body;

    public FormRequest(String url, String host, String body) {
        super(url, host);
        this.body = body;
    }

    @Override
    public void check() {
        try {
            super.check();
            if (body == null) {
                throw new ServiceException(ErrorType.INVALID_PARAM.code, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getAction() {
        return StringDecoder.decode("");
    }

    @Override
    public Request4 getRequestBody() {
        return null;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public Map<String, String> getParams() {
        // 设置数据
        if (body != null){
            super.params.put(StringDecoder.decode(""), body);
        }
        return super.params;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
