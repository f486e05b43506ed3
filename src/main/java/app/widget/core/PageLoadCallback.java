/*
 * Receives one page of wallpaper data for DynamicWallPreviewPresenter and merges it into the
 * presenter's loadedWalls buffer. A flag in PrefStore, keyed by wallPath plus the page position,
 * marks pages seen before, and those pages are shuffled. After a merge the position advances, and
 * either the presenter flushes a batch itself or the whole buffer goes to the ListPresenter. An
 * empty result clears the flags and reports a state change.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.StaticWallListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 加载回调
 */
public final class PageLoadCallback extends NetworkCallback {
    public final DynamicWallPreviewPresenter loader;
    public final boolean refresh;

    public PageLoadCallback(DynamicWallPreviewPresenter loader, boolean refresh) {
        this.loader = loader;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Object resultData) {
        StaticWallListBean infoBean = (StaticWallListBean) resultData;

        if (infoBean != null && infoBean.getData() != null && !infoBean.getData().isEmpty()) {
            String storedKey = loader.wallPath + loader.position;

            // The first load of a page keeps server order and sets the flag; later loads shuffle
            // the list in place. For example, wallPath "w" and position 2 give the key "w2".
            if (!PrefStore.hasFlag(storedKey)) {
                PrefStore.setFlag(storedKey, true);
            } else {
                List<StaticWallListBean.StaticWallListDetailBean> mDataDTOS = infoBean.getData();
                Preconditions.requireNonNullWithText(mDataDTOS, StringDecoder.decode(""));
                Collections.shuffle(mDataDTOS);
            }

            // 将新加载的数据合并到临时列表中
            List<StaticWallListBean.StaticWallListDetailBean> dataList = infoBean.getData();
            Preconditions.requireNonNullWithText(dataList, StringDecoder.decode(""));
            loader.loadedWalls.addAll(dataList);

            if (loader.isAlive()) {
                loader.position++;

                if (!loader.flushBatch(refresh)) {
                    // 所有数据已在临时列表中，一次性显示
                    List<StaticWallListBean.StaticWallListDetailBean> allDataList = new ArrayList<>(loader.loadedWalls);
                    loader.loadedWalls.clear();
                    ((ListPresenter) loader.handler).onListLoaded(allDataList, refresh);
                }
            }
        } else {
            // Clears the flags for pages 0 through position - 1, so those pages keep server order
            // the next time they load.
            if (loader.position > 0) {
                for (int i = 0; i < loader.position; i++) {
                    PrefStore.setFlag(loader.wallPath + i, false);
                }
            }
            loader.handler.onLoadStateChanged(refresh);
        }
    }

    @Override
    public void onError(@NotNull NetworkError error) {
        Preconditions.requireNonNullWithMessage(error, StringDecoder.decode(""));
        // Errors are reported only while the presenter is alive.
        if (loader.isAlive()) {
            loader.handler.onLoadStateChanged(refresh);
        }
    }
}
