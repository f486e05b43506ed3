/*
 * Spinner put into indeterminate mode when built; having only the attribute constructor, it is
 * made by inflating a layout.
 */
package com.dl.niuniu.small.widget.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner shown over a video page while its video loads.
 */
public class VideoLoadingProgressbar extends ProgressBar {

    public VideoLoadingProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
