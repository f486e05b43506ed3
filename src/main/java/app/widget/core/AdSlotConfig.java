package app.widget.core;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * The ad config fetched by AdConfigManager: for each slot its strategy and the sequence of ad sources
 * it tries in turn, plus the config values (source app ids and switches) by key.
 */
public class AdSlotConfig implements ByteSource {
    public String version;
    public long mUpdateInterval;
    public List<AdStrategy> mSlotInfoList;
    public Map<String, String> mConfigMap;
    public List<AdConfigItem> mConfigItemList;
    public BottomBean bottomBean;

    public boolean isValid() {
        return !TextUtils.isEmpty(version) && mSlotInfoList != null;
    }

    public AdStrategy getStrategy(String slotId) {
        if (mSlotInfoList != null) {
            for (AdStrategy strategy : mSlotInfoList) {
                if (strategy != null && TextUtils.equals(strategy.slotId, slotId)) {
                    return strategy;
                }
            }
        }
        return null;
    }

    public String getValue(String key) {
        return mConfigMap != null ? mConfigMap.get(key) : null;
    }

    public AdConfigItem getConfigItem(String slotName) {
        if (mConfigItemList != null) {
            for (AdConfigItem item : mConfigItemList) {
                if (item != null && TextUtils.equals(item.slotName, slotName)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public byte[] getBytes() {
        return new Gson().toJson(this).getBytes();
    }

    @Override
    public String toString() {
        return version + mSlotInfoList;
    }

    /** A slot's strategy: on or off, its sources in order, and how it loads and caches. */
    public static class AdStrategy {
        public String slotId;
        public String slotName;
        public boolean isSlotEnable;
        public int cacheStrategy;
        public int loadStrategy;
        public int flowMode;
        public List<AdConfigListener> mSequenceFlow;
        public int mPreloaDnFlow;
        public int adBestLineLow;
        public int adBestLineHigh;

        public boolean isFlowEnabled() {
            return flowMode == 1;
        }
    }

    /** The native slots' fallback: an own picture shown when no source gives an ad. */
    public static class BottomBean {
        public String nativeBottomImgUrl;
        public boolean isEnableNativeBottom;
        public String nativeGuidePackageUrl;
        public String nativeGuidePackageName;
    }

    /** One source in a slot's sequence: its type name, unit ids and limits. */
    public static class AdConfigListener {
        public String name;
        public String adUnitId;
        public String adBottomUnitId;
        public String bottomAdnName;
        public int adErrorNum;
        public int dailyLimit;
        public int hitLimit;

        public int getDailyLimit() {
            return dailyLimit;
        }

        public int getHitLimit() {
            return hitLimit;
        }
    }

    /** Per slot name settings: how long a loaded ad stays valid, how long a load may take. */
    public static class AdConfigItem {
        public String slotName;
        public long mLifetime;
        public long timeOut;
    }
}
