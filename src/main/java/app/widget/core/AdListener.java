/*
 * Callback interface through which an ad loader reports load completion, state changes, messages,
 * show, click and errors to its listener.
 */
package app.widget.core;

import org.jetbrains.annotations.Nullable;

/**
 * 广告状态
 */
public interface AdListener {
    void onAdLoaded();
    void onAdStateChanged(boolean state);
    void onAdMessage(@Nullable String message);
    void onADShow();
    void onADClick();
    void onAdError(@Nullable FullScreenAdLoader error);
}
