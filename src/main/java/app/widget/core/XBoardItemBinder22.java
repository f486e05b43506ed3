/*
 * Binds the background part of an XBoard 2x2 list item from that item: alpha first, then the
 * background config.
 */
package app.widget.core;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.XBoardConfig;

/**
 * List item of the XBoard 2x2 widget: the widget's background and alpha.
 */
public final class XBoardItemBinder22 extends WidgetBackgroundBinder {
    @Override
    public void bindBackground(Context context, BaseViewHolder helper, BaseItemBean item) {
        // The cast throws ClassCastException for any item that is not an XBoardConfig.
        XBoardConfig config = (XBoardConfig) item;
        bindAlpha(helper, config);
        bindBackgroundConfig(context, helper, config);
    }
}
