/*
 * A SignedRequest subtype that supplies a fixed version string and one key/value pair built by
 * wrapPair as its extra parameters.
 */
package app.widget.core;

import org.json.JSONObject;

public class JsonPayload extends SignedRequest {

    @Override
    public String getVersion() {
        return StringDecoder.decode("");
    }

    @Override
    public JSONObject getExtraParams() {
        return wrapPair(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
