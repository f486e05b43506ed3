/*
 * WallPaperLoader passes its refresh flag as loadFirst to onListLoaded; onWallpaperSet carries no
 * data.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.StaticWallListBean;

import java.util.List;

/**
 * The still-wallpaper preview as its loader sees it.
 */
public interface WallPaperListCallback extends WebViewHost {
    void onListLoaded(List<StaticWallListBean.StaticWallListDetailBean> data, boolean loadFirst);

    void onLoadComplete(boolean loadFirst);

    void onWallpaperSet();
}
