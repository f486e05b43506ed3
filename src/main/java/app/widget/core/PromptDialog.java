/*
 * A confirm dialog with a content text and cancel and confirm buttons. It keeps the listener given
 * at construction, and each button's click goes to its own listener class built on this dialog.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sdk.payment.R;

/**
 * 确认提示：取消或确定，结果交给监听
 */
public class PromptDialog extends Dialog {
    public OnActionListener listener;

    public PromptDialog(Activity activity, OnActionListener listener) {
        super(activity);
        this.listener = listener;
        View root = View.inflate(activity, R.layout.pay_dialog_layout_prompt, null);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) root.findViewById(R.id.pay_dialog_prompt_content)).setText(StringDecoder.decode(""));
        root.findViewById(R.id.pay_dialog_prompt_cancel).setOnClickListener(new DialogCancelClickListener(this));
        root.findViewById(R.id.pay_dialog_prompt_sure).setOnClickListener(new DismissClickListener3(this));
        setContentView(root);
    }

    public interface OnActionListener {
        void onConfirm();

        void onCancel();
    }
}
