package app.widget.core;

import android.text.TextUtils;

import com.sdk.globals.payment.bean.UserInfo;

/**
 * The signed-in user as the payment preferences keep it (UserInfo saves itself there as JSON).
 */
public final class SessionStore {

    public static UserInfo load() {
        String json = Logger5.getStringPref(StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return AppHelper.fromJson(json, UserInfo.class);
    }
}
