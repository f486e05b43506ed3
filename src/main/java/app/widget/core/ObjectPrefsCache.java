/*
 * Persists CachedAd objects in one private SharedPreferences file. Each object is Java-serialized,
 * its bytes turned into a string through a named charset, and that string URL-encoded under a
 * prefixed key. A static map caches decoded entries, so fetch reads preferences only on a miss,
 * and load fills the map from every prefixed string entry. appContext must be set before any call
 * that touches preferences, and the instance and map are static, so all callers share one cache.
 */
package app.widget.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObjectPrefsCache {

    public static final String prefsName = ConfigDecoder.decode(StringDecoder.decode(""));
    public static final String keyPrefix = ConfigDecoder.decode(StringDecoder.decode(""));
    /**
     * Must be assigned before store, fetch or load, because getPreferences raises a state error
     * while it is null.
     */
    public static Context appContext;
    public static final ObjectPrefsCache INSTANCE;

    /**
     * Keyed by the caller's key without the prefix. It is filled by fetch after a preferences hit
     * and by load, but not by store.
     */
    public static final Map<String, CachedAd> cache;

    /**
     * Reverses store: it URL-decodes the string, turns it back into bytes with the same named
     * charset, reads one serialized object and casts it to CachedAd. A null object is reported as
     * ParseFailureException.
     */
    public final CachedAd deserialize(String data) {
        try {
            String decoded = URLDecoder.decode(data, ConfigDecoder.decode(StringDecoder.decode("")));
            Preconditions.requireState(decoded, ConfigDecoder.decode(StringDecoder.decode("")));
            String charsetName = ConfigDecoder.decode(StringDecoder.decode(""));
            Charset charset = Charset.forName(charsetName);
            Preconditions.requireState(charset, ConfigDecoder.decode(StringDecoder.decode("")));
            byte[] bytes = decoded.getBytes(charset);
            Preconditions.requireState(bytes, ConfigDecoder.decode(StringDecoder.decode("")));
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ObjectInputStream objectInputStream = new ObjectInputStream(bis);
            Object readObject = objectInputStream.readObject();
            if (readObject == null) {
                throw new ParseFailureException(ConfigDecoder.decode(StringDecoder.decode("")));
            }
            CachedAd ad = (CachedAd) readObject;

            objectInputStream.close();
            bis.close();

            return ad;
        } catch (Throwable thrown) {
            // Any failure, checked ones included, propagates unchanged through rethrow, so callers
            // catch Exception rather than rely on declared throws.
            throw rethrow(thrown);
        }
    }

    public final SharedPreferences getPreferences() {
        Context context = appContext;
        if (context == null) {
            Preconditions.throwStateError();
            throw null;
        }
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Preconditions.requireState(preferences, ConfigDecoder.decode(StringDecoder.decode("")));
        return preferences;
    }

    public final void store(@NotNull String key, @NotNull CachedAd data) {
        Preconditions.requireArgument(key, ConfigDecoder.decode(StringDecoder.decode("")));
        Preconditions.requireArgument(data, ConfigDecoder.decode(StringDecoder.decode("")));

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream outputStream = new ObjectOutputStream(bos);
            outputStream.writeObject(data);
            // The serialized bytes become a string through a named charset before URL encoding.
            // deserialize must use the matching charset for the bytes to round-trip.
            String encoded = URLEncoder.encode(bos.toString(ConfigDecoder.decode(StringDecoder.decode(""))), ConfigDecoder.decode(StringDecoder.decode("")));

            outputStream.close();
            bos.close();

            Preconditions.requireState(encoded, ConfigDecoder.decode(StringDecoder.decode("")));
            SharedPreferences preferences = this.getPreferences();
            // The stored key is keyPrefix plus the caller's key, and apply writes the edit to disk
            // asynchronously.
            preferences.edit().putString(keyPrefix + key, encoded).apply();
        } catch (IOException e) {
            // ignore
        }
    }

    @Nullable
    public final CachedAd fetch(@NotNull String key) {
        Preconditions.requireArgument(key, ConfigDecoder.decode(StringDecoder.decode("")));
        // Checks the in-memory map first, so repeated fetches of one key deserialize only once.
        CachedAd optional = cache.get(key);
        if (optional == null) {
            SharedPreferences preferences = this.getPreferences();
            String prefKey = keyPrefix + key;

            String stored = preferences.getString(prefKey, (String)null);
            // A missing or empty stored string returns null without touching the map.
            boolean empty = TextUtils.isEmpty(stored);
            if (empty) {
                return null;
            }

            CachedAd loaded;
            try {
                CachedAd deserialized;
                if (stored != null) {
                    deserialized = this.deserialize(stored);
                } else {
                    Preconditions.throwStateError();
                    throw null;
                }

                loaded = deserialized;
            } catch (Exception e) {
                loaded = null;
            }

            // A failed decode of any Exception type leaves loaded null, so nothing is cached and
            // the next fetch tries preferences again.
            if (loaded != null) {
                cache.put(key, loaded);
            }

            optional = loaded;
        }

        return (CachedAd) optional;
    }

    // Reads every stored entry back into the in-memory cache.
    public final void load() {
        SharedPreferences preferences = this.getPreferences();
        // Takes only string values whose key starts with keyPrefix and strips the prefix, so map
        // keys match what fetch receives; for example, prefix plus "home" is cached as "home".
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String prefKey = entry.getKey();
            if (prefKey.startsWith(keyPrefix) && entry.getValue() instanceof String) {
                try {
                    cache.put(prefKey.substring(keyPrefix.length()), this.deserialize((String) entry.getValue()));
                } catch (Exception e) {
                    // an entry that no longer reads is skipped, as fetch() does
                }
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    static {
        // The instance and the map are both created during class initialization, before any method
        // can run.
        INSTANCE = new ObjectPrefsCache();
        cache = new HashMap<>();

    }
}
