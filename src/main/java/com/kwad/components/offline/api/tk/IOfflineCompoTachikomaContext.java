/*
 * Lets the SDK drive the component's script engine. The SDK registers apk-loader and host-action
 * holders, TK and JS bridges and a custom environment map. It then runs scripts, either getting a
 * result back or rendering with data and hearing the outcome through a render listener. getTKView
 * fetches views by key.
 */
package com.kwad.components.offline.api.tk;

import android.view.View;

import com.kwad.components.offline.api.tk.jsbridge.IOfflineCompoBridgeHandler;
import com.kwad.components.offline.api.tk.jsbridge.IOfflineCompoTKBridgeHandler;

import java.util.Map;

// The offline TK component's script context.
public interface IOfflineCompoTachikomaContext {
    void registerApkLoadCreator(IOfflineApkLoaderHolder holder);

    void registerHostActionHandler(IOfflineHostActionHandler handler);

    Object execute(String script);

    void execute(String script, String data, IOfflineTKRenderListener renderListener);

    int getUniqId();

    View getView();

    void onDestroy();

    void setCustomEnv(Map<String, Object> env);

    void registerTKBridge(IOfflineCompoTKBridgeHandler handler);

    IOfflineTKView getTKView(String viewKey);

    void registerJsBridge(IOfflineCompoBridgeHandler handler);
}
