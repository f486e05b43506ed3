/*
 * A JSON-parsed pair made of an event type and its value, both kept as strings.
 */
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class CommercialEvent extends BaseJsonParse {
    public String eventType;
    public String eventValue;
}
