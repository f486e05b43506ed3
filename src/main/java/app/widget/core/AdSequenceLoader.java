/*
 * Tries the ad sources of a slot strategy in order until one starts loading or the list runs out.
 * loadCurrentSlot builds a FullScreenAdLoader for the entry at sequenceIndex, attaches a
 * LoadRequest that carries a timeout and a bridging AdListener, starts the load and schedules a
 * delayed message. Unusable entries and onAdMessage reports call moveToNext, which advances the
 * index and loads again. Running past the end sends code 5000 to adListener.onError.
 */
package app.widget.core;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
    负责遍历顺序并持有加载监听器
 */
public abstract class AdSequenceLoader {
    public final Context context;
    public AdSlotConfig.AdStrategy slotConfig;
    /**
     * Index into slotConfig.mSequenceFlow; this class only increments it, so each pass starts from
     * whatever value the caller assigns.
     */
    public int sequenceIndex;
    /**
     * Receives error, loaded, ready, click and show events; while it is null those events are
     * dropped.
     */
    public AdLoader.LoadListener adListener;
    public int requestCode;

    public AdSequenceLoader(@NotNull Context context) {
        Preconditions.requireArgument(context, ConfigDecoder.decode(StringDecoder.decodeString("")));
        this.context = context;
        this.requestCode = 12333;
    }

    /**
     * Also reached directly from the skip paths of loadCurrentSlot, so a run of unusable entries
     * recurses until one loads or the index passes the end.
     */
    public final void moveToNext() {
        // 继续请求;
        sequenceIndex++;
        loadCurrentSlot();
    }

    /**
     * Formats slotId and code into one message, logs it and passes it to adListener.onError; with
     * no listener nothing is logged or sent.
     */
    public final void reportError(String slotId, int code) {
        if (this.adListener != null) {
            String format = String.format(ConfigDecoder.decode(StringDecoder.decodeString("")), slotId, code);
            Preconditions.requireState(format, ConfigDecoder.decode(StringDecoder.decodeString("")));
            Logger4.logError(format);
            if (this.adListener == null) {
                Preconditions.throwStateError();
            }
            this.adListener.onError(format);
        }
    }

    public final void loadCurrentSlot() {
        int index = sequenceIndex;

        if (slotConfig == null) {
            Preconditions.throwStateError();
        }
        final String slotId = slotConfig.slotId;

        AdSlotConfig.AdStrategy config;
        config = slotConfig;
        if (config == null) {
            Preconditions.throwStateError();
        }
        List<AdSlotConfig.AdConfigListener> slots = config.mSequenceFlow;
        // With three entries, indexes 0 to 2 load; index 3, a negative index or a missing list
        // ends the pass, and code 5000 is reported only when slotId is non-null.
        if (slots == null || index < 0 || index >= slots.size()) {
            // 已经到底部 返回
            if (slotId != null) {
                reportError(slotId, 5000);
            }
            return;
        }

        AdSlotConfig.AdConfigListener info = null;
        if (slots != null) {
            info = slots.get(index);
        }
        String name = info != null ? info.name : null;
        // A null entry counts as an empty name, so it is skipped rather than failing.
        if (TextUtils.isEmpty(name)) {
            // 跳过无可用序列
            Logger4.logError(ConfigDecoder.decode(StringDecoder.decodeString("")) + slotId + "");
            Random random = new Random();
            random.nextInt(random.nextInt(this.requestCode) > 10 ? 12 : 11122);
            moveToNext();
            return;
        }

        FullScreenAdLoader thisRef = null;
        if (info != null) {
            thisRef = AdProvider.createAd(context, info);
        }

        // createAd may give null for an entry it cannot build; that entry is logged and the next
        // one tried.
        if (thisRef == null) {
            // load not ready
            Logger4.logError(ConfigDecoder.decode(StringDecoder.decodeString("")) + name + "");
            moveToNext();
            return;
        }

        final String thisName = name;
        final FullScreenAdLoader ad = thisRef;
        // Bridges the loader's callbacks to adListener: onAdError hands the loaded ad to
        // onInfoLoaded and onAdStateChanged goes to onReady, while onAdMessage is the only
        // callback that moves on to the next source.
        AdListener listener = new AdListener() {
            @Override
            public void onAdError(@Nullable FullScreenAdLoader loadedAd) {
                DebugLog2.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + slotId);
                if (adListener != null) {
                    adListener.onInfoLoaded(loadedAd);
                }
            }

            @Override
            public void onAdMessage(@Nullable String msg) {
                String format = String.format(ConfigDecoder.decode(StringDecoder.decodeString("")), thisName, slotId, msg);
                Preconditions.requireState(format, ConfigDecoder.decode(StringDecoder.decodeString("")));
                Logger4.logError(format);
                moveToNext();
            }

            @Override
            public void onAdStateChanged(boolean ready) {
                if (adListener != null) {
                    adListener.onReady(ready);
                }
            }

            @Override
            public void onADClick() {
                DebugLog2.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + slotId);
                if (adListener != null) {
                    adListener.onClick();
                }
            }

            @Override
            public void onADShow() {
                DebugLog2.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + slotId);
                if (adListener != null) {
                    adListener.onShow();
                }
            }

            @Override
            public void onAdLoaded() {

            }
        };

        // 正式加载
        Long timeChecker = null;
        // The timeout comes from the config item named after the source; a missing item or a value
        // of zero or less gives 2000, so 0 becomes 2000 while 3500 stays 3500.
        if (thisName != null) {
            final long defaultTimeout = 2000;

            Preconditions.requireArgument(thisName, ConfigDecoder.decode(StringDecoder.decodeString("")));
            long timeOut = 0;

            AdSlotConfig config1 = AdConfigManager.getConfig();
            AdSlotConfig.AdConfigItem item = config1 != null ? config1.getConfigItem(thisName) : null;
            timeOut = item != null ? item.timeOut : 0;
            timeChecker = timeOut <= 0 ? defaultTimeout : timeOut;
        }
        DebugLog2.logDebug(ConfigDecoder.decode(StringDecoder.decodeString("")) + thisName + ConfigDecoder.decode(StringDecoder.decodeString("")) + timeChecker);
        if (thisName == null) {
            Preconditions.throwStateError();
        }
        if (timeChecker == null) {
            Preconditions.throwStateError();
        }
        LoadRequest<FullScreenAdLoader> request = new LoadRequest<>(slotId, index, thisName, ad.config.adUnitId, timeChecker, listener);
        // The request is attached as the loader's listener before load, so callbacks raised during
        // loading reach it.
        ad.listener = request;
        ad.load();

        // 延时任务;
        Message message = request.mHandler.obtainMessage(256);
        Preconditions.requireState(message, ConfigDecoder.decode(StringDecoder.decodeString("")));
        request.mHandler.sendMessageDelayed(message, request.mDelayMillis);
    }
}
