/*
 * Holds one public int, pageType, which is 0 until set; there is no logic.
 */
package com.kwad.sdk.core.response.model;

public class PageInfo extends BaseJsonParse {
    public int pageType;
}
