/*
 * Collects the fields of one commercial log event through chained setters that each return the
 * same instance, then turns them into a JSON object for CommercialLogger. Reporters fill the
 * category, ratio, tags, business type and a message model, and CommercialLogger reads ratio to
 * decide whether the event is written at all. No setter checks its input and nothing has to be set
 * before toJson, because fields left null are simply not written.
 */
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.LogBusinessType;
import com.kwai.adclient.kscommerciallogger.model.ReportType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

import org.json.JSONArray;
import org.json.JSONObject;

// One commercial log event: category, sample ratio, tags, message and business type.
public final class CommercialEventBuilder {
    public String category;
    /**
     * Defaults to 1.0, so an event whose ratio is never set is always kept by CommercialLogger.
     */
    public double ratio = 1.0d;
    // A second ratio an event may carry (the ad log gives one 100 times its sample ratio); the code reads it nowhere.
    public double ratio2;
    public String[] tags;
    public JsonModel msg;
    public LogBusinessType businessType;
    /**
     * Set only by build, and toJson does not write it.
     */
    public ReportType reportType;
    // The ad business (and its sub-area) an ad's event belongs to.
    public BusinessType adBusinessType;
    public SubBusinessType subBusinessType;

    public static CommercialEventBuilder create() {
        return new CommercialEventBuilder();
    }

    public CommercialEventBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public CommercialEventBuilder setRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }

    public CommercialEventBuilder j(double ratio2) {
        this.ratio2 = ratio2;
        return this;
    }

    public CommercialEventBuilder setTags(String... tags) {
        this.tags = tags;
        return this;
    }

    public CommercialEventBuilder setMsg(JsonModel msg) {
        this.msg = msg;
        return this;
    }

    public CommercialEventBuilder setBusinessType(LogBusinessType businessType) {
        this.businessType = businessType;
        return this;
    }

    /**
     * This overload is chosen by argument type and sets adBusinessType, not businessType.
     */
    public CommercialEventBuilder setBusinessType(BusinessType businessType) {
        this.adBusinessType = businessType;
        return this;
    }

    public CommercialEventBuilder setSubBusinessType(SubBusinessType subBusinessType) {
        this.subBusinessType = subBusinessType;
        return this;
    }

    // Ends the chain, naming how the event is reported.
    public CommercialEventBuilder build(ReportType reportType) {
        this.reportType = reportType;
        return this;
    }

    /**
     * Category and ratio are always written, while tags, msg and the business types are written
     * only when set; tags become a JSON array in their given order, and msg is written as its own
     * toJson result.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "category", category);
        JsonUtils.putValue(json, "ratio", ratio);
        if (tags != null) {
            JSONArray array = new JSONArray();
            for (String tag : tags) {
                array.put(tag);
            }
            JsonUtils.putValue(json, "tags", array);
        }
        if (msg != null) {
            JsonUtils.putValue(json, "msg", msg.toJson());
        }
        if (businessType != null) {
            JsonUtils.putValue(json, "biz", businessType.name());
        }
        if (adBusinessType != null) {
            // The key biz is written a second time here, so when both business types are set, the
            // ad business type is the one written last.
            JsonUtils.putValue(json, "biz", adBusinessType.name());
        }
        if (subBusinessType != null) {
            JsonUtils.putValue(json, "subBiz", subBusinessType.name());
        }
        return json;
    }
}
