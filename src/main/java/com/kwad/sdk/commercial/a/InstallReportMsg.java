/*
 * Message model for the install stages of an ad. Chained setters fill the status and side values,
 * and be adds the ad's ids. InstallReporter builds one of these per stage and logs it as the
 * event's message.
 */
package com.kwad.sdk.commercial.a;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.util.AdInfoHelper;

public class InstallReportMsg extends CommercialInfo {
    public int status;
    public String url;
    public String aqb;
    public String downloadId;
    public String aqc;
    public String aqd;
    public long aqe;
    public long downloadTime;
    public long aqf;
    public int aqg;
    public int aqh;

    public static InstallReportMsg create() {
        return new InstallReportMsg();
    }

    // The install event's kind.
    public InstallReportMsg setStatus(int status) {
        this.status = status;
        return this;
    }

    public InstallReportMsg cd(int value) {
        this.aqg = value;
        return this;
    }

    public InstallReportMsg ce(int value) {
        this.aqh = value;
        return this;
    }

    public InstallReportMsg setActiveTime(long time) {
        this.aqe = time;
        return this;
    }

    // The ad and its download: link and id.
    public InstallReportMsg be(AdTemplate adTemplate) {
        // The base setter copies the request, position and creative ids; the download id and link
        // keep their old values when the ad info or its conversion info is missing.
        setAdTemplate(adTemplate);
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (adInfo != null) {
            this.downloadId = adInfo.downloadId;
            if (adInfo.adConversionInfo != null) {
                this.url = adInfo.adConversionInfo.appDownloadUrl;
            }
        }
        return this;
    }
}
