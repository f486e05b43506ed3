/*
 * Relays a debounced tap on one local-app row to the adapter's item listener, passing along the
 * bean captured at construction.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.adapter.SelectLocalAppListAdapter;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

public class LocalAppClickListener extends DebouncedClickListener {
    public final SelectLocalAppListAdapter adapter;
    public final IconDetailItemBean.IconImgDetailBean bean;

    public LocalAppClickListener(SelectLocalAppListAdapter adapter, IconDetailItemBean.IconImgDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onSafeClick(View v) {
        // The listener is read at click time, so one set or cleared after binding takes effect.
        // When it is null, the tap is ignored.
        SelectLocalAppListAdapter.OnLocalAppClickListener listener = adapter.appClickListener;
        if (listener != null) {
            listener.onItemClick(bean);
        }
    }
}
