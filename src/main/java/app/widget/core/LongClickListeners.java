/*
 * Holds one shared long-click listener that forwards to WebViewActivity.consumeLongClick through a
 * method reference.
 */
package app.widget.core;

import android.view.View;

import com.dl.common.ui.act.WebViewActivity;

public final class LongClickListeners {
    public static final View.OnLongClickListener CONSUME_LONG_CLICK = WebViewActivity::consumeLongClick;
}
