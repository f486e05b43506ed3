/*
 * Click handler that passes choice 2 to the wall view's selection listener, if one is set, and
 * hides the view whether or not a listener was told.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.ui.dialog.SetStaticWallView;

public class SetLockWallListener implements View.OnClickListener {
    public final SetStaticWallView wallView;

    public SetLockWallListener(SetStaticWallView setStaticWallView) {
        wallView = setStaticWallView;
    }

    @Override
    public void onClick(View view) {
        SetStaticWallView.OnWallSelectedListener callback = wallView.listener;
        if (callback != null) {
            callback.onWallSelected(wallView, 2);
        }
        wallView.setVisibility(View.GONE);
    }
}
