/*
 * Stand-in for com.zhy.view.flowlayout.TagFlowLayout (flowlayout-lib, served by no registry this
 * build reaches): shows a TagAdapter's views in a FlowLayout; tapping a tag selects it (one at a
 * time) and tells the adapter which tag was selected and which one was let go.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public TagAdapter tagAdapter;
    public int selectedPosition = -1;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        selectedPosition = -1;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(v -> select(position, tagView));
            addView(tagView);
        }
    }

    public void select(int position, View view) {
        if (position == selectedPosition) {
            return;
        }
        if (selectedPosition >= 0) {
            tagAdapter.unSelected(selectedPosition, getChildAt(selectedPosition));
        }
        selectedPosition = position;
        tagAdapter.onSelected(position, view);
    }
}
