/*
 * Adds getMonitorStatus, an int array of status codes, to MonitorDepend's scene and sink.
 */
package com.ss.android.socialbase.downloader.depend;

/**
 * A monitor sink that also names the extra statuses it wants to hear of.
 */
public interface StatusMonitorDepend extends MonitorDepend {

    int[] getMonitorStatus();
}
