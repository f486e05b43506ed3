/*
 * Pages dynamic wallpapers for the preview screen. Loaded items are buffered in loadedWalls and
 * handed to the view six at a time. A network request is made only when fewer than six are
 * buffered.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.StaticWallListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态壁纸预览：分页加载壁纸
 */
public class DynamicWallPreviewPresenter extends BasePresenter<ListPresenter> {

    public String wallPath;
    public int position;
    public final List<StaticWallListBean.StaticWallListDetailBean> loadedWalls = new ArrayList<>();

    public DynamicWallPreviewPresenter(ListPresenter view) {
        super(view);
    }

    public void loadPage(String path, int startPage, boolean refresh) {
        wallPath = path;
        // A refresh restarts at startPage and drops any buffered items.
        if (refresh) {
            position = startPage;
            loadedWalls.clear();
        }
        if (flushBatch(refresh)) return;
        StringBuilder address = new StringBuilder();
        StringBuilderUtil.append("", address, path);
        // The page number held in position is appended last to the request address.
        NetClient.getInstance().sendRequest(address.append(position).toString(), null,
                new PageLoadCallback(this, refresh), StaticWallListBean.class, true);
    }

    /** Hands the next six loaded wallpapers to the screen; false when fewer are loaded. */
    public boolean flushBatch(boolean refresh) {
        if (loadedWalls.size() < 6) {
            return false;
        }
        // The six are copied first, then the subList view is cleared, which removes them from
        // loadedWalls; ten buffered items leave four.
        List<StaticWallListBean.StaticWallListDetailBean> head = loadedWalls.subList(0, 6);
        List<StaticWallListBean.StaticWallListDetailBean> list = new ArrayList<>(head);
        head.clear();
        handler.onListLoaded(list, refresh);
        return true;
    }
}
