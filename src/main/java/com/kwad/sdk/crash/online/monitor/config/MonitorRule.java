/*
 * Monitoring settings parsed from JSON: a bit field of enabled monitor kinds, a threshold, ratio
 * and count, class and package include and exclude lists, and rules per app. After parsing,
 * afterParseJson moves appRules into appRuleMap keyed by appId and empties the list, so lookups go
 * through getAppRule. Bit 1 enables native monitoring, bit 2 Java and bit 4 block monitoring;
 * flags 6 enables Java and block but not native.
 */
package com.kwad.sdk.crash.online.monitor.config;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.ksad.json.annotation.KsJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorRule extends BaseJsonParse {
    public int threshold;
    public List<CrashMonitorInfo> appRules = new ArrayList();
    public Map<String, CrashMonitorInfo> appRuleMap = new HashMap();
    public int flags = 0;
    public double ratio = 0.0d;
    public int count = 0;
    public List<String> includeClasses = new ArrayList();
    public List<String> excludeClasses = new ArrayList();
    public List<String> includePackages = new ArrayList();
    public List<String> excludePackages = new ArrayList();

    /**
     * Tests only for zero: flags 8 makes this false although none of the three bit checks below is
     * true.
     */
    public final boolean isAllDisabled() {
        return this.flags == 0;
    }

    // Indexes the parsed rules by app id.
    @Override
    public void afterParseJson(JSONObject jSONObject) {
        super.afterParseJson(jSONObject);
        // A later entry with the same appId replaces the earlier one in the map.
        if (this.appRules != null) {
            for (CrashMonitorInfo crashMonitorInfo : this.appRules) {
                this.appRuleMap.put(crashMonitorInfo.appId, crashMonitorInfo);
            }
            this.appRules.clear();
        }
    }

    // Falls back to the default entry when there is no rule for the given app id.
    @Nullable
    public final CrashMonitorInfo getAppRule(String str) {
        if (this.appRuleMap == null) {
            return null;
        }
        // A null or empty id skips the direct lookup and goes straight to the fallback key; the
        // result is null when that key is also absent.
        CrashMonitorInfo crashMonitorInfo = !TextUtils.isEmpty(str) ? this.appRuleMap.get(str) : null;
        return crashMonitorInfo == null ? this.appRuleMap.get(StringDecoder.decode("NwgIfwgAAAg3")) : crashMonitorInfo;
    }

    public final boolean isBlockMonitorEnabled() {
        return (this.flags & 4) != 0;
    }

    public final boolean isNativeMonitorEnabled() {
        return (this.flags & 1) != 0;
    }

    public final boolean isJavaMonitorEnabled() {
        return (this.flags & 2) != 0;
    }
}
