/*
 * Adds 12 dp, truncated to whole pixels, below every item and no gap at the sides or top, so only
 * rows are spaced apart.
 */
package com.dl.niuniu.small.widget.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** 主题详情图标列表每行下方的留白 */
public class IconDetailBottomDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.set(0, 0, 0, (int) (12 * density));
    }
}
