/*
 * Handles the result of a login request. Errors and responses lacking an open id are reported
 * through WxLoginPresenter.failLogin. Otherwise a short user key is derived from the open id and
 * used to subscribe to VIP info, with VipInfoCallback receiving that key and the presenter.
 */
package app.widget.core;

import android.text.TextUtils;

import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.bean.WxLoginResponse;

public class WxLoginCallback extends ApiCallback {

    public final WxLoginPresenter callback;

    public WxLoginCallback(WxLoginPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void dispatch(ApiError e) {
        WxLoginPresenter.failLogin(callback, StringDecoder.decode("") + e);
    }

    @Override
    public void apply(Object incoming) {
        WxLoginResponse response = (WxLoginResponse) incoming;
        // A null response is checked before its open id is read, so both cases take the same
        // failure path without throwing.
        if (response == null || TextUtils.isEmpty(response.getOpenId())) {
            WxLoginPresenter.failLogin(callback, StringDecoder.decode("") + response);
            return;
        }
        DebugLogger.writeLog(StringDecoder.decode("") + response);
        // The key is the first 10 characters of AppHelper.digestTextHex of the open id, so that
        // digest must be at least 10 characters long.
        String userKey = AppHelper.digestTextHex(response.getOpenId()).substring(0, 10);
        SubscriptionRegistry.SingletonHolder.instance.subscribe(String.format(ApiUrls.VIP_INFO_FORMAT, userKey), null,
                new VipInfoCallback(callback, userKey), UserInfo.VipInfo.class, true);
    }
}
