/*
 * Counts rewards granted within the current day and keeps that count across restarts as a JSON
 * string stored through ConfigUtils. The static fields hold the last reward timestamp and the
 * count in memory. loadLastTimestamp fills them from storage the first time it is needed, and
 * isSameDay calls it before comparing days. saveDailyCount adds one to the count on the same day
 * or restarts it at 1, then saves it. getDailyCount returns 0 once the day has changed.
 */
package com.kwad.components.ad.reward.limit;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ConfigUtils;

import org.json.JSONObject;

/**
 * 激励次数统计
 */
public final class DailyRewardCounter {
    /**
     * -1 means the stored record has not been read yet; loadLastTimestamp reads storage only while
     * the field holds this value.
     */
    public static long lastTimestamp = -1;
    public static int dailyCount;

    /**
     * 保存激励次数
     */
    public static void saveDailyCount(Context context) {
        DailyRewardInfo cacheRewardInfo = new DailyRewardInfo();

        int curCount;
        long curTimestamp;

        // isSameDay calls loadLastTimestamp first, which restores dailyCount from storage, so the
        // +1 builds on the saved count and not on the default 0.
        if (isSameDay(System.currentTimeMillis())) {
            curCount = dailyCount + 1;
        } else {
            curCount = 1;
        }
        curTimestamp = System.currentTimeMillis();

        lastTimestamp = curTimestamp;
        dailyCount = curCount;

        cacheRewardInfo.count = curCount;
        cacheRewardInfo.timestamp = curTimestamp;

        String infoString = cacheRewardInfo.toJson().toString();
        ConfigUtils.saveDailyRewardInfo(context, infoString);
    }

    /**
     * 获取激励次数
     */
    public static int getDailyCount() {
        if (!isSameDay(System.currentTimeMillis())) {
            // Only the in-memory count is cleared here; storage keeps the old record until the
            // next saveDailyCount.
            dailyCount = 0;
        }
        return dailyCount;
    }

    /**
     * 给定时间是否与上次记录处于同一统计周期
     */
    public static boolean isSameDay(long newTimeMs) {
        // Days are whole multiples of 86,400,000 ms since the epoch, so the split falls at UTC
        // midnight: 1000 and 86,399,999 give day 0, while 86,400,000 gives day 1. If no timestamp
        // has been stored, the result is false.
        return loadLastTimestamp() > 0 && newTimeMs > 0
                && (loadLastTimestamp() / (24 * 60 * 60 * 1000L) == newTimeMs / (24 * 60 * 60 * 1000L));
    }

    /**
     * 加载上一时间戳
     */
    public static long loadLastTimestamp() {
        if (lastTimestamp == -1) {
            String infoString = ConfigUtils.getDailyRewardInfo();
            if (TextUtils.isEmpty(infoString)) {
                // lastTimestamp stays -1 here, so the next call reads storage again.
                return 0;
            }
            DailyRewardInfo cacheRewardInfo = new DailyRewardInfo();
            try {
                cacheRewardInfo.parseJson(new JSONObject(infoString));
                lastTimestamp = cacheRewardInfo.timestamp;
                dailyCount = cacheRewardInfo.count;
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }
        }
        return lastTimestamp;
    }
}
