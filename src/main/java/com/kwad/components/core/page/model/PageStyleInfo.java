/*
 * JSON model that pairs an integer ad style with an integer page style.
 */
package com.kwad.components.core.page.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class PageStyleInfo extends BaseJsonParse {
    public int adStyle;
    public int pageStyle;
}
