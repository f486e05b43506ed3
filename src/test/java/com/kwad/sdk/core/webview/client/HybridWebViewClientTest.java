/*
 * Checks that HybridWebViewClient answers a request from a preloaded zip package and otherwise
 * returns null, leaving the request to the network. Before each test, a zip is written where
 * WebCacheUtils keeps the package for app name game, the H5PreloadManager singleton is primed by
 * hand with that package and its scene, and the static hybridLoad switch is turned on. After each
 * test, the switch and the manager's init flag are reset.
 */
package com.kwad.sdk.core.webview.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.kwad.sdk.apk.info.ApkDownloadInfo;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.webview.preload.H5PreloadManager;
import com.kwad.sdk.core.webview.whitelist.WebCacheUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HybridWebViewClientTest {
    private static final String URL = "https://cdn.example.com/h5/js/app.js";

    @Before
    public void installPackage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The entry name js/app.js matches the end of the test URL's path.
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(WebCacheUtils.getPackageFile(context, "game")));
        zip.putNextEntry(new ZipEntry("js/app.js"));
        zip.write("var ok = 1;".getBytes());
        zip.closeEntry();
        zip.close();

        ApkDownloadInfo pkg = new ApkDownloadInfo();
        pkg.packageName = "scene1";
        pkg.appName = "game";
        H5PreloadManager manager = H5PreloadManager.getInstance();
        manager.mContext = context;
        manager.mHasInit = true;
        // The lists are cleared first because the manager is a singleton that keeps them across
        // tests.
        manager.cachedPackages.clear();
        manager.cachedPackages.add(pkg);
        manager.loadingScenes.clear();
        manager.loadingScenes.add("scene1");
        SdkConfig.hybridLoad.value = true;
    }

    @After
    public void reset() {
        SdkConfig.hybridLoad.value = false;
        H5PreloadManager.getInstance().mHasInit = false;
    }

    @Test
    public void requestIsAnsweredFromThePreloadedPackage() throws Exception {
        WebResourceResponse response = new HybridWebViewClient().shouldInterceptRequest(null, URL);

        assertNotNull(response);
        // The response body is read byte by byte and compared with what was zipped.
        InputStream in = response.getData();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            out.write(b);
        }
        assertEquals("var ok = 1;", out.toString());
    }

    @Test
    public void clientWithoutHybridLoadLeavesTheRequestToTheNetwork() {
        HybridWebViewClient client = new HybridWebViewClient();
        client.setNeedHybridLoad(false);

        assertNull(client.shouldInterceptRequest(null, URL));
        // A URL in the same folder, whose file is not in the zip, also gets null.
        assertNull(new HybridWebViewClient().shouldInterceptRequest(null, "https://cdn.example.com/h5/js/missing.js"));
    }
}
