/*
 * A clickable span that, when tapped, reports progress 1 to the event listener in the shared
 * payment configuration.
 */
package app.widget.core;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 隐私提示里“用户协议”几个字：点击后打开用户协议
 */
public class LinkClickSpan extends ClickableSpan {
    public final PrivacyTipsDialog dialog;
    public final TextView textView;

    public LinkClickSpan(PrivacyTipsDialog dialog, TextView textView) {
        this.dialog = dialog;
        this.textView = textView;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The listener is reached through the PaymentContext singleton, so its config must be set
        // up before the span can be tapped.
        PaymentContext.InstanceHolder.INSTANCE.config.getEventListener().onProgress(1);
    }
}
