/*
 * Runs script in one of two ways: synchronously through execute(script), which returns an Object,
 * or with data and a RenderListener that is told how the render went. The setters hand the context
 * its apk loaders, host action handler, TK bridge, JS bridge and custom environment, and onDestroy
 * ends its use.
 */
package com.kwad.sdk.components;

import android.view.View;

import com.kwad.sdk.core.webview.message.TKBridge;
import com.kwad.sdk.core.webview.message.WebViewHandler;

import java.util.Map;

// A TK script context as the SDK sees it: runs script, renders views and takes the SDK's handlers.
public interface TKContext {
    void setApkLoaderProvider(ApkLoaderProvider apkLoaderProvider);

    void setHostActionHandler(HostActionHandler hostActionHandler);

    Object execute(String script);

    void execute(String script, String data, RenderListener renderListener);

    int getUniqId();

    View getView();

    void onDestroy();

    void setCustomEnv(Map<String, Object> env);

    void setTKBridge(TKBridge tkBridge);

    TKView getTKView(String viewKey);

    void setJsBridge(WebViewHandler webViewHandler);
}
