/*
 * A JSON model with no fields of its own. Its nested AdLogTemplateInfo records how an ad's
 * template was loaded and rendered, together with the ad, its position, the caller context and a
 * track-log callback.
 */
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.callback.Callback;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.track.AdTrackLog;

public class AdLogReport extends BaseJsonParse {

    public static class AdLogTemplateInfo extends BaseJsonParse {
        public String templateId;
        public String templateVersion;
        public int templateType;
        public int renderType;
        public int renderStatus;
        public int loadType;
        public int errorCode;
        public int costTime;
        /**
         * The four reference fields from here down are set together by setAdTemplate, which stores
         * the given objects as they are; the numeric fields have no setters.
         */
        public AdTemplate adTemplate;
        public String positionId;
        public String callerContextId;
        public Callback<AdTrackLog> listener;

        // The ad the log is about, where it was shown, and who is told of its track log.
        public void setAdTemplate(AdTemplate adTemplate, String positionId, String callerContextId, Callback<AdTrackLog> listener) {
            this.adTemplate = adTemplate;
            this.positionId = positionId;
            this.callerContextId = callerContextId;
            this.listener = listener;
        }
    }
}
