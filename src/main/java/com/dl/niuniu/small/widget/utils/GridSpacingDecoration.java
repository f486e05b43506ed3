/*
 * Item offsets that give a grid even gaps. The gap is turned from dp into pixels on every call.
 * Items outside a grid get the full gap at both sides. Full-row items get no side gap. Other cells
 * split the side gaps by column, so every cell gives up the same width.
 */
package com.dl.niuniu.small.widget.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a main-page grid list (the theme list): each row's cells share the
 * width, items that span the whole row (ads) keep theirs.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacingDp;

    public GridSpacingDecoration() {
        this(12);
    }

    public GridSpacingDecoration(int spacingDp) {
        this.spacingDp = spacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rounded to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        int spacing = (int) (spacingDp * view.getResources().getDisplayMetrics().density + 0.5f);
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            outRect.set(spacing, spacing / 2, spacing, spacing / 2);
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        if (params.getSpanSize() >= spanCount) {
            outRect.set(0, spacing / 2, 0, spacing / 2);
            return;
        }
        int column = params.getSpanIndex();
        // Left shrinks and right grows by spacing/spanCount per column. With spacing 30 over 3
        // columns, left/right are 30/10, 20/20 and 10/30, so every cell gives up 40 and each inner
        // gap is 30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.top = spacing / 2;
        outRect.bottom = spacing / 2;
    }
}
