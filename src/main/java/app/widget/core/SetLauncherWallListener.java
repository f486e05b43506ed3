/*
 * Click handler that reports choice 1 to the wall view's listener when one is set, then hides the
 * view either way; SetLockWallListener does the same with choice 2.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.ui.dialog.SetStaticWallView;

public class SetLauncherWallListener implements View.OnClickListener {
    public final SetStaticWallView wallView;

    public SetLauncherWallListener(SetStaticWallView setStaticWallView) {
        wallView = setStaticWallView;
    }

    @Override
    public void onClick(View view) {
        SetStaticWallView.OnWallSelectedListener callback = wallView.listener;
        if (callback != null) {
            callback.onWallSelected(wallView, 1);
        }
        wallView.setVisibility(View.GONE);
    }
}
