/*
 * Payment callback that dismisses the shared dialog after a delay on either outcome and logs a
 * message.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.ui.act.HelpActivity;

import org.jetbrains.annotations.Nullable;

public final class HelpCallback implements PayCallback {
    public final HelpActivity activity;

    public HelpCallback(HelpActivity helpActivity) {
        this.activity = helpActivity;
    }

    // 成功回调
    @Override
    public void onSuccess(@Nullable String tradeNo, @Nullable String amount) {
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
        ErrorLogger.log(StringPool.get(""));
    }

    // 失败回调，提示失败信息
    @Override
    public void onFail(int i, @Nullable String str) {
        DialogManager.Holder.INSTANCE.dismissDialogDelayed();
        // The failure code is ignored; only the message text is logged.
        ErrorLogger.log(str);
    }
}
