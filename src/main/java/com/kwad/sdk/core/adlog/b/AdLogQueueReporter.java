/*
 * Turns each step of AdLogRetryQueue into a logged commercial event. Every step method builds an
 * AdLogQueueEventMsg with its own status code and the queue size, and the shared report method
 * adds the item's details and the config before handing the message to CommercialLogger. Every
 * step method catches and reports its own exceptions, so a failing report never interrupts the
 * queue. Steps that lose an item (used-up retries, expiry and overflow) go out at high priority.
 */
package com.kwad.sdk.core.adlog.b;

import app.widget.core.StringDecoder;

import com.kwad.sdk.commercial.CommercialAdHelper;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

/**
 * 上报工具类
 */
public final class AdLogQueueReporter {
    /**
     * @param args 队列二级数据
     * @param config 配置类
     * @param status 日志状态
     */
    public static void report(final com.kwad.sdk.core.adlog.a.AdLogQueueItem args, final com.kwad.sdk.core.adlog.a.AdLogQueueConfig config, final AdLogQueueEventMsg status) {
        // Normal priority is the default for the steps that keep an item or move it along.
        report(args, config, false, status);
    }

    /**
     * @param args 队列二级数据
     * @param config 配置类
     * @param highPriority 上报级别
     * @param status 日志状态
     */
    public static void report(final com.kwad.sdk.core.adlog.a.AdLogQueueItem args, final com.kwad.sdk.core.adlog.a.AdLogQueueConfig config,
         final boolean highPriority, final AdLogQueueEventMsg status) {
        final com.kwad.sdk.core.adlog.c.AdLogInfo adLogInfo = args.adLogInfo;
        final AdTemplate adTemplate = adLogInfo.adTemplate;
        // args and its adLogInfo must be non-null, since a null here throws into the catch of the
        // calling step method. The config contributes only its maxCacheSize to the message.
        status
                .setActionType(adLogInfo.actionType)
                .setRetryCount(args.retryCount)
                .setEventType(args.eventType)
                .setMessage(args.message)
                .setConfigValue(config.maxCacheSize)
                .bW(adTemplate);
        // Priority changes only the ratio, 1.0 against 0.1; the category, the tags and the
        // business type taken from the ad are the same either way.
        CommercialLogger.d(CommercialEventBuilder.create()
                .setCategory(StringDecoder.decode(""))
                .setRatio(highPriority ? 1.0 : 0.1)
                .setBusinessType(CommercialAdHelper.getAdParams(adTemplate))
                .setTags(StringDecoder.decode(""), StringDecoder.decode(""))
                .setMsg(status));
    }

    /**
     * 日志进入队列流程时上报
     * @param args 队列二级数据
     * @param config 配置类
     * @param cacheSize 缓存大小
     */
    public static void reportEntering(final com.kwad.sdk.core.adlog.a.AdLogQueueItem args, final com.kwad.sdk.core.adlog.a.AdLogQueueConfig config, final int cacheSize) {
        try {
            // Called before the retry check, so every item reaching enqueue is counted here,
            // including ones dropped right after.
            report(args, config, AdLogQueueEventMsg.create()
                    .setStatus(1)
                    .setCacheSize(cacheSize)
                    );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 日志加入队列后上报
     * @param args 队列二级数据
     * @param config 配置类
     * @param cacheSize 缓存大小
     */
    public static void reportAdded(final com.kwad.sdk.core.adlog.a.AdLogQueueItem args, final com.kwad.sdk.core.adlog.a.AdLogQueueConfig config, final int cacheSize) {
        try {
            // cacheSize here includes the item just added. It is one more than at entering, unless
            // a head was dropped, in which case it is equal.
            report(args, config, AdLogQueueEventMsg.create()
                    .setStatus(2)
                    .setCacheSize(cacheSize)
                    );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 取出未过期的日志准备重试时上报
     * @param args 队列二级数据
     * @param config 配置类
     * @param cacheSize 缓存大小
     * @param delay 事件延迟
     */
    public static void reportRetrying(final com.kwad.sdk.core.adlog.a.AdLogQueueItem args, final com.kwad.sdk.core.adlog.a.AdLogQueueConfig config, final int cacheSize,
         final long delay) {
        try {
            // Pairs with status 6: both carry the item's age, which pollForRetry measured against
            // expireSeconds.
            report(args, config, AdLogQueueEventMsg.create()
                    .setStatus(5)
                    .setCacheSize(cacheSize)
                    .setDelay(delay)
                    );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 重试机会耗尽（超过重试次数上限，不再做任何重试和上报）
     * @param args 队列二级数据
     * @param config 配置类
     * @param cacheSize 缓存大小
     */
    public static void reportRetriesUsedUp(final com.kwad.sdk.core.adlog.a.AdLogQueueItem args, final com.kwad.sdk.core.adlog.a.AdLogQueueConfig config, final int cacheSize) {
        try {
            // The item is discarded without being queued, so this event is its last trace.
            report(args, config, true, AdLogQueueEventMsg.create()
                    .setStatus(3)
                    .setCacheSize(cacheSize)
                    );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 过期时间不重试（取到的日志已经过期，不上报，将其从日志队列中删除）
     * @param args 队列二级数据
     * @param config 配置类
     * @param cacheSize 缓存大小
     * @param delay 延时
     */
    public static void reportExpired(final com.kwad.sdk.core.adlog.a.AdLogQueueItem args, final com.kwad.sdk.core.adlog.a.AdLogQueueConfig config, final int cacheSize,
         final long delay) {
        try {
            // Example: a delay of 90,000 ms with expireSeconds 60 lands here, and the item has
            // already left the queue.
            report(args, config, true, AdLogQueueEventMsg.create()
                    .setStatus(6)
                    .setCacheSize(cacheSize)
                    .setDelay(delay)
                    );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 日志队列溢出，丢弃队首日志
     * @param args 队列二级数据
     * @param config 配置类
     * @param cacheSize 缓存大小
     */
    public static void reportOverflow(final com.kwad.sdk.core.adlog.a.AdLogQueueItem args, final com.kwad.sdk.core.adlog.a.AdLogQueueConfig config, final int cacheSize) {
        try {
            // args is the dropped head, not the item being added, and cacheSize is the size after
            // the drop.
            report(args, config, true, AdLogQueueEventMsg.create()
                    .setStatus(7)
                    .setCacheSize(cacheSize)
                    );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 从队列取出日志时上报
     * @param args 队列二级数据
     * @param config 配置类
     * @param cacheSize 缓存大小
     */
    public static void reportPolled(final com.kwad.sdk.core.adlog.a.AdLogQueueItem args, final com.kwad.sdk.core.adlog.a.AdLogQueueConfig config, final int cacheSize) {
        try {
            // Sent before the expiry check, so every removed item gets this event followed by
            // either 5 or 6.
            report(args, config, AdLogQueueEventMsg.create()
                    .setStatus(4)
                    .setCacheSize(cacheSize)
                    );
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
