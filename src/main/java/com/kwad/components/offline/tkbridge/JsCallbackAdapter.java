/*
 * Turns ResponseCallback results into JSON strings for an IOfflineCompoCallBackFunction: success
 * models are wrapped in WrappedResult, errors in ErrorResult, then serialized. When SdkConfig
 * reports async JS callbacks, success serialization runs on TaskExecutor and delivery is posted to
 * the UI thread. Otherwise both steps happen on the calling thread.
 */
package com.kwad.components.offline.tkbridge;

import com.kwad.components.offline.api.tk.jsbridge.IOfflineCompoCallBackFunction;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.webview.message.ErrorResult;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WrappedResult;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ThrowableUtils;

public final class JsCallbackAdapter implements ResponseCallback {
    public final IOfflineCompoCallBackFunction callback;

    public JsCallbackAdapter(IOfflineCompoCallBackFunction iOfflineCompoCallBackFunction) {
        this.callback = iOfflineCompoCallBackFunction;
    }

    /**
     * Static accessor that the nested anonymous runnable uses to read the callback field.
     */
    public static IOfflineCompoCallBackFunction getCallback(JsCallbackAdapter adapter) {
        return adapter.callback;
    }

    @Override
    public final void onSuccess(final JsonModel jsonModel) {
        if (SdkConfig.isJsCallbackAsync()) {
            // Serialize off the caller thread, then deliver the result on the UI thread
            TaskExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    final String jsonObject = new WrappedResult(jsonModel).toJson().toString();
                    ThrowableUtils.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // The callback is read and null-checked at delivery time, so a null
                            // callback makes the success path a no-op in either mode.
                            if (getCallback(JsCallbackAdapter.this) != null) {
                                getCallback(JsCallbackAdapter.this).onSuccess(jsonObject);
                            }
                        }
                    });
                }
            });
            return;
        }
        String jsonObject = new WrappedResult(jsonModel).toJson().toString();
        IOfflineCompoCallBackFunction iOfflineCompoCallBackFunction = this.callback;
        if (iOfflineCompoCallBackFunction != null) {
            iOfflineCompoCallBackFunction.onSuccess(jsonObject);
        }
    }

    @Override
    public final void onError(int i, String str) {
        // Errors always take the synchronous path, even when async callbacks are enabled, so they
        // are serialized and delivered on the thread that reports them.
        String jsonObject = new ErrorResult(i, str).toJson().toString();
        IOfflineCompoCallBackFunction iOfflineCompoCallBackFunction = this.callback;
        if (iOfflineCompoCallBackFunction != null) {
            iOfflineCompoCallBackFunction.onError(jsonObject);
        }
    }
}
