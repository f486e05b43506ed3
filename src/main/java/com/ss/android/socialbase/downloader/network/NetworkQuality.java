/*
 * Classes that NetworkQualityMonitor.ofKbps maps a reported bandwidth onto, in rising order.
 */
package com.ss.android.socialbase.downloader.network;

/** The quality class of the device's current connection, from its downstream bandwidth. */
public enum NetworkQuality {
    UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT
}
