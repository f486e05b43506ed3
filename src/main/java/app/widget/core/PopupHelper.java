/*
 * Builds a tips dialog from one layout with a title, a text, two buttons and a close icon. The
 * constructor inflates the layout, finds the views and wires the clicks. showWithButtons then
 * fills the texts, sets up the buttons, stores the callback and shows the dialog. The clicks read
 * callback only when they happen, so it may be set at any time before the user taps.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.niuniu.small.R;

// 通用提示对话框：标题、内容、左右两个按钮
public class PopupHelper extends Dialog {

    public View contentView;
    public TextView titleText;
    public TextView contentText;
    public TextView leftButton;
    public TextView rightButton;
    public View rightButtonMargin;
    public ImageView closeIcon;
    public PopupCallback callback;

    public PopupHelper(@NonNull Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_common_tips, null);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        titleText = contentView.findViewById(R.id.dialog_common_title_tv);
        contentText = contentView.findViewById(R.id.dialog_common_content_tv);
        leftButton = contentView.findViewById(R.id.dialog_common_left_btn);
        rightButton = contentView.findViewById(R.id.dialog_common_right_btn);
        rightButtonMargin = contentView.findViewById(R.id.dialog_common_right_btn_margin);
        closeIcon = contentView.findViewById(R.id.dialog_common_close_iv);

        // Closing by the icon dismisses without calling the callback. Each button dismisses first
        // and then calls the callback, and skips the call when callback is null.
        closeIcon.setOnClickListener(v -> dismiss());
        leftButton.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onLeftClick();
        });
        rightButton.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onRightClick();
        });
        setContentView(contentView);
    }

    // 按钮文字为空时隐藏该按钮；showClose 决定是否显示关闭图标
    public void setButtons(String leftText, String rightText, boolean showClose) {
        // An empty or null left text hides the left button and the margin beside the right one, so
        // the right button stands alone. Nothing here makes them visible again on a later call.
        if (leftText == null || leftText.isEmpty()) {
            leftButton.setVisibility(View.GONE);
            rightButtonMargin.setVisibility(View.GONE);
        } else {
            leftButton.setText(leftText);
        }
        // An empty right text leaves the right button shown with the text the layout gives it; the
        // right button is never hidden.
        if (rightText != null && !rightText.isEmpty()) {
            rightButton.setText(rightText);
        }
        closeIcon.setVisibility(showClose ? View.VISIBLE : View.GONE);
    }

    public static PopupHelper show(Activity activity, String title, String content, PopupCallback callback) {
        // With both texts empty, only the right button (with its layout text) and the close icon
        // show.
        return showWithButtons(activity, title, content, "", "", true, callback);
    }

    public static PopupHelper showWithButtons(Activity activity, String title, String content, String leftText,
                                              String rightText, boolean showClose, PopupCallback callback) {
        PopupHelper dialog = new PopupHelper(activity);
        dialog.titleText.setText(title);
        dialog.contentText.setText(content);
        dialog.setButtons(leftText, rightText, showClose);
        dialog.callback = callback;
        dialog.show();
        return dialog;
    }

    public interface PopupCallback {
        void onLeftClick();

        void onRightClick();
    }
}
