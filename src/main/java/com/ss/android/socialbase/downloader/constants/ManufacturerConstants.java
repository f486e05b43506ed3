/*
 * Holds installer-intent constants decoded once at class load, plus a host-set mime type kept
 * volatile so other threads see the latest value.
 */
package com.ss.android.socialbase.downloader.constants;

import app.widget.core.StringDecoder;

/**
 * Device-maker specific values of the installer intents.
 */
public class ManufacturerConstants {

    /**
     * Decoded during class initialisation and fixed afterwards.
     */
    public static final String ACTION_PREFIX = StringDecoder.decode("");

    /** A further mime type, set by the host, whose failed downloads are restarted when the network is back. */
    public static volatile String customType;

    /**
     * Stores the given type as it is; a later call replaces it.
     */
    public static void setManufacturer(String type) {
        customType = type;
    }

    /** Mime type of the downloads the retry scheduler retries without asking. */
    public static final String RETRY_MIME_TYPE = StringDecoder.decode("");
}
