/*
 * A signed request whose extra parameters are null.
 */
package app.widget.core;

import org.json.JSONObject;

/** The plugin request {@link AppUtils#loadPlugin} sends when https is on: no parameters beyond the common ones. */
public class DefaultRequestConfig extends SignedRequest {

    @Override
    public JSONObject getExtraParams() {
        return null;
    }
}
