/*
 * Converts ReflectBinding to and from JSON: a class name, a method name, a static flag, a label, a
 * nested ReflectMethod and a next ReflectBinding. The JsonParser2 overrides cast and call the
 * static fillFromJson and toJson, which use keys from StringDecoder.a. Nested objects are passed
 * to their own parseJson on read and to JsonUtils.putModel on write, so the next field links one
 * binding to another.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.reflect.model.ReflectBinding;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Despite its name, this class handles ReflectBinding only; any other JsonModel type fails the
 * cast with ClassCastException.
 */
public final class TrackingInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((ReflectBinding) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ReflectBinding) jsonModel, jSONObject);
    }

    public static void fillFromJson(ReflectBinding reflectBinding, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reflectBinding.className = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(reflectBinding.className)) {
            reflectBinding.className = "";
        }
        reflectBinding.methodName = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(reflectBinding.methodName)) {
            reflectBinding.methodName = "";
        }
        reflectBinding.isStatic = jSONObject.optBoolean(StringDecoder.a(""));
        reflectBinding.label = jSONObject.optString(StringDecoder.a(""));
        if (JSONObject.NULL.toString().equals(reflectBinding.label)) {
            reflectBinding.label = "";
        }
        // New method and next objects are created on every parse, even when their keys are absent,
        // so neither field is null after a read. What they then hold depends on how their
        // parseJson treats the null that optJSONObject returns for a missing key.
        reflectBinding.method = new ReflectBinding.ReflectMethod();
        reflectBinding.method.parseJson(jSONObject.optJSONObject(StringDecoder.a("")));
        reflectBinding.next = new ReflectBinding();
        reflectBinding.next.parseJson(jSONObject.optJSONObject(StringDecoder.a("")));
    }

    public static JSONObject toJson(ReflectBinding reflectBinding, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = reflectBinding.className;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), reflectBinding.className);
        }
        String str2 = reflectBinding.methodName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), reflectBinding.methodName);
        }
        // Only a true flag is written, which matches optBoolean returning false for a missing key.
        if (reflectBinding.isStatic) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), reflectBinding.isStatic);
        }
        String str3 = reflectBinding.label;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.a(""), reflectBinding.label);
        }
        // Unlike the scalar fields, the nested models get no default check here, so whether an
        // empty nested model produces a key depends on JsonUtils.putModel.
        JsonUtils.putModel(jSONObject, StringDecoder.a(""), reflectBinding.method);
        JsonUtils.putModel(jSONObject, StringDecoder.a(""), reflectBinding.next);
        return jSONObject;
    }
}
