/*
 * Makes one text color item the single selection in its adapter: it clears the flag on every item,
 * sets it on the bound bean, redraws the list and then notifies the adapter's optional color
 * listener.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.adapter.WidgetTextColorListAdapter;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean;

/**
 * 小部件颜色选择点击事件
 */
public class TextColorClickListener extends DebouncedClickListener {
    public final WidgetTextColorListAdapter adapter;
    public final WidgetTextColorDetailBean detailBean;

    @Override
    public void onSafeClick(View view) {
        for (BaseItemBean bean : adapter.getData()) {
            ((WidgetTextColorDetailBean) bean).setSelect(false);
        }
        detailBean.setSelect(true);
        adapter.notifyDataSetChanged();
        WidgetTextColorListAdapter.OnTextColorClickListener listener = adapter.colorClickListener;
        if (listener != null) {
            listener.onColorClick(detailBean);
        }
    }

    public TextColorClickListener(WidgetTextColorListAdapter widgetTextColorListAdapter, WidgetTextColorDetailBean widgetTextColorDetailBean) {
        this.adapter = widgetTextColorListAdapter;
        this.detailBean = widgetTextColorDetailBean;
    }
}
