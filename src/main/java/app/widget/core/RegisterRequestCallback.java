/*
 * Handles the answer to the registration request. On success it stamps the answer with this
 * device's oaid and Android id and stores it as JSON in the preferences. On failure it only logs
 * the request path together with the error.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.RegisterInfoBean;

/**
 * Takes the device's registration from the server (RegisterTask) and keeps it in the payment
 * preferences, so that WechatRegisterTask does not ask again.
 */
public final class RegisterRequestCallback extends ApiCallback<RegisterInfoBean> {
    public final String path;
    public final String oaid;
    public final String androidId;

    public RegisterRequestCallback(String path, String oaid, String androidId) {
        this.path = path;
        this.oaid = oaid;
        this.androidId = androidId;
    }

    @Override
    public void apply(RegisterInfoBean info) {
        // A missing answer is replaced by an empty bean, so the ids are still saved.
        if (info == null) {
            info = new RegisterInfoBean();
        }
        // The ids given to the constructor overwrite any ids the server sent back.
        info.oaid = oaid;
        info.androidId = androidId;
        PrefsStore.getInstance().putString(StringDecoder.decode(""), AppHelper.toJson3(info));
        DebugLogger.writeLog(StringDecoder.decode("") + path);
    }

    @Override
    public void dispatch(ApiError error) {
        DebugLogger.logError(StringDecoder.decode("") + path + StringDecoder.decode("") + error);
    }
}
