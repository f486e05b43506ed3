/*
 * A bounded in-memory queue of ad logs waiting to be sent again, shared through the Holder
 * singleton. enqueue adds an item at the tail, drops the oldest item when the queue is full, and
 * refuses items whose retries are used up. pollForRetry removes the head and returns it only if it
 * has not expired, counting one more retry. Every step is logged and reported through
 * AdLogQueueReporter, and nothing happens while the config is missing or switched off.
 */
package com.kwad.sdk.core.adlog.a;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.AdLogQueueConfigProvider;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.MatchUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThrowableUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class AdLogRetryQueue {
    /**
     * Copy-on-write so that size and emptiness checks can read while another thread changes the
     * list; add and removeFirst still lock to keep their own steps together.
     */
    public final List<AdLogQueueItem> items;
    public final AdLogQueueConfig config;

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static AdLogRetryQueue getInstance() {
        return Holder.getInstance();
    }

    public AdLogRetryQueue() {
        this.items = new CopyOnWriteArrayList<>();
        // Parsed once, when the queue is built; the field is never reassigned afterwards.
        this.config = JsonUtils.parseJson(ServiceProvider.get(AdLogQueueConfigProvider.class).getConfigJson(),
                new JsonParser<AdLogQueueConfig>() {
                    public static AdLogQueueConfig Cr() {
                        return new AdLogQueueConfig();
                    }

                    @Override
                    public final AdLogQueueConfig createJsonModel() {
                        return Cr();
                    }
                }
                );
    }

    /**
     * 供单例持有类创建实例
     */
    public AdLogRetryQueue(final byte marker) {
        // Holder builds its instance through this constructor. A queue made with new has its own
        // items and is not the one that getInstance returns.
        this();
    }

    /**
     * 将广告日志放入日志队列中，等待上报
     *
     * @param adLogItem 日志二级数据
     * @param url       上报地址
     * @param extraJson 上报附加参数
     * @param adLogInfo 日志数据
     * @param eventType 事件
     * @param message   报文
     */
    public final void enqueue(@Nullable final AdLogQueueItem adLogItem, final String url, final JSONObject extraJson,
                              final com.kwad.sdk.core.adlog.c.AdLogInfo adLogInfo, final int eventType, final String message) {
        try {
            if (isDisabled()) {
                return;
            }
            // A caller retrying an item passes it back, which keeps its creation time and retry
            // count. Only a null item builds a fresh one, starting with retryCount 0.
            AdLogQueueItem value = adLogItem;
            if (value == null) {
                value = AdLogQueueItem.create()
                        .setUrl(url)
                        .setExtraJson(extraJson)
                        .setAdLogInfo(adLogInfo)
                        .setCreateTime(System.currentTimeMillis());
            }
            value.setEventType(eventType).setMessage(message);
            // Reported with the queue size before anything is added or dropped.
            com.kwad.sdk.core.adlog.b.AdLogQueueReporter.reportEntering(value, config, items.size());
            // Example: with maxRetryCount 3, an item polled three times has retryCount 3 and is
            // discarded here on its next enqueue. With maxRetryCount 0, every item is discarded.
            if (value.retryCount >= config.maxRetryCount) {
                com.kwad.sdk.core.adlog.b.AdLogQueueReporter.reportRetriesUsedUp(value, config, items.size());
                Logger2.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(value.retryCount)
                        .append(StringDecoder.decode("")).append(value).toString());
                return;
            }
            if (items.size() >= config.maxCacheSize) {
                // Only one item is dropped, the oldest. With maxCacheSize 2 and [A, B] queued,
                // enqueuing C leaves [B, C].
                AdLogQueueItem dropped = removeFirst();
                Logger2.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(items.size())
                        .append(StringDecoder.decode("")).append(dropped).toString());
                com.kwad.sdk.core.adlog.b.AdLogQueueReporter.reportOverflow(dropped, config, items.size());
            }

            add(value);
            Logger2.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(items.size())
                    .append(StringDecoder.decode("")).append(value).toString());
            com.kwad.sdk.core.adlog.b.AdLogQueueReporter.reportAdded(value, config, items.size());

        } catch (Throwable throwable) {
            // Any exception inside enqueue ends here, so callers never see one, and the item may
            // be left out of the queue.
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 从广告队列中获取日志
     *
     * @return 日志二级数据
     */
    @Nullable
    public final AdLogQueueItem pollForRetry() {
        // The head is removed before the expiry check, so an expired head is gone from the queue
        // even though null is returned. A null return therefore means either an empty queue or an
        // expired head.
        AdLogQueueItem pollFirst = removeFirst();
        if (pollFirst == null) {
            return null;
        }
        com.kwad.sdk.core.adlog.b.AdLogQueueReporter.reportPolled(pollFirst, config, items.size());
        long delay = System.currentTimeMillis() - pollFirst.createTime;
        // Example: with expireSeconds 60, an item created 90,000 ms ago gives 90000 > 60000, so it
        // expires; at exactly 60,000 ms it is still retried.
        boolean isTimeout = delay > config.expireSeconds * 1000L;
        if (isTimeout) {
            com.kwad.sdk.core.adlog.b.AdLogQueueReporter.reportExpired(pollFirst, config, items.size(), delay);
            Logger2.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(delay)
                    .append(StringDecoder.decode("")).append(pollFirst).toString());
            return null;
        } else {
            // Counted before returning, so the caller sends an item already marked with its new
            // retry count.
            pollFirst.retryCount++;
            com.kwad.sdk.core.adlog.b.AdLogQueueReporter.reportRetrying(pollFirst, config, items.size(), delay);
            Logger2.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(pollFirst).toString());
            return pollFirst;
        }
    }

    /**
     * 开关开启且队列不为空时，切到主线程执行处理
     */
    public final void retryOnUiThread() {
        try {
            if (isDisabled()) {
                return;
            }
            // Posting is skipped for an empty queue; an item added after this check waits for the
            // next call.
            if (MatchUtils.isEmpty(items)) {
                return;
            }
            ThrowableUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    com.kwad.sdk.core.adlog.b_2.Cj();
                }
            });

        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * @return 是否未开启（配置为空或开关关闭）
     */
    private boolean isDisabled() {
        return config == null || !config.enabled;
    }

    /**
     * 添加到队列末尾
     *
     * @param item 队列数据
     */
    private synchronized void add(final AdLogQueueItem item) {
        // Synchronized with removeFirst, so an add cannot interleave with the check-then-remove
        // there.
        items.add(item);
    }

    /**
     * 取出并移除队列首
     *
     * @return 队列首数据
     */
    @Nullable
    private synchronized AdLogQueueItem removeFirst() {
        // The emptiness check and remove(0) run under one lock. Without it, two pollers could both
        // see a single item, and the second remove(0) would throw.
        if (MatchUtils.isEmpty(items)) {
            return null;
        }
        return items.remove(0);
    }

    public static final class Holder {
        public static final AdLogRetryQueue INSTANCE = new AdLogRetryQueue((byte) 0);

        public static AdLogRetryQueue getInstance() {
            return INSTANCE;
        }
    }
}
