/*
 * Implementations return the item's form as an org.json JSONObject.
 */
package com.kwad.sdk.report;

import org.json.JSONObject;

// A report item that writes itself to JSON.
public interface JsonConvertible {
    JSONObject toJson();
}
