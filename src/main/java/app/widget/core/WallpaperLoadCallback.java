/*
 * Relays a wallpaper page load result to the presenter's optional handler.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.WallPaperDataList;

import org.jetbrains.annotations.Nullable;

public final class WallpaperLoadCallback extends NetworkCallback {
    public final WallPaperPresenter loader;

    public WallpaperLoadCallback(WallPaperPresenter wallPaperPresenter) {
        this.loader = wallPaperPresenter;
    }

    @Override  // NetworkCallback
    public void onError(@Nullable NetworkError networkError) {
        // An error is reported through onLoadStart, the same call that is used for an empty page.
        WallPaperCallback callback = this.loader.handler;
        // The handler may be unset, so each call to it is guarded.
        if (callback != null) {
            callback.onLoadStart();
        }
    }

    @Override  // NetworkCallback
    public void onSuccess(Object response) {
        WallPaperDataList wallPaperDataList = (WallPaperDataList) response;

        // Only a page with at least one item counts as success and sets loadedMore. A null list,
        // null data or empty data all fall through to onLoadStart.
        if (wallPaperDataList != null && wallPaperDataList.getData() != null && !wallPaperDataList.getData().isEmpty()) {
            this.loader.loadedMore = true;
            WallPaperCallback callback = this.loader.handler;
            if (callback != null) {
                callback.onLoadSuccess(wallPaperDataList);
            }
            return;
        }
        WallPaperCallback callback = this.loader.handler;
        if (callback != null) {
            callback.onLoadStart();
        }
    }
}
