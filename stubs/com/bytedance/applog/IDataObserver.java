package com.bytedance.applog;

import org.json.JSONObject;

/**
 * Stand-in for the AppLog analytics SDK's observer of device ids and remote config: the callbacks its users implement.
 */
public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onAbVidsChange(String vids, String extVids);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);
}
