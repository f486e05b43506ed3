package com.kwad.sdk.core.adlog.a;

import app.widget.core.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.h;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.MatchUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThrowableUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class b {
    public final List<AdLogQueueItem> aru;
    public final AdLogQueueConfig art;

    /**
     * 获取单例
     *
     * @return 单例
     */
    public static b Cm() {
        return a.Cs();
    }

    public b() {
        this.aru = new CopyOnWriteArrayList<>();
        this.art = JsonUtils.parseJson(ServiceProvider.get(h.class).zW(),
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
    public b(final byte marker) {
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
    public final void a(@Nullable final AdLogQueueItem adLogItem, final String url, final JSONObject extraJson,
                              final com.kwad.sdk.core.adlog.c.a adLogInfo, final int eventType, final String message) {
        try {
            if (Cq()) {
                return;
            }
            AdLogQueueItem value = adLogItem;
            if (value == null) {
                value = AdLogQueueItem.create()
                        .setUrl(url)
                        .setExtraJson(extraJson)
                        .setAdLogInfo(adLogInfo)
                        .setCreateTime(System.currentTimeMillis());
            }
            value.setEventType(eventType).setMessage(message);
            com.kwad.sdk.core.adlog.b.a.a(value, art, aru.size());
            if (value.retryCount >= art.maxRetryCount) {
                com.kwad.sdk.core.adlog.b.a.c(value, art, aru.size());
                Logger2.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(value.retryCount)
                        .append(StringDecoder.decode("")).append(value).toString());
                return;
            }
            if (aru.size() >= art.maxCacheSize) {
                AdLogQueueItem dropped = Co();
                Logger2.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(aru.size())
                        .append(StringDecoder.decode("")).append(dropped).toString());
                com.kwad.sdk.core.adlog.b.a.e(dropped, art, aru.size());
            }

            a(value);
            Logger2.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(aru.size())
                    .append(StringDecoder.decode("")).append(value).toString());
            com.kwad.sdk.core.adlog.b.a.b(value, art, aru.size());

        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 从广告队列中获取日志
     *
     * @return 日志二级数据
     */
    @Nullable
    public final AdLogQueueItem Cp() {
        AdLogQueueItem pollFirst = Co();
        if (pollFirst == null) {
            return null;
        }
        com.kwad.sdk.core.adlog.b.a.d(pollFirst, art, aru.size());
        long delay = System.currentTimeMillis() - pollFirst.createTime;
        boolean isTimeout = delay > art.expireSeconds * 1000L;
        if (isTimeout) {
            com.kwad.sdk.core.adlog.b.a.b(pollFirst, art, aru.size(), delay);
            Logger2.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(delay)
                    .append(StringDecoder.decode("")).append(pollFirst).toString());
            return null;
        } else {
            pollFirst.retryCount++;
            com.kwad.sdk.core.adlog.b.a.a(pollFirst, art, aru.size(), delay);
            Logger2.i(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(pollFirst).toString());
            return pollFirst;
        }
    }

    /**
     * 开关开启且队列不为空时，切到主线程执行处理
     */
    public final void Cn() {
        try {
            if (Cq()) {
                return;
            }
            if (MatchUtils.isEmpty(aru)) {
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
    private boolean Cq() {
        return art == null || !art.enabled;
    }

    /**
     * 添加到队列末尾
     *
     * @param item 队列数据
     */
    private synchronized void a(final AdLogQueueItem item) {
        aru.add(item);
    }

    /**
     * 取出并移除队列首
     *
     * @return 队列首数据
     */
    @Nullable
    private synchronized AdLogQueueItem Co() {
        if (MatchUtils.isEmpty(aru)) {
            return null;
        }
        return aru.remove(0);
    }

    public static final class a {
        public static final b arw = new b((byte) 0);

        public static b Cs() {
            return arw;
        }
    }
}
