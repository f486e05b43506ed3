/*
 * Click handler for a ShortcutPermissionDialog. It clears a flag through AppHelper, tells the
 * dialog's listener the user confirmed, starts an activity from an intent whose action and
 * category come from StringDecoder.a, and then dismisses the dialog.
 */
package app.widget.core;

import android.content.Intent;
import android.view.View;

public class OpenAppSettingsListener extends DebouncedClickListener {
    public final ShortcutPermissionDialog dialog;

    public OpenAppSettingsListener(ShortcutPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View view) {
        AppHelper.clearFlag(StringDecoder.a(""));

        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }

        Intent intent = new Intent(StringDecoder.a(""));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It lets startActivity work from a dialog
        // context that may not be an Activity.
        intent.setFlags(268435456);
        intent.addCategory(StringDecoder.a(""));

        dialog.getContext().startActivity(intent);
        dialog.dismiss();
    }
}
