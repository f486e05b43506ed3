/*
 * Click handler that opens the privacy tips dialog for the stored context, passing a
 * DismissListener built around the held GuestLoginTipDialog.
 */
package app.widget.core;

import android.content.Context;
import android.view.View;

/**
 * 按钮的点击事件
 */
public class ActionClickListener implements View.OnClickListener {

    public final GuestLoginTipDialog presenter;
    public final Context context;

    public ActionClickListener(GuestLoginTipDialog presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        PrivacyTipsDialog.show(context, new DismissListener(presenter));
    }
}
