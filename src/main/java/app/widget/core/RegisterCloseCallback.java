/*
 * Confirming the prompt dismisses the registration-success dialog this callback holds; cancelling
 * leaves that dialog open.
 */
package app.widget.core;

/**
 * 注册成功提示没保存账号就关闭时的确认：确定则关闭提示
 */
public class RegisterCloseCallback implements PromptDialog.OnActionListener {
    public final RegisterSuccessDialog dialog;

    public RegisterCloseCallback(RegisterSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
    }
}
