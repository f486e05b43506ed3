/*
 * Gets the OAID by calling a method on a content provider and reading the returned Bundle. The
 * client is released right after the call, and the identifier is accepted only when a status field
 * in the Bundle is 0. Any exception, including a missing provider, gives "".
 */
package com.kwad.sdk.core.oaid2;

import app.widget.core.StringDecoder;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

public final class ProviderOaidFetcher {
    public Context mContext;

    public ProviderOaidFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str;
        str = "";
        try {
            // acquireContentProviderClient returns null when no provider matches; the call below
            // then throws, and the catch returns "".
            ContentProviderClient acquireContentProviderClient = this.mContext.getContentResolver().acquireContentProviderClient(Uri.parse(StringDecoder.decode("")));
            Bundle call = acquireContentProviderClient.call(StringDecoder.decode(""), null, null);
            // ContentProviderClient.close exists from API 24; release is the older way to free the
            // client.
            if (Build.VERSION.SDK_INT >= 24) {
                acquireContentProviderClient.close();
            } else {
                acquireContentProviderClient.release();
            }
            if (call != null) {
                // Status defaults to -1 when the key is absent. For example, a status of 0 returns
                // the stored string, while a status of 1 or no status key returns "".
                str = call.getInt(StringDecoder.decode(""), -1) == 0 ? call.getString(StringDecoder.decode("")) : "";
                String string = call.getString(StringDecoder.decode(""));
                StringBuilder append = new StringBuilder(StringDecoder.decode(""));
                append.append(str);
                append.append(StringDecoder.decode(""));
                append.append(string);
            }
        } catch (Exception e) {
        }
        return str;
    }
}
