/*
 * Puts a full-screen ad into AdNodeCache under slot inter and asks DrawAdRouter to load that slot.
 * The test expects three things: the kept ad goes to the request's listener, the ad's loader is
 * pointed at the request, and the slot's first place is empty afterwards, so the ad is served only
 * once.
 */
package app.widget.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mox.spx.adnqs.AdNode;

/** A slot request is answered by the full-screen ad kept for its slot, without asking any source. */
@RunWith(RobolectricTestRunner.class)
public class DrawAdRouterTest {

    @After
    public void tearDown() {
        // AdNodeCache keeps a static instance; clearing it stops the ad put in here from reaching
        // other tests.
        AdNodeCache.instance = null;
    }

    @Test
    public void keptAdIsServedToTheNewRequest() {
        // A loader whose load throws, so any attempt to fetch a new ad fails the test.
        AdLoaderBase loaded = new AdLoaderBase() {
            @Override
            public void load() {
                throw new AssertionError("no source is asked");
            }
        };
        AdLoadFailure kept = new AdLoadFailure("inter", AdType.FULL_SCREEN_VIDEO.mName, AdType.FULL_SCREEN_VIDEO, "1001", loaded);
        AdNodeCache cache = AppContextHolder3.getInstance();
        // The slot gets an array of 20 places with the kept ad at index 0, the place getNode reads
        // at the end.
        cache.nodesBySlot.put("inter", new AdNode[20]);
        cache.nodesBySlot.get("inter")[0] = kept;

        AdRequestContext2 params = new AdRequestContext2(new AdRequest("inter", 1), new SlotListenerWrapper(new EmptyAdBridge(), null));
        AdSlotConfig.AdStrategy slot = new AdSlotConfig.AdStrategy();
        slot.slotId = "inter";
        params.slotConfig = slot;
        final List<AdLoadFailure> shown = new ArrayList<>();
        params.showConfig = new AdEventListener4() {
            @Override
            public void onAdLoaded(AdLoadFailure adNode) {
                shown.add(adNode);
            }

            @Override
            public void onAdFailed(ErrorInfo eventInfo) {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        };

        // An empty source list, so serving from the cache is the only way the listener can receive
        // an ad.
        new DrawAdRouter().loadAd(RuntimeEnvironment.getApplication(), params, new ArrayList<>(), false, null);

        assertSame(kept, shown.get(0));
        assertSame(params, loaded.parent);
        assertNull(cache.getNode("inter", 0));
    }
}
