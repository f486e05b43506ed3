/*
 * A JSON-parsed record of a splash show time and a show count.
 */
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class LocalSplashInfo extends BaseJsonParse {
    public long showTime;
    public int showCount;
}
