/*
 * Static helper collection whose only state is a shared Gson. The digest and compression methods
 * return lower-case hex and turn any failure into null. Preferences all go to one private file
 * opened through the app context held by AppInitializer. Every typed getter reads through read,
 * which returns the default when the stored value has another type. Daily counters append today's
 * yyyyMMdd date to their key, and expiring strings keep a second entry under the key plus
 * EXPIRY_SUFFIX. The last two methods serve a full-screen ad from AdNodeCache or pick an
 * AdDispatcher for a request.
 */
package app.widget.core;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.dl.niuniu.small.widget.bean.ServerCommonConfig;
import com.google.gson.Gson;

import mox.spx.adnqs.AdNode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

/**
 * App-wide helpers: digests, encoding, bitmaps, storage, permissions, JSON.
 */
public final class AppHelper {

    /**
     * Gson instances are thread-safe, so this one shared instance serves both fromJson and
     * toJson3.
     */
    private static final Gson GSON = new Gson();
    /**
     * Appended to a key to store that key's expiry time, in epoch milliseconds, beside its value.
     */
    private static final String EXPIRY_SUFFIX = "_expires_at";

    private AppHelper() {
    }

    // ---- digests and encoding ----

    /** MD5 of the bytes. */
    public static byte[] digestBytes(byte[] bytes) {
        try {
            // Any failure, including a missing algorithm, yields null; digestText passes that null
            // on.
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    /** MD5 of the UTF-8 text. */
    public static byte[] digestText(String text) {
        return digestBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    /** MD5 of the UTF-8 text as lower-case hex, null if it cannot be made. */
    public static String digestTextHex(String text) {
        // Null text short-circuits to null instead of throwing in getBytes.
        byte[] digest = text == null ? null : digestText(text);
        return digest == null ? null : toHex(digest);
    }

    public static String digestUtf8Hex(String text) {
        return digestTextHex(text);
    }

    public static byte[] decodeBase64(String text, int flags) {
        return Base64.decode(text, flags);
    }

    /** GZIP of the UTF-8 text as hex, null if it cannot be made. */
    public static String compressToHex(String text) {
        if (text == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // close() writes the GZIP trailer, so the bytes are read from out only after it;
            // reading them earlier would give an incomplete stream.
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
            gzip.close();
            return toHex(out.toByteArray());
        } catch (Exception e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two hex digits, high nibble first. Masking with 0xF undoes sign
            // extension, so byte -1 becomes "ff" and 10 becomes "0a".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    // ---- JSON ----

    public static <T> T fromJson(String json, Class<T> type) {
        // Gson returns null for a null or empty string and throws its own exception on malformed
        // JSON.
        return GSON.fromJson(json, type);
    }

    public static String toJson3(Object value) {
        return GSON.toJson(value);
    }

    // ---- checks ----

    public static void requireState(Object value, String name) {
        Preconditions.requireState(value, name);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission that is not granted; an empty list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // ---- bitmaps, screen ----

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that has a bitmap returns that bitmap itself, not a copy, so recycling
        // the result also affects the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1. Clamping to 1 keeps createBitmap from
        // failing, so a ColorDrawable becomes a 1x1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Decodes the file scaled down by a power of two to about the asked size. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the bounds into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while the next halving still meets both requested sides. A
        // 4000x3000 image asked at 1000x750 goes 1 to 2 to 4 and stops, because 4000/8=500 falls
        // short. Zero or negative requests keep the sample size at 1.
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating so the result rounds to nearest: 10 dp at density 2.625 gives
        // 26.25+0.5, which truncates to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // setStatusBarColor exists only from API 21, so older systems are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            // The window must draw the system bar backgrounds for the status bar colour to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /** The VIP guide page is shown while VIP selling is on, the server asks for it and the user has no VIP. */
    public static boolean shouldShowForcePage() {
        ServerCommonConfig config = AdConfig.config;
        // A missing server config counts as asking for the page, so the result then depends only
        // on the two AdConfig checks.
        return (config == null || config.showForcePage()) && !AdConfig.isPaywallRequired() && !AdConfig.isVip();
    }

    // ---- files and storage ----

    /** The file path behind a file: or content: uri, null if none is known. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file: uri carries the path directly. Any other uri is looked up in the DATA column,
        // and a provider without that column gives null.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Try-with-resources closes the cursor; query and column errors are swallowed and end in
        // null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** Writes the picture at the path, scaled to at most 1280 px a side, as JPEG into the cache folder; its path, null if it cannot be read or written. */
    public static String compressImage(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The sample size doubles until the longer side divided by it is at most 1280: 5000x3000
        // goes 1, 2, 4, since 5000/4=1250.
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null for an unreadable or non-image path, so nothing is written in
        // that case.
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 80 has no alpha channel, so any transparency in the source is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes the bitmap as PNG under the name into the app's files folder; its path, null if it cannot be written. */
    public static String saveBitmap(Bitmap bitmap, String name) {
        // Uses the context held by AppInitializer, so AppInitializer must have been set up before
        // the first call, as for getCachePath and prefs.
        File file = new File(AppInitializer.Holder.INSTANCE.getContext().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes the bitmap into the app's files folder and hands its path to the callback. */
    public static void loadBitmapInto(Bitmap bitmap, StringCallback2 callback) {
        // The callback runs on the calling thread and receives null when the write failed.
        callback.onValue(saveBitmap(bitmap, StringDecoder.decode("") + System.currentTimeMillis()));
    }

    /** Path of the app's cache folder. */
    public static String getCachePath() {
        return AppInitializer.Holder.INSTANCE.getContext().getCacheDir().getPath();
    }

    /** Used share of the data partition, in percent. */
    public static float getUsedStoragePercent() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        // A total of zero is answered with 0 instead of dividing by it.
        if (total <= 0) {
            return 0f;
        }
        // Example: 64 GB total with 16 GB available gives 48*100/64 = 75.
        return (total - stat.getAvailableBytes()) * 100f / total;
    }

    // ---- preferences (the app's own file, through the app's context) ----

    public static SharedPreferences prefs() {
        // Each call fetches the preference file again through the context held by AppInitializer,
        // which must already be set.
        return AppInitializer.Holder.INSTANCE.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    /** The value under the key when it has the asked type, else the default: key names kept hidden fall together here, so one key may hold a value of another type. */
    private static <T> T read(String key, Class<T> type, T defaultValue) {
        // getAll returns every entry, so read works for any type. A missing key gives null, which
        // isInstance rejects, so the default comes back.
        Object value = prefs().getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public static boolean getBooleanPref(String key) {
        return getBooleanPref(key, false);
    }

    public static boolean getBooleanPref(String key, boolean defaultValue) {
        return read(key, Boolean.class, defaultValue);
    }

    public static void putBooleanPref(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanPref(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        putBooleanPref(key, value);
    }

    public static String getStringPref(String key, String defaultValue) {
        return read(key, String.class, defaultValue);
    }

    public static void putStringPref(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getIntPref(String key, int defaultValue) {
        return read(key, Integer.class, defaultValue);
    }

    public static void putIntPref(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return getIntPref(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return getIntPref(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        putIntPref(key, value);
    }

    public static long getLongPref(String key, long defaultValue) {
        return read(key, Long.class, defaultValue);
    }

    public static void putLongPref(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    // ---- channel ----

    /**
     * Whether the app runs under the channel the app names as restricted (its ads stay closed when the
     * server lists no channels, and it forces no update). An install without a channel is not restricted.
     */
    public static boolean isRestrictedChannel() {
        String channel = AppInitializer.Holder.INSTANCE.channel;
        // An empty or null channel is never restricted; otherwise the check is an exact,
        // case-sensitive match.
        return !TextUtils.isEmpty(channel) && channel.equals(StringDecoder.decode(""));
    }

    // ---- counters and flags ----

    /** Today's count under the key (ad requests and shows are limited per day). */
    public static int getSecureCounter(String key) {
        // The key gets the local date as a yyyyMMdd suffix, so each day counts from zero under a
        // new entry, and earlier days' entries are left as they are.
        return getIntPref(key + today(), 0);
    }

    public static void incrementSecureCounter(String key) {
        putIntPref(key + today(), getSecureCounter(key) + 1);
    }

    public static void incrementCounter(String key) {
        // Unlike the daily counter, this count is never reset.
        putIntPref(key, getIntPref(key, 0) + 1);
    }

    /** A flag stands until it is cleared once. */
    public static boolean getFlag(String key) {
        // Flags default to true, so an unset key reads as set until clearFlag writes false.
        return getBooleanPref(key, true);
    }

    public static void clearFlag(String key) {
        putBooleanPref(key, false);
    }

    /** A tip shows until the user turns it off (clearFlag). */
    public static boolean shouldShow(String key) {
        return getFlag(key);
    }

    /** Keeps the value for the given seconds; afterwards it reads as the default. */
    public static void putExpiringString(String key, String value, long seconds) {
        // Stores the expiry, now plus seconds*1000, under a second key. Both writes are in one
        // edit, so they apply together; 60 seconds keeps the value for one minute.
        prefs().edit().putString(key, value).putLong(key + EXPIRY_SUFFIX, System.currentTimeMillis() + seconds * 1000L).apply();
    }

    public static String getExpiringString(String key, String defaultValue) {
        // A missing expiry reads as 0, which is always in the past, so a value written with plain
        // putStringPref never shows here.
        if (System.currentTimeMillis() > getLongPref(key + EXPIRY_SUFFIX, 0L)) {
            return defaultValue;
        }
        return getStringPref(key, defaultValue);
    }

    private static String today() {
        // Uses the device's default time zone, so the daily key changes at local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** Whether the system uses gesture navigation (enabled) and so shows no navigation bar (visible). */
    public static VisibleInfo getNavigationInfo(Context context) {
        VisibleInfo info = new VisibleInfo();
        info.enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 2;
        info.visible = !info.enabled;
        return info;
    }

    // ---- full-screen slot requests ----

    /**
     * Serves the full-screen ad kept for this slot at this request position, if there is one: it leaves the
     * cache, answers to the new request and goes to the listener. False when none is kept.
     */
    public static boolean tryShowAd(String slotId, AdEventListener4 listener, AdRequestContext2 params, int position) {
        AdNodeCache cache = AppContextHolder3.getInstance();
        AdNode node = cache.getNode(slotId, position);
        // Only an AdLoadFailure node counts as a kept ad. Any other node, no node or a null
        // listener returns false and leaves the cache untouched.
        if (!(node instanceof AdLoadFailure) || listener == null) {
            return false;
        }
        // Removed before the listener runs, so the same ad cannot be handed out twice.
        cache.removeNode(slotId, node);
        AdLoadFailure cached = (AdLoadFailure) node;
        // Re-parents the cached ad's policy to the current request's params, replacing the request
        // it was loaded for.
        cached.adPolicy.parent = params;
        listener.onAdLoaded(cached);
        return true;
    }

    /** Sends the request through the slot's sources with the dispatcher its load type and strategy choose. */
    public static void dispatchAdRequest(Context context, AdRequestContext2 params, List<AdSlotConfig.AdConfigListener> sources,
                                         boolean first, ErrorInfo lastError) {
        AdSlotConfig.AdStrategy strategy = params.slotConfig;
        // adType 2 always takes MultiAdDispatcher, whatever the strategy. Otherwise loadStrategy 2
        // takes ParallelAdDispatcher, and a missing strategy or any other value takes
        // SerialAdDispatcher.
        AdDispatcher dispatcher = params.adType == 2 ? new MultiAdDispatcher()
                : strategy != null && strategy.loadStrategy == 2 ? new ParallelAdDispatcher() : new SerialAdDispatcher();
        dispatcher.dispatchAdRequest(context, params, sources, first, lastError);
    }
}
