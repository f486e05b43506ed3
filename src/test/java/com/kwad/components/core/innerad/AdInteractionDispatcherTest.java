/*
 * Checks that an AdInteractionDispatcher forwards show and click notifications for an
 * AdItemWrapper to its KsInnerAdInteractionListener, handing over the wrapper itself, and stops
 * forwarding once destroyed.
 */
package com.kwad.components.core.innerad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AdInteractionDispatcherTest {

    @Test
    public void clickAndShowReachTheListenerWithTheWrappedAdUntilDestroyed() {
        final List<String> events = new ArrayList<>();
        final List<KsInnerAd> ads = new ArrayList<>();
        // The listener records each event name and the ad it received in parallel lists, so index
        // 1 of both lists belongs to the click.
        AdInteractionDispatcher dispatcher = new AdInteractionDispatcher(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ad) {
                events.add("click");
                ads.add(ad);
            }

            @Override
            public void onAdShow(KsInnerAd ad) {
                events.add("show");
                ads.add(ad);
            }
        });
        AdTemplate template = new AdTemplate();
        AdItemWrapper item = new AdItemWrapper(template, 3);

        dispatcher.notifyAdShow(item);
        dispatcher.notifyAdClicked(item);
        dispatcher.destroy();
        // Sent after destroy, this click must not reach the listener, which is why only two events
        // are expected.
        dispatcher.notifyAdClicked(item);

        assertEquals(2, events.size());
        assertEquals("show", events.get(0));
        assertEquals("click", events.get(1));
        // The delivered ad is the wrapper built with type 3, and toTemplateList maps that wrapper
        // back to the very same template instance.
        assertEquals(3, ads.get(1).getType());
        assertSame(template, ((InnerAdWrapper) ads.get(1)).getAdTemplate());
        assertSame(template, AdItemWrapper.toTemplateList(java.util.Collections.singletonList(item)).get(0));
    }
}
