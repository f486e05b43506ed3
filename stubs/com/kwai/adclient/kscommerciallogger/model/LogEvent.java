// Stand-in for Kuaishou's commercial logger (com.kwai.adclient.kscommerciallogger): one log event, built by
// its Builder; toString() gives the event as JSON and getBizName() its business type's name.
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogEvent {
    public final boolean commercial;
    public final BusinessType businessType;
    public final SubBusinessType subBusinessType;
    public final String eventName;
    public final String tag;
    public final JSONObject message;

    LogEvent(Builder builder) {
        commercial = builder.commercial;
        businessType = builder.businessType;
        subBusinessType = builder.subBusinessType;
        eventName = builder.eventName;
        tag = builder.tag;
        message = builder.message;
    }

    /**
     * Gives null when no business type was set on the builder.
     */
    public String getBizName() {
        return businessType == null ? null : businessType.name();
    }

    /**
     * org.json drops a key whose value is put as null, so unset fields are left out. For example,
     * a default event with only a tag gives {"commercial":false,"tag":...}. A JSONException is
     * swallowed, so the keys put before it still appear.
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("commercial", commercial);
            json.put("biz", getBizName());
            json.put("subBiz", subBusinessType == null ? null : subBusinessType.name());
            json.put("event", eventName);
            json.put("tag", tag);
            json.put("msg", message);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static final class Builder {
        final boolean commercial;
        BusinessType businessType;
        SubBusinessType subBusinessType;
        String eventName;
        String tag;
        JSONObject message;

        private Builder(boolean commercial) {
            this.commercial = commercial;
        }

        public static Builder createCommercial() {
            return new Builder(true);
        }

        public static Builder createDefault() {
            return new Builder(false);
        }

        public Builder setBusinessType(BusinessType businessType) {
            this.businessType = businessType;
            return this;
        }

        public Builder setSubBusinessType(SubBusinessType subBusinessType) {
            this.subBusinessType = subBusinessType;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setMessage(JSONObject message) {
            this.message = message;
            return this;
        }

        public LogEvent build() {
            return new LogEvent(this);
        }
    }
}
