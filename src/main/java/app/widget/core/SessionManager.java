/*
 * Keeps session identifiers in one shared instance and persists them as JSON in SharedPreferences.
 * getInstance creates the instance and calls loadSession while no application context is stored.
 * loadSession runs its body once per instance, either restoring the stored values or generating
 * fresh ids and dropping the stored entry. saveSession updates the fields and writes the encrypted
 * JSON back, but it writes only after loadSession has set appContext.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Random;

import org.json.JSONObject;

public class SessionManager {

    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String KEY_SESSION = StringDecoder.decode("");
    public static final String KEY_APP_ID = StringDecoder.decode("");
    public static final String KEY_USER_ID = StringDecoder.decode("");
    public static final String KEY_TIMESTAMP = StringDecoder.decode("");
    public static final String KEY_DEVICE_ID = StringDecoder.decode("");
    public static final String KEY_EXTRA = StringDecoder.decode("");

    /**
     * Both static fields are shared by every caller; loadSession sets appContext, and getInstance
     * and saveSession check it.
     */
    public static SessionManager instance;
    public static Context appContext = null;

    public String appId;
    public String userId;
    public long timestamp;
    public String sessionId;
    public String deviceId;
    public boolean initialized = false;


    /**
     * Synchronized so that concurrent first calls create one instance; once appContext is set,
     * later calls skip loading and their ctx is ignored.
     */
    public static synchronized SessionManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new SessionManager();
        }
        if (SessionManager.appContext == null) {
            instance.loadSession(ctx);
        }
        return instance;
    }

    /**
     * An empty userId or sessionData leaves the state unchanged. Otherwise the first argument goes
     * to appId and the second to userId, and timestamp is refreshed.
     */
    public void saveSession(String userId, String sessionData) {
        SessionLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(sessionData)) {
            return;
        }

        this.appId = userId;
        this.userId = sessionData;
        this.timestamp = System.currentTimeMillis();

        try {
            JSONObject json = new JSONObject();
            json.put(KEY_APP_ID, appId);
            json.put(KEY_USER_ID, this.userId);
            json.put(KEY_TIMESTAMP, timestamp);
            json.put(KEY_DEVICE_ID, deviceId);
            json.put(KEY_EXTRA, sessionId);

            String prefsName = PREFS_NAME;
            String keySession = KEY_SESSION;
            String jsonLike = json.toString();

            // Without an application context nothing is persisted, although the in-memory fields
            // have already changed.
            if (appContext != null) {
                SharedPreferences prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                String packageKey = AppUtils.getPackageKey();

                String encrypted =  Crypto.encrypt(packageKey,jsonLike,jsonLike);
                if (TextUtils.isEmpty(encrypted)) {
                    String.format(StringDecoder.decode(""), jsonLike,packageKey );
                }

                prefs.edit()
                        .putString(keySession, encrypted)
                        .apply();
            }

        } catch (Exception e) {
            // Any JSON or encryption failure is logged and swallowed, and the earlier in-memory
            // updates stay in place.
            SessionLogger.logException(e);
        }
    }


    /**
     * The application context is stored even on repeat calls, because this runs before the
     * initialized check returns.
     */
    public final void loadSession(Context ctx) {
        if (ctx != null) {
            appContext = ctx.getApplicationContext();
        }

        Long loadedTimestamp;
        String loadedAppId = null;
        String loadedUserId = null;
        String loadedDeviceId = null;
        String loadedSessionId = null;

        if (initialized) {
            return;
        }

        // Set before reading, so a failed read still marks the instance as loaded and later calls
        // do nothing.
        initialized = true;
        loadedTimestamp = System.currentTimeMillis();

        try {

            String prefsName = PREFS_NAME;
            String keySession = KEY_SESSION;
            String sessionData = AppUtils.getPreferenceValue(prefsName,keySession,true);

            if (!TextUtils.isEmpty(sessionData)) {
                JSONObject json = new JSONObject(sessionData);
                loadedAppId = json.optString(KEY_APP_ID, "");
                loadedUserId = json.optString(KEY_USER_ID, "");
                // A stored record without a timestamp falls back to the current time.
                loadedTimestamp = json.optLong(KEY_TIMESTAMP, System.currentTimeMillis());
                loadedDeviceId = json.optString(KEY_DEVICE_ID, "");
                loadedSessionId = json.optString(KEY_EXTRA, "");
            }
        } catch (Exception e) {
            SessionLogger.logException(e);
        }

        SessionLogger.log(StringDecoder.decode(""),StringDecoder.decode(""));

        // If any of the four string values is empty, the whole record is discarded and replaced
        // with fresh values.
        if (TextUtils.isEmpty(loadedAppId) || TextUtils.isEmpty(loadedUserId) ||
                TextUtils.isEmpty(loadedDeviceId) || TextUtils.isEmpty(loadedSessionId)) {

            this.appId = "";

            String longValueHex = Long.toHexString(System.currentTimeMillis());
            int len = longValueHex.length();

            // userId keeps the last 10 hex digits of the current time, so 123456789abc gives
            // 3456789abc; a string of 10 or fewer digits is used whole.
            this.userId = (len > 10) ? longValueHex.substring(len - 10) : longValueHex;
            this.timestamp = System.currentTimeMillis();
            this.deviceId = createSessionId();
            this.sessionId = createSessionId();

            String prefsName = PREFS_NAME;
            String keySession = KEY_SESSION;

            // Removing the stored entry keeps the discarded record from being read again; the
            // fresh values exist only in memory until saveSession runs.
            if (appContext != null) {
                appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                        .edit()
                        .remove(keySession)
                        .apply();
            }
        } else {

            this.appId = loadedAppId;
            this.userId = loadedUserId;
            this.timestamp = loadedTimestamp;
            this.deviceId = loadedDeviceId;
            this.sessionId = loadedSessionId;
        }
    }

    /**
     * Returns the current time in hex followed by a random number from 1000 to 9999, so "abc" and
     * 4321 give "abc4321". Two calls in the same millisecond differ only in that suffix.
     */
    public final String createSessionId() {
        String baseId = Long.toHexString(System.currentTimeMillis());
        Random random = new Random();
        int randomSuffix = random.nextInt(9000) + 1000; // 4 digits

        return StringBuilderUtil.create(baseId).append(randomSuffix).toString();
    }

}
