/*
 * Downloads a URL through an AdHttpProxy chosen on first use: the native proxy when the app config
 * enables it, otherwise DefaultHttpProxy. The choice is cached in the static proxy field, so later
 * changes to the config flag do not switch implementations.
 */
package com.kwad.sdk.core.network.http;

import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

import android.util.Log;

import com.kwad.framework.debug.DebugConfig;
import com.kwad.sdk.ProxyFactory;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.core.network.proxy.NativeHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;

import java.io.OutputStream;

public final class ProxyDownloader {
	public static AdHttpProxy proxy;

	public static boolean isNativeEnabled() {
		AppConfigService cfg = ServiceProvider.get(AppConfigService.class);
		// A missing config service counts as disabled.
		return cfg != null && cfg.isNativeEnabled();
	}

	public static boolean downloadToStream(String url, OutputStream out, DownloadResult result, long limit, AdHttpResponseListener listener) {
		boolean useNative = isNativeEnabled();
		if (proxy == null) {
			String tag = StringDecoder.decode("");
			MessageBuilder.appendAndLog(new StringBuilder(StringDecoder.decode("")), useNative, tag);
			proxy = useNative ? ProxyFactory.createHttpProxy() : new DefaultHttpProxy();
		}
		if (DebugConfig.enabled) {
			if (proxy instanceof NativeHttpProxy) {
				Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
			} else {
				Logger2.d(StringDecoder.decode(""), StringDecoder.decode(""));
			}
		}
		try {
			Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + limit + StringDecoder.decode("") + url);
			proxy.downloadUrlToStream(url, out, limit, listener);
			return true;
		} catch (Exception e) {
			Logger2.d(StringDecoder.decode(""), Log.getStackTraceString(e));
			result.msg = e.getMessage();
			return false;
		}
	}

	public static final class DownloadResult {
		public String msg;
	}
}
