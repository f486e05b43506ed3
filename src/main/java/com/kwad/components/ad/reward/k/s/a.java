/*
 * A BaseJsonParse subclass whose only own member is the public boolean xy.
 */
package com.kwad.components.ad.reward.k.s;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class a extends BaseJsonParse {
    public boolean xy;
}
