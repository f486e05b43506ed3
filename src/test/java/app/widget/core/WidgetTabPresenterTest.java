/*
 * Feeds WidgetTabPresenter.loadTabs a canned server response through a swapped-in static
 * OkHttpClient, and checks the items handed to the page callback. served builds the body by
 * gzipping the JSON, hex-encoding it and adding filler characters. Two placeholder ads go into the
 * static NativeAdCache first. The JSON lists two entries while ad_index is 5, and the page must
 * receive just those two. The test idles the main looper in a bounded poll until items arrive, and
 * restores the original client and an empty cache in finally.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.dl.niuniu.small.widget.bean.BaseItemBean;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetTabPresenterTest {

    /** The widget tab page as the presenter sees it: the items it was handed. */
    static class Page implements ItemsCallback {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<BaseItemBean> items;

        public void onItemsLoaded(List<BaseItemBean> list) { items = list; }
        public Activity getActivity() { return activity; }
        public Context getApplicationContext() { return activity; }
        public void evaluateJs(String s, String s1) { }
        public void postMessage(String s, String s1) { }
        public void refresh() { }
        public void close() { }
    }

    /** The body as the server sends it: the JSON gzipped, in hex, with its filler characters. */
    private static String served(String json) {
        StringBuilder hex = new StringBuilder();
        for (byte b : AppUtils.gzipCompress(json.getBytes())) {
            hex.append(String.format("%02x", b));
        }
        // Worked example: if the hex begins 1f8b, wrapped begins 0010f8b. That is two zeros, the
        // first hex digit, a zero and then the rest, with 00 appended at the end.
        String wrapped = "00" + hex.charAt(0) + "0" + hex.substring(1) + "00";
        // Five zeros are then spliced in at index 100; substring throws if the wrapped string is
        // shorter than 100 characters.
        return wrapped.substring(0, 100) + "00000" + wrapped.substring(100);
    }

    @Test
    public void anAdIndexPastTheShortLastPageLeavesThePageWithoutTheAd() {
        String body = served("{\"list\":[{\"title\":\"Clock\",\"id\":\"1\"},{\"title\":\"Battery\",\"id\":\"2\"}],\"ad_index\":5}");
        OkHttpClient client = HttpClientFactory.httpClient;
        // The interceptor answers every call itself, so the localhost URL is never contacted and
        // each response carries the served body.
        HttpClientFactory.httpClient = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, MediaType.get("text/plain"))).build()).build();
        // two ads are cached, so polling one starts no preload
        for (int i = 0; i < 2; i++) {
            NativeAdCache.getInstance().cachedAds.add(new LoadedAd() {
                @Override
                public void attachTo(ViewGroup container) {
                }
            });
        }
        Page page = new Page();
        try {
            new WidgetTabPresenter(page).loadTabs("http://localhost/widgets?category=");
            // Up to 500 rounds 10 ms apart, about five seconds, idling the main looper so work
            // posted there can deliver the items.
            for (int i = 0; i < 500 && page.items == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            // Puts back the shared client and empties the static cache so later tests start from
            // the state before this one.
            HttpClientFactory.httpClient = client;
            NativeAdCache.getInstance().cachedAds.clear();
        }

        assertNotNull(page.items);
        // Only the two list entries: no ad slot is inserted for an index past the end of the list.
        assertEquals(2, page.items.size());
    }
}
