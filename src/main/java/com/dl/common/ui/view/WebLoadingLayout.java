/*
 * A RelativeLayout that keeps the Context it was built with in a public field, set the same way by
 * each of its three constructors. WebViewActivity uses it as the web page's loading overlay
 * container.
 */
package com.dl.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WebLoadingLayout extends RelativeLayout {
    public Context context;

    public WebLoadingLayout(Context context) {
        super(context);
        this.context = context;
    }

    public WebLoadingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public WebLoadingLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
    }
}
