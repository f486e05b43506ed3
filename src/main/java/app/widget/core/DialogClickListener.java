package app.widget.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogClickListener implements View.OnClickListener {
    public final Delegate delegate;

    public DialogClickListener(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        if (!GlobalContext.Holder.instance.config.isQuickLogin()) {
            Delegate current = this.delegate;
            Activity activity = current.activity;
            RegisterCallback callback = new RegisterCallback(current);
            Dialog dialog = new PromptDialog(activity, callback);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            this.delegate.dismiss();
        }

    }
}
