/*
 * Presents an offline IOfflineCompoTachikomaContext as an SDK TKContext. Execution, id, view,
 * custom environment and teardown calls are forwarded as they are. Each SDK-side object handed in
 * (loader provider, host action handler, TK bridge, JS bridge, render listener) is first wrapped
 * in the matching offline adapter. Views from getTKView go the other way and are wrapped as SDK
 * TKView objects. The register setters ignore null arguments, so nothing is registered in that
 * case.
 */
package com.kwad.components.offline.tkbridge;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.tk.IOfflineCompoTachikomaContext;
import com.kwad.components.offline.api.tk.IOfflineTKView;
import com.kwad.sdk.components.ApkLoaderProvider;
import com.kwad.sdk.components.HostActionHandler;
import com.kwad.sdk.components.RenderListener;
import com.kwad.sdk.components.TKContext;
import com.kwad.sdk.components.TKView;
import com.kwad.sdk.core.webview.message.TKBridge;
import com.kwad.sdk.core.webview.message.WebViewHandler;
import app.widget.core.Preconditions;

import java.util.Map;

public final class TKContextAdapter implements TKContext {
    public final IOfflineCompoTachikomaContext tkContext;

    public TKContextAdapter(@NonNull IOfflineCompoTachikomaContext iOfflineCompoTachikomaContext) {
        // Checked once, so every delegating method can use tkContext directly.
        Preconditions.checkNotNull(iOfflineCompoTachikomaContext);
        this.tkContext = iOfflineCompoTachikomaContext;
    }

    @Override // com.kwad.sdk.components.TKContext
    public final void setApkLoaderProvider(ApkLoaderProvider apkLoaderProvider) {
        if (apkLoaderProvider != null) {
            // Each non-null call registers a new ApkLoaderHolderImpl that wraps the given
            // provider.
            this.tkContext.registerApkLoadCreator(new ApkLoaderHolderImpl(apkLoaderProvider));
        }
    }

    @Override // com.kwad.sdk.components.TKContext
    public final void setHostActionHandler(HostActionHandler hostActionHandler) {
        if (hostActionHandler != null) {
            this.tkContext.registerHostActionHandler(new HostActionHandlerImpl(hostActionHandler));
        }
    }

    @Override // com.kwad.sdk.components.TKContext
    public final Object execute(String str) {
        // Returns whatever the offline context produces for the script, with no conversion.
        return this.tkContext.execute(str);
    }

    @Override // com.kwad.sdk.components.TKContext
    public final void execute(String str, String str2, RenderListener renderListener) {
        // The listener is wrapped even when it is null, because TKRenderListenerImpl null-checks
        // its target on every callback.
        this.tkContext.execute(str, str2, new TKRenderListenerImpl(renderListener));
    }

    @Override // com.kwad.sdk.components.TKContext
    public final int getUniqId() {
        return this.tkContext.getUniqId();
    }

    @Override // com.kwad.sdk.components.TKContext
    public final View getView() {
        return this.tkContext.getView();
    }

    @Override // com.kwad.sdk.components.TKContext
    public final void onDestroy() {
        this.tkContext.onDestroy();
    }

    @Override // com.kwad.sdk.components.TKContext
    public final void setCustomEnv(Map<String, Object> map) {
        this.tkContext.setCustomEnv(map);
    }

    @Override // com.kwad.sdk.components.TKContext
    public final void setTKBridge(TKBridge tKBridge) {
        if (tKBridge == null) {
            return;
        }
        this.tkContext.registerTKBridge(new TKBridgeHandlerImpl(tKBridge));
    }

    @Override // com.kwad.sdk.components.TKContext
    public final TKView getTKView(String str) {
        // The offline view is fetched once and captured, and the anonymous TKView forwards every
        // call to it. If getTKView yields null, the NullPointerException appears only when a
        // method is later called on the wrapper.
        final IOfflineTKView tKView = this.tkContext.getTKView(str);
        return new TKView() {
            @Override // com.kwad.sdk.components.TKView
            public final void bindActivity(Activity activity) {
                tKView.bindActivity(activity);
            }

            @Override // com.kwad.sdk.components.TKView
            public final View getView() {
                return tKView.getView();
            }

            @Override // com.kwad.sdk.components.TKView
            public final boolean onBackPressed() {
                return tKView.onBackPressed();
            }

            @Override // com.kwad.sdk.components.TKView
            public final void render() {
                tKView.render();
            }
        };
    }

    @Override // com.kwad.sdk.components.TKContext
    public final void setJsBridge(WebViewHandler webViewHandler) {
        if (webViewHandler == null) {
            return;
        }
        // Wrapping in JsBridgeHandler adapts each call's callback, so responses reach the offline
        // side as JSON strings.
        this.tkContext.registerJsBridge(new JsBridgeHandler(webViewHandler));
    }
}
