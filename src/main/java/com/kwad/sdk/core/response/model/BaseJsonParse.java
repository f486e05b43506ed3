/*
 * Base of every JSON model here. parseJson and toJson look up a converter in HolderRegistry by the
 * runtime class, let it do the field work, then call an overridable after-hook for extra steps.
 */
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.json.converter.HolderRegistry;

import org.json.JSONObject;

/**
 * A model whose converter is found in HolderRegistry by its class.
 */
public abstract class BaseJsonParse implements JsonModel {

    @Override
    public void parseJson(JSONObject json) {
        // A null object returns before the hook, so afterParseJson never receives null.
        if (json == null) {
            return;
        }
        JsonParser2 parser = findParser();
        if (parser != null) {
            parser.parseJson(this, json);
        }
        // Runs even when no converter was found, so a subclass hook can do all of the parsing
        // itself.
        afterParseJson(json);
    }

    public void afterParseJson(JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        // Always a new object, which stays empty when there is no converter and no hook adds to
        // it.
        JSONObject json = new JSONObject();
        JsonParser2 parser = findParser();
        if (parser != null) {
            parser.toJson(this, json);
        }
        afterToJson(json);
        return json;
    }

    public void afterToJson(JSONObject json) {
    }

    // A model without its own converter is read by its nearest parent's converter
    @SuppressWarnings("unchecked")
    private JsonParser2 findParser() {
        // Walks from the runtime class toward Object and stops at the first class that is not a
        // JsonModel. For FeedTKInfo that means BaseMatrixTemplate, then BaseJsonParse, then a stop
        // at Object. The cast below holds because the loop condition checks assignability first.
        for (Class<?> c = getClass(); c != null && JsonModel.class.isAssignableFrom(c); c = c.getSuperclass()) {
            JsonParser2 parser = HolderRegistry.getHolder((Class<? extends JsonModel>) c);
            if (parser != null) {
                return parser;
            }
        }
        return null;
    }
}
