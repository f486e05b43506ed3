/*
 * Loads wallpaper lists in two modes. Refresh uses an inline callback that reports onLoadEnd or
 * onItemSelected, and load-more uses WallpaperLoadCallback, which reports onLoadStart or
 * onLoadSuccess. Each mode has a flag, set only on a non-empty successful response, that blocks
 * repeat requests unless force is true.
 */
package app.widget.core

import com.dl.niuniu.small.widget.bean.WallPaperDataList

// 壁纸列表加载 Presenter
class WallPaperPresenter(wallPaperCallback: WallPaperCallback?) : BasePresenter<WallPaperCallback>(wallPaperCallback) {
    // 刷新加载标志
    @JvmField
    var refreshed = false
    // 更多加载标志
    @JvmField
    var loadedMore = false

    fun loadWallpapers(isRefresh: Boolean, force: Boolean) {
        // With force false, a refresh after a successful refresh, or a load-more after a
        // successful load-more, returns without a request; with force true, a request is always
        // sent.
        if (!force) {
            if (isRefresh && refreshed) return
            if (!isRefresh && loadedMore) return
        }
        if (isRefresh) {
            NetClient.getInstance().sendRequest(
                StringDecoder.decode(""), null,
                object : NetworkCallback<WallPaperDataList?>() {
                    override fun onError(error: NetworkError?) {
                        handler?.onLoadEnd()
                    }

                    override fun onSuccess(data: WallPaperDataList?) {
                        // A null response, a null list or an empty list is handled like an error
                        // and leaves the flag unset.
                        if (data == null || data.data == null || data.data.isEmpty()) {
                            handler?.onLoadEnd()
                            return
                        }
                        refreshed = true
                        handler?.onItemSelected(data)
                    }
                },
                WallPaperDataList::class.java, true
            )
        } else {
            NetClient.getInstance().sendRequest(StringDecoder.decode(""), null, WallpaperLoadCallback(this), WallPaperDataList::class.java, true)
        }
    }

    // 加载更多壁纸的回调
    class WallpaperLoadCallback(private val presenter: WallPaperPresenter) : NetworkCallback<WallPaperDataList?>() {
        override fun onError(error: NetworkError?) {
            // In load-more, errors and empty results both call onLoadStart.
            presenter.handler?.onLoadStart()
        }

        override fun onSuccess(data: WallPaperDataList?) {
            if (data == null || data.data == null || data.data.isEmpty()) {
                presenter.handler?.onLoadStart()
                return
            }
            presenter.loadedMore = true
            presenter.handler?.onLoadSuccess(data)
        }
    }
}
