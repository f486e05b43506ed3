/*
 * Receives a chosen color string, stores it as the background view's selected color bean and then
 * asks the view to handle the new selection.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.WidgetBgColorDetailBean;
import com.dl.niuniu.small.widget.ui.view.widget.module.BackGroundView;

public final class BackgroundColorListener implements StringCallback2 {
    public final BackGroundView view;

    public BackgroundColorListener(BackGroundView backGroundView) {
        this.view = backGroundView;
    }

    @Override // app.widget.core.StringCallback2
    public final void onValue(String str) {
        // The selection is assigned before notifySelected so the view reads the new color when
        // notified.
        this.view.selectedColor = new WidgetBgColorDetailBean(str);
        BackGroundView.notifySelected(this.view);
    }
}
