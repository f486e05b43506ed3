/*
 * Checks AdWebViewClient.handleDownloadClick with intent and deep-link URIs. It returns 1 when an
 * activity opens, 0 when nothing is opened and -1 when the URI cannot be parsed, and in each case
 * it reports success or failure to the download listener in the ClientConfig. Each call gets a
 * fresh ClientConfig, but all of them append to the shared heard buffer, so the order of callbacks
 * can be checked.
 */
package com.kwad.sdk.core.webview.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdWebViewClientTest {
    /**
     * JUnit builds a new test instance for each method, so each test starts with an empty buffer.
     */
    private final StringBuilder heard = new StringBuilder();

    private AdWebViewClient.ClientConfig config() {
        AdWebViewClient.ClientConfig config = new AdWebViewClient.ClientConfig(RuntimeEnvironment.getApplication());
        config.mAdTemplate = new AdTemplate();
        config.setDownloadListener(new KsAdWebView.DownloadListener2() {
            @Override
            public void onSuccess() {
                heard.append("success;");
            }

            @Override
            public void onFailed() {
                heard.append("failed;");
            }
        });
        return config;
    }

    @Test
    public void deepLinkThatOpensABrowsableActivityIsReportedAsSuccessButNamedComponentsAreNotOpened() {
        ComponentName shop = new ComponentName("com.example.shop", "com.example.shop.ItemActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("shop");
        // Registers an activity with a VIEW filter, marked DEFAULT and BROWSABLE, for the shop
        // scheme, so the first URI resolves to it.
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(shop);
        packageManager.addIntentFilterForActivity(shop, filter);

        assertEquals(1, AdWebViewClient.handleDownloadClick(config(), "intent://item/7#Intent;scheme=shop;action=android.intent.action.VIEW;end"));
        String ownActivity = "intent:#Intent;component=com.dl.niuniu.small/com.dl.niuniu.small.widget.ui.act.SplashActivity;end";
        // An intent naming an explicit component yields 0 and a failed callback.
        assertEquals(0, AdWebViewClient.handleDownloadClick(config(), ownActivity));
        assertEquals("success;failed;", heard.toString());
    }

    @Test
    public void deepLinkNothingHandlesOrThatCannotBeParsedFails() {
        assertEquals(0, AdWebViewClient.handleDownloadClick(config(), "nothing-handles-this://x"));
        // A malformed intent string is the case that gives -1; it still reports failure to the
        // listener.
        assertEquals(-1, AdWebViewClient.handleDownloadClick(config(), "intent:#Intent;S.broken"));
        assertEquals("failed;failed;", heard.toString());
    }
}
