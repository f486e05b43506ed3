/*
 * Runs a card that appears partway through a rewarded video and later shrinks back. When the ad
 * list arrives, it builds a web card from the main template plus the loaded templates. Playback
 * progress then goes through checkPlayProgress, which slides the card up at a set time and resizes
 * it at a later time; onPlayStateChanged can force the same steps. mPreEndPageStatus records the
 * stage: 1 not shown, 2 shown, 3 hidden. onBind registers listeners and changes the video gravity,
 * and onUnbind undoes both and cancels animators.
 */
package com.kwad.components.ad.reward.presenter;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.MiddleEndWebCard;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.listener.PlayStateListener;
import com.kwad.components.ad.webcard.AdWebCard;
import com.kwad.components.core.adlist.AdItemType;
import com.kwad.components.core.innerad.AdItemWrapper;
import com.kwad.components.core.adlist.AdListLoader;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.video.VideoPlayListener;
import com.kwad.components.core.webview.jshandler.AggregationAdHandler;
import com.kwad.components.core.widget.KsLogoView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.local.LocalAdRecorder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.util.AdInfoHelper;
import com.kwad.sdk.core.response.util.AdTemplateHelper;
import com.kwad.sdk.core.webview.handler.ad.AdInfoData;
import com.kwad.sdk.core.webview.handler.listener.AdClickListener;
import com.kwad.sdk.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three callback interfaces, and onBind registers it with callerContext for progress,
 * play-state and data events. compareTo orders it among other play-state listeners by priority.
 */
public final class MiddleEndCardPresenter extends RewardBasePresenter implements PlayStateListener, AdListLoader.Listener, AggregationAdHandler.Callback {
    public View boundView;
    public FrameLayout webCardContainer;
    public DetailVideoView videoPlayerView;
    public View webCardView;

    public List<AdItemWrapper> mTemplateList;
    public AdTemplate mCurrentTemplate;
    /**
     * Duration of the whole slide animation set: mShowDuration when it slides over the video,
     * mHideDuration otherwise, both in milliseconds.
     */
    public long mShowDuration = 500L;
    public long mHideDuration = 50L;
    /**
     * Width-to-height ratios. At a screen width of 1080, the shown card height is 1080 / 1.2254902
     * ≈ 881 px and the hidden height is 1080 / 0.80472106 ≈ 1342 px.
     */
    public float heightRatioShow = 1.2254902f;
    public float heightRatioHide = 0.80472106f;
    /**
     * Holds the negative base height set in showEndCard; hideEndCard reuses it to compute its
     * target.
     */
    public float mSlideOffset = 0.0f;
    /**
     * Becomes true once a progress-driven show succeeds, so the card is shown at most once from
     * progress.
     */
    public boolean mEndCardHided = false;

    /**
     * Stays null until onDataLoaded receives a non-empty list, so every use checks it first.
     */
    @Nullable
    public MiddleEndWebCard rewardPresenter;
    public Animator mShowAnimator;
    public Animator mHideAnimator;
    public Animator mFadeOutAnimator;

    @RewardPreEndCardPresenter.PreEndPageStatus
    public int mPreEndPageStatus = 1;
    public int mOriginalVideoMode;
    /**
     * Set when a progress-driven show fails; after that, checkPlayProgress returns at once.
     */
    public boolean mIsPlayEnd;
    /**
     * -1 means not yet read from the template; both are filled lazily in checkPlayProgress.
     */
    public long showTime = -1L;
    public long mEndCardHideTimeStamp = -1L;

    public VideoPlayListener playProgressListener = new VideoPlayListener() {
        @Override
        public final void onMediaPlayProgress(long totalDuration, long playedDuration) {
            checkPlayProgress(playedDuration);
        }
    };

    /**
     * Clicks with no info, or clicks on the main ad, go to the shared click handler. Other
     * creative ids are looked up in the loaded list, and unknown ids are ignored.
     */
    public AdClickListener endCardClickListener = new AdClickListener() {
        @Override
        public final void onAdClick(AdInfoData adInfoData) {
            if (adInfoData == null || AdTemplateHelper.isMainAd(mAdTemplate, adInfoData.creativeId, adInfoData.adStyle)) {
                callerContext.clickHandler.handleClick();
                return;
            }
            AdItemWrapper findTemplateById = RewardPresenter.findByCreativeId(mTemplateList, adInfoData.creativeId);
            if (findTemplateById != null) {
                callerContext.openAdItem(findTemplateById);
            }
        }
    };

