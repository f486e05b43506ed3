/*
 * View contract for a static wall list screen. The presenter pushes loaded items with a refresh
 * flag and then reports whether loading succeeded.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.StaticWallListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface StaticWallView extends WebViewHost {
    void showWallList(@NotNull List<? extends StaticWallListBean.StaticWallListDetailBean> list, boolean refresh);

    void onLoadComplete(boolean success);
}
