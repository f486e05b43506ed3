/*
 * Checks that CacheConfig.fromTemplate copies the cache fields from the template's first ad and
 * takes the template's position id as a string, so 7L becomes "7". Only a cache switch of 1
 * enables caching, and a null template yields null.
 */
package com.kwad.components.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;

import java.util.ArrayList;

public class CacheConfigTest {

    /**
     * Every field is fixed except the switch, so a change in isEnable can only come from the
     * switch.
     */
    private static AdTemplate template(int cacheSwitch) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.adCacheSwitch = cacheSwitch;
        adInfo.adBaseInfo.adCacheStrategy = 2;
        adInfo.adBaseInfo.adCacheSecond = 600L;
        adInfo.adBaseInfo.adCacheSize = 3;
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.posId = 7L;
        adTemplate.adInfoList = new ArrayList<>();
        adTemplate.adInfoList.add(adInfo);
        return adTemplate;
    }

    @Test
    public void configTakenFromTheTemplatesFirstAdAndOnlySwitchOneEnables() {
        CacheConfig on = CacheConfig.fromTemplate(template(1));
        assertEquals("7", on.posId);
        assertEquals(2, on.getCacheStrategy());
        assertEquals(600L, on.getCacheSecond());
        assertEquals(3, on.getCacheSize());
        assertTrue(on.isEnable());

        // A switch of 2 is off, so not every non-zero value enables caching.
        assertFalse(CacheConfig.fromTemplate(template(2)).isEnable());
        assertNull(CacheConfig.fromTemplate(null));
    }
}
