/*
 * Callbacks for a wallpaper list loader: one hands over a page of items with a flag saying whether
 * more pages exist, and the other toggles the loading state.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.StaticWallListBean;

import java.util.List;

/**
 * The live-wallpaper preview as its page loader sees it.
 */
public interface ListPresenter extends WebViewHost {
    void onListLoaded(List<StaticWallListBean.StaticWallListDetailBean> items, boolean hasMore);

    void onLoadStateChanged(boolean isLoading);
}
