/*
 * Declares callbacks for receiving a loaded ThemeDataList and for the end of loading, extending
 * WebViewHost.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.ThemeDataList;

import org.jetbrains.annotations.NotNull;

public interface ThemeCallback extends WebViewHost {

    void onThemesLoaded(@NotNull ThemeDataList list);

    void onLoadFinished();
}
