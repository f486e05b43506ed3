/*
 * Public fields for a switch value, a white list, per-activity rules, a byte count, a sample rate
 * and reflect bindings. ActivityRule is one name and value pair.
 */
package com.kwad.sdk.trace;

import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.reflect.model.ReflectBinding;

import java.util.List;

public class ReportConfig extends BaseJsonParse {
    public long funcSwitch;
    public List<String> whiteList;
    public List<ReportConfig.ActivityRule> activityRules;
    public long byteCount;
    public double sampleRate;
    public List<ReflectBinding> reflectBindings;

    public static class ActivityRule extends BaseJsonParse {
        public String name;
        public String value;
    }
}
