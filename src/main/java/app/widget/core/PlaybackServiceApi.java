/*
 * Declares the calls a client uses against a playback service: binding with a Context, checking
 * connection and start state, starting with a URL and options, leaving foreground, and
 * per-protocol state and enabled queries.
 */
package app.widget.core;

import android.content.Context;

public interface PlaybackServiceApi {
    void stopForeground(boolean removeNotification);
    boolean isStarted();

    boolean start(String videoUrl, String contentId, boolean shouldLoop, int lastSubItemIndex, int lastItemIndex, int preloadProgressThreshold, boolean noGrouping, TaskConfig btnCongfig, boolean showMsgHints);
    boolean isConnected();
    void bind(Context context);

    byte getState(int protocol);
    boolean isItemEnabled(int protocol);
}
