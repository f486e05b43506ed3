/*
 * When shortcut creation succeeds, closes the loading dialog and, if the presenter has a handler
 * set, notifies it through onDone.
 */
package app.widget.core;

/**
 * 成功回调
 */
public final class InterstitialSuccessHandler implements ShortcutCreator.ShortcutCallback {
    // 外部类引用
    public final WallpaperDownloadPresenter owner;

    public InterstitialSuccessHandler(WallpaperDownloadPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        CommonUtils.dismissLoadingDialog();
        ActionListener actionListener = owner.handler;
        if (actionListener != null) actionListener.onDone();
    }
}
