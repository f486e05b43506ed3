/*
 * Records the stack check state given when the config arrives and attaches it to every report made
 * for a request. Until update is called, reports carry false and an empty list. Both methods lock
 * the singleton, so a report never mixes old and new state.
 */
package com.kwad.components.core.report;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

// Keeps what the stack check found when the config arrived and logs each request's check.
public final class StackCheckReporter {
    private static final StackCheckReporter INSTANCE = new StackCheckReporter();

    public boolean abnormal;
    public List<String> injectors = new ArrayList<>();

    public static StackCheckReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void update(boolean abnormal, List<String> injectors) {
        this.abnormal = abnormal;
        // The list is stored by reference, so later changes by the caller show up in reports; a
        // null list is kept as given.
        this.injectors = injectors;
    }

    public synchronized void report(SceneImpl adScene, boolean abnormal, String sdkVersion) {
        StackCheckInfo info = new StackCheckInfo();
        if (adScene != null) {
            // A null scene leaves the position id unset.
            info.setPosId(adScene.posId);
        }
        info.abnormal = abnormal;
        info.initAbnormal = this.abnormal;
        info.injectors = injectors;
        info.sdkVersion = sdkVersion;
        CommercialLogger.d(CommercialEventBuilder.create().setMsg(info));
    }
}
