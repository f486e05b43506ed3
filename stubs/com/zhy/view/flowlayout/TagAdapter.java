/*
 * Stand-in for com.zhy.view.flowlayout.TagAdapter (flowlayout-lib, served by no registry this
 * build reaches): holds the tag data and makes a view for each tag; onSelected/unSelected are
 * called by TagFlowLayout when a tag is tapped; an adapter that changes its tags tells the layout
 * through its OnDataChangedListener, and the layout makes the tag views again.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    public final List<T> tagDatas;
    /**
     * This stub has no notifyDataChanged, unlike the library. Calling
     * dataChangedListener.onChanged() directly rebuilds the tag views.
     */
    public OnDataChangedListener dataChangedListener;

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    public interface OnDataChangedListener {
        void onChanged();
    }
}
