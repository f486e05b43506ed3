package com.kwad.sdk.core.webview;

// What a web page's handlers share of the page they serve; passed on to them.
public class JsBridgeContext {
}
