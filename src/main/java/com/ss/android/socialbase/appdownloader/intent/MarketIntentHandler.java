/*
 * Builds an intent with a decoded action and three flag bits, and uses neither the settings nor a
 * file path.
 */
package com.ss.android.socialbase.appdownloader.intent;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;

public class MarketIntentHandler extends AppIntentHandler {


    public MarketIntentHandler(Context context) {
        // Settings and path are null, so buildIntent reads neither, and canResolve needs only the
        // context.
        super(context, null, null);
    }

    @Override
    public Intent buildIntent() {
        Intent marketIntent = new Intent(StringDecoder.decode(""));
        marketIntent.addFlags(1 << 28);
        marketIntent.addFlags(1 << 30);
        marketIntent.addFlags(1 << 23);
        return marketIntent;
    }
}
