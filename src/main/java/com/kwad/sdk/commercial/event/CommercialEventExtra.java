/*
 * A JSON-parsed key and value pair of strings for an event's extra data.
 */
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class CommercialEventExtra extends BaseJsonParse {
    public String extraKey;
    public String extraValue;
}
