/*
 * One call that takes a Context and a URL string and answers with a boolean.
 */
package com.ss.android.download.api.config;

import android.content.Context;

/** The host's opener of a URL (a notification's open link); true when it opened it. */
public interface UrlOpener {

    boolean open(Context context, String url);
}
