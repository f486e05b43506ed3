/*
 * Carries one stack check result as a commercial log message; the position id is set through the
 * inherited setPosId.
 */
package com.kwad.components.core.report;

import com.kwad.sdk.commercial.model.CommercialInfo;

import java.util.List;

// A stack check's result for one ad request: whether its stack looked abnormal, whether the stack
// looked abnormal when the config arrived, which configured injector keys have their class present,
// and the SDK version.
public class StackCheckInfo extends CommercialInfo {
    public boolean abnormal;
    public boolean initAbnormal;
    /**
     * The reporter assigns its own list here by reference, without copying it.
     */
    public List<String> injectors;
    public String sdkVersion;
}
