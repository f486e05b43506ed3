/*
 * Shows strategy debug toasts. showStrategy appends the config's strategy number to a decoded
 * prefix and passes it to showDebugToast, which shows a toast only when isDebugEnabled and the SDK
 * debug flag both hold.
 */
package com.kwad.components.core.cache;

import app.widget.core.StringDecoder;

import com.kwad.sdk.SdkCore;
import com.kwad.sdk.components.Components;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtils;

public final class CacheDebugHelper {

	public static void showDebugToast(String msg) {
		if (!isDebugEnabled()) {
			return;
		}

		if (SdkCore.getInstance().isDebug()) {
			ToastUtils.showText(ServiceProvider.getContext(), null, msg);
		}
	}

	public static void showStrategy(CacheConfig config) {
		int strategy = config.getCacheStrategy();
		showDebugToast(StringDecoder.decode("") + strategy);
	}

	public static boolean isDebugEnabled() {
		DevelopMangerComponents developMangerComponents = Components.getComponent(DevelopMangerComponents.class);
		return false;
	}
}
