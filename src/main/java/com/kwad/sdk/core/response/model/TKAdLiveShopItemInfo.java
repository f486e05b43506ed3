/*
 * Four string fields; price is kept as text, so it must be parsed before any arithmetic.
 */
package com.kwad.sdk.core.response.model;

public class TKAdLiveShopItemInfo extends BaseJsonParse {
    public String itemId;
    public String imageUrl;
    public String title;
    public String price;
}
