/*
 * Finishes the member-info lookup for userKey through the WxLoginPresenter that started it.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.UserInfo;

/**
 * Takes the member info stored for a WeChat user's key: a known user logs in with it, a new one is
 * created under that key.
 */
public class VipInfoCallback extends ApiCallback<UserInfo.VipInfo> {

    public final WxLoginPresenter callback;
    public final String userKey;

    public VipInfoCallback(WxLoginPresenter callback, String userKey) {
        this.callback = callback;
        this.userKey = userKey;
    }

    @Override
    public void apply(UserInfo.VipInfo vipInfo) {
        // A fresh user with no password is built under userKey either way; with no member info
        // found it is uploaded as a new record, otherwise it takes the fetched info and logs in.
        UserInfo user = callback.newUser(userKey, null);
        if (vipInfo == null) {
            callback.uploadUser(user, false);
            return;
        }
        user.setVipInfo(vipInfo);
        callback.loginSucceed(user);
    }

    @Override
    public void dispatch(ApiError error) {
        // Errors end the login through failLogin, with the error text appended.
        WxLoginPresenter.failLogin(callback, StringDecoder.decode("") + error);
    }
}
