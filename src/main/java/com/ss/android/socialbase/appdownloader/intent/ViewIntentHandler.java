/*
 * Builds an intent with a decoded action, carrying the file path and two true extras, plus three
 * raw launch flag bits.
 */
package com.ss.android.socialbase.appdownloader.intent;

import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class ViewIntentHandler extends AppIntentHandler {


    public ViewIntentHandler(Context context, DownloadSettings downloadInfo, String filePath) {
        super(context, downloadInfo, filePath);
    }


    @Override
    public Intent buildIntent() {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), filePath);
        intent.putExtra(StringDecoder.decode(""), true);
        intent.putExtra(StringDecoder.decode(""), true);

        // The three addFlags calls OR their bits together, and no later call replaces them.
        intent.addFlags(0x10000000);
        intent.addFlags(0x00008000);
        intent.addFlags(0x40000000);
        return intent;
    }
}
