/*
 * Builds a panel of choices from one inflated layout. It gives the layout root and each of four
 * buttons its own click handler, each built with this view, then adds the layout as this frame's
 * child. The public listener is not assigned in this class, so callers set it directly.
 */
package com.dl.niuniu.small.widget.ui.dialog;

import app.widget.core.SetLockWallListener;
import app.widget.core.SetLauncherWallListener;
import app.widget.core.StaticWallHideListener;
import app.widget.core.WallClickListener;
import app.widget.core.WallViewClickHandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dl.niuniu.small.R;

public class SetStaticWallView extends FrameLayout {
    public OnWallSelectedListener listener;

    public SetStaticWallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With a null root the layout's own root layout_* attributes are not applied, so addView
        // falls back to this FrameLayout's default params.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_set_static_wall, null);

        view.setOnClickListener(new WallViewClickHandler(this));
        view.findViewById(R.id.dialog_set_static_wall_launcher).setOnClickListener(
                new SetLauncherWallListener(this));
        view.findViewById(R.id.dialog_set_static_wall_lock).setOnClickListener(
                new SetLockWallListener(this));
        view.findViewById(R.id.dialog_set_static_wall_lock_launcher).setOnClickListener(
                new WallClickListener(this));
        view.findViewById(R.id.dialog_set_static_wall_cancel).setOnClickListener(
                new StaticWallHideListener(this));

        addView(view);
    }

    /**
     * Callback that receives the reporting view and an int position; the meaning of each position
     * is not defined in this class.
     */
    public interface OnWallSelectedListener {
        void onWallSelected(SetStaticWallView setWallView, int position);
    }
}
