/*
 * Relays TimeSetView events to the widget held by a WidgetDetailAct. A picked time stamp with its
 * date text goes to onTimeChanged, and a title and subtitle pair goes to onTextPairChanged. Each
 * string is null-checked first, and the widget is looked up again on every call rather than
 * stored.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.ui.act.WidgetDetailAct;
import com.dl.niuniu.small.widget.ui.view.widget.module.TimeSetView;

import org.jetbrains.annotations.NotNull;

/**
 * 时间设置回调
 */
public final class TimeSetListener implements TimeSetView.TimeSetListener {
    public final WidgetDetailAct act;

    @Override
    public void onTimeSelected(long timeStamp, @NotNull String recentlyDateText) {
        Preconditions.requireNonNullWithMessage(recentlyDateText, StringDecoder.decode(""));
        WidgetDetailAct.getWidget(act).onTimeChanged(timeStamp, recentlyDateText);
    }

    @Override
    public void onTitleChanged(@NotNull String title, @NotNull String subtitle) {
        Preconditions.requireNonNullWithMessage(title, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(subtitle, StringDecoder.decode(""));
        WidgetDetailAct.getWidget(act).onTextPairChanged(title, subtitle);
    }

    public TimeSetListener(WidgetDetailAct widgetDetailAct) {
        this.act = widgetDetailAct;
    }
}
