/*
 * Gives each item 6 dp, truncated to whole pixels, on its left and right. Neighbours are 12 dp
 * apart, and the end items stand 6 dp in.
 */
package com.dl.niuniu.small.widget.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** 主题详情预览图之间的留白 */
public class IconDetailPreDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.set((int) (6 * density), 0, (int) (6 * density), 0);
    }
}
