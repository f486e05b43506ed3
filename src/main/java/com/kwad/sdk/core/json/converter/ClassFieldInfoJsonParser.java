/*
 * Maps a ReflectBinding.ReflectArg to and from JSON: five string fields, a list of string values
 * and a list of nested ReflectArg children, each under a key from StringDecoder.decode. Parsing
 * recurses through the children by calling each child's own parseJson, so a whole tree of
 * arguments is read in one call on the root. The static methods hold the logic, and the
 * JsonParser2 overrides cast and delegate. Empty strings are left out when writing, while the two
 * lists are always written.
 */
package com.kwad.sdk.core.json.converter;

import app.widget.core.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClassFieldInfoJsonParser implements JsonParser2 {
    public static void parseJson(com.kwad.sdk.reflect.model.ReflectBinding.ReflectArg reflectArg, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Each string field follows the same pattern: a missing key gives an empty string, and a
        // JSON null, which optString reads as the text "null", is also turned into an empty
        // string.
        reflectArg.typeName = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reflectArg.typeName)) {
            reflectArg.typeName = "";
        }
        reflectArg.valueText = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reflectArg.valueText)) {
            reflectArg.valueText = "";
        }
        reflectArg.listType = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reflectArg.listType)) {
            reflectArg.listType = "";
        }
        // The list is replaced, not appended to, so values from an earlier parse do not linger;
        // with no array under the key it stays empty.
        reflectArg.listValues = new ArrayList<>();
        JSONArray valueArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (valueArray != null) {
            for (int i = 0; i < valueArray.length(); i++) {
                // Elements are cast to String, so the array must hold strings; a non-string
                // element makes the cast throw ClassCastException and stops the parse, leaving the
                // later fields unset.
                reflectArg.listValues.add((String) valueArray.opt(i));
            }
        }
        reflectArg.fieldName = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reflectArg.fieldName)) {
            reflectArg.fieldName = "";
        }
        reflectArg.className = jsonObject.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(reflectArg.className)) {
            reflectArg.className = "";
        }
        reflectArg.children = new ArrayList<>();
        JSONArray childArray = jsonObject.optJSONArray(StringDecoder.decode(""));
        if (childArray != null) {
            for (int i = 0; i < childArray.length(); i++) {
                // An element that is not an object gives null from optJSONObject, which is still
                // handed to the child's parseJson. The child is added either way, so children has
                // one entry per array element; for example, an array of three objects yields three
                // children, each parsed recursively.
                com.kwad.sdk.reflect.model.ReflectBinding.ReflectArg child = new com.kwad.sdk.reflect.model.ReflectBinding.ReflectArg();
                child.parseJson(childArray.optJSONObject(i));
                reflectArg.children.add(child);
            }
        }
    }

    public static JSONObject toJson(com.kwad.sdk.reflect.model.ReflectBinding.ReflectArg reflectArg, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (reflectArg.typeName != null && !reflectArg.typeName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reflectArg.typeName);
        }
        if (reflectArg.valueText != null && !reflectArg.valueText.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reflectArg.valueText);
        }
        if (reflectArg.listType != null && !reflectArg.listType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reflectArg.listType);
        }
        // Unlike the strings, the lists are passed to JsonUtils.putValue unconditionally, even
        // when empty.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reflectArg.listValues);
        if (reflectArg.fieldName != null && !reflectArg.fieldName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reflectArg.fieldName);
        }
        if (reflectArg.className != null && !reflectArg.className.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reflectArg.className);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(""), reflectArg.children);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((com.kwad.sdk.reflect.model.ReflectBinding.ReflectArg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.sdk.reflect.model.ReflectBinding.ReflectArg) jsonModel, jsonObject);
    }
}
