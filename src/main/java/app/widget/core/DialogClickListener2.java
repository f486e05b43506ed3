/*
 * Click listener that dismisses the dialog only when the dialog has a listener and
 * DialogUtils.canDismiss approves that listener's target.
 */
package app.widget.core;

import android.view.View;

/**
 * 点击事件监听，收到点击事件且允许关闭时关闭弹窗
 */
public class DialogClickListener2 implements View.OnClickListener {

    public final Callbacks dialog;

    public DialogClickListener2(Callbacks dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Callbacks.Listener listener = dialog.listener;
        // A null listener keeps the dialog open.
        if (listener != null ? DialogUtils.canDismiss(((DefaultListener) listener).target) : false) {
            dialog.dismiss();
        }
    }
}
