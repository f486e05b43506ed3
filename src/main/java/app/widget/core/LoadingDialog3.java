/*
 * Shows a cancellable loading dialog with an optional message and a close icon, using the payment
 * library's loading style and layout. The static show builds, displays and then resizes the
 * dialog's window.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sdk.payment.R;

public class LoadingDialog3 extends Dialog {

    public LoadingDialog3(@NonNull Context context, String strMessage) {
        super(context, R.style.common_request_loading_style);
        // The layout is inflated without a parent, so its root layout params are ignored.
        final View view = LayoutInflater.from(context).inflate(R.layout.sprint_dialog_layout_request_loading, null);
        final TextView messageTv = view.findViewById(R.id.voice_dialog_request_loading_tv);
        final ImageView closeImg = view.findViewById(R.id.voice_dialog_request_loading_close_iv);
        // The close icon dismisses directly, in addition to the back-press and outside-touch
        // cancelling that show enables.
        closeImg.setOnClickListener(v -> dismiss());
        // A null or empty message hides the text view entirely, leaving the rest of the layout.
        if (TextUtils.isEmpty(strMessage)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setText(strMessage);
            messageTv.setVisibility(View.VISIBLE);
        }
        setContentView(view);
    }

    /**
     * Window attributes are changed only after show(), once the dialog window exists.
     */
    public static LoadingDialog3 show(Activity activity, String message) {
        LoadingDialog3 progressDialog = new LoadingDialog3(activity, message);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();

        Window dialogWindow = progressDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            if (layoutParams != null) {
                // The height is the display height minus AppHelper.dp2px of 60, truncated to an
                // int. For example, a 1920px display with dp2px returning 180 gives 1740. The
                // width wraps its content.
                float height = (float) ((WindowManager) progressDialog.getContext().getSystemService(StringDecoder.decrypt(""))).getDefaultDisplay().getHeight() - AppHelper.dp2px(progressDialog.getContext(), 60f);
                layoutParams.height = (int) height;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(layoutParams);
            }
            // The transparent window background leaves only the inflated layout visible.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return progressDialog;
    }
}
