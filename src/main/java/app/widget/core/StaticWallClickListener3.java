package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.ui.dialog.SetStaticWallView;

public class StaticWallClickListener3 implements View.OnClickListener {
    public final SetStaticWallView wallView;

    public StaticWallClickListener3(SetStaticWallView setStaticWallView) {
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
