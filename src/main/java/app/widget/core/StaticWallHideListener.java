/*
 * Click handler that hides the given wall view by setting it GONE, so the view also stops taking
 * layout space.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.ui.dialog.SetStaticWallView;

public class StaticWallHideListener implements View.OnClickListener {
    public final SetStaticWallView wallView;

    public StaticWallHideListener(SetStaticWallView wallView) {
        this.wallView = wallView;
    }

    @Override
    public void onClick(View v) {
        wallView.setVisibility(View.GONE);
    }
}
