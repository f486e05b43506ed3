/*
 * Shows the end-of-live page of a reward ad. h inflates the portrait or landscape layout through
 * StubViewPage and finds its views. onBind fills the author's icon and name, and a fills the ended
 * stream's figures and the first bottom title. T rewrites that title on each countdown tick, and
 * clicks on the two bottom buttons go to the presenter as ad clicks. h must run before onBind and
 * a, because both use the views without null checks; T alone checks bottomTitle.
 */
package com.kwad.components.ad.reward.n;

import app.widget.core.StringDecoder;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.util.AdInfoHelper;

public final class LiveEndPage extends StubViewPage implements View.OnClickListener {
    /**
     * Shared page state: its context decides the orientation, its showCloseCountdown flag picks
     * the title form, and its handleAdClick receives the button clicks.
     */
    public RewardPresenter presenter;

    public ImageView authorIcon;
    public TextView authorName;
    public TextView watchCount;
    public TextView likeCount;
    public TextView watchTime;
    public TextView bottomTitle;
    public TextView actionButton;
    public TextView descButton;

    public LiveEndPage(RewardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Loads the author's round icon, showing the default avatar drawable until it arrives, then
     * sets the author's name from the same AdInfo.
     */
    private void b(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);

        Drawable d = authorIcon.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIcon, AdInfoHelper.getAuthorIconUrl(adInfo), d);
        authorName.setText(AdInfoHelper.getAuthorName(adInfo));
    }

    /**
     * With no root, this returns early and every view stays null. Otherwise it reads the
     * orientation again, the same way h did, so the view IDs it looks up match the layout h
     * inflated.
     */
    private void initView() {
        if (root == null) {
            return;
        }
        if (presenter.mContext.getResources().getConfiguration()
                .orientation == Configuration.ORIENTATION_LANDSCAPE) {
            authorIcon = root.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            authorName = root.findViewById(R.id.ksad_author_name_txt_landscape);
            watchCount = root.findViewById(
                    R.id.ksad_live_end_detail_watch_person_count_landscape);
            likeCount = root.findViewById(
                    R.id.ksad_live_end_detail_like_person_count_landscape);
            watchTime = root.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            bottomTitle = root.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            actionButton =
                    root.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            descButton = root.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            authorIcon = root.findViewById(R.id.ksad_live_end_page_author_icon);
            authorName = root.findViewById(R.id.ksad_author_name_txt);
            watchCount = root.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            likeCount = root.findViewById(R.id.ksad_live_end_detail_like_person_count);
            watchTime = root.findViewById(R.id.ksad_live_end_detail_watch_time);
            bottomTitle = root.findViewById(R.id.ksad_live_end_bottom_title);
            actionButton = root.findViewById(R.id.ksad_live_end_bottom_action_btn);
            descButton = root.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }
        // Both buttons go to onClick, which tells them apart by identity.
        actionButton.setOnClickListener(this);
        descButton.setOnClickListener(this);
    }

    /**
     * Splits a millisecond duration into hours, minutes and seconds and formats them with a
     * decoded pattern; the form that includes hours is used only when hours are above 0, and hours
     * are kept within 0-23. For example, 3,725,000 ms is 3725 s, which gives 1 h 2 min 5 s;
     * 125,000 ms gives 0 h, so the shorter form shows 2 min 5 s.
     */
    public static String m(long duration) {
        long seconds = duration / 1000;
        long minutes = seconds / 60;
        long outSeconds = seconds % 60;
        long hours = (minutes / 60) % 24;
        long min = minutes % 60;

        if (hours > 0) {
            return String.format(StringDecoder.decode(""), hours, min, outSeconds);
        } else {
            return String.format(StringDecoder.decode(""), min, outSeconds);
        }
    }

    /**
     * Rewrites the bottom title for one countdown second. Above 0 with showCloseCountdown on, the
     * seconds go into a decoded pattern and parts of it are tinted in the reward main color; in
     * the other cases one of two fixed decoded texts is shown. The null check lets this run even
     * before h has found the views.
     */
    public final void T(int countdownSec) {
        if (bottomTitle != null) {
            if (countdownSec > 0) {
                if (presenter.showCloseCountdown) {
                    String endStr = String.format(StringDecoder.decode(""), countdownSec);
                    SpannableString spannableStr = new SpannableString(endStr);
                    int spannableColor = getRootView().getResources()
                            .getColor(R.color.ksad_reward_main_color);
                    int spannableILength = 3;
                    int spannableILength2 = 1;
                    spannableStr.setSpan(new ForegroundColorSpan(spannableColor),
                            StringDecoder.decode("").indexOf(StringDecoder.decode("")) + spannableILength,
                            StringDecoder.decode("").indexOf(StringDecoder.decode("")) + spannableILength2,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // Tints the last two characters of the formatted text, for example indices 10
                    // and 11 of a 12-character text.
                    spannableStr.setSpan(new ForegroundColorSpan(spannableColor),
                            endStr.length() - 2, endStr.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    bottomTitle.setText(spannableStr);
                } else {
                    bottomTitle.setText(StringDecoder.decode(""));
                }
            } else {
                bottomTitle.setText(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Fills the likes, watchers and stream length, then sets the first bottom title. It reads
     * showCloseCountdown and the ad from the presenter passed in, not from the field. end must be
     * non-null.
     */
    public final void a(RewardPresenter rewardPresenter, AdLiveEndResultData.AdLivePushEndInfo end,
                        long currentPlayDuration) {
        likeCount.setText(end.mDisplayLikeUserCount);
        watchTime.setText(m(end.mLiveDuration));
        watchCount.setText(end.mDisplayWatchingUserCount);
        if (rewardPresenter.showCloseCountdown) {
            long allowCloseMs = AdInfoHelper.getCloseDelayMs(
                    AdInfoHelper.getAdInfo(rewardPresenter.mAdTemplate));
            // The seconds left are the close delay minus the time already played, clamped at 0 and
            // cut to whole seconds. A 30000 ms delay with 12500 ms played gives 17500 ms, so 17;
            // with 35000 ms played it gives 0.
            long l = Math.max(allowCloseMs - currentPlayDuration, 0L) / 1000L;

            String endStr = String.format(StringDecoder.decode(""), (int) l);
            SpannableString spannableStr = new SpannableString(endStr);
            int spannableColor = getRootView().getResources()
                    .getColor(R.color.ksad_reward_main_color);
            int spannableIndex = 3;
            int spannableLength = 1;
            spannableStr.setSpan(new ForegroundColorSpan(spannableColor),
                    StringDecoder.decode("").indexOf(StringDecoder.decode("")) + spannableIndex,
                    StringDecoder.decode("").indexOf(StringDecoder.decode("")) + spannableLength,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStr.setSpan(new ForegroundColorSpan(spannableColor), endStr.length() - 2,
                    endStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            bottomTitle.setText(spannableStr);
        } else {
            bottomTitle.setText(StringDecoder.decode(""));
        }
    }

    /**
     * Fills the author views from the bound ad; h must have run first because b uses authorIcon
     * without a null check.
     */
    @Override
    public final void onBind(PageData pageData) {
        super.onBind(pageData);
        b(pageData.getAdTemplate());
    }

    /**
     * Both buttons report an ad click with extra code 24 and differ only in the third argument, 38
     * for the action button and 37 for the description button. Any other view is ignored.
     */
    @Override
    public final void onClick(View v) {
        com.kwad.sdk.core.adlog.c.AdClickExtraParam extraParam = new com.kwad.sdk.core.adlog.c.AdClickExtraParam();
        extraParam.setCode(24);
        if (v.equals(actionButton)) {
            presenter.handleAdClick(2, v.getContext(), 38, 1, 0L, false, extraParam);
        } else if (v.equals(descButton)) {
            presenter.handleAdClick(2, v.getContext(), 37, 1, 0L, false, extraParam);
        }
    }

    /**
     * Picks the stub and root IDs for the current orientation, inflates through StubViewPage.a,
     * then finds the views. A second call keeps the first root, because a does nothing once root
     * is set, and only looks the views up again.
     */
    public final void h(ViewGroup container) {
        int layoutId = R.id.ksad_reward_origin_live_end_page_stub;
        int rootId = R.id.ksad_live_end_page_layout_root;
        if (presenter.mContext.getResources().getConfiguration()
                .orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutId = R.id.ksad_reward_origin_live_end_page_stub_landscape;
            rootId = R.id.ksad_live_end_page_layout_root_landscape;
        }
        super.a(container, layoutId, rootId);
        initView();
    }
}
