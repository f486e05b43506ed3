/*
 * Shows a full-screen privacy notice dialog whose text has two tappable, colored ranges and two
 * buttons. The constructor inflates the layout, styles the window and text, and wires the buttons.
 * show() builds the dialog, attaches the listener and stretches the window. Both buttons dismiss
 * the dialog first and then notify the listener, if one is set.
 */
package app.widget.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sdk.payment.R;

public class PrivacyTipsDialog extends Dialog {
    public PrivacyTipsListener listener;

    public PrivacyTipsDialog(@NonNull Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.login_dialog_layout_privacy_tips, null);

        Window window = getWindow();
        if(window != null){
            // The color string is parsed at runtime, and an unparsable value makes
            // Color.parseColor throw IllegalArgumentException.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }

        TextView tv = contentView.findViewById(R.id.voice_dialog_voice_privacy_tips_desc_tv);

        // The spans below cover offsets 6 to 12 and 13 to 19, end exclusive, so this text must be
        // at least 19 characters long or setSpan throws IndexOutOfBoundsException. Each click span
        // shares its range with a color span.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(StringDecoder.decode(""));
        PrivacyTextSpan privacySpan = new PrivacyTextSpan(this, tv);
        LinkClickSpan linkClickSpan = new LinkClickSpan(this, tv);

        // 设置点击事件
        spannableStringBuilder.setSpan(privacySpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(
                linkClickSpan, 13,
                19,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 添加点击文字的颜色样式
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
                6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
                13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 然后设置TextView可点击
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod, set just above, routes taps on the text to the click spans, and each
        // span holds this dialog and the text view.
        tv.setText(spannableStringBuilder);

        // Cancel hands the dialog itself to the listener, while confirm passes nothing. With no
        // listener, the buttons only dismiss.
        contentView.findViewById(R.id.voice_dialog_voice_privacy_tips_cancel_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel(this);
            }
        });
        contentView.findViewById(R.id.voice_dialog_voice_privacy_tips_sure_tv).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });

        setContentView(contentView);
    }

    public static void show(Context context, PrivacyTipsListener listener) {
        PrivacyTipsDialog dialog = new PrivacyTipsDialog(context);
        // Not cancelable, so the back key and taps outside the window do not close it.
        dialog.setCancelable(false);
        dialog.listener = listener;
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                // Width and height are set to MATCH_PARENT after show(), making the window fill
                // the screen.
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    public interface PrivacyTipsListener {

        void onCancel(PrivacyTipsDialog dialog);

        void onConfirm();
    }
}
