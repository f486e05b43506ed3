/*
 * Builds a dialog from its own layout with a transparent window background, so only what the
 * layout draws is visible. The cancel button dismisses it, and the confirm button is handled by an
 * ActionClickListener given this dialog and the context. The listener is only stored.
 */
package app.widget.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.sdk.payment.R;

/**
 * 登录页打开时的游客登录提示
 */
public class GuestLoginTipDialog extends Dialog {
    public Listener listener;

    public GuestLoginTipDialog(@NonNull Context context, Listener listener) {
        super(context);
        this.listener = listener;
        View root = View.inflate(context, R.layout.pay_dialog_layout_guest_login_tip, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        root.findViewById(R.id.pay_dialog_tip_guest_login_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.pay_dialog_tip_guest_login_sure).setOnClickListener(new ActionClickListener(this, context));
        setContentView(root);
    }

    public interface Listener {
    }
}
