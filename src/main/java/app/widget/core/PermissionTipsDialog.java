/*
 * Dialog that shows a message in one text view. Tapping the text dismisses the shared loading
 * dialog through CommonUtils. Dismissing this dialog clears CommonUtils.loadingDialog and writes a
 * log entry.
 */
package app.widget.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sdk.payment.R;

public class PermissionTipsDialog extends Dialog {

    public PermissionTipsDialog(@NonNull Context context, String message) {
        super(context);
        setContentView(R.layout.pay_dialog_permission_tips_view);
        TextView textView = findViewById(R.id.pay_dialog_permission_tips_tv);
        textView.setText(message);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.dismissLoadingDialog();
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        CommonUtils.loadingDialog = null;
        DebugLogger.writeLog(StringDecoder.decode(""));
    }
}
