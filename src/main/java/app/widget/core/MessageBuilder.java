/*
 * Static helpers that append to a caller's StringBuilder in fixed orders, then optionally finish
 * it into a String or log it. There are also small context, view, ContentValues and PendingIntent
 * shortcuts. Every append variant changes the builder passed in and returns that same instance, so
 * chained calls and later uses of that builder see the text. Methods under one section heading
 * differ only in name and parameter types.
 */
package app.widget.core;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.Map;

/**
 * Message and key building helpers, the counterpart of {@link StringBuilderUtil}.
 * A leading String argument is a label: it is appended between the builder's text and the value.
 * A trailing String (or char) argument is appended after the value.
 */
public final class MessageBuilder {

    /**
     * This simple class name is the tag for every log call here except appendAndLog, which takes
     * its own tag.
     */
    private static final String TAG = MessageBuilder.class.getSimpleName();

    private MessageBuilder() {
    }

    // ---- new builders ----

    private static StringBuilder start(Object text) {
        // A null start text gives an empty builder instead of the text null; for example,
        // begin(null).append(5) yields 5.
        return new StringBuilder(text == null ? "" : String.valueOf(text));
    }

    public static StringBuilder begin(String text) {
        return start(text);
    }

    public static StringBuilder builder(String text) {
        return start(text);
    }

    public static StringBuilder builderOf(String text) {
        return start(text);
    }

    public static StringBuilder newBuilder(String text) {
        return start(text);
    }

    public static StringBuilder of(String text) {
        return start(text);
    }

    public static StringBuilder startBuilder(String text) {
        return start(text);
    }

    public static StringBuilder buildMessage(String text) {
        return start(text);
    }

    /**
     * Unlike the starters above, create appends a null argument as the text null; create("id=", 7)
     * yields id=7.
     */
    public static StringBuilder create(Object text, Object suffix) {
        return new StringBuilder().append(text).append(suffix);
    }

    // ---- builder, value, suffix ----

