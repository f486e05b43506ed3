/*
 * Host contract that receives a BaseConfig through bindConfig and can be asked to refresh.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.widget.config.BaseConfig;

import org.jetbrains.annotations.NotNull;

public interface ConfigCallback extends WebViewHost {

    void bindConfig(@NotNull BaseConfig baseConfig);

    void refresh2();

}
