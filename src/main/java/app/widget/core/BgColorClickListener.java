/*
 * Forwards a debounced click on a background colour list item to the adapter's colour click
 * listener, passing the bean bound to that item.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.adapter.WidgetBgColorListAdapter;
import com.dl.niuniu.small.widget.bean.WidgetBgColorDetailBean;

public class BgColorClickListener extends DebouncedClickListener {
    public final WidgetBgColorListAdapter adapter;
    public final WidgetBgColorDetailBean bean;

    public BgColorClickListener(WidgetBgColorListAdapter widgetBgColorListAdapter, WidgetBgColorDetailBean widgetBgColorDetailBean) {
        this.adapter = widgetBgColorListAdapter;
        this.bean = widgetBgColorDetailBean;
    }

    @Override
    public void onSafeClick(View view) {
        // The listener is read from the adapter at click time, so one assigned after this object
        // was built is still used. When none is set, the click does nothing.
        WidgetBgColorListAdapter.OnBgColorClickListener onBgColorClickListener = this.adapter.colorClickListener;
        if (onBgColorClickListener != null) {
            onBgColorClickListener.onColorClick(this.bean);
        }
    }
}
