/*
 * Here only a JSON-parsed holder; its nested item gives a preload ID together with its cache time
 * and expiry time.
 */
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class SplashPreloadManager extends BaseJsonParse {

    public static class PreLoadItem extends BaseJsonParse {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
    }
}
