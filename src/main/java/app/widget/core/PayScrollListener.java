/*
 * On every scroll change of the watched view, asks PayActivity2 to run its throttled action for
 * this activity. The scroll coordinates are ignored.
 */
package app.widget.core;

import android.view.View;

import com.sdk.globals.payment.ui.PayActivity2;

public class PayScrollListener implements View.OnScrollChangeListener {
    public final PayActivity2 activity;

    public PayScrollListener(PayActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PayActivity2.throttleRun(this.activity);
    }
}
