/*
 * The constructor sets the two URL fields and the title; id and packageName stay at 0 and null
 * until their setters run. Only openUrl and webUrl have getters, and every field is public.
 */
package com.ss.android.download.api.model;

/**
 * The urls that open the app of a download directly, or its web page.
 */
public class DeepLink {

    public String openUrl;
    public String webUrl;
    public String webTitle;
    public long id;
    public String packageName;

    public DeepLink(String openUrl, String webUrl, String webTitle) {
        this.openUrl = openUrl;
        this.webUrl = webUrl;
        this.webTitle = webTitle;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
