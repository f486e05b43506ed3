/*
 * A dialog shown before a shortcut is added to the home screen. The constructor inflates the
 * layout, styles the texts and wires every button before setting the content view. show() then
 * sets the listener and displays the dialog. The confirm button asks the listener whether to
 * close; the close icon always dismisses; the settings button leaves the dialog open.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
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

// 添加桌面快捷方式前的权限提示：确认后交给 listener，右键去应用设置开启权限
public class ShortcutPermissionDialog extends Dialog {

    public View contentView;

    public TextView notTipView;

    public ImageView closeIcon;

    public TextView contentTv;

    public TextView leftButton;

    public TextView rightButton;

    public OnConfirmListener listener;

    public ShortcutPermissionDialog(@NonNull Context context) {
        super(context);
        // Inflated with no parent, so the root's layout params are not applied until
        // setContentView attaches it at the end of the constructor.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_short_cut_permission_tips, null);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own drawn shape show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        contentTv = contentView.findViewById(R.id.dialog_common_content_tv);
        leftButton = contentView.findViewById(R.id.dialog_common_left_btn);
        rightButton = contentView.findViewById(R.id.dialog_common_right_btn);
        closeIcon = contentView.findViewById(R.id.dialog_common_close_iv);
        notTipView = contentView.findViewById(R.id.dialog_shortcut_permission_not_tip);

        // The text is trimmed before the span is made, so the underline covers exactly the
        // characters that are set back on the view.
        String text = notTipView.getText().toString().trim();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        notTipView.setText(spannableString);

        contentTv.setText(Html.fromHtml(getContext().getString(R.string.shortcut_permission_tip)));
        closeIcon.setOnClickListener(v -> dismiss());
        notTipView.setOnClickListener(v -> {
            // Hides the link and clears a stored flag through AppHelper, but the dialog itself
            // stays open.
            v.setVisibility(View.GONE);
            AppHelper.clearFlag(StringDecoder.decode(""));
        });
        leftButton.setOnClickListener(v -> {
            // A null listener always closes the dialog; a listener that returns false keeps it
            // open, for example so the user can be asked again.
            if (listener == null || listener.onConfirm()) {
                dismiss();
            }
        });
        rightButton.setOnClickListener(v -> openAutoStartSettings(getContext()));
        setContentView(contentView);
    }

    // 打开本应用的设置页，去开启快捷方式/应用列表权限
    public static void openAutoStartSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static ShortcutPermissionDialog show(Activity activity, OnConfirmListener listener) {
        ShortcutPermissionDialog dialog = new ShortcutPermissionDialog(activity);
        // The listener is set before show() so that the first click already sees it.
        dialog.listener = listener;
        dialog.show();
        return dialog;
    }

    public interface OnConfirmListener {
        boolean onConfirm();
    }
}
