/*
 * Handles one page result of the owner's paged wallpaper loading. A non-empty page goes into the
 * owner's buffer and, while the owner is alive, the page counter advances and loadNextPage is
 * asked to continue; when it returns false the buffer is handed to the handler as one list and
 * emptied. A missing or empty page resets the per-page PrefStore flags and reports completion, and
 * an error reports completion only while the owner is alive.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.StaticWallListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 壁纸列表的加载回调callback
 */
public final class WallPaperLoadCallback extends NetworkCallback {

    /**
     * Passed through unchanged to every handler call this callback makes.
     */
    public final boolean isRefresh;

    public final WallPaperLoader owner;

    @Override
    public void onSuccess(Object result) {
        StaticWallListBean data = (StaticWallListBean) result;
        if (null != data && null != data.getData() && !data.getData().isEmpty()) {
            // 已加载过的页面打乱顺序，首次加载则记录下来
            if (PrefStore.getBoolean(this.owner.cacheKey + this.owner.page)) {
                List<StaticWallListBean.StaticWallListDetailBean> list;
                Preconditions.requireNonNullWithText(list = data.getData(), StringDecoder.decode(""));
                Collections.shuffle(list);
            } else {
                PrefStore.putBoolean(this.owner.cacheKey + this.owner.page, true);
            }

            // Items are buffered before the liveness check, so a page that arrives after the owner
            // stops being alive is kept in the buffer but not delivered.
            this.owner.buffer.addAll(data.getData());
            if (this.owner.isAlive()) {
                ++this.owner.page;
                // The handler gets a copy of the buffer and the buffer is then cleared, so the
                // list it receives is separate from the buffer the next load fills.
                if (!this.owner.loadNextPage(this.isRefresh)) {
                    List list = new ArrayList(this.owner.buffer);
                    this.owner.buffer.clear();
                    this.owner.handler.onListLoaded(list, this.isRefresh);
                }
            }

        } else {
            // 没有数据时清除所有已记录的页面
            int page = this.owner.page;
            // Resets the flags for pages 0 to page - 1, so with page 3 the keys cacheKey+0,
            // cacheKey+1 and cacheKey+2 become false; the guard skips the do-while when page is 0.
            if (page > 0) {
                int i = 0;

                do {
                    PrefStore.putBoolean(this.owner.cacheKey + i, false);
                    ++i;
                } while(i < page);
            }

            // Unlike onError, this completion call does not check whether the owner is alive.
            this.owner.handler.onLoadComplete(this.isRefresh);
        }
    }

    @Override
    public void onError(@NotNull NetworkError error) {
        Preconditions.requireNonNullWithMessage(error, StringDecoder.decode(""));
        if (this.owner.isAlive()) {
            this.owner.handler.onLoadComplete(this.isRefresh);
        }

    }

    public WallPaperLoadCallback(@NotNull WallPaperLoader owner, boolean isRefresh) {
        super();
        this.owner = owner;
        this.isRefresh = isRefresh;
    }
}
