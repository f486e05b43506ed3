/*
 * A request that carries a string body. validate rejects a null body after the parent's own
 * checks. Reading params adds the body to the parent's params map. Its type is 3, and
 * createRequest returns no payload.
 */
package app.widget.core;

import java.util.Map;

public final class FormRequest extends BaseSession {
    // 请求体
    public String body;

    public FormRequest(String url, String host, String body) {
        super(url, host);
        this.body = body;
    }

    @Override
    public void validate() {
        try {
            super.validate();
            if (body == null) {
                throw new ServiceException(ErrorType.INVALID_PARAM.code, StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            // sneakyThrow rethrows any exception from validation, checked or not, without a throws
            // clause on validate.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }

    @Override
    public RequestPayload createRequest() {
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
