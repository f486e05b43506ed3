/*
 * Builder creates one DownloadEventModel up front and each setter writes into it, so build returns
 * that same object and a builder used after build keeps changing it. Every field is public and
 * starts null, zero or false, and isExtendedEvent is the only accessor.
 */
package com.ss.android.download.api.model;

import org.json.JSONObject;

import java.util.List;

/** One event report of the download library, made with its {@link Builder}. */
public class DownloadEventModel {

    public String tag;
    public String label;
    public boolean adEvent;
    public long adId;
    public String logExtra;
    public long extValue;
    public String referrer;
    /**
     * The setter stores the list reference as given, so changes the caller makes to the list later
     * show in the event.
     */
    public List<String> clickTrackUrls;
    public JSONObject extJson;
    public JSONObject paramsJson;
    public Object extraObject;
    public int eventSource;
    /**
     * Starts false; only setExtendedEvent or a direct assignment sets it, and isExtendedEvent
     * reads it.
     */
    public boolean extendedEvent;

    public boolean isExtendedEvent() {
        return extendedEvent;
    }

    public static class Builder {
        /**
         * Made once when the Builder is made and never reset, so one builder yields one event
         * object.
         */
        public final DownloadEventModel model = new DownloadEventModel();

        public Builder setTag(String tag) {
            model.tag = tag;
            return this;
        }

        public Builder setLabel(String label) {
            model.label = label;
            return this;
        }

        public Builder setAdEvent(boolean adEvent) {
            model.adEvent = adEvent;
            return this;
        }

        public Builder setAdId(long adId) {
            model.adId = adId;
            return this;
        }

        public Builder setLogExtra(String logExtra) {
            model.logExtra = logExtra;
            return this;
        }

        public Builder setExtValue(long extValue) {
            model.extValue = extValue;
            return this;
        }

        public Builder setReferrer(String referrer) {
            model.referrer = referrer;
            return this;
        }

        public Builder setClickTrackUrls(List<String> clickTrackUrls) {
            model.clickTrackUrls = clickTrackUrls;
            return this;
        }

        public Builder setExtJson(JSONObject extJson) {
            model.extJson = extJson;
            return this;
        }

        public Builder setParamsJson(JSONObject paramsJson) {
            model.paramsJson = paramsJson;
            return this;
        }

        public Builder setExtraObject(Object extraObject) {
            model.extraObject = extraObject;
            return this;
        }

        public Builder setEventSource(int eventSource) {
            model.eventSource = eventSource;
            return this;
        }

        public Builder setExtendedEvent(boolean extendedEvent) {
            model.extendedEvent = extendedEvent;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so calling build twice gives the
         * same object.
         */
        public DownloadEventModel build() {
            return model;
        }
    }
}
