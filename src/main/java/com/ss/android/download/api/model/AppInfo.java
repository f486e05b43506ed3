/*
 * A single public mutable field, set and read directly with no accessors.
 */
package com.ss.android.download.api.model;

/** The host app as the download library reports it. */
public class AppInfo {

    public String appId;
}
