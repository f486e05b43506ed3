/*
 * JSON model that describes an app package: app name, package name, version, md5, url and icon.
 */
package com.kwad.components.core.webview.jshandler.at;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class ApkInfo extends BaseJsonParse {
    public String appName;
    public String pkgName;
    public String version;
    public int versionCode;
    public long Zi;
    public String md5;
    public String url;
    public String icon;
    public String qi;
}
