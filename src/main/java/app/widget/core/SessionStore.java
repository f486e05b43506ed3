/*
 * Keeps the payment session in preferences. load turns the saved JSON into a UserInfo, or null
 * when nothing is stored, and clear deletes that key. upload sends the in-memory user before
 * dropping both it and the saved copy.
 */
package app.widget.core;

import android.text.TextUtils;

import com.sdk.globals.payment.bean.UserInfo;

import java.util.UUID;

/**
 * The signed-in user as the payment preferences keep it (UserInfo saves itself there as JSON).
 */
public final class SessionStore {

    public static UserInfo load() {
        String json = CommonUtils.getStringPref(StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return AppHelper.fromJson(json, UserInfo.class);
    }

    public static void clear() {
        CommonUtils.prefs.edit().remove(StringDecoder.decode("")).apply();
    }

    // One id per install, made on first use and kept in the payment preferences.
    public static String getInstallId() {
        // An empty or missing value makes a new random UUID, which is saved so later calls return
        // the same id.
        String id = PrefsStore.getInstance().getString(StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PrefsStore.getInstance().putString(StringDecoder.decode(""), id);
        }
        return id;
    }

    // Unregisters the signed-in user: the server keeps the account's record, then the session is dropped here.
    public static void upload(UploadCallback callback) {
        final UserInfo user = PaymentContext.InstanceHolder.INSTANCE.userInfo;
        // The remote path is a fixed prefix followed by the user id, and the content is the user
        // serialized as JSON.
        CommonUtils.uploadFileToCos(StringDecoder.decode("") + user.getUserId(), AppHelper.toJson3(user), new ApiCallback<String>() {
            @Override
            public void apply(String result) {
                // Only after a successful upload are the in-memory user and the saved JSON
                // cleared, and then the caller is told.
                PaymentContext.InstanceHolder.INSTANCE.userInfo = null;
                clear();
                callback.onStart();
            }

            @Override
            public void dispatch(ApiError error) {
                // On error the user stays signed in and only the message goes back.
                callback.onError(error.getErrorMessage());
            }
        });
    }
}
