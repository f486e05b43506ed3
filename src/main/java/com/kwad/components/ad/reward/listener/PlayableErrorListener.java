/*
 * Lets a playable-ad listener answer whether a load-error toast should be shown.
 */
package com.kwad.components.ad.reward.listener;

public interface PlayableErrorListener {
    boolean showLoadErrorToast();
}
