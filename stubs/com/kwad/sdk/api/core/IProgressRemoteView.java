package com.kwad.sdk.api.core;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Stand-in for the Kuaishou ad SDK API's "download in progress" notification view: the members the
 * SDK sets on it.
 */
public interface IProgressRemoteView {
    RemoteViews build();

    void setIcon(Bitmap bitmap);

    void setName(String name);

    void setStatus(String status);

    void setSize(String size);

    void setPercentNum(String percent);

    void setProgress(int max, int progress, boolean indeterminate);

    void setControlBtnPaused(boolean paused);
}
