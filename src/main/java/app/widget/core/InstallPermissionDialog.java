/*
 * Dialog explaining an install permission. The constructor inflates the layout and sets a window
 * background colour parsed from a decoded string. It underlines the shortcut tip and fills the
 * content from an HTML string resource. The close icon dismisses. Tapping the tip logs, hides the
 * tip and clears a decoded flag through AppHelper. The left button dismisses only when
 * callback.confirm() returns true, and the right button opens auto-start settings without
 * dismissing. callback must be set before the left button is tapped.
 */
package app.widget.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.niuniu.small.R;

public class InstallPermissionDialog extends Dialog {

    public View contentView;

    public TextView shortcutTip;

    public ImageView closeIcon;

    public TextView contentTv;

    public TextView leftButton;

    public TextView rightButton;

    public ConfirmCallback callback;

    public InstallPermissionDialog(@NonNull Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_install_permission_tips, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }
        TextView titleTv = contentView.findViewById(R.id.dialog_common_title_tv);
        contentTv = contentView.findViewById(R.id.dialog_common_content_tv);
        leftButton = contentView.findViewById(R.id.dialog_common_left_btn);
        TextView middleButton = contentView.findViewById(R.id.dialog_common_right_btn_right);
        rightButton = contentView.findViewById(R.id.dialog_common_right_btn);
        closeIcon = contentView.findViewById(R.id.dialog_common_close_iv);
        shortcutTip = contentView.findViewById(R.id.dialog_shortcut_permission_not_tip);

        String text = shortcutTip.getText().toString().trim();
        SpannableString spannableString = new SpannableString(text);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline spans the trimmed text from index 0 to its length, with no span flags.
        spannableString.setSpan(underlineSpan, 0, text.length(), 0);
        shortcutTip.setText(spannableString);

        contentTv.setText(Html.fromHtml(getContext().getString(R.string.install_permission_tip)));
        closeIcon.setOnClickListener(v -> {
            dismiss();
        });


        shortcutTip.setOnClickListener(v -> {
            ErrorLogger.log(StringDecoder.decode(""));
            v.setVisibility(View.GONE);
            AppHelper.clearFlag(StringDecoder.decode(""));
        });
        leftButton.setOnClickListener(v -> {
            // callback is read on each click, so it can be set or changed after construction.
            if (callback.confirm()) {
                dismiss();
            }
        });
        rightButton.setOnClickListener(v -> {
            ShortcutPermissionDialog.openAutoStartSettings(AppInitializer.Holder.INSTANCE.application);
        });
        setContentView(contentView);
    }


    /**
     * Lets the owner veto dismissal: returning false keeps the dialog open after the left button.
     */
    public interface ConfirmCallback {
        boolean confirm();

    }
}
