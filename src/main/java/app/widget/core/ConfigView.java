/*
 * View contract that receives a list of configuration objects, on top of WebViewHost.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.widget.config.BaseConfig;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ConfigView extends WebViewHost {

    void setConfigs(@NotNull List<? extends BaseConfig> configs);
}
