/*
 * Builds a tip dialog from an inflated layout with a title, a message, a close icon and up to two
 * buttons. The constructor looks up each view and wires the clicks. The static show helper then
 * fills in the text, hides the left button when its label is empty, stores the listener and
 * displays the dialog. Both buttons dismiss the dialog before calling the listener, so listener
 * must be set before either button is tapped, as show does.
 */
package app.widget.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sdk.payment.R;

// 通用提示对话框
public class CommonTipsDialog2 extends Dialog {

    public View contentView;
    public TextView leftButton;
    public TextView rightButton;
    public TextView contentText;
    public TextView titleView;
    public View rightButtonMargin;
    public ImageView closeIcon;
    public ButtonListener listener;

    public CommonTipsDialog2(@NonNull Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.pay_dialog_layout_common_tips, null);
        Window window = getWindow();
        if (window != null) {
            // Replaces the window's default background with a ColorDrawable parsed from a decoded
            // string; Color.parseColor throws if that string is not a valid color.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }
        //初始化视图
        titleView = contentView.findViewById(R.id.dialog_common_title_tv);
        contentText = contentView.findViewById(R.id.dialog_common_content_tv);
        leftButton = contentView.findViewById(R.id.dialog_common_left_btn);
        rightButton = contentView.findViewById(R.id.dialog_common_right_btn);
        rightButtonMargin = contentView.findViewById(R.id.dialog_common_right_btn_margin);
        closeIcon = contentView.findViewById(R.id.dialog_common_close_iv);


        // Closing through the icon only dismisses; neither listener method is called.
        closeIcon.setOnClickListener(v -> dismiss());

        leftButton.setOnClickListener(v -> {
            dismiss();
            listener.onLeftClick();
        });

        rightButton.setOnClickListener(v -> {
            dismiss();
            listener.onRightClick();
        });

        setContentView(contentView);
    }

    public static CommonTipsDialog2 show(Context context, String title, String content, String leftButtonText, String rightButtonText, ButtonListener listener) {
        CommonTipsDialog2 dialog = new CommonTipsDialog2(context);
        dialog.titleView.setText(title);
        dialog.contentText.setText(content);
        // A null or empty left label hides the left button together with its spacer, leaving the
        // right button alone.
        if (TextUtils.isEmpty(leftButtonText)) {
            dialog.leftButton.setVisibility(View.GONE);
            dialog.rightButtonMargin.setVisibility(View.GONE);
        }
        dialog.leftButton.setText(leftButtonText);
        dialog.rightButton.setText(rightButtonText);
        dialog.listener = listener;
        dialog.show();
        return dialog;
    }

    public interface ButtonListener {
        void onLeftClick();

        void onRightClick();

    }
}
