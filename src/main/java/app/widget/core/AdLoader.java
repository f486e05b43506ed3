/*
 * Keeps per-slot ad load state in one shared map on the singleton AdLoader and starts slot loads
 * through a RewardAdController. loadSlot stores a fresh state for the slot and attaches a
 * SlotLoadListener. It then checks the global config and either starts the controller's sequence
 * at its first entry or reports an error code. isReady reads the same map and turns a cached slot
 * into an expired one once its expiry time has passed, and a slot with no entry in the map reads
 * as not ready.
 */
package app.widget.core;

import android.content.Context;

import com.qq.e.comm.pi.LADI;

import java.util.HashMap;

/**
 * 广告加载器类
 */
public class AdLoader {
    public Context context;
    public String placementId;
    public Listener listener;

    public AdLoader() {
    }

    public AdLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;

    }

    /**
     * 广告监听器接口
     */
    public interface Listener {
        void onAdLoaded();
        void onError(String error);
        void onAdReceived(LoadedAd ad);
        void onAdClicked();
        void onAdClosed();
    }

    /**
     * Holder class whose static field is the single AdLoader that isReady and loadSlot share.
     */
    public static final class Instance {
        public static final AdLoader INSTANCE = new AdLoader();
    }

    public static class SlotState {

        static final int CACHED = 2;
        //0：默认 1：加载中 2：已缓存广告可显示 3：失效

        public int state = 1;
        /**
         * Supplies the expireTime that isReady compares with the clock; while it is null, isReady
         * never expires the slot.
         */
        public FullScreenAdLoader expiry;
    }
    public HashMap<String, SlotState> slots = new HashMap<>();

    /** A mediation adapter's bidding ad that hears it won at its price (WinNotifyRunnable). */
    public static class AdItem {
        public LADI notifier;

        public double getCpm() {
            return notifier != null ? notifier.getECPM() : 0;
        }
    }


    /**
     * Returns true only for state 2, and a missing slot counts as state 0. Example: a cached slot
     * whose expireTime is 1000, checked at time 1500, is switched to 3 and returns false; because
     * the new state is stored, later calls also return false.
     */
    public static boolean isReady(String slotId) {
        SlotState slot = Instance.INSTANCE.slots.get(slotId);
        int state = 0;
        if (slot != null) {
            if (slot.expiry != null) {
                if (System.currentTimeMillis() > slot.expiry.expireTime &&  slot.state == SlotState.CACHED) {
                    slot.state = 3;
                }
            }
            state = slot.state;
        }
        return state == SlotState.CACHED;
    }


    public interface LoadListener {
        void onReady(boolean delay);
        void onClick();
        void onShow();
        void onError(String errorMessage);

        void onInfoLoaded(FullScreenAdLoader expiry);
    }

    public static void loadSlot(Context context, String slotId, LoadListener listener) {
        AdLoader loader = Instance.INSTANCE;
        SdkLogger.logDebug(ConfigDecoder.decode(StringDecoder.decode("")) + slotId);
        // Replaces any earlier state for this slot with state 1 before any check runs, so isReady
        // reports false from here on, even when a check below fails.
        loader.slots.put(slotId, new SlotState());
        AdSequenceLoader controller = new RewardAdController(context);
        controller.adListener = new SlotLoadListener(loader, slotId, listener);
        // 校验
        String value = slotId;
        if (value == null) {
            Preconditions.throwStateError();
            throw null;
        }
        Preconditions.requireArgument(value, ConfigDecoder.decode(StringDecoder.decode("")));

        // 广告配置
        AdSlotConfig adConfig = AdConfigManager.getConfig();
        int errorCode;
        if (adConfig == null) {
            errorCode = 1000;
        } else {
            controller.slotConfig = adConfig.getStrategy(value);
            if (controller.slotConfig == null) {
                errorCode = 2000;
            } else {
                if (!controller.slotConfig.isSlotEnable) {
                    errorCode = 3000;
                } else {
                    if (controller.slotConfig.mSequenceFlow == null || controller.slotConfig.mSequenceFlow.isEmpty()) {
                        errorCode = 4000;
                    } else {
                        controller.sequenceIndex = 0;
                        controller.slotConfig.mSequenceFlow.size();
                        controller.loadCurrentSlot();
                        return;
                    }
                }
            }
        }
        controller.reportError(value, errorCode);
    }
}
