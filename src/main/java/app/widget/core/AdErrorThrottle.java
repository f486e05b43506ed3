/*
 * Throttles ad requests in three ways. A packed integer per unit in its own SharedPreferences
 * holds a failure count and an unblock minute. Hit counters for the tracked unit are kept through
 * AdPrefs, and a daily counter is kept per unit and type. recordError raises the packed count and,
 * once the limit is reached, moves the unblock minute forward by exponentially longer spans;
 * isBlocked compares that minute with now, and resetUnitIfExpired removes the entry. Hit counters
 * are raised by recordHit, checked by isHitLimitReached and cleared by findFirstHitIndex. The
 * static context must be set before anything reaches getPrefs.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 广告错误频率限流控制
 * 高5位：失败次数；低27位：解禁时间（分钟）
 * 解禁时间：当前时间 + 2^(失败次数 - 阈值) * 32分钟，指数最大为8。
 * 解禁检测失败次数    0     1      2      3      4
 * 解禁时间偏移(分钟)   32   64     128    256    512
 */
public final class AdErrorThrottle {
    /**
     * Name of the file getPrefs opens; only the packed per-unit values live there, while hit, flag
     * and daily counters go through AdPrefs.
     */
    public static final String prefsName = ConfigDecoder.decode(StringDecoder.decode(""));
    public static final AdErrorThrottle instance = new AdErrorThrottle();
    public static int requestCode = 12333;

    @JvmField
    @NotNull
    public static String hitKeyPrefix = ConfigDecoder.decode(StringDecoder.decode(""));

    /**
     * Boolean per type; findFirstHitIndex clears it only after at least one counter matched.
     */
    @JvmField
    @NotNull
    public static String flagKeyPrefix = ConfigDecoder.decode(StringDecoder.decode(""));
    /**
     * Only this unit has hit counters: findFirstHitIndex and isHitLimitReached compare their
     * unitId with it, and recordHit compares a config value with it.
     */
    @NotNull
    public static String trackedUnitId = ConfigDecoder.decode(StringDecoder.decode(""));
    /**
     * Counter per unit and type for the current day, read and reset by checkDailyLimit but never
     * increased here.
     */
    @JvmField
    @NotNull
    public static String dailyCountKeyPrefix = ConfigDecoder.decode(StringDecoder.decode(""));
    //类型日期
    @JvmField
    @NotNull
    public static String lastDateKeyPrefix = ConfigDecoder.decode(StringDecoder.decode(""));
    /**
     * getPrefs throws while this is null, so it must be assigned before any packed value is read
     * or written.
     */
    @Nullable
    public static Context context;


    @JvmStatic
    public static int getStoredInt(String noLoadedTimesKey) {
        SharedPreferences prefs = getPrefs();
        // An absent key yields 0, which every caller reads as no failures and no block.
        int storedValue = prefs.getInt(noLoadedTimesKey, 0);
        return storedValue;
    }

    /**
     * @param unitId      广告位ID
     * @param noLoadedLst 未加载次数集合
     * @return 第一个命中的索引，没有命中时为-1
     */
    @JvmStatic
    @SuppressLint("StaticFieldLeak")
    public static int findFirstHitIndex(@Nullable String unitId, @Nullable List<AdSlotConfig.AdConfigListener> noLoadedLst, @Nullable String type) {
        int firstHitIndex = -1;
        boolean hasMatch = false;

        if (! Preconditions.equalsNullSafe(trackedUnitId, unitId)) {
            return firstHitIndex;
        }
        if (noLoadedLst == null) {
            Preconditions.throwNpe();
            throw null;
        }

        // 检查并清零命中记录
        for (int i = 0, size = noLoadedLst.size(); i < size; i++) {
            // Every counter is read and then set to 0 whether or not it matched, so one call
            // consumes all recorded hits. A null listener or a null hit limit never matches.
            // Example: counters 2,3,3 with limits 3,3,3 return index 1 and leave all three at 0.
            AdSlotConfig.AdConfigListener adUnit = noLoadedLst.get(i);
            Integer noLoadedConfig = adUnit != null ?
                    adUnit.getHitLimit() : null;

            // Key is hitKeyPrefix, a separator, the type, a separator and the index, the same
            // shape isHitLimitReached reads.
            int _errorCount = AdPrefs.getInt2(hitKeyPrefix + ConfigDecoder.decode(StringDecoder.decode("")) + type + ConfigDecoder.decode(StringDecoder.decode("")) + i, 0);
            if (noLoadedConfig != null && _errorCount == noLoadedConfig) {
                if (firstHitIndex == -1) {
                    firstHitIndex = i; // 记录第一个命中索引
                }
                hasMatch = true;
            }
            AdPrefs.putInt2(hitKeyPrefix + ConfigDecoder.decode(StringDecoder.decode("")) + type + ConfigDecoder.decode(StringDecoder.decode("")) + i, 0);
        }

        SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + hasMatch + ConfigDecoder.decode(StringDecoder.decode("")) + firstHitIndex);

