/*
 * openUrl parses the link, narrows it to activities that accept browsable links, checks that one
 * exists, and then starts it. Any exception along the way is logged and reported as -1.
 */
package com.kwad.sdk.core.download.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;

// Opens a link (an app's deep link or intent URI) in the app that handles it: 1 opened, 0 no app
// handles it, -1 the link was bad or the app could not be started.
public final class AppInstaller {

    public static int openUrl(Context context, String url) {
        // A null context or an empty link also gives 0, the same result as a link no app handles.
        if (context == null || TextUtils.isEmpty(url)) {
            return 0;
        }
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Clearing the component and selector stops the link from naming its own target, so it
            // reaches only an activity that declares itself browsable.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // NEW_TASK lets a context that is not an Activity start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return 0;
            }
            context.startActivity(intent);
            return 1;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return -1;
        }
    }
}
