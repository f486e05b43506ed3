/*
 * Turns a wallpaper choice made in SetStaticWallView into a download. It fetches the activity's
 * WallpaperDownloadPresenter and passes the bound bean's image URL together with the selected
 * type.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.ui.act.IconSetActivity;
import com.dl.niuniu.small.widget.ui.dialog.SetStaticWallView;

/**
 * 设置壁纸状态 点击事件的监听器
 */
public final class WallPaperSetListener implements SetStaticWallView.OnWallSelectedListener {
    public final IconSetActivity activity;
    public final IconDetailItemBean.WallPaperDetailBean wallPaperBean;

    /**
     * 设置壁纸
     */
    @Override
    public final void onWallSelected(SetStaticWallView setStaticWallView, int selectType) {
        WallpaperDownloadPresenter presenter = IconSetActivity.getPresenter(activity);
        // The presenter is read on every selection; when it is null, the choice is dropped without
        // notice, and a null image URL fails the check before any download starts.
        if (presenter != null) {
            String imgUrl = wallPaperBean.getImgUrl();
            Preconditions.requireNonNullWithText(imgUrl, StringDecoder.decode(""));
            presenter.downloadWallpaper(imgUrl, selectType);
        }
    }

    public WallPaperSetListener(IconSetActivity iconSetActivity, IconDetailItemBean.WallPaperDetailBean wallPaperDetailBean) {
        this.activity = iconSetActivity;
        this.wallPaperBean = wallPaperDetailBean;
    }
}
