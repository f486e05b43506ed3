/*
 * Adds 8 dp, truncated to whole pixels, above and below every item, so rows stand 16 dp apart with
 * 8 dp at the list's ends.
 */
package com.dl.niuniu.small.widget.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** 选择应用列表（4 列网格）的行间距 */
public class SelectLocalAppDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.set(0, (int) (8 * density), 0, (int) (8 * density));
    }
}
