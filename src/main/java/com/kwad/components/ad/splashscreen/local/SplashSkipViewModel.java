/*
 * A JSON-parsed model that holds the splash skip button's second count.
 */
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class SplashSkipViewModel extends BaseJsonParse {
    public int skipSecond;
}
