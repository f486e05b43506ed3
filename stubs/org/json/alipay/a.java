package org.json.alipay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Alipay SDK's own copy of org.json (its JSON array, {@code org.json.alipay.a}): no registry
 * serves that copy, so the called members hand on to org.json. Like that copy, a bad text throws unchecked.
 */
public class a {
    private final JSONArray array;

    public a(String json) {
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    a(JSONArray array) {
        this.array = array;
    }

    /** The number of values. */
    public int a() {
        return array.length();
    }

    /** The value at the index; a nested array or object comes back as this copy's own type. */
    public Object a(int index) {
        return wrap(array.opt(index));
    }

    static Object wrap(Object value) {
        if (value instanceof JSONArray) {
            return new a((JSONArray) value);
        }
        if (value instanceof JSONObject) {
            return new b((JSONObject) value);
        }
        return value;
    }
}
