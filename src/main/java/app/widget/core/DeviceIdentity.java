/*
 * A singleton that builds a request's device JSON from Build fields and from SessionManager's
 * device and session ids. Static helpers store a server-issued device id and read the app's
 * version name.
 */
package app.widget.core;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device part of a {@link SignedRequest}: the device id the server hands out, and what is sent about the device. */
public class DeviceIdentity {
    private static final DeviceIdentity instance = new DeviceIdentity();

    public static DeviceIdentity getInstance() {
        return instance;
    }

    /** Keeps the device id the server returned, so the retried request carries it. */
    public static void saveDeviceId(String deviceId) {
        // Needs DeviceIdProvider to already hold its context, since that context is what
        // SessionManager is given.
        SessionManager sessionManager = SessionManager.getInstance(DeviceIdProvider.getInstance().appContext);
        sessionManager.deviceId = deviceId;
        // Saves the session again with its current app and user ids, so the new device id is
        // stored along with them.
        sessionManager.saveSession(sessionManager.appId, sessionManager.userId);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure, such as the package not being found, gives an empty version.
            return "";
        }
    }

    /**
     * JSONObject.put removes a key whose value is null, so a missing device or session id leaves
     * that key out.
     */
    public JSONObject buildDeviceInfo(StatsCallback as, SessionManager sessionManager) throws JSONException {
        JSONObject device = new JSONObject();
        device.put("model", Build.MODEL);
        device.put("brand", Build.BRAND);
        device.put("os", Build.VERSION.RELEASE);
        device.put("deviceId", sessionManager.deviceId);
        device.put("sessionId", sessionManager.sessionId);
        return device;
    }
}
