/*
 * A click listener, shared as one INSTANCE, that ignores the clicked view and calls
 * PaymentFlowKt.requireLogin.
 */
package app.widget.core;

import android.view.View;

public final class StatsClickListener implements View.OnClickListener {
    public static final StatsClickListener INSTANCE = new StatsClickListener();

    @Override
    public final void onClick(View view) {
        PaymentFlowKt.requireLogin();
    }
}
