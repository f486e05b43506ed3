/*
 * View contract for an icon detail screen: a reset call and a callback for a clicked
 * IconDetailItemBean, on top of WebViewHost.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

import org.jetbrains.annotations.NotNull;

public interface IconDetailListener extends WebViewHost {
    void reset();

    void onIconDetailItemClicked(@NotNull IconDetailItemBean data);
}
