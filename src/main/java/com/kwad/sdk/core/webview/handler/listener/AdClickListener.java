/*
 * Its one method returns nothing, so the listener cannot report back whether it handled the click.
 */
package com.kwad.sdk.core.webview.handler.listener;

import com.kwad.sdk.core.webview.handler.ad.AdInfoData;

// Told the ad a web card's click was on; null when the page names none.
public interface AdClickListener {
    void onAdClick(AdInfoData adInfoData);
}