        // 只有在有匹配的情况下才重置标志
        if (hasMatch && AdPrefs.getBoolean2(flagKeyPrefix + ConfigDecoder.decode(StringDecoder.decode("")) + type, false)) {
            AdPrefs.putBoolean2(flagKeyPrefix + ConfigDecoder.decode(StringDecoder.decode("")) + type, false);
        }

        return firstHitIndex; // 返回第一个命中的索引
    }

    @JvmStatic
    public static SharedPreferences getPrefs() {
        Context context = AdErrorThrottle.context;
        if (context == null) {
            Preconditions.throwNpe();
            throw null;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(prefsName, 0);
    }

    /**
     * 是否重置未加载阈值时间
     *
     * @param errorRecord
     */
    @JvmStatic
    public static void resetUnitIfExpired(@NotNull AdSlotConfig.AdConfigListener errorRecord) {
        String unitId = errorRecord.adUnitId; // 当前广告位ID
        int noLoadedTimesThreshold = errorRecord.adErrorNum;// 尝试次数阈值
        int noLoadedTimes;
        int hourLock;
        if (unitId == null) {
            Preconditions.throwNpe();
            throw null;
        }
        int unblockTime = getStoredInt(unitId);

        // 阈值小于5时不处理
        if (noLoadedTimesThreshold < 5) {
            return;
        }
        if (unblockTime == 0) {
            return;
        }

        // 拆解存储的值
        noLoadedTimes = unblockTime >>> 27;
        // The unsigned shift keeps the top 5 bits as the failure count without sign extension; the
        // low 27 bits hold the unblock time in minutes since the epoch, up to 134,217,727.
        hourLock = unblockTime & 0x7FFFFFF;

        SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + unitId + ConfigDecoder.decode(StringDecoder.decode("")) + noLoadedTimes + ConfigDecoder.decode(StringDecoder.decode("")) + hourLock);

        // Removes the whole entry, count and minute together, whenever a nonzero value is stored;
        // no comparison with the current time is made here.
        if (noLoadedTimes != 0 || hourLock != 0) {
            getPrefs().edit().remove(unitId).apply();
        }
    }

    /**
     * 记录命中次数
     *
     * @param errorCount
     */
    @JvmStatic
    public static void recordHit(@Nullable String unitId, int errorCount) {
        // 只处理当前跟踪的unitId
        if (AdConfigManager.getConfig() != null) {
            AdSlotConfig bash = AdConfigManager.getConfig();
            if (bash == null) {
                Preconditions.throwNpe();
                throw null;
            }
            // Nothing is recorded while the config is null or its value differs from
            // trackedUnitId. The key puts unitId and errorCount where the readers put type and
            // index, so they see this counter only when those values are equal.
            if (Preconditions.equalsNullSafe(trackedUnitId, bash.getValue(ConfigDecoder.decode(StringDecoder.decode("")))) == false) {
                return;
            }
            String _hitKey = hitKeyPrefix + ConfigDecoder.decode(StringDecoder.decode("")) + unitId + ConfigDecoder.decode(StringDecoder.decode("")) + errorCount;
            // A missing counter reads as 0, so the first hit stores 1; the log prints the value
            // from before the increment.
            int select_errorCount = AdPrefs.getInt2(_hitKey, 0);
            AdPrefs.putInt2(_hitKey, select_errorCount + 1);
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + unitId + ConfigDecoder.decode(StringDecoder.decode("")) + errorCount + ConfigDecoder.decode(StringDecoder.decode("")) + select_errorCount);
        }
    }

    /**
     * 不允许申请的类型
     *
     * @param type
     */
    @JvmStatic
    public static boolean shouldAllowType(int type) {
        // Only type 2 can be refused, and only when the config value parses to 0. An empty or
        // missing value allows it, and a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if (type == 2) {
            AdSlotConfig bash = AdConfigManager.getConfig();
            String maxCount = bash != null ? bash.getValue(ConfigDecoder.decode(StringDecoder.decode(""))) : null;
            if (!TextUtils.isEmpty(maxCount) && Integer.valueOf(maxCount) == 0) {
                return false;
            }
        }
        return true;
    }

    @JvmStatic
    public static boolean checkDailyLimit(@Nullable String unitId, int type, int maxCount) {
        // Dates are compared as strings formatted by AdSdkUtils.dateFormat. On the same day the
        // call refuses once the counter reaches maxCount, so 3 hits with maxCount 3 return false.
        // On a new day it stores today, resets the counter and allows, even when maxCount is 0.
        String lastLimitDate = AdPrefs.getString2(lastDateKeyPrefix + ConfigDecoder.decode(StringDecoder.decode("")) + unitId + ConfigDecoder.decode(StringDecoder.decode("")) + type, "");
        // 检查是否需要跳过这个单元
        String currentDate = AdSdkUtils.dateFormat.format(new Date());
        if (Preconditions.equalsNullSafe(lastLimitDate, currentDate)) {
            int todayHits = AdPrefs.getInt2(dailyCountKeyPrefix + ConfigDecoder.decode(StringDecoder.decode("")) + unitId + ConfigDecoder.decode(StringDecoder.decode("")) + type, 0);
            if (todayHits >= maxCount) {
                SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + todayHits + ConfigDecoder.decode(StringDecoder.decode("")) + maxCount);
                Logger4.logError(ConfigDecoder.decode(StringDecoder.decode("")) + unitId + ConfigDecoder.decode(StringDecoder.decode("")) + type + ConfigDecoder.decode(StringDecoder.decode("")) + todayHits + ConfigDecoder.decode(StringDecoder.decode("")) + maxCount);
                return false;
            }
        } else {
            String key = lastDateKeyPrefix + ConfigDecoder.decode(StringDecoder.decode("")) + unitId + ConfigDecoder.decode(StringDecoder.decode("")) + type;
            String currentDate2 = AdSdkUtils.dateFormat.format(new Date());
            // A failed date write is only printed; the counter reset below still runs, and the
            // next call sees the old date and resets again.
            try {
                Context prefsContext = AdPrefs.appContext;
                if (prefsContext == null) {
                    Preconditions.throwNpe();
                    throw null;
                }
                prefsContext.getSharedPreferences(AdPrefs.PREFS_NAME, 0).edit().putString(key, currentDate2).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 重置命中记录
            AdPrefs.putInt2(dailyCountKeyPrefix + ConfigDecoder.decode(StringDecoder.decode("")) + unitId + ConfigDecoder.decode(StringDecoder.decode("")) + type, 0);
        }
        return true;

    }


    // 检查命中次数是否达到阈值 失败次数
    @JvmStatic
    public static boolean isHitLimitReached(@Nullable String unitId, int maxHits, @Nullable String type, int index) {
        // Any unit other than trackedUnitId returns true. The tracked unit returns false once its
        // counter under type and index reaches maxHits, so true means the limit is not reached.
        // Example: maxHits 3 with counter 3 returns false.
        if (Preconditions.equalsNullSafe(trackedUnitId, unitId) == false) {
            return true;
        }

        int currentHits = AdPrefs.getInt2(hitKeyPrefix + ConfigDecoder.decode(StringDecoder.decode("")) + type + ConfigDecoder.decode(StringDecoder.decode("")) + index, 0);
        if (currentHits >= maxHits) {
            SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + type + ConfigDecoder.decode(StringDecoder.decode("")) + index + ConfigDecoder.decode(StringDecoder.decode("")) + maxHits);
            return false;
        }
        return true;
    }

    /**
     * 是否超过重置阈值时间
     *
     * @param errorRecord
     */
    @JvmStatic
    public static boolean isBlocked(@NotNull AdSlotConfig.AdConfigListener errorRecord) {
        String unitId = errorRecord.adUnitId; // 当前广告位ID
        int limit = errorRecord.adErrorNum;// 尝试次数阈值

        // The unit is blocked while the stored minute is at or after the current time truncated to
        // minutes. With no entry the minute is 0 and the result is false, and a limit below 5
        // never blocks.
        long currentTime = System.currentTimeMillis();
        long unblockTime;

        // 阈值小于5时不禁封
        if (limit < 5) {
            return false;
        }
        if (unitId == null) {
            Preconditions.throwNpe();
            throw null;
        }
        // 拆解存储的值
        unblockTime = getStoredInt(unitId) & 0x07FFFFFF;
        // 检查是否仍在禁封期内
        return unblockTime >= (int) (currentTime / (1000 * 60));
    }


    /**
     * 是否增加了阈值时间
     *
     * @param errorRecord
     */
    @JvmStatic
    public static void recordError(@NotNull AdSlotConfig.AdConfigListener errorRecord) {
        String unitId = errorRecord.adUnitId; // 当前广告位ID
        int limit = errorRecord.adErrorNum;// 尝试次数阈值
        int noLoadedTimes = 0;
        int hoursToBlock = 0;
        long unblockTime;
        if (unitId == null) {
            Preconditions.throwNpe();
            throw null;
        }
        // The value is unpacked before the limit check, but with a limit below 5 nothing is
        // written back.
        int unblockTimeValue = getStoredInt(unitId);
        // 拆解存储的值
        noLoadedTimes = unblockTimeValue >>> 27;
        unblockTime = unblockTimeValue & 0x07FFFFFF;

        // 阈值小于5时不处理
        if (limit < 5) {
            return;
        }
        // 分支1：未达到失败次数阈值
        if (noLoadedTimes < limit - 1) {
            // 仅增加失败次数，不触发禁封
            noLoadedTimes++;
        } else {
            // 分支2：达到失败次数阈值（触发禁封逻辑）
            // 1. 增加失败次数
            noLoadedTimes++;
            // 2. 计算新的禁封时间
            // 计算禁封时长（32分钟的倍数），偏移最多为8，此时失败次数不再增加
            int offsetCount = noLoadedTimes - limit;
            // Caps the offset at 8 and steps the count back so it stops growing. Example with
            // limit 5: stored counts 0 to 3 only rise, and a stored 4 becomes 5 with offset 0, a
            // 32-minute block. Each later failure doubles the block, up to count 12 at 4096
            // minutes; from then on the count stays 12 and each failure blocks for 256 × 32 = 8192
            // minutes.
            if (offsetCount >= 8) {
                noLoadedTimes--;
                offsetCount = 8;
            }
            // Despite its name this holds minutes: 32 shifted left by the offset.
            hoursToBlock = (1 << offsetCount) * 32;
            // 计算新的解除禁封时间（当前时间 + 禁封时长）
            unblockTime = (int) (System.currentTimeMillis() / (1000 * 60)) + hoursToBlock;
        }
        SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + unitId + ConfigDecoder.decode(StringDecoder.decode("")) + noLoadedTimes + ConfigDecoder.decode(StringDecoder.decode("")) + unblockTime);
        // Repacks the value: only the low 5 bits of the count go to the top, and the minute fills
        // the low 27 bits. In the branch that only counts, the previous unblock minute is kept.
        int data = ((noLoadedTimes & 0x1F) << 27) + ((int) unblockTime & 0x07FFFFFF);
        getPrefs().edit().putInt(unitId, data).apply();
    }
}
