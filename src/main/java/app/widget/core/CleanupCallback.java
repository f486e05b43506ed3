/*
 * Popup callback whose left click does nothing and whose right click starts the launcher activity
 * through AppUtils.
 */
package app.widget.core;

public final class CleanupCallback implements PopupHelper.PopupCallback {

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        AppUtils.startLauncherActivity();
    }
}
