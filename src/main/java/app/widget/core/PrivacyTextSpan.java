/*
 * A clickable text span whose tap sends progress code 2 to the event listener of the payment
 * config in PaymentContext.
 */
package app.widget.core;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 隐私提示里“隐私政策”几个字：点击后打开隐私政策
 */
public class PrivacyTextSpan extends ClickableSpan {
    public final PrivacyTipsDialog dialog;
    public final TextView textView;

    public PrivacyTextSpan(PrivacyTipsDialog dialog, TextView textView) {
        this.dialog = dialog;
        this.textView = textView;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The click is reported only as a code; what opens is left to the listener.
        PaymentContext.InstanceHolder.INSTANCE.config.getEventListener().onProgress(2);
    }
}
