package app.widget.core;

import android.content.Context;

/**
 * 广告加载器类
 */
public class AdLoader {
    public Context context;
    public String placementId;
    public Listener listener;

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
        void onAdReceived(AdInfo2 ad);
        void onAdClicked();
        void onAdClosed();
    }
}
