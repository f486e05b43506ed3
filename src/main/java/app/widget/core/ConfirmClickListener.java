/*
 * Keeps a reference to the dialog only so it can pass it to RegisterSuccessDialog's static save
 * step on every click.
 */
package app.widget.core;

import android.view.View;

/**
 * 注册成功提示的确定：有存储权限时把账号密码截图保存
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final RegisterSuccessDialog dialog;

    public ConfirmClickListener(RegisterSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RegisterSuccessDialog.saveIfPermitted(dialog);
    }
}
