/*
 * Pull-to-refresh container that lets go of a gesture once it turns sideways, so a horizontal
 * scroller inside it gets the drag. onInterceptTouchEvent records the down point, then compares
 * the travel on both axes on each move. Once a drag is judged sideways, it stays so until the
 * finger lifts or the gesture is cancelled.
 */
package com.dl.niuniu.small.widget.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh that takes only up-and-down drags: a sideways drag is left to the pager inside it.
 */
public class UpDownSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * How far, in pixels scaled for the screen, a finger must move before it counts as a drag.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Latched per gesture: set by the first sideways move, cleared on down, up and cancel.
     */
    private boolean sideways;

    public UpDownSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public UpDownSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once sideways, no later move of this gesture is intercepted, even if it turns
                // vertical.
                if (sideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Sideways only when the horizontal travel passes the slop and beats the vertical.
                // With a slop of 16, dx 20 and dy 5 counts as sideways, while dx 20 and dy 30 does
                // not.
                if (dx > touchSlop && dx > dy) {
                    sideways = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sideways = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
