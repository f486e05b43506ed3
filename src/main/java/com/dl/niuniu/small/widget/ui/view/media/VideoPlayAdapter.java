/*
 * Base type a VideoPlayRecyclerView checks for; onViewAction receives each settled page's adapter
 * position and view.
 */
package com.dl.niuniu.small.widget.ui.view.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a {@link VideoPlayRecyclerView}: told which page has come to rest, so that it plays it.
 */
public abstract class VideoPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract void onViewAction(int position, View view);
}
