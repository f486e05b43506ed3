/*
 * A JSON-parsed pair: whether the interaction succeeded, and a close type number.
 */
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class WebCloseStatus extends BaseJsonParse {
    public boolean interactSuccess;
    public int closeType;
}
