/*
 * Shows the time left until the red packet count-down ends, measured from the first-launch time
 * kept in the payment preferences.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.payment.R;

/**
 * The red packet's count-down dialog: shown when the red packet is tapped before its count-down
 * (from the first launch) is over; tells the time left.
 */
public final class CountdownDialog {

    public static void show(Activity activity) {
        // No dialog is attached to a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RedPackageConfig config = PaymentContext.InstanceHolder.INSTANCE.config.getRedPackageConfig();
        // abs counts a first-launch time in the future as time passed; the result is in seconds.
        long passed = Math.abs(System.currentTimeMillis() - PaymentPrefs.INSTANCE.getFirstLaunchTime()) / 1000;
        // An interval of 600 with 150 passed leaves 450.
        long left = RedPackageConfig.RedPackageHelper.getCountDownInterval(config) - passed;
        Dialog dialog = new Dialog(activity, R.style.pau_dialog_re_back);
        dialog.setContentView(R.layout.pay_dialog_acquire_red_package_count_down);
        TextView countDownText = dialog.findViewById(R.id.pay_dialog_red_package_count_down_tv);
        // Negative values are clamped so an overdue count-down shows zero.
        countDownText.setText(DurationFormatter.format(Math.max(left, 0)));
        dialog.findViewById(R.id.pay_acquire_red_package_coupons_close_iv).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
