package com.kwad.sdk.core.webview.client;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdWebViewClientTest {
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
    public void deepLinkThatOpensAnActivityIsReportedAsSuccess() {
        String url = "intent:#Intent;component=com.dl.niuniu.small/com.dl.niuniu.small.widget.ui.act.SplashActivity;end";
        assertEquals(1, AdWebViewClient.handleDownloadClick(config(), url));
        assertEquals("success;", heard.toString());
    }

    @Test
    public void deepLinkNothingHandlesOrThatCannotBeParsedFails() {
        assertEquals(0, AdWebViewClient.handleDownloadClick(config(), "nothing-handles-this://x"));
        assertEquals(-1, AdWebViewClient.handleDownloadClick(config(), "intent:#Intent;S.broken"));
        assertEquals("failed;failed;", heard.toString());
    }
}
