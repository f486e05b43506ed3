/*
 * Handles the network result of an icon detail request for an IconDetailPresenter. onStart shows a
 * loading dialog if the view is attached, and onError or a null result resets the presenter's
 * listener. On success, the detail is stored on the presenter and takes the tab item's state. Each
 * icon image is then matched by name against the presenter's package map to fill in an installed
 * app's package name and label. Finally the listener receives the detail.
 */
package app.widget.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dl.niuniu.small.widget.bean.IconDetailItemBean;
import com.dl.niuniu.small.widget.bean.MainIconTabListBean;
import com.dl.niuniu.small.widget.bean.PackageMapListBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class IconDetailLoadCallback extends NetworkCallback {
    public final IconDetailPresenter presenter;
    public final MainIconTabListBean.MainIconTabItemBean tabItem;

    public IconDetailLoadCallback(IconDetailPresenter iconDetailPresenter, MainIconTabListBean.MainIconTabItemBean mainIconTabItemBean) {
        this.presenter = iconDetailPresenter;
        this.tabItem = mainIconTabItemBean;
    }

    @Override
    public void onError(@Nullable NetworkError error) {
        // handler may be null when no listener is attached, and the error is then dropped
        // silently.
        IconDetailListener iconDetailListener = this.presenter.handler;
        if (iconDetailListener != null) {
            iconDetailListener.reset();
        }
    }

    @Override
    public void onStart() {
        BasePresenter basePresenter = this.presenter;
        if (basePresenter.isViewAttached()) {
            CommonUtils.showLoadingDialog(basePresenter.getActivity(), StringDecoder.decode(""));
        }
    }

    @Override
    public void onSuccess(Object result) {
        IconDetailItemBean iconDetailItemBean = (IconDetailItemBean) result;
        // A null body is treated the same as an error.
        if (iconDetailItemBean == null) {
            IconDetailListener iconDetailListener2 = this.presenter.handler;
            if (iconDetailListener2 != null) {
                iconDetailListener2.reset();
                return;
            }
            return;
        }
        // Stored before matching, because the matching below reads the icon list back from
        // presenter.iconDetail.
        this.presenter.iconDetail = iconDetailItemBean;
        iconDetailItemBean.setState(this.tabItem.getState());
        IconDetailPresenter iconDetailPresenter = this.presenter;
        IconDetailListener iconDetailListener3 = iconDetailPresenter.handler;
        // Stays null when there is no listener or activity. Type-2 entries then find no launchable
        // package, and the other branch's label lookup fails inside its try block, leaving names
        // unchanged.
        PackageManager packageManager = null;
        Activity activity = iconDetailListener3 != null ? iconDetailListener3.getActivity() : null;
        if (activity != null) {
            packageManager = activity.getPackageManager();
        }
        PackageMapListBean packageMapListBean = iconDetailPresenter.packageMap;
        List<PackageMapListBean.PackageMapDetailBean> packages = packageMapListBean != null ? packageMapListBean.getPackages() : null;
        IconDetailItemBean iconDetailItemBean2 = iconDetailPresenter.iconDetail;
        List<IconDetailItemBean.IconImgDetailBean> iconImg = iconDetailItemBean2 != null ? iconDetailItemBean2.getIconImg() : null;
        // Matching needs both a package map and icon images. Otherwise the detail passes on with
        // only its state changed.
        if (packages != null && iconImg != null) {
            for (IconDetailItemBean.IconImgDetailBean iconImgDetailBean : iconImg) {
                for (PackageMapListBean.PackageMapDetailBean packageMapDetailBean : packages) {
                    Preconditions.requireNonNullWithText(iconImgDetailBean, StringDecoder.decode(""));
                    // The name is re-read for each package entry, so a label set by an earlier
                    // entry is what later entries are compared against.
                    String name = iconImgDetailBean.getName();
                    Preconditions.requireNonNullWithText(packageMapDetailBean, StringDecoder.decode(""));
                    // TextUtils.equals treats two nulls as equal, so unnamed icons match unnamed
                    // entries.
                    if (TextUtils.equals(name, packageMapDetailBean.getName())) {
                        // Type-2 entries list candidate packages. Each candidate with a launch
                        // intent overwrites the package name and readable label, so the last
                        // installed one wins. For example, with candidates a, b and c where only a
                        // and c launch, the icon ends with c's package and label.
                        if (packageMapDetailBean.getType() == 2) {
                            for (String str : packageMapDetailBean.getPackageList()) {
                                Intent launchIntentForPackage = packageManager != null ? packageManager.getLaunchIntentForPackage(str) : null;
                                if (launchIntentForPackage != null) {
                                    iconImgDetailBean.setPackageName(str);
                                    try {
                                        CharSequence charSequenceLoadLabel = packageManager.getPackageInfo(str, 0).applicationInfo.loadLabel(packageManager);
                                        Preconditions.requireNonNullWithText(charSequenceLoadLabel, StringDecoder.decode(""));
                                        // An empty label keeps the name that came with the icon
                                        // data.
                                        if (!TextUtils.isEmpty(charSequenceLoadLabel)) {
                                            iconImgDetailBean.setName(charSequenceLoadLabel.toString());
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                            // If no candidate was launchable, a fixed fallback package name is
                            // written so the field is never left empty.
                            if (TextUtils.isEmpty(iconImgDetailBean.getPackageName())) {
                                iconImgDetailBean.setPackageName(StringDecoder.decode(""));
                            }
                        } else {
                            // Other types carry a single package name, which is assigned whether
                            // or not it is installed. Only the label depends on the package
                            // manager.
                            iconImgDetailBean.setPackageName(packageMapDetailBean.getPackageName());
                            AppLog2.logDebug(StringDecoder.decode("") + packageMapDetailBean.getPackageName());
                            try {
                                Preconditions.requireNonNull(packageManager);
                                CharSequence charSequenceLoadLabel2 = packageManager.getPackageInfo(packageMapDetailBean.getPackageName(), 0).applicationInfo.loadLabel(packageManager);
                                Preconditions.requireNonNullWithText(charSequenceLoadLabel2, StringDecoder.decode(""));
                                if (!TextUtils.isEmpty(charSequenceLoadLabel2)) {
                                    iconImgDetailBean.setName(charSequenceLoadLabel2.toString());
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        }
        // The listener gets the same object stored on the presenter, with any package and name
        // updates already applied.
        IconDetailListener iconDetailListener4 = this.presenter.handler;
        if (iconDetailListener4 != null) {
            iconDetailListener4.onIconDetailItemClicked(iconDetailItemBean);
        }
    }
}
