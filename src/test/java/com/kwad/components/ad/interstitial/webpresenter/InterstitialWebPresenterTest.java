/*
 * Drives InterstitialWebPresenter through create, bind, JS handler registration and unbind on a
 * bare Activity. It checks two flows. Ad info reported by the web page must be copied into the
 * shared InterstitialCallerContext as the card's height, width and a ready flag. The sound state
 * sent back to the page must follow the play config's videoSoundEnable.
 */
package com.kwad.components.ad.interstitial.webpresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kwad.components.ad.interstitial.InterstitialCallerContext;
import com.kwad.components.core.webview.tachikoma.liveshop.AdInfoHandler;
import com.kwad.components.core.webview.tachikoma.response.SoundStateMessage;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.ad.AdInfoData;
import com.kwad.sdk.core.webview.message.WebViewHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialWebPresenterTest {

    @Test
    public void thePagesAdInfoSizesTheCardAndTheSoundStateFollowsThePlayConfig() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller context is the state shared between presenter and test: the template and play
        // config are filled before bind, and the page fields are read after the handler fires.
        InterstitialCallerContext page = new InterstitialCallerContext();
        page.mAdTemplate = new AdTemplate();
        page.videoPlayConfig = new KsVideoPlayConfig();
        page.videoPlayConfig.videoSoundEnable = false;
        // Instantiated through an empty anonymous subclass that adds no behaviour of its own.
        InterstitialWebPresenter presenter = new InterstitialWebPresenter() {
        };
        presenter.create(new FrameLayout(activity));
        presenter.bind(page);

        final List<WebViewHandler> handlers = new ArrayList<>();
        // A collecting lambda stands in for the handler registry, with null as the second
        // argument; the cast below relies on the ad info handler being registered first.
        presenter.registerJsHandlers(handlers::add, null);
        // The page's JSON is read with hidden defaults (its converter stops on them), so the parsed info is given here.
        AdInfoData info = new AdInfoData();
        // Height and width get different values, so a swap between them would fail the assertions
        // below.
        info.pageHeight = 300;
        info.pageWidth = 200;
        ((AdInfoHandler) handlers.get(0)).listener.onAdInfo(info);
        assertTrue(page.webPageInfoReady);
        assertEquals(300, page.webCardHeight);
        assertEquals(200, page.webCardWidth);

        final List<JsonModel> sent = new ArrayList<>();
        // The message is collected instead of sent; with videoSoundEnable false, the first message
        // must report sound as off.
        presenter.sendSoundState(sent::add);
        assertFalse(((SoundStateMessage) sent.get(0)).soundEnabled);
        // unbind closes the lifecycle opened by create and bind.
        presenter.unbind();
    }
}
