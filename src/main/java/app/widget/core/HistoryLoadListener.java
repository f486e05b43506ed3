/*
 * Host callback that additionally receives a loaded widget history list, which is declared
 * non-null.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.WidgetHistoryDataList;

import org.jetbrains.annotations.NotNull;

public interface HistoryLoadListener extends WebViewHost {
    void onHistoryLoaded(@NotNull WidgetHistoryDataList widgetHistoryDataList);
}
