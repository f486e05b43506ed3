/*
 * Adds nothing to VideoView; the attribute constructor lets layouts inflate it, and playback uses
 * VideoView's own methods.
 */
package com.sdk.globals.payment.ui.ve;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The guide page's background video (PayGuideActivity plays and loops it). */
public class PayVideoView extends VideoView {

    public PayVideoView(Context context) {
        super(context);
    }

    public PayVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
