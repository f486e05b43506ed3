/*
 * WebViewHost that is also told when module loading starts and when the module list arrives.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.ModuleDataList;

import org.jetbrains.annotations.NotNull;

public interface ModuleHostView extends WebViewHost {

    void onLoading();

    void onModulesLoaded(@NotNull ModuleDataList list);
}
