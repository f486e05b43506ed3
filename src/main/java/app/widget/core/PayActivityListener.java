/*
 * Implements the tips dialog's left and right button callbacks for a PayActivity2 screen, with no
 * action on either click.
 */
package app.widget.core;

import com.sdk.globals.payment.ui.PayActivity2;

public class PayActivityListener implements CommonTipsDialog2.ButtonListener {
    public PayActivityListener(PayActivity2 activity) {
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {

    }
}
