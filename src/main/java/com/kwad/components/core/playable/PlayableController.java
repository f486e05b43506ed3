/*
 * Keeps the listeners that are told of a playable page's state. The copy-on-write list lets
 * listeners be added or removed while another thread is walking through it.
 */
package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.PageStateJsHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// The playable (mini-game) part of an ad page: who is told of its page's state.
public class PlayableController {
    public final List<PageStateJsHandler.PageStateListener> pageStateListeners = new CopyOnWriteArrayList<>();

    public void addPageStateListener(PageStateJsHandler.PageStateListener listener) {
        // Null and duplicate listeners are ignored, so each listener is held at most once.
        if (listener != null && !pageStateListeners.contains(listener)) {
            pageStateListeners.add(listener);
        }
    }

    public void removePageStateListener(PageStateJsHandler.PageStateListener listener) {
        pageStateListeners.remove(listener);
    }
}
