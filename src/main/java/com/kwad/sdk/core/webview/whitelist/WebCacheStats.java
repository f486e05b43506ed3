/*
 * Every method is static, and all state lives in one map keyed by page. onStart and onEnd adjust a
 * page's pending count under the class lock. report and recordPreload only log, and recordEvent
 * logs the time since the page's entry was created.
 */
package com.kwad.sdk.core.webview.whitelist;

import com.kwad.sdk.apk.info.ApkDownloadInfo;
import com.kwad.sdk.core.log.Logger2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Keeps, per page, the package requests under way and when the page began, and logs each lookup's
// outcome and the page's load events.
public final class WebCacheStats {
    private static final String TAG = "WebCacheStats";
    public static final Map<String, PageStats> pages = new ConcurrentHashMap<>();

    // What one lookup found, filled in as it runs.
    public static final class WebCacheStatsItem {
        public String msg;
    }

    public static final class PageStats {
        public int pending;
        /**
         * Set when the entry is created, so it marks the first call that named the page, not
         * necessarily onStart.
         */
        public final long startTime = System.currentTimeMillis();
    }

    private static PageStats page(String pageId) {
        // Null is mapped to "" because ConcurrentHashMap rejects null keys; both therefore share
        // one entry.
        String key = pageId == null ? "" : pageId;
        PageStats stats = pages.get(key);
        if (stats == null) {
            stats = new PageStats();
            pages.put(key, stats);
        }
        return stats;
    }

    public static void recordPreload(ApkDownloadInfo info, int state) {
        Logger2.d(TAG, "preload " + state + " " + info);
    }

    public static synchronized void onStart(String pageId, String sceneId, String url) {
        page(pageId).pending++;
    }

    public static synchronized void onEnd(String pageId, String sceneId, String url) {
        PageStats stats = page(pageId);
        // The guard keeps the count from going below zero when onEnd arrives without a matching
        // onStart.
        if (stats.pending > 0) {
            stats.pending--;
        }
    }

    // status 1: served from the package; 2: not served (desc tells why).
    public static synchronized void report(String url, String sceneId, int status, String desc, long elapsed) {
        Logger2.d(TAG, "scene " + sceneId + " status " + status + " " + desc + " " + elapsed + "ms " + url);
    }

    public static void recordEvent(String pageId, String event) {
        // Example: a page first seen at 1000 ms with an event at 1250 ms logs +250ms. An event for
        // an unseen page creates its entry and logs about +0ms.
        Logger2.d(TAG, pageId + " " + event + " +" + (System.currentTimeMillis() - page(pageId).startTime) + "ms");
    }

    public static void recordLoadError(String url, String desc) {
        Logger2.w(TAG, "load error " + desc + " " + url);
    }
}
