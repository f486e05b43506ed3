/*
 * Supplies the view for an SDK feed ad and wires its events to a show callback. createView
 * registers a listener that forwards clicks and impressions to the callback and tears the ad view
 * down on dislike. It then fetches the ad's feed view, detaches it from any earlier parent, stores
 * it in feedView and returns it. The dislike handler relies on that stored view to find the
 * container it must clear.
 */
package app.widget.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kwad.sdk.api.KsFeedAd;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedAdView extends AdViewProvider {
    /**
     * Set by createView and read by the dislike handler to locate the container holding the ad.
     */
    public View feedView;
    public final KsFeedAd feedAd;
    public final AdLoadTask.ShowCallback container;
    public int targetCount;

    public FeedAdView(@Nullable KsFeedAd ksFeedAd, @NotNull AdLoadTask.ShowCallback showCallback) {
        Preconditions.requireParameterNonNull(showCallback, StringDecryptor.decode(StringDecoder.decode("")));
        this.feedAd = ksFeedAd;
        this.container = showCallback;
        this.targetCount = 12333;
        if (ksFeedAd == null) {
            // The drawn numbers are discarded
            Random random = new Random();
            random.nextInt(random.nextInt(this.targetCount) > 10 ? 11 : 1312);
        }
    }

    @Override
    @NotNull
    public View createView(@NotNull ViewGroup viewGroup, @NotNull AdContext adContext) {
        Preconditions.requireParameterNonNull(viewGroup, StringDecryptor.decode(StringDecoder.decode("")));
        Preconditions.requireParameterNonNull(adContext, StringDecryptor.decode(StringDecoder.decode("")));
        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")));
        KsFeedAd ksFeedAd = this.feedAd;
        // A null ad cannot produce a view, so it falls through to throwNullPointer below.
        if (ksFeedAd != null) {
            ksFeedAd.setAdInteractionListener(new FeedAdInteractionAdapter() {
                @Override
                public void onAdClicked() {
                    FeedAdView.this.container.onAdClicked();
                }

                @Override
                public void onAdShow() {
                    FeedAdView.this.container.onShow();
                }

                // Hides and empties both the container passed to createView and the ad view's own
                // parent. Every exception, including a missing parent, is caught and only logged,
                // so a dislike never propagates out of this listener; the show callback is not
                // told about it.
                @Override
                public void onDislikeClicked() {
                    try {
                        viewGroup.setVisibility(8);
                        viewGroup.removeAllViews();
                        View feedView = FeedAdView.this.feedAd.getFeedView(viewGroup.getContext());
                        ViewGroup viewGroup2;
                        // When createView has already stored a view, that view's parent is
                        // cleared. Otherwise the freshly fetched view is used, which throws if it
                        // is null, and that exception is caught below.
                        if (FeedAdView.this.feedView != null) {
                            View oldView = FeedAdView.this.feedView;
                            if (oldView == null) {
                                Preconditions.throwNullPointer();
                                throw null;
                            }
                            ViewParent parent = oldView.getParent();
                            if (parent == null) {
                                throw new ParseFailureException(StringDecryptor.decode(StringDecoder.decode("")));
                            }
                            viewGroup2 = (ViewGroup) parent;
                            View oldViewAgain = FeedAdView.this.feedView;
                            if (oldViewAgain == null) {
                                Preconditions.throwNullPointer();
                                throw null;
                            }
                            oldViewAgain.setVisibility(8);
                        } else {
                            if (feedView == null) {
                                Preconditions.throwNullPointer();
                                throw null;
                            }
                            ViewParent parent2 = feedView.getParent();
                            if (parent2 == null) {
                                throw new ParseFailureException(StringDecryptor.decode(StringDecoder.decode("")));
                            }
                            ViewGroup viewGroup3 = (ViewGroup) parent2;
                            feedView.setVisibility(8);
                            viewGroup2 = viewGroup3;
                        }
                        viewGroup2.removeAllViews();
                        viewGroup2.setVisibility(8);
                        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")) + feedView + StringDecryptor.decode(StringDecoder.decode("")) + viewGroup2);
                    } catch (Exception e) {
                        DebugLog2.logDebug(StringDecryptor.decode(StringDecoder.decode("")) + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
            // The returned view may still be attached elsewhere, and Android rejects adding a
            // child that already has a parent. So that parent is emptied first, which also removes
            // any of its other children.
            View feedView = this.feedAd.getFeedView(viewGroup.getContext());
            if (feedView != null && feedView.getParent() != null) {
                ViewParent parent = feedView.getParent();
                if (parent == null) {
                    throw new ParseFailureException(StringDecryptor.decode(StringDecoder.decode("")));
                }
                ViewGroup viewGroup2 = (ViewGroup) parent;
                if (viewGroup2.getChildCount() > 0) {
                    viewGroup2.removeAllViews();
                }
            }
            this.feedView = feedView;
            // The view is stored before the null check, so feedView can hold null when this
            // throws.
            if (feedView == null) {
                Preconditions.throwNullPointer();
                throw null;
            }
            return feedView;
        }
        Preconditions.throwNullPointer();
        throw null;
    }
}
