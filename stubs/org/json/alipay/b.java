package org.json.alipay;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Alipay SDK's own copy of org.json (its JSON object, {@code org.json.alipay.b}): no registry
 * serves that copy, so the called members hand on to org.json. Like that copy, a bad text throws unchecked.
 */
public class b {
    private final JSONObject object;

    public b(String json) {
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    b(JSONObject object) {
        this.object = object;
    }

    /** The names. */
    public Iterator<String> a() {
        return object.keys();
    }

    /** The value under the name; a nested array or object comes back as this copy's own type. */
    public Object a(String name) {
        return a.wrap(object.opt(name));
    }
}
