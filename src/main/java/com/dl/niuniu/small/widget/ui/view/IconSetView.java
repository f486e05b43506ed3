/*
 * Shows a theme's icons in a four-column grid where each one can be ticked, with a select-all
 * button and a count of ticked icons. The tick state lives on each icon bean, so the adapter, the
 * select-all loop and the count all read and write the same objects. setData must run before any
 * button is tapped, because it builds the list and wires the buttons. The install button only
 * calls the host's OnApplyListener.
 */
package com.dl.niuniu.small.widget.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.adapter.IconSelectSetListAdapter;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

import java.util.ArrayList;
import java.util.List;

/** 图标设置页的图标列表：勾选图标、全选、显示已选数量，点安装交给 OnApplyListener */
public class IconSetView extends FrameLayout {
    public IconSelectSetListAdapter adapter;
    /**
     * Holds the same bean objects the adapter shows: the adapter gets a new list, but it holds the
     * same elements. After setData this is empty, never null.
     */
    public List<IconDetailItemBean.IconImgDetailBean> icons;

    public IconSetView(Context context) {
        this(context, null);
    }

    public IconSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_icon_set, this, true);
    }

    public void setData(IconDetailItemBean bean, OnApplyListener listener) {
        // A null icon list becomes an empty one, so the loops below see zero icons instead of
        // failing.
        icons = bean.getIconImg() != null ? bean.getIconImg() : new ArrayList<>();
        adapter = new IconSelectSetListAdapter(new ArrayList<BaseItemBean>(icons), 4);
        // The adapter calls back on each tick, so the count stays current.
        adapter.selectListener = this::showSelectedNumber;
        RecyclerView list = findViewById(R.id.view_icon_set_rlv);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list.setAdapter(adapter);
        findViewById(R.id.view_icon_set_select_all_btn).setOnClickListener(v -> {
            // Toggles the whole set: if any icon is unticked, all get ticked, and only when all
            // are ticked does a tap clear them. For example, 3 of 8 ticked gives 3 < 8, so all
            // become ticked, while 8 of 8 gives false and all are cleared.
            boolean selectAll = selectedNumber() < icons.size();
            for (IconDetailItemBean.IconImgDetailBean icon : icons) {
                icon.setSelect(selectAll);
            }
            // The beans changed behind the adapter's back, so the whole grid is redrawn.
            adapter.notifyDataSetChanged();
            showSelectedNumber();
        });
        findViewById(R.id.view_icon_set_install_btn).setOnClickListener(v -> listener.onApply());
        showSelectedNumber();
    }

    private int selectedNumber() {
        int number = 0;
        for (IconDetailItemBean.IconImgDetailBean icon : icons) {
            if (icon.isSelect()) {
                number++;
            }
        }
        return number;
    }

    private void showSelectedNumber() {
        TextView numberTv = findViewById(R.id.view_icon_set_select_number_tv);
        numberTv.setText(String.valueOf(selectedNumber()));
    }

    public interface OnApplyListener {
        void onApply();
    }
}
