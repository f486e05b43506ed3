/*
 * JSON model of an app to download or open: name, package, version, md5, url, deep link with its
 * id, icon, title, app id, and flags for how it installs.
 */
package com.kwad.components.core.webview.jshandler.download;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AppDownloadInfo extends BaseJsonParse {
    public int type;
    public String appName;
    public String pkgName;
    public String version;
    public int versionCode;
    public int sourceType;
    public String md5;
    public String url;
    public String deepLink;
    public String icon;
    public String title;
    public String appId;
    public String deepLinkId;
    public boolean autoInstall;
    public boolean silentInstall;
    public boolean needConfirm;
}
