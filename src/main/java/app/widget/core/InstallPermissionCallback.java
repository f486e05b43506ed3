/*
 * confirm always returns true and does no other work.
 */
package app.widget.core;

// 应用列表权限提示：点确认后关闭对话框
public final class InstallPermissionCallback implements InstallPermissionDialog.ConfirmCallback {
    @Override
    public boolean confirm() {
        return true;
    }
}
