/*
 * Message model that AdLoadReporter fills through chained setters, each returning the same
 * instance, and logs as a stage event's message.
 */
package com.kwad.sdk.commercial.d;

import com.kwad.sdk.commercial.model.CommercialInfo;

// The message of a page/load stage event: which stage it was, the pages, and how many ads came.
public class StageReportMsg extends CommercialInfo {
    public String stage;
    public boolean flag;
    public String pageNames;
    public String pageIds;
    /**
     * What this count holds depends on the caller: one stage passes a number in, and the others
     * use the scene's ad number.
     */
    public int adRealCount;

    public static StageReportMsg create() {
        return new StageReportMsg();
    }

    public StageReportMsg setStage(String stage) {
        this.stage = stage;
        return this;
    }

    public StageReportMsg setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public StageReportMsg setPageNames(String pageNames) {
        this.pageNames = pageNames;
        return this;
    }

    public StageReportMsg setPageIds(String pageIds) {
        this.pageIds = pageIds;
        return this;
    }

    public StageReportMsg setAdRealCount(int adRealCount) {
        this.adRealCount = adRealCount;
        return this;
    }
}
