/*
 * Delivers a PackageMapListBean to an optional callback, preferring a cached JSON string from
 * AppHelper.getExpiringString over a network request. The cache is used only when the string is
 * non-empty, parses, and has a non-null, non-empty packages list. Otherwise NetClient sends the
 * request with a PackageMapCallback wrapping the same callback.
 */
package app.widget.core;

import android.text.TextUtils;

import com.dl.niuniu.small.widget.bean.PackageMapListBean;

import java.util.Collection;

import org.jetbrains.annotations.Nullable;

public final class PackageMapLoader {
  public static final void load(@Nullable NetworkCallback<PackageMapListBean> callback) {
    String packageMapStr = AppHelper.getExpiringString(StringDecoder.decode(""), "");
    if (!TextUtils.isEmpty(packageMapStr)) {
      PackageMapListBean packageMapListBean =
        AppUtils.fromJson2(packageMapStr, PackageMapListBean.class);
      if (packageMapListBean != null && packageMapListBean.getPackages() != null) {
        Collection packages = packageMapListBean.getPackages();
        Preconditions.requireNonNullWithText(packages, StringDecoder.decode(""));
        if (!packages.isEmpty()) {
          // A null callback still counts as a cache hit and returns without any request.
          if (callback != null) {
            callback.onSuccess(packageMapListBean);
          }

          AppLog2.logDebug(StringDecoder.decode(""));
          return;
        }
      }
    }

    // Reached on an empty string, an unparsable string, null packages or an empty package list.
    AppLog2.logDebug(StringDecoder.decode(""));
    NetClient.getInstance()
      .sendRequest(StringDecoder.decode(""), null, new PackageMapCallback(callback), PackageMapListBean.class, true);
  }
}
