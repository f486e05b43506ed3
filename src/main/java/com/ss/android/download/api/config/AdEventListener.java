/*
 * One callback carries every funnel event, with the model, its event config and controller. type
 * tells which kind of event it is, and extra carries any JSON details.
 */
package com.ss.android.download.api.config;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

import org.json.JSONObject;

/** The host's listener of the library's funnel events (type 3: a download task was reused). */
public interface AdEventListener {

    void onEvent(DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller, String tag, JSONObject extra, int type);
}
