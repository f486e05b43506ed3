/*
 * Pages through still wallpapers for a WallPaperListCallback in groups of six and sets a chosen
 * one as wallpaper. loadPage serves six items from buffer when it holds that many, and only
 * otherwise requests the current page, whose response goes to WallPaperLoadCallback along with the
 * refresh flag. setWallpaper downloads the picture through Glide and passes the file path or the
 * failure to a WallpaperCallback built for the chosen type.
 */
package app.widget.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 静态壁纸预览：分页加载壁纸，设置壁纸
 */
public class WallPaperLoader extends BasePresenter<WallPaperListCallback> {

    public String cacheKey;
    /**
     * Only loadPage's refresh branch sets this; this class never advances it.
     */
    public int page;
    public final List<StaticWallListBean.StaticWallListDetailBean> buffer = new ArrayList<>();

    public WallPaperLoader(WallPaperListCallback callback) {
        super(callback);
    }

    public void loadPage(String key, int startPage, boolean isRefresh) {
        cacheKey = key;
        if (isRefresh) {
            page = startPage;
        }
        // With six or more buffered items no request is made. The buffer is not emptied on
        // refresh, so items already buffered are served first.
        if (loadNextPage(isRefresh)) return;
        StringBuilder address = new StringBuilder();
        StringBuilderUtil.append("", address, key);
        NetClient.getInstance().sendRequest(address.append(page).toString(), null,
                new WallPaperLoadCallback(this, isRefresh), StaticWallListBean.class, true);
    }

    /** Hands the next six buffered wallpapers to the screen; false when fewer are buffered. */
    public boolean loadNextPage(boolean isRefresh) {
        if (buffer.size() < 6) {
            return false;
        }
        // subList is a view, so clearing it after the copy removes the first six from buffer. With
        // ten buffered, six go out and four stay; the next call then returns false and a fetch
        // follows.
        List<StaticWallListBean.StaticWallListDetailBean> head = buffer.subList(0, 6);
        List<StaticWallListBean.StaticWallListDetailBean> list = new ArrayList<>(head);
        head.clear();
        handler.onListLoaded(list, isRefresh);
        return true;
    }

    /** Fetches the picture to a file and makes it the wallpaper of the screens {@code type} names. */
    public void setWallpaper(StaticWallListBean.StaticWallListDetailBean bean, int type) {
        CommonUtils.showLoadingDialog(getActivity(), StringDecoder.decode(""));
        final WallpaperCallback callback = new WallpaperCallback(this, type);
        Glide.with(getContext()).downloadOnly().load(bean.getImg()).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                callback.onSuccess(new FileResult(resource.getPath()));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download reaches the callback as an IOException carrying the image
                // address.
                callback.onFailure(null, new IOException(bean.getImg()));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
