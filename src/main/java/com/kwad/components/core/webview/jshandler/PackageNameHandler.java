/*
 * Holds a JSON model with one package name field.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class PackageNameHandler extends BaseJsonParse {

    public static class PackageNameInfo extends BaseJsonParse {
        public String packageName;
    }
}
