/*
 * Handles the update button: with a non-empty new APK URL it opens that URL, otherwise it logs an
 * error and dismisses the dialog.
 */
package app.widget.core;

import android.text.TextUtils;
import android.view.View;

public class UpdateClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;

    public UpdateClickListener(UpdateDialog updateDialog) {
        this.dialog = updateDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        UpdateDialog updateDialog = this.dialog;
        String newApkUrl = updateDialog.updateInfo.getNewApkUrl();
        // A null or empty URL is treated the same as a missing one.
        if (TextUtils.isEmpty(newApkUrl)) {
            ErrorLogger.logError(StringDecoder.decode(""));
            updateDialog.dismiss();
            return;
        }
        updateDialog.openUrl(newApkUrl);
    }
}
