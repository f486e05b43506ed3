/*
 * Callbacks a payment screen implements, on top of ActivityHost, to receive VIP state changes and
 * payment results.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.UserInfo;

public interface PayView extends ActivityHost {
    void onVipInfoLoaded(UserInfo.VipInfo vipInfo);

    void onPayResult(String code, String message, boolean success);

    void onVipUpgraded(UserInfo.VipInfo vipInfo);

    void onVipExpired(UserInfo.VipInfo vipInfo);
}
