/*
 * Decides whether a reported event is sampled and hands sampled ones to ActionCache. report builds
 * an EventInfo from page name, tag id and extra text; before init it is buffered, and init stores
 * params and callback, parses the config, marks itself initialized, then replays the buffer
 * through dispatch. dispatch runs findRule on a ReportUtils task, and the first rule whose filters
 * match and whose probability admits sampleRandom sets the event's ratio and passes it on. One
 * shared instance lives in Holder.
 */
package com.kwad.sdk.report;

import com.kwad.sdk.utils.Task;
import app.widget.core.StringDecoder;

import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class SampleManager {
    // Per-process sampling value, compared against each rule's probability
    public static final float sampleRandom = new Random().nextFloat();
    /**
     * Null until init, and also null when the config string is empty or fails to parse, in which
     * case dispatch drops every event.
     */
    public SampleConfig config;
    /**
     * Set once by init and never cleared, so a later init call returns without effect.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * While set, report drops events outright; they are not buffered for later.
     */
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public SampleCallback callback;
    public RequestParams params;
    public List<EventInfo> pendingRequests;

    public SampleManager() {
    }

    public static SampleManager getInstance() {
        return Holder.getInstance();
    }

    private void addPending(EventInfo eventInfo) {
        if (this.pendingRequests == null) {
            this.pendingRequests = new CopyOnWriteArrayList<>();
        }
        this.pendingRequests.add(eventInfo);
    }

    private void flushPending() {
        List<EventInfo> list = this.pendingRequests;
        if (list == null) {
            return;
        }
        for (EventInfo eventInfo : list) {
            dispatch(eventInfo);
        }
        // Cleared and dropped after replay; events reported after init go straight to dispatch
        // instead.
        this.pendingRequests.clear();
        this.pendingRequests = null;
    }

    private void dispatch(final EventInfo eventInfo) {
        // Without rules, params or callback the event is dropped here, not buffered.
        if (this.config == null || ReportUtils.isListEmpty(this.config.rules) ||
                this.params == null || this.callback == null) {
            return;
        }
        ReportUtils.execute(new Task() {
            @Override
            public final void doTask() {
                SampleRule rule = findRule(config, eventInfo);
                if (rule == null) {
                    return;
                }
                eventInfo.setRatio(rule.probability);
                // The rule's probability becomes the event's ratio, and only actionType 2 makes
                // the flag passed to ActionCache true; other values, including the default 1, pass
                // false.
                ActionCache.addAction(eventInfo, rule.actionType == 2);
            }
        });
    }

    private SampleRule findRule(SampleConfig sampleConfig, EventInfo eventInfo) {
        List<SampleRule> list = sampleConfig.rules;
        if (ReportUtils.isListEmpty(list)) {
            return null;
        }
        // Rules are tried in list order and the first that passes wins. Example: probability 0.3
        // passes when sampleRandom is 0.25 and fails when it is 0.42; since sampleRandom is fixed
        // per process, the same rule gives the same answer for every event.
        for (SampleRule sampleRule : list) {
            if (this.matchDevice(sampleRule.deviceFilter) && this.matchScene(sampleRule.sceneFilter, eventInfo)) {
                double d = sampleRule.probability;
                if (d > 0 && sampleRandom <= d) {
                    return sampleRule;
                }
            }
        }
        return null;
    }

    private boolean matchDevice(SampleRule.DeviceFilter deviceFilter) {
        // The device result is computed once per filter and cached in its state, so later changes
        // to params are not seen by that rule.
        if (deviceFilter.state != SampleRule.DeviceFilter.STATE_UNKNOWN) {
            return deviceFilter.isPassed();
        }
        deviceFilter.setPassed(this.matchAppId(deviceFilter) && this.matchSdkVersion(deviceFilter) && this.matchDeviceIds(deviceFilter));
        return deviceFilter.isPassed();
    }

    private boolean matchAppId(SampleRule.DeviceFilter deviceFilter) {
        List<String> list = deviceFilter.appIds;
        // Here and in the other list matchers, an empty list means no constraint and passes.
        if (ReportUtils.isListEmpty(list)) {
            return true;
        }
        for (String termId : list) {
            if (TextUtils.equals(this.params.getAppId(), termId)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchSdkVersion(SampleRule.DeviceFilter deviceFilter) {
        List<String> list = deviceFilter.sdkVersions;
        if (ReportUtils.isListEmpty(list)) {
            return true;
        }
        for (String termId : list) {
            if (TextUtils.equals(this.params.getSdkVersion(), termId)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchDeviceIds(SampleRule.DeviceFilter deviceFilter) {
        String androidId = this.params.getAndroidId();
        String deviceId = this.params.getDeviceId();
        String imei = this.params.getImei();
        String oaid = this.params.getOaid();
        List<String> list = deviceFilter.deviceIds;
        if (ReportUtils.isListEmpty(list)) {
            return true;
        }
        for (String termId : list) {
            // A listed id matches when it equals any one of the four identifiers in params.
            if (TextUtils.equals(termId, androidId) || TextUtils.equals(termId, deviceId) ||
                    TextUtils.equals(termId, imei) || TextUtils.equals(termId, oaid)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchScene(SampleRule.SceneFilter sceneFilter, EventInfo eventInfo) {
        // pageName must appear in includeIds, tagId must not appear in excludeIds, and extra must
        // contain at least one keyword as a substring, e.g. keyword "ad" matches extra "load_ad".
        return matchIncludes(sceneFilter, eventInfo.pageName) && matchExcludes(sceneFilter, eventInfo.tagId) && matchKeywords(sceneFilter, eventInfo.extra);
    }

    public static boolean matchIncludes(SampleRule.SceneFilter sceneFilter, String s) {
        List<String> list = sceneFilter.includeIds;
        if (ReportUtils.isListEmpty(list)) {
            return true;
        }
        for (String includeId : list) {
            if (TextUtils.equals(s, includeId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchExcludes(SampleRule.SceneFilter sceneFilter, String s) {
        List<String> list = sceneFilter.excludeIds;
        if (ReportUtils.isListEmpty(list)) {
            return true;
        }
        // Any match rejects, the inverse of matchIncludes.
        for (String excludeId : list) {
            if (TextUtils.equals(s, excludeId)) {
                return false;
            }
        }
        return true;
    }

    public static boolean matchKeywords(SampleRule.SceneFilter sceneFilter, String s) {
        List<String> list = sceneFilter.urlKeywords;
        if (ReportUtils.isListEmpty(list)) {
            return true;
        }
        for (String keyword : list) {
            if (s.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public final void tryFlush() {
        // Does nothing before init or without a parsed config.
        if (initialized.get() && this.config != null) {
            ReportUtils.onComplete();
            ActionCache.flushIfNeeded();
        }
    }

    /**
     * Both methods only flip the flag; events dropped while paused are not recovered by resume.
     */
    public final synchronized void pause() {
        this.paused.set(true);
    }

    public final synchronized void resume() {
        this.paused.set(false);
    }

    public final RequestParams getParams() {
        return this.params;
    }

    public final SampleCallback getCallback() {
        return this.callback;
    }

    public final long getIntervalTime() {
        return this.config.getIntervalTime();
    }

    public final void init(String str, RequestParams requestParams, SampleCallback sampleCallback) {
        if (this.initialized.get()) {
            return;
        }
        try {
            new StringBuilder(StringDecoder.decode("")).append(sampleRandom);
            ReportUtils.onComplete();
            this.params = requestParams;
            this.callback = sampleCallback;
            // Params and callback are stored before config and the initialized flag, and
            // flushPending runs last, so replayed events see the complete state.
            this.config = parseConfig(str);
            this.initialized.set(true);
            flushPending();
        } catch (Throwable unused) {
            ReportUtils.onFailure();
        }
    }

    public final void report(String str, String str2, String str3) {
        try {
            // Any empty argument makes the event silently ignored.
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
                if (this.paused.get()) {
                    ReportUtils.onComplete();
                    return;
                }
                EventInfo extra = EventInfo.create().setPageName(str).setTagId(str2).setExtra(str3);
                if (this.initialized.get()) {
                    dispatch(extra);
                } else {
                    ReportUtils.onComplete();
                    addPending(extra);
                }
            }
        } catch (Throwable unused) {
            ReportUtils.onFailure();
        }
    }

    public static SampleConfig parseConfig(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                JSONObject jSONObject = new JSONObject(str);
                SampleConfig sampleConfig = new SampleConfig();
                sampleConfig.parseJson(jSONObject);
                return sampleConfig;
            }
        } catch (Throwable unused) {
            ReportUtils.onFailure();
        }
        return null;
    }

    /**
     * Holder idiom: INSTANCE is created when Holder is first used, and JVM class initialization
     * makes that creation happen once across threads.
     */
    public static final class Holder {
        public static final SampleManager INSTANCE = new SampleManager();

        public static SampleManager getInstance() {
            return INSTANCE;
        }
    }
}
