/*
 * Confirms the shortcut permission dialog for an IconSetActivity: it applies the selected icon
 * through that activity and always returns true, so the dialog closes.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.ui.act.IconSetActivity;

// 快捷方式权限提示确认后，把选中的图标添加到桌面
public final class ShortcutPermissionListener implements ShortcutPermissionDialog.OnConfirmListener {
    public final IconSetActivity activity;

    public ShortcutPermissionListener(IconSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConfirm() {
        IconSetActivity.applySelected(activity);
        return true;
    }
}
