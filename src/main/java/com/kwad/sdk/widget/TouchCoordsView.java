/*
 * Adds nothing to FrameLayout; both constructors only pass through, and the second lets it be
 * inflated from layout XML.
 */
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// The frame over an ad page whose touches the page's cards are given.
public class TouchCoordsView extends FrameLayout {
    public TouchCoordsView(Context context) {
        super(context);
    }

    public TouchCoordsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
