/*
 * Gives every item 12 dp, truncated to whole pixels, on its left and right and nothing above or
 * below, so neighbours sit 24 dp apart.
 */
package com.dl.niuniu.small.widget.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** 自定义图标列表的左右留白 */
public class IconCustomDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.set((int) (12 * density), 0, (int) (12 * density), 0);
    }
}
