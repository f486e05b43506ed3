/*
 * Debounced click listener whose constructor stores nothing and whose click callback has an empty
 * body.
 */
package app.widget.core;

import android.view.View;

import com.dl.niuniu.small.widget.ui.dialog.SetStaticWallView;

/**
 * 壁纸点击
 */
public class WallViewClickHandler extends DebouncedClickListener {
    public WallViewClickHandler(SetStaticWallView setStaticWallView) {

    }

    @Override
    public void onSafeClick(View v) {

    }
}
