/*
 * Wires MiddleEndCardPresenter into a RewardPresenter page over a hand-built view tree. setUp runs
 * create, bind and onDataLoaded in that order. The first test checks routing: clicks on the middle
 * end web card go either to the main ad's click handler or, for the aggregation ad, to the inner
 * ad dispatcher. The second checks that play progress past a point marks play end and sets the
 * pre-end status. It also checks that unbind removes every listener the presenter added to the
 * page. Both tests read the card and the listener lists from the page.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kwad.components.ad.reward.MiddleEndWebCard;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.playback.RewardPlayerController;
import com.kwad.components.core.adlist.AdItemType;
import com.kwad.components.core.innerad.AdInteractionDispatcher;
import com.kwad.components.core.innerad.AdItemWrapper;
import com.kwad.components.core.innerad.InnerAdWrapper;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.widget.KsLogoView;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.ad.AdInfoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiddleEndCardPresenterTest {
    private final List<String> heard = new ArrayList<>();
    private final RewardPresenter page = new RewardPresenter();
    private final MiddleEndCardPresenter presenter = new MiddleEndCardPresenter();
    /**
     * The aggregation ad has creative id 7 and a 3 second show time; the main ad built in setUp
     * has id 1 and 0.
     */
    private final AdTemplate other = template(7, 3);

    /**
     * Builds a one-ad template with only the fields these tests vary or match on: creative id,
     * middle end card show time in seconds, and adStyle 2.
     */
    private static AdTemplate template(long creativeId, int middleEndCardShowSeconds) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.creativeId = creativeId;
        adInfo.adStyleInfo = new AdStyleInfo();
        adInfo.adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adInfo.adStyleInfo.playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        adInfo.adStyleInfo.playDetailInfo.detailCommonInfo.middleEndcardShowTime = middleEndCardShowSeconds;
        AdTemplate template = new AdTemplate();
        template.adStyle = 2;
        template.adInfoList = Collections.singletonList(adInfo);
        return template;
    }

    /**
     * Gives each view the SDK id it is expected under, full width and 100 pixels high, since -1 is
     * MATCH_PARENT.
     */
    private static View add(FrameLayout root, View view, int id) {
        view.setId(id);
        root.addView(view, new FrameLayout.LayoutParams(-1, 100));
        return view;
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        add(root, new FrameLayout(activity), R.id.ksad_middle_end_card);
        add(root, new DetailVideoView(activity), R.id.ksad_video_player);
        add(root, new KsLogoView(activity), R.id.ksad_splash_logo_container);
        add(root, new ImageView(activity), R.id.ksad_blur_video_cover);
        add(root, new View(activity), R.id.ksad_play_web_card_webView);
        add(root, new FrameLayout(activity), R.id.ksad_middle_end_card_webview_container);
        // Attaches the tree to the activity's window before the presenter is created on it.
        activity.setContentView(root);

        page.mAdTemplate = template(1, 0);
        page.playModule = new RewardPlayerController(page);
        // clickHandler and innerAdDispatcher are the two exits a card click can take; both record
        // into heard.
        page.clickHandler = () -> heard.add("main ad clicked");
        page.innerAdDispatcher = new AdInteractionDispatcher(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ad) {
                heard.add("inner ad clicked");
                // An inner click must carry the aggregation ad's own template, not the main ad's.
                assertSame(other, ((InnerAdWrapper) ad).getAdTemplate());
            }

            @Override
            public void onAdShow(KsInnerAd ad) {
                heard.add("inner ad shown");
            }
        });
        presenter.create(root);
        presenter.bind(page);
        // One aggregation ad arrives after bind, so the card ends up holding two templates: the
        // main ad and this one.
        presenter.onDataLoaded(Collections.singletonList(new AdItemWrapper(other, AdItemType.AGGREGATION)));
    }

    @Test
    public void cardClicksGoToTheMainAdOrTheClickedAggregationAd() {
        MiddleEndWebCard card = page.middleEndCard;
        assertEquals(2, card.templateList.size());

        // Trace: null data falls to the main ad. Creative id 7 matches the aggregation ad and goes
        // to the inner dispatcher. Id 1 with adStyle 2 matches the main ad. notifyTemplate(other)
        // then reports the aggregation ad as shown.
        card.adClickListener.onAdClick(null);
        AdInfoData clickedOther = new AdInfoData();
        clickedOther.creativeId = 7;
        card.adClickListener.onAdClick(clickedOther);
        AdInfoData clickedMain = new AdInfoData();
        clickedMain.creativeId = 1;
        clickedMain.adStyle = 2;
        card.adClickListener.onAdClick(clickedMain);
        card.aggregationCallback.notifyTemplate(other);

        assertEquals(List.of("main ad clicked", "inner ad clicked", "main ad clicked", "inner ad shown"), heard);
    }

    @Test
    public void aCardTheEngineCannotShowStopsTheTriesAndUnbindLetsGo() {
        // bind registered one progress listener while the controller had no player, so it waits in
        // pendingListeners.
        assertEquals(1, page.playModule.pendingListeners.size());
        page.playModule.pendingListeners.get(0).onMediaPlayProgress(10000, 2000);
        assertEquals(false, presenter.mIsPlayEnd);
        // 2000 of 10000 ms did not mark play end but 3500 does, so the switch lies between those
        // two points, in line with the other ad's 3 seconds.
        page.playModule.pendingListeners.get(0).onMediaPlayProgress(10000, 3500);
        assertTrue(presenter.mIsPlayEnd);
        assertEquals(1, presenter.mPreEndPageStatus);

        // After unbind, the pending progress listener, the play state listener and the data
        // listener must all be gone from the page.
        presenter.unbind();
        assertEquals(0, page.playModule.pendingListeners.size());
        assertEquals(0, page.playStateListeners.size());
        assertEquals(0, page.dataListeners.size());
    }
}
