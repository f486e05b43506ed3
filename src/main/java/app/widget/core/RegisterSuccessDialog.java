/*
 * Dialog that shows a just-registered username and password. It wires cancel and confirm buttons
 * to listener classes that receive the dialog. When the global config disables saving the account,
 * one view is hidden and a save button that dismisses the dialog is shown. saveIfPermitted checks
 * a permission: if granted, it captures the dialog window to a bitmap, saves it and dismisses the
 * dialog; otherwise it requests PERMISSIONS and leaves the outcome to PermissionDialogCallback.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sdk.payment.R;

public class RegisterSuccessDialog extends Dialog {

    /**
     * These names are passed as a group to CommonUtils.requestPermissions when the checked
     * permission is missing.
     */
    public static String[] PERMISSIONS = new String[] {
        StringDecoder.decode(""),
        StringDecoder.decode("")
    };

    /**
     * Kept so the static saveIfPermitted and captureScreen can check permissions and save the
     * bitmap through the owning Activity.
     */
    public Activity activity;

    public RegisterSuccessDialog(@NonNull final Activity activity, String username, String pwd) {
        super(activity);

        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(StringDecoder.decode(""));

        View root = inflater.inflate(R.layout.pay_dialog_layout_register_success_tip, null);

        Window window = getWindow();
        // The window may be null, so the background is set only when one exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        }

        ((TextView) root.findViewById(R.id.pay_dialog_tip_register_tip_account)).setText(StringDecoder.decode("") + username);
        ((TextView) root.findViewById(R.id.pay_dialog_tip_register_tip_pwd)).setText(StringDecoder.decode("") + pwd);

        //是否保存账号密码
        if (!PaymentContext.InstanceHolder.INSTANCE.config.isRegisterSaveAccount()) {
            //不保存账号密码
            root.findViewById(R.id.pay_dialog_tip_register_save_local).setVisibility(View.GONE);
            View saveBtn = root.findViewById(R.id.pay_dialog_tip_register_save);
            saveBtn.setVisibility(View.VISIBLE);
            saveBtn.setOnClickListener(new DismissClickListener(this));
        }

        root.findViewById(R.id.pay_dialog_tip_register_tip_cancel).setOnClickListener(new DialogClickListener(this));
        root.findViewById(R.id.pay_dialog_tip_register_tip_sure).setOnClickListener(new ConfirmClickListener(this));

        // The content is set after every listener is attached, so the view is complete when the
        // dialog shows it.
        setContentView(root);

        DebugLogger.writeLog(StringDecoder.decode(""));
    }

    /**
     * Returns true only when the permission was already granted and the dialog was captured and
     * dismissed. It returns false while a request is pending, and the dialog stays open.
     */
    public static boolean saveIfPermitted(RegisterSuccessDialog dialog) {
        boolean dismiss = false;

        boolean writeExternal = ContextCompat.checkSelfPermission(dialog.activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;

        if (!writeExternal) {
            DebugLogger.writeLog(StringDecoder.decode(""));
            CommonUtils.requestPermissions(dialog.activity,
                    StringDecoder.decode(""),
                    PERMISSIONS, new PermissionDialogCallback(dialog));
        } else {
            dialog.captureScreen();
            dialog.dismiss();
            dismiss = true;
        }

        return dismiss;
    }

    public final void captureScreen() {
        View decorView = getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache, so the bitmap covers
        // the whole dialog window, including the shown credentials.
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap bitmap = decorView.getDrawingCache();
        CommonUtils.saveBitmap(activity, bitmap);

        ToastUtils.showShortToast(StringDecoder.decode(""));
    }
}
