/*
 * Turns ad-log send reports into CommercialLogger events. Each of the six short-named entry points
 * builds an AdLogSendMsg with a fixed status code and the action type. The six-argument forms also
 * add caller stack, error code and message. Every entry point finishes the message with
 * bX(adTemplate) and passes it to report. The four-argument report copies retry data from an
 * optional queue item and wraps the message in a CommercialEventBuilder whose numeric settings
 * depend on priority. The entry points catch every Throwable and hand it to
 * ServiceProvider.reportSdkCaughtException, so a failed report doesn't propagate to the caller.
 */
package com.kwad.sdk.core.adlog.b;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialAdHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class AdLogSendReporter {
    /**
     * 广告日志通用上报接口
     *
     * @param adTemplate  广告数据
     * @param adLogItem   日志二级数据
     * @param adLogDetail 上报日志
     */
    public static void report(final AdTemplate adTemplate, @Nullable final com.kwad.sdk.core.adlog.a.AdLogQueueItem adLogItem,
                                    final AdLogSendMsg adLogDetail) {
        // Delegates with highPriority false, so the event gets the lower pair of numeric settings.
        report(adTemplate, adLogItem, false, adLogDetail);
    }

    /**
     * 广告日志通用上报接口，可指定优先级
     *
     * @param adTemplate   广告数据
     * @param adLogItem    日志二级数据
     * @param highPriority 上报优先级
     * @param adLogDetail  上报日志
     */
    public static void report(final AdTemplate adTemplate, @Nullable final com.kwad.sdk.core.adlog.a.AdLogQueueItem adLogItem,
                                            final boolean highPriority, final AdLogSendMsg adLogDetail) {
        // With a queue item, the message is marked retry 1 and carries the item's retryCount; with
        // null, those fields stay as AdLogSendMsg.create left them. This runs before setMsg so the
        // event carries them.
        if (adLogItem != null) {
            adLogDetail
                    .setRetry(1)
                    .setRetryCount(adLogItem.retryCount);
        }
        // Priority picks both numbers: high gives setRatio 0.01 and j 1.0, while normal gives
        // 0.0001 and 0.01, a hundredfold difference in each. The business type comes from the
        // template through CommercialAdHelper.getAdParams.
        CommercialLogger.d(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(highPriority ? "" : ""))
                .setRatio(highPriority ? 0.01 : 0.0001)
                .j(highPriority ? 1.0 : 0.01)
                .setBusinessType(CommercialAdHelper.getAdParams(adTemplate))
                .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                .setMsg(adLogDetail));

    }

    /**
     * 发送上报接口
     *
     * @param adTemplate  广告数据
     * @param action      事件类型
     * @param adLogItem   日志二级数据
     */
    public static void a(final AdTemplate adTemplate, final int action, @Nullable final com.kwad.sdk.core.adlog.a.AdLogQueueItem adLogItem) {
        try {
            // Status 1 with only the action type; the three-argument b differs only in using
            // status 2.
            report(adTemplate, adLogItem, AdLogSendMsg.create()
                    .setStatus(1)
                    .setActionType(action)
                    .bX(adTemplate));
        } catch (Throwable throwable) {
            // Any failure, including one inside report or bX, goes to the SDK's caught-exception
            // reporter instead of the caller.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 发送上报接口
     *
     * @param adTemplate  广告数据
     * @param action      事件类型
     * @param adLogItem   日志二级数据
     */
    public static void b(final AdTemplate adTemplate, final int action,
                                     @Nullable final com.kwad.sdk.core.adlog.a.AdLogQueueItem adLogItem) {
        try {
            // Status 2, otherwise identical to the three-argument a.
            report(adTemplate, adLogItem, AdLogSendMsg.create()
                    .setStatus(2)
                    .setActionType(action)
                    .bX(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 发送上报接口
     *
     * @param adTemplate  广告数据
     * @param action      事件类型
     * @param callerStack 函数行为
     * @param errorCode   错误码
     * @param message     错误信息
     * @param adLogItem   日志二级数据
     */
    public static void a(final AdTemplate adTemplate, final int action, final String callerStack,
                                             final int errorCode, final String message, @Nullable final com.kwad.sdk.core.adlog.a.AdLogQueueItem adLogItem) {
        try {
            // Status 5 at normal priority; the six-argument b sends the same status and fields
            // with highPriority true.
            report(adTemplate, adLogItem, AdLogSendMsg.create()
                    .setStatus(5)
                    .setActionType(action)
                    .setCallerStack(callerStack)
                    .cC(errorCode)
                    .dl(message)
                    .bX(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 发送上报接口(高优先级)
     *
     * @param adTemplate  广告数据
     * @param action      事件类型
     * @param callerStack 函数行为
     * @param errorCode   错误码
     * @param message     错误信息
     * @param adLogItem   日志二级数据
     */
    public static void b(final AdTemplate adTemplate, final int action, final String callerStack,
                                                final int errorCode, final String message, @Nullable final com.kwad.sdk.core.adlog.a.AdLogQueueItem adLogItem) {
        try {
            // Status 5 through the high-priority path, giving the 0.01 and 1.0 settings.
            report(adTemplate, adLogItem, true, AdLogSendMsg.create()
                    .setStatus(5)
                    .setActionType(action)
                    .setCallerStack(callerStack)
                    .cC(errorCode)
                    .dl(message)
                    .bX(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 发送上报接口(高优先级)
     *
     * @param adTemplate  广告数据
     * @param action      事件类型
     * @param callerStack 函数行为
     * @param errorCode   错误码
     * @param message     错误信息
     * @param adLogItem   日志二级数据
     */
    public static void c(final AdTemplate adTemplate, final int action, final String callerStack,
                                   final int errorCode, final String message, @Nullable final com.kwad.sdk.core.adlog.a.AdLogQueueItem adLogItem) {
        try {
            // Status 4 at high priority, with the same fields as the six-argument b and d.
            report(adTemplate, adLogItem, true, AdLogSendMsg.create()
                    .setStatus(4)
                    .setActionType(action)
                    .setCallerStack(callerStack)
                    .cC(errorCode)
                    .dl(message)
                    .bX(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 发送上报接口(高优先级)
     *
     * @param adTemplate  广告数据
     * @param action      事件类型
     * @param callerStack 函数行为
     * @param errorCode   错误码
     * @param message     错误信息
     * @param adLogItem   日志二级数据
     */
    public static void d(final AdTemplate adTemplate, final int action, final String callerStack,
                                     final int errorCode, final String message, @Nullable final com.kwad.sdk.core.adlog.a.AdLogQueueItem adLogItem) {
        try {
            // Status 3 at high priority; among the six-argument forms, only a uses normal
            // priority.
            report(adTemplate, adLogItem, true, AdLogSendMsg.create()
                    .setStatus(3)
                    .setActionType(action)
                    .setCallerStack(callerStack)
                    .cC(errorCode)
                    .dl(message)
                    .bX(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }


}
