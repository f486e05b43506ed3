/*
 * An implementer also satisfies WebViewHost; both wallpaper kinds arrive as WallPaperDataList, and
 * the refresh ends carry no data.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.WallPaperDataList;

/**
 * The wallpaper tab as its loader sees it: the still-wallpaper categories arrive in
 * {@link #onLoadSuccess}, the live ones in {@link #onItemSelected}; {@link #onLoadStart} and
 * {@link #onLoadEnd} end the still and the live page's refresh.
 */
public interface WallPaperCallback extends WebViewHost {

    void onLoadStart();

    void onLoadEnd();

    void onLoadSuccess(WallPaperDataList bean);

    void onItemSelected(WallPaperDataList bean);
}
