/*
 * Converts a reflective method description (name, static-call flag and argument list) to and from
 * a JSONObject. readFields fills the scalar fields and rebuilds the argument list by parsing each
 * array element into a new ReflectArg through that class's own parseJson. writeFields emits the
 * name and flag only when set, but always hands the argument list to JsonUtils.putValue. The
 * interface methods cast and delegate.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.reflect.model.ReflectBinding;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedListParser implements JsonParser2 {
    public static void readFields(ReflectBinding.ReflectMethod reflectMethod, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reflectMethod.name = jSONObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reflectMethod.name)) {
            reflectMethod.name = "";
        }
        reflectMethod.isStaticCall = jSONObject.optBoolean(StringDecoder.decode(""));
        // The list is replaced on every read, even when the array key is missing. Earlier
        // arguments are dropped, and a missing array leaves an empty list.
        reflectMethod.args = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            // One ReflectArg is added per index. optJSONObject gives null for elements that are
            // not objects, so the list length always equals the array length. For example, a
            // 3-element array gives 3 args.
            for (int i = 0; i < optJSONArray.length(); i++) {
                ReflectBinding.ReflectArg reflectArg = new ReflectBinding.ReflectArg();
                reflectArg.parseJson(optJSONArray.optJSONObject(i));
                reflectMethod.args.add(reflectArg);
            }
        }
    }

    public static JSONObject writeFields(ReflectBinding.ReflectMethod reflectMethod, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (reflectMethod.name != null && !reflectMethod.name.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reflectMethod.name);
        }
        if (reflectMethod.isStaticCall) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reflectMethod.isStaticCall);
        }
        // Unlike the name and the flag, the argument list is written with no emptiness check.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(""), reflectMethod.args);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ReflectBinding.ReflectMethod) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ReflectBinding.ReflectMethod) jsonModel, jSONObject);
    }
}
