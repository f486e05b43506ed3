/*
 * Stand-in for com.zhy.view.flowlayout.TagFlowLayout (flowlayout-lib, served by no registry this
 * build reaches): shows a TagAdapter's views in a FlowLayout; tapping a tag selects it (one at a
 * time) and tells the adapter which tag was selected and which one was let go. A tag view with a
 * click listener of its own takes its taps itself; when the adapter tells of changed data the
 * tag views are made again.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    public TagAdapter tagAdapter;
    public int selectedPosition = -1;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        adapter.dataChangedListener = this;
        selectedPosition = -1;
        onChanged();
    }

    @Override
    public void onChanged() {
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            if (!tagView.hasOnClickListeners()) {
                tagView.setOnClickListener(v -> select(position, tagView));
            }
            addView(tagView);
        }
    }

    /**
     * In the library, max_select defaults to no limit and tapping a selected tag again unselects
     * it. This stub keeps only one selection and ignores repeat taps.
     */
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
