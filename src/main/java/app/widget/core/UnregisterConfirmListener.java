/*
 * Confirm dialog listener for account deletion: the right button runs
 * UnRegisterAccountActivity.performUnregister on the page, and the left button does nothing.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.setting.ui.UnRegisterAccountActivity;

public final class UnregisterConfirmListener implements CommonTipsDialog2.ButtonListener {
    public final UnRegisterAccountActivity activity;

    public UnregisterConfirmListener(UnRegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        UnRegisterAccountActivity.performUnregister(activity);
    }
}
