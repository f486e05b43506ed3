package com.kwad.sdk.api.core;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Stand-in for the Kuaishou ad SDK API's "download completed" notification view: the members the
 * SDK sets on it.
 */
public interface ICompletedRemoteView {
    RemoteViews build();

    void setIcon(Bitmap bitmap);

    void setInstallText(String text);

    void setName(String name);

    void setSize(String size);

    void setStatus(String status);
}
