/*
 * Builds and shows a non-cancelable update prompt from an UpdateInfoBean. Each construction bumps
 * a show counter kept in preferences. From the third show on, outside restricted channels, a tips
 * link opens a URI built from this package name or, failing that, the new APK URL. Cancel and
 * confirm clicks go to listener classes that receive this dialog.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.UpdateInfoBean;

/**
 * 更新弹框
 */
public class UpdateDialog extends Dialog {

    public TextView contentText;
    public TextView sureButton;
    public TextView cancelButton;
    public TextView tipsText;
    public View dialogView;
    public Activity activity;
    public UpdateInfoBean updateInfo;
    public int attemptCount = 0;

    public UpdateDialog(@NonNull Activity context, UpdateInfoBean updateInfo) {
        super(context);
        this.activity = context;
        this.updateInfo = updateInfo;
        // read the stored show count and save it incremented
        attemptCount = AppHelper.getIntPref(StringDecoder.decode(""), attemptCount);
        // Pre-increment saves and keeps the new value: a stored 2 becomes 3 here, which already
        // satisfies the tips check below.
        AppHelper.putIntPref(StringDecoder.decode(""), ++attemptCount);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.common_dialog_update_tips, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }
        contentText = dialogView.findViewById(R.id.voice_dialog_update_app_content_tv);
        cancelButton = dialogView.findViewById(R.id.voice_dialog_update_app_cancel_tv);
        sureButton = dialogView.findViewById(R.id.voice_dialog_update_app_sure_tv);
        tipsText = dialogView.findViewById(R.id.voice_dialog_update_app_tips_tv);
        cancelButton.setOnClickListener(new ForceDismissClickListener(this));
        sureButton.setOnClickListener(new UpdateClickListener(this));
        // A forced update only relabels the cancel button; its listener is the same either way.
        if (updateInfo.isForce()) {
            cancelButton.setText(StringDecoder.decode(""));
        }
        // Example: the first three constructions give counts 1, 2 and 3, so the tips link first
        // shows on the third. Otherwise it keeps the layout's own visibility.
        if (attemptCount >= 3 && !AppHelper.isRestrictedChannel()) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setOnClickListener(view -> {
                String newApkUrl = updateInfo.getNewApkUrl();
                Context context1 = AppInitializer.Holder.INSTANCE.application;
                Uri uri = Uri.parse(StringDecoder.decode("") + context1.getPackageName());
                Intent intent = new Intent(StringDecoder.decode(""), uri);
                // The application context is not an Activity, so the new-task flag is required to
                // start an activity from it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity returns null when nothing can handle the intent, in which case
                // the APK URL is opened instead.
                if (intent.resolveActivity(context1.getPackageManager()) != null) {
                    context1.startActivity(intent);
                } else {
                    openUrl(newApkUrl);
                }
            });
        }
        String updateText = updateInfo.getUpdateText();
        // Empty or null update text hides the content view rather than showing a blank area.
        if (TextUtils.isEmpty(updateText)) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setText(updateText);
        }

        setContentView(dialogView);
        // Back presses cannot cancel the dialog.
        setCancelable(false);
    }

    /**
     * Uses the application context with a new-task flag, so it works without a live Activity.
     */
    public final void openUrl(String url) {
        final Context context = AppInitializer.Holder.INSTANCE.application;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringDecoder.decode(""));
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Returns without showing when the activity is null or finishing. Each call that gets past
     * this check builds a new dialog and so bumps the stored count.
     */
    public static void show(Activity activity, UpdateInfoBean bean) {
        AppLog2.log(StringDecoder.decode("") + activity);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new UpdateDialog(activity, bean);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            if (attrs != null) {
                attrs.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                attrs.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                attrs.gravity = Gravity.CENTER;
            }
        }


    }


}
