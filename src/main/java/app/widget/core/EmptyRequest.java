/*
 * Describes a request with an empty body. getHeaders adds a decoded header name mapped to null to
 * the inherited map, and getMethod returns a decoded constant.
 */
package app.widget.core;

import java.util.Map;

public final class EmptyRequest extends BaseTaskFactory {
    @Override
    public Map<String, String> getHeaders() {
        headers.put(StringDecoder.decode(""), null);
        return headers;
    }

    @Override
    public RequestPayload getBody() {
        return RequestPayload.of(null, new byte[0]);
    }

    public EmptyRequest(String url, String path) {
        super(url, path);
    }

    @Override
    public String getMethod() {
        return StringDecoder.decode("");
    }
}
