/*
 * Listener for the register-success dialog's permission request. Once every permission is granted
 * and the dialog is still showing, it captures the screen and then dismisses the dialog.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 存储权限的结果：给了就截图保存账号密码并关闭提示
 */
public class PermissionDialogCallback implements PermissionResultListener {
    public final RegisterSuccessDialog dialog;

    public PermissionDialogCallback(RegisterSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // A partial grant, or a result that arrives after the dialog has closed, does nothing.
        if (allGranted && dialog.isShowing()) {
            dialog.captureScreen();
            dialog.dismiss();
        }
    }
}
