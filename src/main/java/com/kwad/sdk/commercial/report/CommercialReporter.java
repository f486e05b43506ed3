/*
 * Builds commercial event records and hands them to CommercialLogger.d through a
 * CommercialEventBuilder, stamped with the ad's business parameters from CommercialAdHelper. The
 * type 1, 2 and 4 helpers go through reportItem, which logs at ratio 0.001, while type 3 calls
 * reportItemIfAllowed with allowed true and logs at ratio 1. Before logging, reportItemIfAllowed
 * runs matchesFilter on the event's content, which checks it against keywords from the app
 * config's report filter text and drops any event that matches. reportInfo skips that filter and
 * always logs at ratio 1. The public type and info helpers catch every Throwable and pass it to
 * ServiceProvider.reportSdkCaughtException, so reporting never throws into the caller.
 */
package com.kwad.sdk.commercial.report;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialAdHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.info.CommercialInfoMsg;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

public final class CommercialReporter {
    /**
     * Last filter config parsed by getConfig; it keeps its value when the config text is later
     * empty, and stays null until a non-empty text has been parsed.
     */
    public static FilterConfig config;

    public static void reportTypeOne(final AdTemplate adTemplate, int clientScore, String metaData) {
        try {
            reportItem(adTemplate, CommercialEventInfo.create()
                    .setType(1)
                    .setClientScore(clientScore)
                    .setMetaData(metaData)
                    .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Same as type 1, but it also carries the display duration and the visible-and-expose flag.
     */
    public static void reportTypeTwo(final AdTemplate adTemplate, int clientScore, String metaData, int duration, int visibleAndExpose) {
        try {
            reportItem(adTemplate, CommercialEventInfo.create()
                    .setType(2)
                    .setClientScore(clientScore)
                    .setMetaData(metaData)
                    .setVisibleAndExpose(visibleAndExpose)
                    .setDuration(duration)
                    .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * This is the only typed event sent with allowed true, so it is logged at ratio 1 instead of
     * 0.001; it still passes through the keyword filter.
     */
    public static void reportTypeThree(final AdTemplate adTemplate, int clientScore, String metaData, String action, int duration, String extInfo, int visibleAndExpose) {
        try {
            reportItemIfAllowed(adTemplate, true, CommercialEventInfo.create()
                    .setType(3)
                    .setClientScore(clientScore)
                    .setMetaData(metaData)
                    .setAction(action)
                    .setDuration(duration)
                    .setExtInfo(extInfo)
                    .setVisibleAndExpose(visibleAndExpose)
                    .setAdTemplate(adTemplate));
        }  catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportTypeFour(final AdTemplate adTemplate, int clientScore, String metaData) {
        try {
            reportItem(adTemplate, CommercialEventInfo.create()
                    .setType(4)
                    .setClientScore(clientScore)
                    .setMetaData(metaData)
                    .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 打点数据
     */
    public static void reportItem(final AdTemplate adTemplate, final CommercialEventInfo commercialEventInfo) {
        // Fixes allowed to false, so every event sent this way is logged at ratio 0.001 under the
        // non-allowed category.
        reportItemIfAllowed(adTemplate, false, commercialEventInfo);
    }

    /**
     * Logs a page-stage and function trace as a CommercialInfoMsg at ratio 1; unlike
     * reportItemIfAllowed it is not checked against the keyword filter.
     */
    public static void reportInfo(final AdTemplate adTemplate, String pageStage, String businessName, String funcName, String extInfo) {
        try {
            CommercialLogger.d(CommercialEventBuilder.create()
                    .setCategory(StringDecoder.decode(""))
                    .setRatio(1d)
                    .setBusinessType(CommercialAdHelper.getAdParams(adTemplate))
                    .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                    .setMsg(CommercialInfoMsg.create()
                            .setPageStage(pageStage)
                            .setBusinessName(businessName)
                            .setFunctionName(funcName)
                            .setExtInfo(extInfo)
                            .setAdTemplate(adTemplate))
            );
        }  catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 打点数据
     * @param allowed 决定上报分类和采样率 (1 或 0.001)
     */
    public static void reportItemIfAllowed(final AdTemplate adTemplate, boolean allowed, final CommercialEventInfo commercialEventInfo) {
        // Drops the event before any builder work when its content contains a configured keyword.
        if (matchesFilter(commercialEventInfo.content)) {
            return;
        }
        // The allowed flag picks both the decoded category string and the ratio: true gives ratio
        // 1, false gives 0.001.
        CommercialLogger.d(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(allowed ? "" : ""))
                .setRatio(allowed ? 1d : 0.001d)
                .setBusinessType(CommercialAdHelper.getAdParams(adTemplate))
                .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                .setMsg(commercialEventInfo)
        );
    }

    /**
     * Reads and parses the filter config from AppConfigService on every call, so a change to the
     * remote text takes effect at the next filter check.
     */
    public static FilterConfig getConfig() {
        String configText =  ServiceProvider.get(AppConfigService.class).getReportFilterConfig();
        // With empty text the parse is skipped and the cached config is returned unchanged, which
        // may be null.
        if (!TextUtils.isEmpty(configText)) {
            config = JsonUtils.parseJson(configText, new JsonParser<FilterConfig>() {
                @Override
                public FilterConfig createJsonModel() {
                    return new FilterConfig();
                }
            });
        }
        return config;
    }


    /**
     * 内容包含配置关键词的事件不上报
     */
    public static boolean matchesFilter(String input) {
        // Null or empty content never matches, so such events are always reported.
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        FilterConfig config = getConfig();
        if (config == null) {
            return false;
        }
        List<String> keywords = config.keywords;
        if (keywords == null) {
            return false;
        }
        for (String keyword : keywords) {
            // Empty keywords are skipped because every string contains the empty string, so one
            // empty entry would otherwise drop every event. For example, with keywords ["",
            // "abc"], the content "xabcx" matches on "abc" and the event is dropped.
            if (!TextUtils.isEmpty(keyword) && input.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * JSON model for the filter text; a null keywords list makes matchesFilter report everything.
     */
    @KsJson
    public static class FilterConfig extends BaseJsonParse {
        public List<String> keywords;
    }

}
