/*
 * On click, opens the icon setting screen from the theme detail screen and passes the clicked icon
 * item in the intent, so that screen receives the whole bean. The click arrives through
 * onSafeClick of DebouncedClickListener.
 */
package app.widget.core;

import android.content.Intent;
import android.view.View;

import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.ui.act.IconSetActivity;
import com.dl.niuniu.small.widget.ui.act.ThemeDetailActivity;

// 主题详情页“使用”：带着这套图标去图标设置页
public class IconDetailClickListener extends DebouncedClickListener {
    public final ThemeDetailActivity activity;
    public final IconDetailItemBean bean;

    public IconDetailClickListener(ThemeDetailActivity activity, IconDetailItemBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSafeClick(View v) {
        Intent intent = new Intent(activity, IconSetActivity.class);
        // The extra's key is a decoded string, and the receiving screen must read the bean back
        // under that same key.
        intent.putExtra(StringDecoder.decode(""), bean);
        activity.startActivity(intent);
    }
}
