/*
 * Static helpers that report download events through the AdEventReporter singleton. The bundle
 * either comes from the caller or is built from a download id by DownloadInfoCache. The two status
 * helpers wrap the int status in a one-key JSON object before sending. The refer helper sets the
 * refer on the bundle's info and then sends a label-only event.
 */
package com.ss.android.downloadlib.addownload.compliance;

import app.widget.core.StringDecoder;

import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.downloadlib.event.AdEventReporter;

import org.json.JSONObject;

public class ComplianceEvents {
  public static void sendStatusEvent(int status, long id) {
    final JSONObject params = new JSONObject();
    try {
      // A failure from putOpt is only printed; the event is still sent, with whatever params were
      // added.
      params.putOpt(StringDecoder.decode(""), status);
    } catch (Exception e) {
      e.printStackTrace();
    }
    AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), params,
        DownloadInfoCache.getInstance().buildBundle(id));
  }

  public static void sendStatusEventForModel(int status, AdDownloadBundle bundle) {
    final JSONObject params = new JSONObject();
    try {
      params.putOpt(StringDecoder.decode(""), status);
    } catch (Exception e) {
      e.printStackTrace();
    }
    AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), params, bundle);
  }

  public static void sendReferEvent(String refer, long id) {
    final AdDownloadBundle bundle = DownloadInfoCache.getInstance().buildBundle(id);
    // An invalid bundle from the cache sends nothing, so setRefer is only called on a valid
    // bundle's info.
    if (!bundle.isInvalid()) {
      bundle.info.setRefer(refer);
      AdEventReporter.getInstance().sendLabelOnlyEvent(StringDecoder.decode(""), bundle);
    }
  }

  public static void sendEvent(String event, AdDownloadBundle bundle) {
    AdEventReporter.getInstance().sendLabelOnlyEvent(event, bundle);
  }

  public static void sendEventWithExtra(String event, JSONObject object, long id) {
    final AdDownloadBundle bundle = DownloadInfoCache.getInstance().buildBundle(id);
    AdEventReporter.getInstance().sendLabelEventWithJson(event, object, bundle);
  }

  public static void sendEventById(String event, long id) {
    // Passes null as the extra JSON, so the reporter gets no params object for this event.
    sendEventWithExtra(event, null, id);
  }

}
