/*
 * Frame layout for ad video that can animate its own height. The animator it builds writes each
 * step into the layout params, then passes the step on to an optional listener. The caller must
 * start the returned animator.
 */
package com.kwad.components.core.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

// The view an ad's video plays in.
public class DetailVideoView extends FrameLayout {
    public DetailVideoView(Context context) {
        super(context);
    }

    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Resizes the view from its height to the given one; the listener is told each height on the way.
    public ValueAnimator createResizeAnimator(AdTemplate adTemplate, int height, final ValueAnimator.AnimatorUpdateListener listener) {
        // Starts from the current laid-out height; before layout this is 0. For example, going
        // from 300 to 600 grows the view by 300 pixels over the animation.
        ValueAnimator animator = ValueAnimator.ofInt(getHeight(), height);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = getLayoutParams();
                // With no layout params, the height is left alone but the listener is still told.
                if (params != null) {
                    params.height = (int) animation.getAnimatedValue();
                    // Setting the params back is what asks for a new layout at the new height.
                    setLayoutParams(params);
                }
                if (listener != null) {
                    listener.onAnimationUpdate(animation);
                }
            }
        });
        return animator;
    }
}
