/*
 * Holds one URL, set by the constructor; the field is public and can be reassigned later.
 */
package com.ss.android.download.api.model;

/** The quick-app link an ad may open instead of downloading its app. */
public class QuickAppModel {

    public String url;

    public QuickAppModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
