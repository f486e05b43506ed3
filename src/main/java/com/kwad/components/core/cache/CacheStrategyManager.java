/*
 * Chooses and runs a cache strategy for each ad request. dispatchRequest moves the work to a
 * background task and reads the placement's CacheConfig. It then posts a debug toast to the UI
 * thread and picks a strategy from the table built in the constructor. Finally it tags the request
 * with a type derived from the strategy name, reports it, and hands it to that strategy.
 */
package com.kwad.components.core.cache;

import app.widget.core.StringDecoder;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.commercial.monitor.RequestMonitor;
import com.kwad.sdk.components.ComponentGuard;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ThrowableUtils;
import com.kwad.sdk.utils.Task;

/**
 * 缓存策略类管理
 */
public class CacheStrategyManager {

	public static volatile CacheStrategyManager instance;

	public static boolean sAvailable = true;

	@NonNull
	public final SparseArray<CacheStrategy> strategies;

	public CacheStrategyManager() {
		strategies = new SparseArray<>();
		strategies.append(0, new DefaultStrategy());
		strategies.append(1, new PreloadStrategy());
		strategies.append(2, new FallbackStrategy());
	}

	public static CacheStrategyManager getInstance() {
		if (instance == null) {
			synchronized (CacheStrategyManager.class) {
				if (instance == null) {
					instance = new CacheStrategyManager();
				}
			}
		}

		return instance;
	}
	/**
	 * A false flag is sticky: once the class lookup has failed, later calls return false at the
	 * first test. A disabled guard returns false without changing the flag.
	 */
	public static boolean checkAvailability() {
		if (!sAvailable) {
			return false;
		}

		try {
			if (ComponentGuard.isDisabled(StringDecoder.decode(""))) {
				return false;
			}

			Class.forName(StringDecoder.decode(""));
			sAvailable = true;

		} catch (ClassNotFoundException e) {
			sAvailable = false;
		}

		return sAvailable;
	}

	public final void dispatchRequest(final AdRequestModel requestModel) {
		TaskExecutor
				.execute(new Task() {
					@Override
					public final void doTask() {
						final CacheConfig cacheConfig = CacheConfig.getByPosId(requestModel.getPosId());
						ThrowableUtils.runOnUiThread(new Task() {
							@Override
							public void doTask() {
								CacheDebugHelper.showStrategy(cacheConfig);
							}
						});

						CacheStrategy selectedStrategy; // 实际执行策略

						// The stored number is used only when the feature is available and the
						// config is either the shared default (number 0) or switched on. For
						// example, an enabled stored config with strategy 2 runs entry 2, and a
						// disabled one runs entry 0. An unknown number such as 5 gets null from
						// the SparseArray and falls through to entry 1.
						if (checkAvailability() &&
								(cacheConfig.isDefault() || cacheConfig.isEnable())) {
							selectedStrategy = strategies.get(cacheConfig.getCacheStrategy());
						} else {
							selectedStrategy = strategies.get(0);
						}

						if (selectedStrategy == null) {
							selectedStrategy = strategies.get(1);
						}

						// 选择策略成功
						RequestListener requestHandler = requestModel.getRequestListener();
						if (requestHandler != null) {
							selectedStrategy.getName();
							requestHandler.onStrategySelected();
						}

						// 设置请求类型
						applyStrategy(CacheStrategyManager.this, requestModel, selectedStrategy);

						RequestMonitor.reportRequest(requestModel.scene.adScene, requestModel.getRequestType());
						selectedStrategy.handleRequest(requestModel);
					}
				});
	}
	public static void applyStrategy(CacheStrategyManager manager, AdRequestModel requestModel, CacheStrategy strategy) {
		setStrategyType(requestModel, strategy);
	}

	/**
	 * Each of the two known strategy names maps to its own decoded type, and any other name gets a
	 * third type.
	 */
	public static void setStrategyType(AdRequestModel requestModel, CacheStrategy strategy) {
		String name = strategy.getName();
		String strategyType;

		if (name.equals(StringDecoder.decode(""))) {
			strategyType = StringDecoder.decode("");
		} else if (name.equals(StringDecoder.decode(""))) {
			strategyType = StringDecoder.decode("");
		} else {
			strategyType = StringDecoder.decode("");
		}

		requestModel.setRequestType(strategyType);
	}



}
