/*
 * Button listener for a CommonTipsDialog2 whose constructor ignores the PayGuideActivity and whose
 * left and right clicks do nothing.
 */
package app.widget.core;

import com.sdk.globals.payment.ui.PayGuideActivity;

public class PayGuideCallback2 implements CommonTipsDialog2.ButtonListener {

    public PayGuideCallback2(PayGuideActivity activity) {
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onLeftClick() {
    }
}
