/*
 * Wraps an ICompletedRemoteView for the finished-download notification layout and tolerates its
 * absence. create builds the view through RemoteViewBuilder, the setters forward name, icon,
 * status, size and install text, and build yields the RemoteViews that is handed to the
 * notification builder.
 */
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.core.ICompletedRemoteView;
import com.kwad.sdk.api.core.RemoteViewBuilder;
import com.kwad.sdk.core.log.Logger2;

public final class NotificationViewWrapper {
    public ICompletedRemoteView view;

    public NotificationViewWrapper(ICompletedRemoteView iCompletedRemoteView) {
        this.view = iCompletedRemoteView;
    }

    /**
     * Returns null instead of throwing when RemoteViewBuilder fails with any Throwable; every
     * caller then skips the notification.
     */
    @Nullable
    public static NotificationViewWrapper create(Context context) {
        try {
            return new NotificationViewWrapper(RemoteViewBuilder.createCompletedView(context));
        } catch (Throwable th) {
            Logger2.printStackTraceOnly(th);
            return null;
        }
    }

    /**
     * Returns null when no view is held; each setter likewise does nothing in that case.
     */
    public final RemoteViews build() {
        ICompletedRemoteView iCompletedRemoteView = this.view;
        if (iCompletedRemoteView != null) {
            return iCompletedRemoteView.build();
        }
        return null;
    }

    public final void setIcon(Bitmap bitmap) {
        ICompletedRemoteView iCompletedRemoteView = this.view;
        if (iCompletedRemoteView != null) {
            iCompletedRemoteView.setIcon(bitmap);
        }
    }

    public final void setInstallText(String str) {
        ICompletedRemoteView iCompletedRemoteView = this.view;
        if (iCompletedRemoteView != null) {
            iCompletedRemoteView.setInstallText(str);
        }
    }

    public final void setName(String str) {
        ICompletedRemoteView iCompletedRemoteView = this.view;
        if (iCompletedRemoteView != null) {
            iCompletedRemoteView.setName(str);
        }
    }

    public final void setSize(String str) {
        ICompletedRemoteView iCompletedRemoteView = this.view;
        if (iCompletedRemoteView != null) {
            iCompletedRemoteView.setSize(str);
        }
    }

    public final void setStatus(String str) {
        ICompletedRemoteView iCompletedRemoteView = this.view;
        if (iCompletedRemoteView != null) {
            iCompletedRemoteView.setStatus(str);
        }
    }
}
