package com.ss.android.socialbase.downloader.constants;

import app.widget.core.StringDecoder;

/**
 * Device-maker names the downloader matches against {@code Build.MANUFACTURER}.
 */
public class ManufacturerNames {

    /** A device maker's name (hidden). */
    public static final String c = StringDecoder.decode("");
}
