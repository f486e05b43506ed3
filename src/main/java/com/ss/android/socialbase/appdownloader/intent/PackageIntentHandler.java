/*
 * Builds an intent whose action is ManufacturerConstants.ACTION_PREFIX joined with an empty
 * suffix. It carries the file path and one integer extra of 1, plus three raw launch flag bits.
 */
package com.ss.android.socialbase.appdownloader.intent;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.constants.ManufacturerConstants;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class PackageIntentHandler extends AppIntentHandler {

    public PackageIntentHandler(Context context, DownloadSettings downloadInfo, String filePath) {
        super(context, downloadInfo, filePath);
    }


    @Override
    public Intent buildIntent() {
        Intent intent = new Intent(StringBuilderUtil.concat(new StringBuilder(), ManufacturerConstants.ACTION_PREFIX, ""));
        intent.putExtra(StringDecoder.decode(""), filePath);
        intent.putExtra(StringDecoder.decode(""), 0x00000001);
        // The three addFlags calls OR their bits together; this builder has the same flags as
        // ExtrasIntentHandler but two fewer extras.
        intent.addFlags(0x10000000);
        intent.addFlags(0x00008000);
        intent.addFlags(0x40000000);
        return intent;
    }
}
