package com.ss.android.socialbase.downloader.constants;

import app.widget.core.StringDecoder;

/**
 * Device-maker specific values of the installer intents.
 */
public class ManufacturerConstants {

    public static final String ACTION_PREFIX = StringDecoder.decode("");
}
