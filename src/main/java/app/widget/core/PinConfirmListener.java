/*
 * When the shortcut permission dialog is confirmed, asks the presenter to pin the widget and
 * reports the confirmation as handled by returning true.
 */
package app.widget.core;

public final class PinConfirmListener implements ShortcutPermissionDialog.OnConfirmListener {
    public final WidgetPinPresenter presenter;

    public PinConfirmListener(WidgetPinPresenter widgetPinPresenter) {
        this.presenter = widgetPinPresenter;
    }

    @Override
    public boolean onConfirm() {
        this.presenter.requestPinWidget();
        return true;
    }
}