    public KsLogoView logoView;
    public ImageView blurCoverView;

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Clears the ready flag so callerContext does not treat a released card as ready.
        callerContext.middleEndCardReady = false;
        callerContext.playModule.removePlayerListener(playProgressListener);
        callerContext.removePlayStateListener(this);
        callerContext.removeDataListener((AdListLoader.Listener) this);
        if (rewardPresenter != null) {
            rewardPresenter.release();
        }
        if (mFadeOutAnimator != null) {
            mFadeOutAnimator.cancel();
        }
        if (videoPlayerView != null) {
            // Restores the gravity saved in onBind.
            ViewUtils.setGravity(videoPlayerView, mOriginalVideoMode);
        }
        if (mShowAnimator != null) {
            mShowAnimator.cancel();
        }
        mFadeOutAnimator = null;
        mShowAnimator = null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        boundView = findViewById(R.id.ksad_middle_end_card);
        videoPlayerView = (DetailVideoView) findViewById(R.id.ksad_video_player);
        logoView = (KsLogoView) findViewById(R.id.ksad_splash_logo_container);
        blurCoverView = (ImageView) findViewById(R.id.ksad_blur_video_cover);
        webCardView = findViewById(R.id.ksad_play_web_card_webView);
        webCardContainer = (FrameLayout) findViewById(R.id.ksad_middle_end_card_webview_container);
    }

    @Override
    public final void onBind() {
        super.onBind();
        callerContext.playModule.addPlayerListener(playProgressListener);
        callerContext.addPlayStateListener((PlayStateListener) this);
        callerContext.addDataListener(this);
        // Saves the current gravity before changing it so that onUnbind can restore it.
        mOriginalVideoMode = ViewUtils.getGravity(videoPlayerView);
        ViewUtils.setGravity(videoPlayerView, 49);
        logoView.bindAdTemplate(mAdTemplate);
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final void onDataLoaded(@Nullable List<AdItemWrapper> list) {
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + list);
        if (list == null || list.size() == 0) {
            return;
        }
        mCurrentTemplate = list.get(0).getAdTemplate();
        mTemplateList = list;
        List<AdTemplate> templateList = new ArrayList<>();
        templateList.add(mAdTemplate);
        templateList.addAll(AdItemWrapper.toTemplateList(list));
        setupEndCardList(templateList);
    }

    @Override
    public final void onRequestResult(int resultCode) {
        Logger2.w(StringDecoder.decode(""), StringDecoder.decode("") + resultCode);
    }

    @Override
    public final void notifyTemplate(AdTemplate template) {
        // Wraps a template chosen inside the web card as an aggregation item and hands it to
        // callerContext.
        AdItemWrapper templateModel = new AdItemWrapper(template, AdItemType.AGGREGATION);
        if (callerContext != null) {
            callerContext.notifyAdItem(templateModel);
        }
    }

    @Override
    public final void onPlayStateChanged() {
        if (mCurrentTemplate == null) {
            return;
        }
        switch (mPreEndPageStatus) {
            case 1: {
                showEndCard(false);
                hideEndCard(false);
            }
            break;
            case 2: {
                hideEndCard(true);
            }
            break;
        }
    }

    @Override
    public final void onError(int i, String str) {
        Logger2.w(StringDecoder.decode(""), StringDecoder.decode("") + str);
    }

    // Slides the card up from below the screen; returns false when the web card cannot be shown.
    private boolean showEndCard(boolean slideOverVideo) {
        // Base height is the shown card height plus the logo height and its bottom margin. It is
        // applied as height and negative bottom margin before the check, so the view sits below
        // the parent's bottom edge even when the card cannot show.
        int baseHeight = calcLogoHeight(getShowCardHeight());
        setCardHeight(baseHeight);
        boolean hasAdTaskList = rewardPresenter != null && rewardPresenter.canShow();
        String tag = StringDecoder.decode("");
        StringBuilderUtil.appendAndLog(new StringBuilder(StringDecoder.decode("")), hasAdTaskList, tag);
        if (!hasAdTaskList) {
            return false;
        }
        // A negative offset of the full base height moves the view up by exactly its own height.
        mSlideOffset = -baseHeight;
        int cardHeight = calcCardHeight(getShowCardHeight());
        mShowAnimator = createSlideAnimator(true, mSlideOffset, cardHeight, true, slideOverVideo);
        mShowAnimator.start();
        mFadeOutAnimator = createFadeAnimator();
        mFadeOutAnimator.start();
        mPreEndPageStatus = 2;
        return true;
    }

    private void hideEndCard(boolean animated) {
        // With a shown height of 881, a hidden height of 1342 and an offset of -1000, the target
        // is 881 - 1342 - 1000 = -1461. The hide animator takes its absolute value, so the card
        // height animates to 1461.
        float targetY = getShowCardHeight() - getHideCardHeight() + mSlideOffset;
        // The video and blur cover get the screen height minus the hidden card height.
        int cardHeight = calcCardHeight(getHideCardHeight());
        mHideAnimator = createSlideAnimator(false, targetY, cardHeight, false, animated);
        mHideAnimator.start();
        LocalAdRecorder.getInstance();
        // Records the current loaded template as shown.
        LocalAdRecorder.recordShown(mCurrentTemplate);
        mPreEndPageStatus = 3;
        if (rewardPresenter != null) {
            // Tells the web card that its container changed size.
            rewardPresenter.onResized();
        }
    }

    /**
     * The negative bottom margin equal to the height pushes the card just below the parent's
     * bottom edge. If the params are not FrameLayout params, new match-parent-width params replace
     * them.
     */
    private void setCardHeight(int baseHeight) {
        ViewGroup.LayoutParams layoutParams = boundView.getLayoutParams();
        int height = baseHeight;
        int margin = -baseHeight;
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
            frameLayoutParams.height = height;
            frameLayoutParams.bottomMargin = margin;
        } else {
            FrameLayout.LayoutParams createParams = new FrameLayout.LayoutParams(-1, height);
            createParams.height = height;
            createParams.bottomMargin = margin;
            boundView.setLayoutParams(createParams);
        }
    }

    private int calcCardHeight(float slideOffset) {
        // Gives the space left for the video. For example, a 2340 px screen minus an 881 px card
        // leaves 1459 px.
        return (int) (ViewUtils.getScreenHeight(getActivity()) - slideOffset);
    }

    private int calcLogoHeight(float offset) {
        return (int) (offset + getContext().getResources().getDimensionPixelSize(R.dimen.ksad_reward_middle_end_card_logo_view_height) + getContext().getResources().getDimensionPixelSize(R.dimen.ksad_reward_middle_end_card_logo_view_margin_bottom));
    }

    /**
     * When showing, it animates a property of the bound view to endOffset. When hiding, it
     * animates the layout height from its current value to |endOffset|. The logo animator is added
     * only if showLogo is set, and the video/blur resize only if slideOverVideo is set.
     */
    private Animator createSlideAnimator(boolean show, float endOffset, int blurHeight, boolean showLogo, boolean slideOverVideo) {
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + endOffset + StringDecoder.decode("") + blurHeight);
        ValueAnimator endViewAnimator;
        if (show) {
            endViewAnimator = ObjectAnimator.ofFloat(boundView, StringDecoder.decode(""), endOffset);
        } else {
            int h = boundView.getHeight();
            endViewAnimator = ValueAnimator.ofFloat(h, Math.abs(endOffset));
            ViewGroup.LayoutParams layoutParams = boundView.getLayoutParams();
            endViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    // The animated value is a float, and the layout height needs an int.
                    layoutParams.height = (int) (float) animation.getAnimatedValue();
                    boundView.setLayoutParams(layoutParams);
                }
            });
        }

        ObjectAnimator logoAlphaAnim = null;
        if (showLogo) {
            logoAlphaAnim = ObjectAnimator.ofFloat(logoView, StringDecoder.decode(""), 0.0f, 255.0f);
        }

        ViewGroup.LayoutParams blurParams = blurCoverView.getLayoutParams();
        // The video view builds its own resize animator toward blurHeight. On each frame the blur
        // cover is given the same height, so it keeps covering the video; null params skip the
        // update.
        ValueAnimator blurViewAnimator = videoPlayerView.createResizeAnimator(mAdTemplate, blurHeight, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                int h = (int) valueAnimator.getAnimatedValue();
                if (blurParams != null) {
                    blurParams.height = h;
                    blurCoverView.setLayoutParams(blurParams);
                }
            }
        });

        // Control points (0, 0) and (0.58, 1) give an ease-out curve shared by every child
        // animator in the set.
        long duration = slideOverVideo ? mShowDuration : mHideDuration;
        float x2 = 0.58f;
        float y2 = 1.0f;
        Interpolator interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, x2, y2);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        if (logoAlphaAnim != null) {
            if (slideOverVideo) {
                set.playTogether(endViewAnimator, logoAlphaAnim, blurViewAnimator);
            } else {
                set.playTogether(endViewAnimator, logoAlphaAnim);
            }
        } else {
            if (slideOverVideo) {
                set.playTogether(endViewAnimator, blurViewAnimator);
            } else {
                set.playTogether(endViewAnimator);
            }
        }
        return set;
    }

    /**
     * Animates the web card view from 255 to 0 over 200 ms with an ease-style curve; showEndCard
     * starts it together with the slide.
     */
    private Animator createFadeAnimator() {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(webCardView, StringDecoder.decode(""), 255.0f, 0.0f);
        fadeAnimator.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1.0f));
        fadeAnimator.setDuration(200L);
        return fadeAnimator;
    }

    private float getShowCardHeight() {
        return ViewUtils.getScreenWidth(getActivity()) / heightRatioShow;
    }

    private float getHideCardHeight() {
        return ViewUtils.getScreenWidth(getActivity()) / heightRatioHide;
    }

    private int comparePriority(PlayStateListener otherPresenter) {
        // A negative result orders this listener before the other one. This presenter always
        // reports priority 0.
        return getPriority() - otherPresenter.getPriority();
    }

    @Override
    public final int compareTo(Object o) {
        return comparePriority((PlayStateListener) o);
    }

    /**
     * Runs on every non-empty data load and replaces any previous card. The card is also published
     * on callerContext, wired to the click listener, and loaded into the container with the root
     * view and download helper.
     */
    private void setupEndCardList(List<AdTemplate> templateList) {
        MiddleEndWebCard webCard = new MiddleEndWebCard(templateList, callerContext.mReportExtData, this);
        rewardPresenter = webCard;
        callerContext.middleEndCard = webCard;
        webCard.setShowLandingPage(AdInfoHelper.isShowLandingPage(mAdTemplate));
        rewardPresenter.setAdClickListener(endCardClickListener);
        rewardPresenter.load(webCardContainer, callerContext.mRootContainer, mAdTemplate, callerContext.mApkDownloadHelper, callerContext.mScreenOrientation);
        Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
        rewardPresenter.setReadyListener(new AdWebCard.ReadyListener() {
            @Override
            public final void onReady() {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
                // callerContext can check this flag to tell when the web page is ready.
                callerContext.middleEndCardReady = true;
            }
        });
    }

    /**
     * With a show time of 5000 and a show duration of 3000, the card slides up after 5000 ms of
     * play and is resized after 8000 ms. While the template returns a show time of 0 or less, the
     * values are read again on each tick and nothing is shown.
     */
    private void checkPlayProgress(long playedDuration) {
        if (mCurrentTemplate == null) {
            return;
        }
        if (mIsPlayEnd) {
            return;
        }
        if (showTime <= 0) {
            showTime = AdInfoHelper.getMiddleEndCardShowTime(mCurrentTemplate);
            mEndCardHideTimeStamp = AdInfoHelper.getMiddleEndCardShowDuration(mCurrentTemplate) + showTime;
        }
        if (showTime > 0 && !mEndCardHided && playedDuration > showTime) {
            // A failed show sets mIsPlayEnd, which ends all further progress handling.
            mIsPlayEnd = !showEndCard(true);
            String tag = StringDecoder.decode("");
            StringBuilderUtil.appendAndLog(new StringBuilder(StringDecoder.decode("")), mIsPlayEnd, tag);
            if (mIsPlayEnd) {
                return;
            }
            mEndCardHided = true;
        }
        // The hide runs only while the status is not yet 3, so later ticks past the timestamp do
        // not start it again.
        boolean playEnd = mPreEndPageStatus == 3;
        if (mEndCardHideTimeStamp > 0 && !playEnd && playedDuration > mEndCardHideTimeStamp) {
            hideEndCard(true);
        }
    }
}
