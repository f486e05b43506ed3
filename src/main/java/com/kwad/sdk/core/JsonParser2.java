/*
 * Works on models from outside them; toJson is given the JSONObject to write into.
 */
package com.kwad.sdk.core;

import org.json.JSONObject;

/**
 * Reads one model class's fields from JSON and writes them back.
 */
public interface JsonParser2 {
    void parseJson(JsonModel model, JSONObject json);

    JSONObject toJson(JsonModel model, JSONObject json);
}
