/*
 * First step of a two-request load for an icon tab. A package-map reply is stored on the
 * presenter, then a second request for the tab's second-level category is sent with an
 * IconDetailLoadCallback that carries the same presenter and tab. Failures and empty replies reset
 * the presenter's handler instead.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.bean.MainIconTabListBean;
import com.dl.niuniu.small.widget.bean.PackageMapListBean;

import org.jetbrains.annotations.Nullable;

public final class CategoryLoadCallback extends NetworkCallback {
    public final IconDetailPresenter presenter;
    public final MainIconTabListBean.MainIconTabItemBean tabItem;

    public CategoryLoadCallback(IconDetailPresenter presenter, MainIconTabListBean.MainIconTabItemBean tabItem) {
        this.presenter = presenter;
        this.tabItem = tabItem;
    }

    @Override
    public void onError(@Nullable NetworkError exception) {
        // The loading dialog is closed only while a view is attached, but the handler reset runs
        // in either case when a handler exists.
        if (presenter.isViewAttached()) {
            CommonUtils.dismissLoadingDialog();
        }
        if (presenter.handler != null) {
            presenter.handler.reset();
        }
    }

    @Override
    public void onSuccess(Object resp) {
        PackageMapListBean packageMapListBean = (PackageMapListBean) resp;
        // A null bean, a null list and an empty list all end here, so no second request is sent
        // and packageMap keeps its old value.
        if (packageMapListBean == null || packageMapListBean.getPackages() == null || packageMapListBean.getPackages().isEmpty()) {
            if (presenter.handler != null) {
                presenter.handler.reset();
            }
            return;
        }
        presenter.packageMap = packageMapListBean;
        NetClient client = NetClient.getInstance();
        // The category id is formatted into a decoded URL template.
        String url = String.format(StringDecoder.decode(""), tabItem.getCategoryTwoId());
        client.sendRequest(url, null, new IconDetailLoadCallback(presenter, tabItem), IconDetailItemBean.class, true);
    }
}
