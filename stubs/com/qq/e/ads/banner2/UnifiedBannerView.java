package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the GDT ad SDK's banner view: it loads nothing, so it is never valid and has no price.
 */
public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Activity activity) {
        super(activity);
    }

    public boolean isValid() {
        return false;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }
}
