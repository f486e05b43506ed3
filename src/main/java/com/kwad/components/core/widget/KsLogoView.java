package com.kwad.components.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.util.AdInfoHelper;

// The ad mark shown on an ad: the source the ad names.
public class KsLogoView extends LinearLayout {
    public TextView textView;

    public KsLogoView(Context context) {
        this(context, null);
    }

    public KsLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView);
    }

    public void bindAdTemplate(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        textView.setText(adInfo == null || adInfo.adBaseInfo == null ? null : adInfo.adBaseInfo.adSourceDescription);
    }
}
