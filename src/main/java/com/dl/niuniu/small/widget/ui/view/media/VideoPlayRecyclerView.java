/*
 * Vertical list whose PagerSnapHelper makes it settle on one page, which it then hands to playAt.
 * The first child attached while currentPosition is -1 is played at once, so the opening page
 * starts without a scroll. After that, each time scrolling stops, the snapped view is played if
 * its position differs from the last one played. playAt acts only when the adapter is a
 * VideoPlayAdapter and the view still has a position.
 */
package com.dl.niuniu.small.widget.ui.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that pages one full-screen item at a time and hands the page it comes to rest on
 * to its {@link VideoPlayAdapter}.
 */
public class VideoPlayRecyclerView extends RecyclerView {
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * Stays -1 until a page has been played, which is what lets the attach listener start the
     * first page. This class never sets it back to -1.
     */
    public int currentPosition = -1;

    public VideoPlayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        snapHelper.attachToRecyclerView(this);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (currentPosition == -1) {
                    playAt(view);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(getLayoutManager());
            // Skipped when the list settles back on the page already playing, so a short drag that
            // snaps back does not restart it.
            if (view != null && getChildAdapterPosition(view) != currentPosition) {
                playAt(view);
            }
        }
    }

    public void playAt(View view) {
        int position = getChildAdapterPosition(view);
        if (position != NO_POSITION && getAdapter() instanceof VideoPlayAdapter) {
            currentPosition = position;
            ((VideoPlayAdapter) getAdapter()).onViewAction(position, view);
        }
    }
}
