/*
 * Builds a modal loading dialog from a layout, with an optional message and a close icon, plus a
 * static helper that shows the dialog and then sizes its window.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.niuniu.small.R;

/**
 * 加载对话框
 * 显示加载状态的自定义对话框，支持自定义提示消息
 */
public class LoadingDialog extends Dialog {
    /**
     * 构造加载对话框
     * @param context 上下文对象
     * @param message 显示的提示消息
     */
    public LoadingDialog(@NonNull Context context, String message) {
        // The dialog style is fixed. The view is inflated without a parent because setContentView
        // attaches it below.
        super(context, R.style.app_common_request_loading_style);
        View inflate = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_request_loading, null);
        TextView textView = (TextView) inflate.findViewById(R.id.voice_dialog_request_loading_tv);
        ((ImageView) inflate.findViewById(R.id.voice_dialog_request_loading_close_iv)).setOnClickListener(v -> dismiss());
        // A null or empty message hides the text view entirely instead of leaving a blank line.
        // The close icon always dismisses the dialog.
        if (!TextUtils.isEmpty(message)) {
            textView.setText(message);
        }
        textView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        setContentView(inflate);
    }

    /**
     * 显示加载对话框
     * @param activity 当前Activity
     * @param message 显示的提示消息
     * @return 创建的加载对话框实例
     */
    public static LoadingDialog show(Activity activity, String message) {
        LoadingDialog dialog = new LoadingDialog(activity, message);
        // Both the back action and a tap outside the dialog cancel it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Window attributes are adjusted after show(). The height is the screen height minus the
        // value AppUtils.pxToDp returns for 60, a width of -2 means WRAP_CONTENT, and the
        // transparent background leaves only the inflated layout visible.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = (int) (AppUtils.getScreenHeight(dialog.getContext()) - AppUtils.pxToDp(dialog.getContext(), 60.0f));
                params.width = -2;
                window.setAttributes(params);
            }
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }
}
