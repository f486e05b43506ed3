/*
 * Forwards each setter to an IProgressRemoteView from RemoteViewBuilder, and build then turns the
 * view into RemoteViews. Every method checks view for null, so a wrapper around a null view
 * accepts all calls and builds null.
 */
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.core.IProgressRemoteView;
import com.kwad.sdk.api.core.RemoteViewBuilder;
import com.kwad.sdk.core.log.Logger2;

// The "download in progress" notification view, as NotificationViewWrapper wraps the finished one:
// null when the API cannot build it.
public final class ProgressViewWrapper {
    /**
     * Public and replaceable; each method reads this field anew on every call.
     */
    public IProgressRemoteView view;

    public ProgressViewWrapper(IProgressRemoteView view) {
        this.view = view;
    }

    @Nullable
    public static ProgressViewWrapper create(Context context, int taskId, boolean enablePause) {
        // Catching Throwable also covers errors such as a missing class, so create returns null
        // instead of failing.
        try {
            return new ProgressViewWrapper(RemoteViewBuilder.createProgressView(context, taskId, enablePause));
        } catch (Throwable th) {
            Logger2.printStackTraceOnly(th);
            return null;
        }
    }

    public final RemoteViews build() {
        return view != null ? view.build() : null;
    }

    public final void setIcon(Bitmap bitmap) {
        if (view != null) {
            view.setIcon(bitmap);
        }
    }

    public final void setName(String name) {
        if (view != null) {
            view.setName(name);
        }
    }

    public final void setStatus(String status) {
        if (view != null) {
            view.setStatus(status);
        }
    }

    public final void setSize(String size) {
        if (view != null) {
            view.setSize(size);
        }
    }

    public final void setPercentNum(String percent) {
        if (view != null) {
            view.setPercentNum(percent);
        }
    }

    /**
     * The arguments pass straight through; nothing here checks that progress lies within max.
     */
    public final void setProgress(int max, int progress, boolean indeterminate) {
        if (view != null) {
            view.setProgress(max, progress, indeterminate);
        }
    }

    public final void setControlBtnPaused(boolean paused) {
        if (view != null) {
            view.setControlBtnPaused(paused);
        }
    }
}
