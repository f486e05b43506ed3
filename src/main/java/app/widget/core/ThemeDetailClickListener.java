/*
 * Click handler on the theme detail screen that opens WebViewActivity from that activity, passing
 * a decoded first argument and an empty second one.
 */
package app.widget.core;

import android.view.View;

import com.dl.common.ui.act.WebViewActivity;
import com.dl.niuniu.small.widget.ui.act.ThemeDetailActivity;

public final class ThemeDetailClickListener implements View.OnClickListener {

    public final ThemeDetailActivity activity;

    public ThemeDetailClickListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebViewActivity.start(this.activity,
                StringDecoder.decode(""),
                "");
    }
}
