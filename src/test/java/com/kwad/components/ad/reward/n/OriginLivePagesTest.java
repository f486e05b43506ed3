/*
 * Checks two live-stream views of the reward page against one RewardPresenter whose adClickHandler
 * is replaced by a recorder. OriginLiveActionBar must show the ad's advertiser name, action words
 * and description, and report clicks on its button and its root. LiveEndPage must show the like
 * and watching counts and report clicks on its two buttons. Each click is recorded as
 * type:itemClickType:area, plus the extra parameter's code when one is given. The expected strings
 * therefore spell out exactly what each view hands to the handler.
 */
package com.kwad.components.ad.reward.n;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OriginLivePagesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    private final RewardPresenter presenter = new RewardPresenter();

    {
        presenter.mContext = context;
        // Only the type, item click type, area and extra code are kept; context, duration and flag
        // are ignored.
        presenter.adClickHandler = (type, ctx, itemClickType, area, duration, flag, extraParam) ->
                heard.add(type + ":" + itemClickType + ":" + area + (extraParam == null ? "" : ":" + extraParam.code));
    }

    private FrameLayout container(int layoutId) {
        // Inflates the given SDK layout directly into a fresh FrameLayout, so each view under test
        // works on its real layout.
        FrameLayout container = new FrameLayout(context);
        LayoutInflater.from(context).inflate(layoutId, container, true);
        return container;
    }

    @Test
    public void liveActionBarShowsTheAdAndHandsEachClickOnWithItsCode() {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.universeLiveType = 8;
        adInfo.adBaseInfo.adDescription = "Live now";
        adInfo.adBaseInfo.adActionDescription = "Watch";
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo.userName = "Author";
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = Collections.singletonList(adInfo);

        OriginLiveActionBar bar = new OriginLiveActionBar(presenter);
        // The inflated container is handed over before onBind, whose texts the assertions then
        // read from the bar's views.
        bar.a(container(R.layout.ksad_reward_actionbar_origin_live_base), 0);
        bar.onBind(new PageData(adTemplate));

        assertEquals("Author", bar.titleText.getText().toString());
        assertEquals("Watch", bar.actionButton.getText().toString());
        assertEquals("Live now", bar.descText.getText().toString());
        bar.actionButton.performClick();
        bar.root.performClick();
        // Button click: type 1, item 29, area 1, no extra. Root click: type 1, item 53, area 2.
        assertEquals(Arrays.asList("1:29:1", "1:53:2"), heard);
    }

    @Test
    public void liveEndPageShowsTheCountsAndTagsItsButtonClicks() {
        AdLiveEndResultData.AdLivePushEndInfo end = new AdLiveEndResultData.AdLivePushEndInfo();
        end.mDisplayLikeUserCount = "12";
        end.mDisplayWatchingUserCount = "345";

        LiveEndPage page = new LiveEndPage(presenter);
        // The container is handed over first, then the end info is passed with 0L as the last
        // argument.
        page.h(container(R.layout.ksad_reward_live_end_page));
        page.a(presenter, end, 0L);

        assertEquals("12", page.likeCount.getText().toString());
        assertEquals("345", page.watchCount.getText().toString());
        page.actionButton.performClick();
        page.descButton.performClick();
        // Action button: type 2, item 38, area 1, extra code 24. Description button: item 37 with
        // the same type, area and code.
        assertEquals(Arrays.asList("2:38:1:24", "2:37:1:24"), heard);
    }
}