    public static StringBuilder append(StringBuilder sb, Object value, String suffix) {
        // Example: append(new StringBuilder("w="), 10, ", h=") leaves w=10, h= ready for the next
        // value.
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendField(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    /**
     * The primitive overloads from here to appendLongField append the value's decimal or boolean
     * text; for example, appendInt(sb, 42, "px") adds 42px.
     */
    public static StringBuilder appendFlag(StringBuilder sb, boolean value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendFloatField(StringBuilder sb, float value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendInt(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendIntField(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendLongField(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendSlot(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendValue(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendWithSeparator(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static String appendLastField(StringBuilder sb, Object value, String suffix) {
        // These three finish the builder: the returned String is fixed text, and further appends
        // to sb don't change it.
        return sb.append(value).append(suffix).toString();
    }

    public static String build(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String buildMessageFrom(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String join(StringBuilder sb, Object separator, Object value) {
        // The order is separator then value, so join(sb, ", ", x) puts the separator before the
        // item, not after it.
        return sb.append(separator).append(value).toString();
    }

    // ---- builder, value, quote, next label / closing char ----

    public static StringBuilder appendQuotedField(StringBuilder sb, Object value, char quote, String next) {
        // Suits labels ending in an opening quote: a builder holding name=', with value x, quote '
        // and next ", id='", becomes name='x', id='.
        return sb.append(value).append(quote).append(next);
    }

    public static StringBuilder appendStringField(StringBuilder sb, Object value, char quote, String next) {
        return sb.append(value).append(quote).append(next);
    }

    public static String appendLastQuotedField(StringBuilder sb, Object value, char quote, char close) {
        // Closes the last quoted field; value x, quote ' and close } end the text with x'}.
        return sb.append(value).append(quote).append(close).toString();
    }

    // ---- label, builder[, value[, suffix]] ----

    public static StringBuilder append(String label, StringBuilder sb) {
        // These label-first variants append the label to the end of the builder, not its front,
        // despite the parameter order.
        return sb.append(label);
    }

    public static StringBuilder appendPrefix(String label, StringBuilder sb) {
        return sb.append(label);
    }

    public static StringBuilder appendTo(String label, StringBuilder sb) {
        return sb.append(label);
    }

    public static String build(String label, StringBuilder sb) {
        return sb.append(label).toString();
    }

    public static String finish(String label, StringBuilder sb) {
        return sb.append(label).toString();
    }

    /**
     * Label then value, both at the end; label " size=" and value 3 add size=3 after what the
     * builder already holds.
     */
    public static StringBuilder appendPrefixed(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value);
    }

    public static String append(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value).toString();
    }

    public static String appendAndBuild(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value).toString();
    }

    public static String appendInt(String label, StringBuilder sb, int value) {
        return sb.append(label).append(value).toString();
    }

    public static String appendString(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value).toString();
    }

    public static String build(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value).toString();
    }

    public static String concat(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value).toString();
    }

    /**
     * Plain concatenation, where a null on either side becomes the text null.
     */
    public static String concat(String text, String value) {
        return text + value;
    }

    public static String formatError(String label, StringBuilder sb, Object error) {
        return sb.append(label).append(error).toString();
    }

    public static String joinParts(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value).toString();
    }

    public static String zeroPad(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value).toString();
    }

    public static StringBuilder appendNumber(String label, StringBuilder sb, Object value, String suffix) {
        // The four-part variants append label, value and suffix in that order; " t=", 12 and "ms"
        // add t=12ms.
        return sb.append(label).append(value).append(suffix);
    }

    public static StringBuilder appendTo(String label, StringBuilder sb, Object value, String suffix) {
        return sb.append(label).append(value).append(suffix);
    }

    public static String build(String label, StringBuilder sb, Object value, String suffix) {
        return sb.append(label).append(value).append(suffix).toString();
    }

    public static String buildMessage(String label, StringBuilder sb, Object value, String suffix) {
        return sb.append(label).append(value).append(suffix).toString();
    }

    // ---- put a value under a key, give back the next key ----

    public static String build(int value, ContentValues values, String key, String nextKey) {
        // Stores value under key and returns nextKey, so a caller can chain puts while carrying
        // the next key name forward; build(5, values, "a", "b") puts a=5 and returns b.
        values.put(key, value);
        return nextKey;
    }

    public static String buildEntryKey(String value, Map<String, String> map, String key, String nextKey) {
        map.put(key, value);
        return nextKey;
    }

    // ---- numbers ----

    /** base + fraction * (to - from) */
    public static float lerp(float to, float from, float fraction, float base) {
        // The argument order differs from MiscUtils.lerp: the span is (to - from) and starts at
        // base, so lerp(10, 2, 0.5, 1) gives 1 + 0.5 * 8 = 5.
        return base + fraction * (to - from);
    }

    // ---- logging ----

    public static void log(String message) {
        // log and debug both write at debug level, while warn and logEvent below use warning and
        // info.
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void logEvent(String message) {
        Log.i(TAG, message);
    }

    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        // Logs at debug under the caller's tag, and the builder keeps the appended value
        // afterwards.
        Log.d(tag, sb.append(value).toString());
    }

    public static void logValue(String label, StringBuilder sb, Object value) {
        // Logs the whole builder text, not just label and value, since both are added onto
        // whatever sb already holds.
        Log.d(TAG, sb.append(label).append(value).toString());
    }

    public static void formatValue(String label, StringBuilder sb, Object value) {
        Log.d(TAG, sb.append(label).append(value).toString());
    }

    /**
     * The int result comes back boxed as an Integer and has no tie to value; (" n=", sb, 3, 0)
     * logs the builder's text ending in n=3 and returns 0.
     */
    private static Object logged(String label, StringBuilder sb, int value, int result) {
        Log.d(TAG, sb.append(label).append(value).toString());
        return result;
    }

    /** Logs label and value, and gives back result. */
    public static Object append(String label, StringBuilder sb, int value, int result) {
        return logged(label, sb, value, result);
    }

    public static Object build(String label, StringBuilder sb, int value, int result) {
        return logged(label, sb, value, result);
    }

    public static Object formatValue(String label, StringBuilder sb, int value, int result) {
        return logged(label, sb, value, result);
    }

    public static Object logAndBox(String label, StringBuilder sb, int value, int result) {
        return logged(label, sb, value, result);
    }

    public static Object logInt(String label, StringBuilder sb, int value, int result) {
        return logged(label, sb, value, result);
    }

    // ---- context and views ----

    /** An activity PendingIntent, see {@link StringBuilderUtil#getPendingIntent}. */
    public static PendingIntent buildPendingIntent(int unusedA, int unusedB, int requestCode, Context context, Intent intent, int flags) {
        // The three int arguments, context, intent and flags go through unchanged and in the same
        // order.
        return StringBuilderUtil.getPendingIntent(unusedA, unusedB, requestCode, context, intent, flags);
    }

    public static PendingIntent pendingIntent(int unusedA, int unusedB, int requestCode, Context context, Intent intent, int flags) {
        return StringBuilderUtil.getPendingIntent(unusedA, unusedB, requestCode, context, intent, flags);
    }

    public static void setVisibility(String label, View view, int visibility) {
        // A null view is ignored rather than causing an exception.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    // ---- the app's context, from its initializer ----

    public static Context appContext(String label, AppInitializer initializer) {
        // initializer must be non-null, or each of these context getters throws a
        // NullPointerException.
        return initializer.getContext();
    }

    public static Context build(String label, AppInitializer initializer) {
        return initializer.getContext();
    }

    public static Context contextOf(String label, AppInitializer initializer) {
        return initializer.getContext();
    }

    public static Context getContext(String label, AppInitializer initializer) {
        return initializer.getContext();
    }

    public static Context resolveContext(String label, AppInitializer initializer) {
        return initializer.getContext();
    }
}
