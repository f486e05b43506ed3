/*
 * A JSON-parsed pair made of a string key and an integer value.
 */
package com.kwad.sdk.commercial.report.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class KeyValue extends BaseJsonParse {
    public String key;
    public int value;
}
