/*
 * A full-screen, non-cancelable dialog that asks the user to accept privacy terms. Two text links
 * open web pages. A check image toggles agreement, and the confirm button does nothing until
 * agreement is checked; it then calls onConfirm before dismissing. Cancel dismisses first and then
 * calls onCancel. The listener is assigned after construction, so the click handlers read it only
 * at click time.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.common.ui.act.WebViewActivity;
import com.dl.niuniu.small.R;

public class PrivacyDialog extends Dialog {
    /**
     * The constructor resets this to false, so agreement always starts unchecked whatever the
     * initializer says.
     */
    public boolean isChecked = true;
    public PrivacyListener listener;

    public static void show(Activity activity, PrivacyListener listener) {
        // Showing is skipped for a null, finishing or destroyed activity, whose window can no
        // longer host a dialog.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        PrivacyDialog dialog = new PrivacyDialog(activity);
        dialog.setCancelable(false);
        dialog.listener = listener;
        dialog.show();

        // After show(), the window attributes are widened to match parent in both directions.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    public PrivacyDialog(@NonNull Activity activity) {
        super(activity, R.style.voice_remind_dialog_style);

        View view = LayoutInflater.from(activity).inflate(
                R.layout.voice_dialog_layout_privacy_remind, null);

        Window window = getWindow();
        // The window background is replaced with a solid color parsed from a decoded string.
        if (window != null) {
            window.setBackgroundDrawable(
                    new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }

        // 取消
        view.findViewById(R.id.voice_dialog_voice_privacy_remind_cancel_tv)
                .setOnClickListener((v)->{
                    dismiss();

                    if (listener != null) {
                        listener.onCancel();
                    }
                });


        TextView appPrivacyTv = view.findViewById(R.id.voice_dialog_privacy_remind_app_tv);

        TextView userPrivacyTv = view.findViewById(R.id.voice_dialog_privacy_remind_user_tv);
        ImageView userCheckIv = view.findViewById(R.id.voice_dialog_privacy_remind_user_iv);
        isChecked = false;//默认不同意
        userCheckIv.setImageResource(R.drawable.privacy_prot_uncheck);

        // Each text link opens a WebViewActivity with its own pair of decoded title and address
        // strings.
        appPrivacyTv.setOnClickListener(v -> {
            WebViewActivity.start(getContext(),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
        });

        // Tapping the image flips the agreement state and swaps between the checked and unchecked
        // images.
        userCheckIv.setOnClickListener(v -> {
            isChecked = !isChecked;
            userCheckIv.setImageResource(isChecked ? R.drawable.pricacy_prot_check : R.drawable.privacy_prot_uncheck);
        });

        userPrivacyTv.setOnClickListener(v -> {
            WebViewActivity.start(getContext(),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
        });

        // 同意
        view.findViewById(R.id.voice_dialog_voice_privacy_remind_sure_tv)
                .setOnClickListener((v)->{
                    // Confirm is ignored while agreement is unchecked, and the dialog stays open.
                    if (!isChecked) {
                        return;
                    }
                    if (listener != null) {
                        listener.onConfirm();
                    }

                    dismiss();
                });

        setContentView(view);
    }

    public interface PrivacyListener {

        void onCancel();

        void onConfirm();
    }
}
