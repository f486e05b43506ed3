/*
 * Decides whether the current device is allowed, using a remote rule set of blocked models, brands
 * and keys plus a minimum platform version. loadConfig parses a cached JSON config once on a
 * background task. applyConfig turns the configured rules into a bit mask, and applyFlags walks
 * that mask through checkRule. The outcome is kept in the shared static allowed flag and persisted
 * through ConfigUtils. isAllowed answers from memory once loading has started, and from the
 * persisted value before that.
 */
package com.kwad.sdk.core.filter;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.ConfigUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.SystemInfo;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class RemoteConfig {
	@KsJson
	public static class ConfigData extends BaseJsonParse {
		public int minVersion;
		public List<String> blockedModels;
		public List<String> blockedKeys;
		public List<String> blockedBrands;
	}

	public static final AtomicBoolean initStarted = new AtomicBoolean(false);
	public static boolean allowed = true;

	public static ConfigData config;
	public static boolean useCache;

	public static void refresh() {
		applyConfig();
	}

	public static void loadConfig() {
		TaskExecutor.execute(new Task() {
			@Override
			public final void doTask() {
				// getAndSet lets the body run only once per process, however often loadConfig is
				// called.
				if (RemoteConfig.getInitFlag().getAndSet(true)) {
					return;
				}
				try {
					setConfig(new ConfigData());
					setUseCache(ServiceProvider.get(AppConfigService.class).isUseCache());
					String cached = ServiceProvider.get(AppConfigService.class).getConfigJson();
					// Any parse failure is swallowed, which leaves allowed at its earlier value.
					if (isUseCache() && !TextUtils.isEmpty(cached)) {
						getConfig().parseJson(new JSONObject(cached));
						RemoteConfig.refresh();
					} else {
						// With caching off, the device becomes blocked. With caching on but no
						// stored JSON, it becomes allowed.
						setAllowed(isUseCache());
					}
				} catch (Throwable ignored) {
				}
			}
		});
	}

	public static void applyConfig() {
		// Starts from true, so a missing config or an empty rule set leaves the device allowed.
		allowed = true;
		if (config == null) {
			return;
		}
		applyFlags(computeFlags());
		// Persist the decision
		ConfigUtils.putBoolean(StringDecoder.decode(""), StringDecoder.decode(""), allowed);
	}

	// One bit per configured rule
	public static int computeFlags() {
		// The bits never overlap, so XOR acts as OR. For example, configuring blocked models and
		// blocked keys gives 1 ^ 4 = 5.
		return (!config.blockedModels.isEmpty() ? 1 : 0) ^ (config.minVersion != 0 ? 2 : 0) ^ (!config.blockedKeys.isEmpty() ? 4 : 0) ^ (!config.blockedBrands.isEmpty() ? 8 : 0);
	}

	public static boolean isAllowed() {
		// Before loading starts, the persisted decision is used, defaulting to true.
		if (initStarted.get()) {
			return allowed;
		}
		// Read cached decision
		return ConfigUtils.getBoolean(StringDecoder.decode(""), StringDecoder.decode(""), true);
	}

	public static AtomicBoolean getInitFlag() {
		return initStarted;
	}

	public static boolean isUseCache() {
		return useCache;
	}

	public static ConfigData getConfig() {
		return config;
	}

	public static ConfigData setConfig(ConfigData configData) {
		config = configData;
		return config;
	}

	public static boolean setUseCache(boolean b) {
		useCache = b;
		return useCache;
	}

	public static boolean setAllowed(boolean b) {
		allowed = b;
		return allowed;
	}

	/**
	 * A device passes as soon as any configured rule is not matched, and stays blocked only when
	 * every configured rule matches. For flags 5, rule 0 runs first, and rule 2 runs only if the
	 * model is in the blocked list. Flags 0 becomes the string "0", so there is one pass with no
	 * bit set.
	 */
	public static void applyFlags(int flags) {
		for (int i = 0; i < Integer.toBinaryString(flags).length(); i++) {
			if ((1 << i & flags) != 0) {
				allowed = false;
				checkRule(i);
				if (allowed) break;
			}
		}
	}

	public static void checkRule(int rule) {
		switch (rule) {
			case 0:
				if (!config.blockedModels.contains(SystemInfo.getModel())) {
					allowed = true;
					return;
				}
				return;
			case 1:
				// Passes only when the SDK level is strictly above minVersion. An equal level
				// counts as matched.
				if (config.minVersion < SystemInfo.getSdkInt()) {
					allowed = true;
					return;
				}
				return;
			case 2:
				if (!config.blockedKeys.contains(StringDecoder.decode(""))) {
					allowed = true;
					return;
				}
				return;
			case 3:
				if (!config.blockedBrands.contains(SystemInfo.getBrand())) {
					allowed = true;
					return;
				}
				return;
			default:
				return;
		}
	}
}
