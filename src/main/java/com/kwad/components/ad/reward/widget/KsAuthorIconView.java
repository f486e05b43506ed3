/*
 * An ImageView that loads the ad author's icon as a circle, with the default avatar drawable shown
 * until it loads. It also stores an AuthorIconStyle, which OriginLiveActionBar passes in after
 * loading.
 */
package com.kwad.components.ad.reward.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.kwad.components.core.widget.AuthorIconStyle;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.util.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

// The ad author's round icon, shown as the live end page shows it (the author's picture, the default
// avatar until it loads).
public class KsAuthorIconView extends ImageView {
    public AuthorIconStyle style;

    public KsAuthorIconView(Context context) {
        super(context);
    }

    public KsAuthorIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this on each bind; the placeholder drawable is read from resources every time.
     */
    public void b(AdTemplate adTemplate) {
        KSImageLoader.loadCircleIcon(this, AdInfoHelper.getAuthorIconUrl(AdInfoHelper.getAdInfo(adTemplate)),
                getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar));
    }

    /**
     * Only stores the style reference; nothing is redrawn here.
     */
    public void a(AuthorIconStyle style) {
        this.style = style;
    }
}
