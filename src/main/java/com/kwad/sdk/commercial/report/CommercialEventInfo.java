/*
 * Message model that carries one ad event through chained setters. setAdTemplate is overridden
 * only to narrow its return type, so calls made after it can still reach this class's setters.
 */
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialEventInfo extends CommercialInfo {
    /**
     * These five fields have no setter here, so callers assign them directly.
     */
    public int status;
    public int code;
    public String message;
    public String extra;
    public int subCode;
    // What CommercialReporter reports of an ad's event: its kind, the client's score, metadata, the
    // action, how long it lasted, extra info and whether it was visible and exposed; content is what
    // the report filter's keywords are matched against.
    public int type;
    public int clientScore;
    public String metaData;
    public String action;
    public int duration;
    public String extInfo;
    public int visibleAndExpose;
    /**
     * No setter assigns content, so it is filled by direct assignment.
     */
    public String content;

    public static CommercialEventInfo create() {
        return new CommercialEventInfo();
    }

    public CommercialEventInfo setType(int type) {
        this.type = type;
        return this;
    }

    public CommercialEventInfo setClientScore(int clientScore) {
        this.clientScore = clientScore;
        return this;
    }

    public CommercialEventInfo setMetaData(String metaData) {
        this.metaData = metaData;
        return this;
    }

    public CommercialEventInfo setAction(String action) {
        this.action = action;
        return this;
    }

    public CommercialEventInfo setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommercialEventInfo setExtInfo(String extInfo) {
        this.extInfo = extInfo;
        return this;
    }

    public CommercialEventInfo setVisibleAndExpose(int visibleAndExpose) {
        this.visibleAndExpose = visibleAndExpose;
        return this;
    }

    @Override
    public CommercialEventInfo setAdTemplate(AdTemplate adTemplate) {
        // The parent copies the ad's request, position and creative ids, and does nothing for a
        // null ad.
        super.setAdTemplate(adTemplate);
        return this;
    }
}
