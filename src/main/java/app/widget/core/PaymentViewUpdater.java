/*
 * This Runnable checks the pay page's top and bottom open buttons with the page's own
 * isViewVisible. It then shows the floating button only when neither is visible.
 */
package app.widget.core;

import android.view.View;

import com.sdk.globals.payment.ui.PayActivity2;

/**
 * Run after the pay page scrolls: the floating open button shows only while neither the top nor the
 * bottom open button is on screen.
 */
public class PaymentViewUpdater implements Runnable {
    public final PayActivity2 activity;

    public PaymentViewUpdater(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean openBtnOnScreen = activity.isViewVisible(activity, activity.openBtnTop)
                || activity.isViewVisible(activity, activity.openBtnBottom);
        // GONE is used rather than INVISIBLE, so the hidden floating button takes no layout space.
        activity.openBtnFloat.setVisibility(openBtnOnScreen ? View.GONE : View.VISIBLE);
    }
}
