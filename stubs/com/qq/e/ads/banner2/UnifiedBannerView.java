package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the GDT ad SDK's banner view: it loads nothing, so it is never valid.
 */
public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Activity activity) {
        super(activity);
    }

    public boolean isValid() {
        return false;
    }
}
