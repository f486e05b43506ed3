/*
 * Wraps another network callback so that a successful package-map result is stored as JSON before
 * it is passed on, while errors go straight to the wrapped callback.
 */
package app.widget.core;

import com.dl.niuniu.small.widget.bean.PackageMapListBean;

import org.jetbrains.annotations.Nullable;

public final class PackageMapCallback extends NetworkCallback {

    public final NetworkCallback thisNetworkCallbackdelegate;

    public PackageMapCallback(NetworkCallback delegate) {
        this.thisNetworkCallbackdelegate = delegate;
    }

    @Override
    public void onSuccess(Object object) {
        PackageMapListBean data = (PackageMapListBean) object;
        if (data != null) {
            // The expiry argument 6 * 3600L evaluates to 21600; a null result skips storage but is
            // still forwarded below.
            AppHelper.putExpiringString(StringDecoder.decode(""), AppUtils.toJson2(data), 6 * 3600L);
        }

        if (thisNetworkCallbackdelegate != null) {
            thisNetworkCallbackdelegate.onSuccess(data);
        }
    }

    @Override
    public void onError(@Nullable NetworkError error) {
        if (thisNetworkCallbackdelegate != null) {
            thisNetworkCallbackdelegate.onError(error);
        }
    }
}
