/*
 * Forwards each click to UnRegisterAccountActivity.showConfirmDialog for the activity given at
 * construction, regardless of which view was clicked.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.setting.ui.UnRegisterAccountActivity;

public final class UnregisterClickListener implements View.OnClickListener {
    public final UnRegisterAccountActivity activity;

    public UnregisterClickListener(UnRegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        UnRegisterAccountActivity.showConfirmDialog(activity);
    }
}
