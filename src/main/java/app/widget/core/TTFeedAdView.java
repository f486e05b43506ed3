/*
 * Wraps a feed ad view that already exists and hands that same view back from createView. The
 * constructor checks all three arguments with Preconditions.requireArgument but keeps only the
 * view. Before returning the view, createView empties its current parent so the caller can attach
 * it to a new container; repeated calls return the same View instance.
 */
package app.widget.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import org.jetbrains.annotations.NotNull;

/**
 * 装载已加载的广告
 */
public final class TTFeedAdView extends AdViewProvider {

    public final View adView;

    public TTFeedAdView(@NotNull final TTFeedAd ad, @NotNull View adView, @NotNull final AdLoadTask.ShowCallback callback) {
        super();
        Preconditions.requireArgument(ad, ConfigDecoder.decode(StringDecoder.decodeString("")));
        Preconditions.requireArgument(adView, ConfigDecoder.decode(StringDecoder.decodeString("")));
        Preconditions.requireArgument(callback, ConfigDecoder.decode(StringDecoder.decodeString("")));
        this.adView = adView;
    }

    @NotNull
    @Override
    public View createView(@NotNull ViewGroup target, @NotNull AdContext container) {
        Preconditions.requireArgument(target, ConfigDecoder.decode(StringDecoder.decodeString("")));
        Preconditions.requireArgument(container, ConfigDecoder.decode(StringDecoder.decodeString("")));

        ViewParent parent;
        if (adView.getParent() != null) {
            parent = adView.getParent();
            if (parent == null) {
                throw new ParseFailureException(ConfigDecoder.decode(StringDecoder.decodeString("")));
            }
            // The cast assumes the parent is a ViewGroup, and removeAllViews also drops any
            // siblings of the ad view.
            ViewGroup group = (ViewGroup) parent;
            if (group.getChildCount() > 0) {
                group.removeAllViews();
            }
        }
        return adView;
    }
}
