package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefFlags {

    public static final String prefName  = StringDecoder.decode("");
    public static final String keyPrefix = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * Returns true when ads are blocked or when the flag stored for the feature equals -1.
     *
     * @param featureName suffix appended to the common key prefix to identify the flag.
     */
    public static boolean isOff(String featureName) {
        Context sdkContext  = AppInitializer.Holder.INSTANCE.application;
        boolean blocked     = AdConfig.isAdBlocked();

        if (blocked) return true;

        // the value is kept through the cipher, as PreferenceStore keeps its values
        AesCipher codec = new AesCipher(StringDecoder.decode(""));

        // Combine common prefix and specific suffix to form the lookup key.
        String storedKey = StringBuilderUtil.append(new StringBuilder(), keyPrefix, featureName);

        Object value = 1;

        SharedPreferences prefs = sdkContext.getSharedPreferences(
                prefName, Context.MODE_PRIVATE);
        String encKey = storedKey;

        if (prefs.contains(encKey)) {
            try {
                String raw = codec.decrypt(prefs.getString(encKey, ""));
                if (raw != null) {
                    if (value instanceof Long) {
                        value = Long.valueOf(raw);
                    } else if (value instanceof String) {
                        value = raw;
                    } else if (value instanceof Integer) {
                        value = Integer.valueOf(raw);
                    } else if (value instanceof Boolean) {
                        value = Boolean.valueOf(raw);
                    } else if (value instanceof Float) {
                        value = Float.valueOf(raw);
                    }
                }
            } catch (Exception e) {
                AppLog2.logDebug(StringDecoder.decode("") + e.getMessage());
            }
        }

        // Feature off when flag == -1.
        return ((Integer) value).intValue() == -1;
    }

}
