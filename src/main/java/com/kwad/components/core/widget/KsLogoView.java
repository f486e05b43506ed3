/*
 * Adds a single TextView to itself at construction and shows the ad's source description in it
 * when a template is bound; both other constructors end in the two-argument one. bindAdTemplate
 * sets the text first and calls the listener after, so a listener registered only after a bind
 * hears nothing of that bind. The static a turns a view into a bitmap by measuring, laying out and
 * drawing it itself.
 */
package com.kwad.components.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.util.AdInfoHelper;

// The ad mark shown on an ad: the source the ad names.
public class KsLogoView extends LinearLayout {
    public TextView textView;
    public a logoLoadFinishListener;

    // Told when the logo has been filled in.
    public interface a {
        void kd();
    }

    public KsLogoView(Context context) {
        this(context, null);
    }

    // What the flag switches no line shows (its one caller passes false): the view is made the same way.
    public KsLogoView(Context context, boolean flag) {
        this(context, null);
    }

    public KsLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        addView(textView);
    }

    public void bindAdTemplate(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        // If the ad info or its base info is missing, the text is cleared to null instead of
        // failing, and the listener below still fires.
        textView.setText(adInfo == null || adInfo.adBaseInfo == null ? null : adInfo.adBaseInfo.adSourceDescription);
        if (logoLoadFinishListener != null) {
            logoLoadFinishListener.kd();
        }
    }

    public void setLogoLoadFinishListener(a listener) {
        logoLoadFinishListener = listener;
    }

    // The logo drawn as a picture at its own size (for a logo view shown in no layout); throws when it has none.
    public static Bitmap a(KsLogoView logoView) {
        logoView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // layout gives the view bounds at its measured size, which draw needs because the view
        // sits in no parent that would lay it out.
        logoView.layout(0, 0, logoView.getMeasuredWidth(), logoView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(logoView.getMeasuredWidth(), logoView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        logoView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
