/*
 * A JSON-parsed record of an ad's tag, visibility, ad number, click state, extra text and ad
 * source.
 */
package com.kwad.sdk.commercial.data;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class CommercialData extends BaseJsonParse {
    public String tag;
    public boolean isVisible;
    public int adNum;
    public boolean isClick;
    public String extra;
    public String adSource;
}
