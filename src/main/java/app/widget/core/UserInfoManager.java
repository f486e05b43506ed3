/*
 * Updates the VIP type of the current user held in PaymentContext, then rewrites that whole user
 * as JSON into preferences; when there is no current user it does nothing and creates nothing.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.UserInfo;

/**
 * Keeps the signed-in user's VIP type: set on the user once an order is paid, and saved with the user.
 */
public final class UserInfoManager {

    public static void setVipType(int vipType) {
        UserInfo userInfo = PaymentContext.InstanceHolder.INSTANCE.userInfo;
        if (userInfo == null) {
            return;
        }
        userInfo.getVipInfo().setVipType(vipType);
        CommonUtils.putStringPref(StringDecoder.decode(""), AppHelper.toJson3(userInfo));
    }
}
