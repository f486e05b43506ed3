/*
 * A PopupCallback whose left and right click handlers do nothing, for callers that need no
 * reaction.
 */
package app.widget.core;

public final class EmptyAdListener implements PopupHelper.PopupCallback {
    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
    }
}
