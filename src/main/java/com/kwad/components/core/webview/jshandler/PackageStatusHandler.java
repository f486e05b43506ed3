/*
 * Holds two JSON models: a package name with its url, and an integer status with its progress.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class PackageStatusHandler extends BaseJsonParse {

    public static class PackageInfo extends BaseJsonParse {
        public String url;
        public String packageName;
    }

    public static class ProgressStatus extends BaseJsonParse {
        public int status;
        public int progress;
    }
}
