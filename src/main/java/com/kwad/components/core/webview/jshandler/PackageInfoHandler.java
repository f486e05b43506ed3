/*
 * Holds a JSON model that names one package by its package name.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class PackageInfoHandler extends BaseJsonParse {

    public static class WebViewPackageInfo extends BaseJsonParse {
        public String packageName;
    }
}
