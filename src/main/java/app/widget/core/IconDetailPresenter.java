/*
 * Presenter bound to an IconDetailListener that holds two nullable slots, the package map and the
 * icon detail bean, for other code to fill and read.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.bean.PackageMapListBean;

import org.jetbrains.annotations.Nullable;

/**
 * 图标详情获取
 */
public final class IconDetailPresenter extends BasePresenter<IconDetailListener> {

    @Nullable
    public PackageMapListBean packageMap;

    @Nullable
    public IconDetailItemBean iconDetail;

    public IconDetailPresenter(@Nullable IconDetailListener iconDetailListener) {
        super(iconDetailListener);
    }
}
