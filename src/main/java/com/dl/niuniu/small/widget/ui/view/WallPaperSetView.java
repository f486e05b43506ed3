/*
 * Shows a theme's wallpapers in a two-column grid. A tapped wallpaper reaches the caller's
 * OnWallPaperSelectListener through a WallPaperClickAdapter set on the list adapter. init must run
 * before the list is shown, since the adapter and the layout manager are only made there.
 */
package com.dl.niuniu.small.widget.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.widget.core.WallPaperClickAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.adapter.IconSetWallPaperAdapter;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

import java.util.ArrayList;

/** 图标设置页的壁纸列表（两列），点一张交给 OnWallPaperSelectListener */
public class WallPaperSetView extends FrameLayout {
    public IconSetWallPaperAdapter adapter;

    public WallPaperSetView(Context context) {
        this(context, null);
    }

    public WallPaperSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_wall_paper_set, this, true);
    }

    public void init(IconDetailItemBean bean, OnWallPaperSelectListener listener) {
        // A null wallpaper list becomes an empty one, so the grid shows nothing rather than
        // failing.
        adapter = new IconSetWallPaperAdapter(bean.getWallPapers() != null ? bean.getWallPapers() : new ArrayList<>());
        adapter.wallPaperClickListener = new WallPaperClickAdapter(listener);
        RecyclerView list = findViewById(R.id.view_wall_paper_set_rlv);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.setAdapter(adapter);
    }

    public interface OnWallPaperSelectListener {
        void onWallPaperClick(IconDetailItemBean.WallPaperDetailBean bean);
    }
}
