/*
 * Declares what such a listener must supply: a priority number used to order listeners, and one
 * no-argument change notice.
 */
package com.kwad.components.ad.reward.listener;

// A part of the reward page told when the page's play state changes; parts are ordered by priority.
public interface PlayStateListener extends Comparable {
    int getPriority();

    void onPlayStateChanged();
}
