/*
 * Holds video pre-cache settings that AdTemplate keeps as adVideoPreCacheConfig.
 */
package com.kwad.sdk.core.response.model;

public class AdVideoPreCacheConfig extends BaseJsonParse {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}
