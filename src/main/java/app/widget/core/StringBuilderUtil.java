/*
 * Gathers small helpers for building strings, logging, filling key-value stores and getting
 * contexts. Many methods have the same body under different names, so any variant behaves like the
 * others in its group. Helpers that take a builder append to it in place and then return either
 * the builder for more chaining or its full text. Logging goes to Logcat, under this class's tag
 * unless a tag is passed in.
 */
package app.widget.core;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Small string-building helpers shared across the app.
 * A leading String argument is a label: it is appended between the builder's text and the value.
 * A trailing String (or char) argument is appended after the value.
 */
public final class StringBuilderUtil {

    /**
     * The default tag for the logging helpers that take no tag of their own.
     */
    private static final String TAG = StringBuilderUtil.class.getSimpleName();

    private StringBuilderUtil() {
    }

    // ---- new builders ----

    private static StringBuilder start(Object text) {
        // A null start becomes an empty builder instead of the text "null". For example,
        // start(null) gives "" and start(42) gives "42".
        return new StringBuilder(text == null ? "" : String.valueOf(text));
    }

    /**
     * create, fromString, newBuilder, builderOf, startBuilder, toBuilder, of, buildToken and
     * sanitize all go through start, so each gives a fresh builder.
     */
    public static StringBuilder create(String text) {
        return start(text);
    }

    public static StringBuilder fromString(String text) {
        return start(text);
    }

    public static StringBuilder newBuilder(String text) {
        return start(text);
    }

    public static StringBuilder builderOf(String text) {
        return start(text);
    }

    public static StringBuilder startBuilder(String text) {
        return start(text);
    }

    public static StringBuilder toBuilder(String text) {
        return start(text);
    }

    public static StringBuilder of(String text) {
        return start(text);
    }

    public static StringBuilder format(Object value) {
        // Takes any object and starts the builder with its string form.
        return start(value);
    }

    public static StringBuilder buildToken(String key) {
        return start(key);
    }

    /** A builder holding the text, null read as empty. */
    public static StringBuilder sanitize(String text) {
        return start(text);
    }

    // ---- builder, value, suffix ----

    public static String append(StringBuilder sb, Object value, Object suffix) {
        // The builder is changed in place, so calling this twice appends twice. For example, with
        // "a=" in the builder, value 1 and suffix ";", the result is "a=1;".
        return sb.append(value).append(suffix).toString();
    }

    public static StringBuilder append(StringBuilder sb, Object value, char quote, String next) {
        // Returns the builder for chaining. For example, "name=" with "x", quote '\'' and next ",
        // id=" gives "name=x', id=".
        return sb.append(value).append(quote).append(next);
    }

    public static String append(String text, Object value) {
        // Plain concatenation; a null on either side becomes the text "null".
        return text + value;
    }

    public static String appendAll(StringBuilder sb, Object value, Object suffix) {
        // appendAll, appendBoth, appendAndToString, appendToString and buildString work the same
        // way: value, then suffix, and the whole text returned.
        return sb.append(value).append(suffix).toString();
    }

    public static String appendBoth(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendAndToString(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static StringBuilder appendBoolean(StringBuilder sb, boolean value, String suffix) {
        // The boolean is written as "true" or "false".
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendInt(StringBuilder sb, int value, String suffix) {
        // The int is written in decimal; appendIntField does the same, and appendIntToString
        // returns the text instead of the builder.
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendIntField(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static String appendIntToString(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static StringBuilder appendLong(StringBuilder sb, long value, String suffix) {
        // The long is written in decimal with no separators.
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendNumber(StringBuilder sb, Object value, String suffix) {
        // This and the appendX variants down to appendWithSuffix append value then suffix and
        // return the builder, so calls can be chained.
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendObject(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendPair(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendRetry(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendString(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendText(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendValue(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendWith(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendWithSeparator(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static StringBuilder appendWithSuffix(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix);
    }

    public static String appendToString(StringBuilder sb, Object value, Object suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String buildString(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String join(StringBuilder sb, Object separator, Object value) {
        // The separator goes first. For example, a builder holding "a" with separator "," and
        // value "b" gives "a,b".
        return sb.append(separator).append(value).toString();
    }

    public static String joinOrderId(String orderId, String suffix) {
        // Simple concatenation; a null part is written as "null".
        return orderId + suffix;
    }

    // ---- builder, value, quote, next label / closing char ----

    public static StringBuilder appendField(StringBuilder sb, Object value, char quote, String next) {
        // appendField, appendQuoted and appendQuotedField append value, then the quote char, then
        // the next text, and return the builder for the following field.
        return sb.append(value).append(quote).append(next);
    }

    public static StringBuilder appendQuoted(StringBuilder sb, Object value, char quote, String next) {
        return sb.append(value).append(quote).append(next);
    }

    public static String appendQuoted(StringBuilder sb, Object value, char quote, char close) {
        // This variant closes with a second char and returns the text. For example, "id='" with 7,
        // '\'' and '}' gives "id='7'}".
        return sb.append(value).append(quote).append(close).toString();
    }

    public static StringBuilder appendQuotedField(StringBuilder sb, Object value, char quote, String next) {
        return sb.append(value).append(quote).append(next);
    }

    public static String appendAndClose(StringBuilder sb, Object value, char quote, char close) {
        // appendAndClose, appendQuotedAndClose, appendQuotedFieldAndClose, appendLastField and
        // appendWithChars all end a record the same way.
        return sb.append(value).append(quote).append(close).toString();
    }

    public static String appendQuotedAndClose(StringBuilder sb, Object value, char quote, char close) {
        return sb.append(value).append(quote).append(close).toString();
    }

    public static String appendQuotedFieldAndClose(StringBuilder sb, Object value, char quote, char close) {
        return sb.append(value).append(quote).append(close).toString();
    }

    public static String appendLastField(StringBuilder sb, Object value, char quote, char close) {
        return sb.append(value).append(quote).append(close).toString();
    }

    public static String appendWithChars(StringBuilder sb, Object value, char quote, char close) {
        return sb.append(value).append(quote).append(close).toString();
    }

    // ---- label, builder[, value[, suffix]] ----

    public static String append(String label, StringBuilder sb, Object value) {
        // The label goes between the builder's text and the value. For example, a builder holding
        // "Count", label ": " and value 3 give "Count: 3".
        return sb.append(label).append(value).toString();
    }

    public static String appendTo(String label, StringBuilder sb) {
        // appendTo and the builders below append only the label; these return the builder, while
        // appendAndBuild and the later ones return its text.
        return sb.append(label).toString();
    }

    public static StringBuilder appendHeader(String label, StringBuilder sb) {
        return sb.append(label);
    }

    public static StringBuilder appendMessage(String label, StringBuilder sb) {
        return sb.append(label);
    }

    public static StringBuilder appendPrefix(String label, StringBuilder sb) {
        return sb.append(label);
    }

    public static StringBuilder record(String label, StringBuilder sb) {
        return sb.append(label);
    }

    public static String appendAndBuild(String label, StringBuilder sb) {
        return sb.append(label).toString();
    }

    public static String appendAndToString(String label, StringBuilder sb) {
        return sb.append(label).toString();
    }

    public static String build(String label, StringBuilder sb) {
        return sb.append(label).toString();
    }

    public static String buildWith(String label, StringBuilder sb) {
        return sb.append(label).toString();
    }

    public static String concat(String label, StringBuilder sb) {
        return sb.append(label).toString();
    }

    public static String concat(String text, String value) {
        // Concatenation of two strings; nulls are written as "null".
        return text + value;
    }

    public static String build(String label, StringBuilder sb, Object value) {
        // build, buildMessage, buildString, concat, formatError and prefixed all append the label
        // and then the value.
        return sb.append(label).append(value).toString();
    }

    public static String buildMessage(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value).toString();
    }

    public static String buildString(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value).toString();
    }

    public static String buildWithInt(String label, StringBuilder sb, int value) {
        // The int is written in decimal after the label.
        return sb.append(label).append(value).toString();
    }

    public static String concat(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value).toString();
    }

    public static String formatError(String label, StringBuilder sb, Object error) {
        return sb.append(label).append(error).toString();
    }

    public static String prefixed(String label, StringBuilder sb, Object value) {
        return sb.append(label).append(value).toString();
    }

    public static String appendLong(String label, StringBuilder sb, long value) {
        // The long is written in decimal after the label.
        return sb.append(label).append(value).toString();
    }

    public static String appendInt(String label, StringBuilder sb, int value, String suffix) {
        // Writes label, value and suffix in that order. For example, "size=" with 5 and "px" gives
        // "size=5px".
        return sb.append(label).append(value).append(suffix).toString();
    }

    public static String buildMessage(String label, StringBuilder sb, Object value, String suffix) {
        return sb.append(label).append(value).append(suffix).toString();
    }

    public static String concat(StringBuilder sb, Object value, Object suffix) {
        // The same as append(sb, value, suffix), under another name.
        return sb.append(value).append(suffix).toString();
    }

    public static String concat(StringBuilder sb, Object value, char quote, char close) {
        return sb.append(value).append(quote).append(close).toString();
    }

    /** first + label + second + suffix */
    public static String joinParts(String label, Object first, Object second, String suffix) {
        // Always starts from a new builder, so nothing is carried over from earlier calls. For
        // example, first 10, label "x", second 20 and suffix "px" give "10x20px".
        return new StringBuilder().append(first).append(label).append(second).append(suffix).toString();
    }

    // ---- put a value under a key, give back the next key ----

    public static String putInt(int value, ContentValues values, String key, String nextKey) {
        // Stores the value and returns the next key, so calls can be chained to fill several keys.
        // For example, putInt(5, values, "a", "b") leaves a=5 and returns "b". A repeated key
        // replaces the earlier value.
        values.put(key, value);
        return nextKey;
    }

    public static String putAndDecode(int value, ContentValues values, String key, String nextKey) {
        // putAndDecode and buildSelection do the same as putInt.
        values.put(key, value);
        return nextKey;
    }

    public static String buildSelection(int value, ContentValues values, String key, String nextKey) {
        values.put(key, value);
        return nextKey;
    }

    public static String putAndGetKey(String value, Map<String, String> map, String key, String nextKey) {
        // putAndGetKey and keyOf do the same for a String map; a repeated key replaces the earlier
        // value.
        map.put(key, value);
        return nextKey;
    }

    public static String keyOf(String value, Map<String, String> map, String key, String nextKey) {
        map.put(key, value);
        return nextKey;
    }

    // ---- numbers ----

    /** One protobuf hashCode step for a present field: ((hash * m1) + field) * m2. */
    public static int combineHash(int hash, int fieldMultiplier, int fieldNumber, int valueMultiplier) {
        // Plain int arithmetic that overflows by wrapping. For example, hash 17, m1 37, field 2
        // and m2 53 give (17 * 37 + 2) * 53 = 33443.
        return ((hash * fieldMultiplier) + fieldNumber) * valueMultiplier;
    }

    /** base + fraction * (to - from) */
    public static float lerp(float to, float from, float fraction, float base) {
        // The fraction is not clamped. For example, to 10, from 2 and base 2 give 6 at fraction
        // 0.5, and 18 at fraction 2.
        return base + fraction * (to - from);
    }

    // ---- logging ----

    public static void log(String message) {
        // This and the methods down to trace log at debug level under TAG.
        Log.d(TAG, message);
    }

    public static void append(String message) {
        Log.d(TAG, message);
    }

    public static void appendLabel(String message) {
        Log.d(TAG, message);
    }

    public static void begin(String message) {
        Log.d(TAG, message);
    }

    public static void buildMessage(String message) {
        Log.d(TAG, message);
    }

    public static void trace(String message) {
        Log.d(TAG, message);
    }

    public static void traceFailure(String message) {
        // traceFailure and fail log at warning level instead.
        Log.w(TAG, message);
    }

    public static void fail(String message) {
        Log.w(TAG, message);
    }

    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        // The caller's tag is used here, and the builder keeps the appended value.
        Log.d(tag, sb.append(value).toString());
    }

    public static void appendBooleanAndLog(StringBuilder sb, boolean value, String tag) {
        Log.d(tag, sb.append(value).toString());
    }

    public static void appendIntAndLog(StringBuilder sb, int value, String tag) {
        Log.d(tag, sb.append(value).toString());
    }

    public static void appendStringAndLog(StringBuilder sb, Object value, String tag) {
        Log.d(tag, sb.append(value).toString());
    }

    public static void logDebug(StringBuilder sb, Object value, Object suffix) {
        // Appends value and suffix and logs the full text under TAG.
        Log.d(TAG, sb.append(value).append(suffix).toString());
    }

    public static void logValue(String label, StringBuilder sb, Object value) {
        // logValue, logMap and logBridge log the label followed by the value.
        Log.d(TAG, sb.append(label).append(value).toString());
    }

    public static void logMap(String label, StringBuilder sb, Object map) {
        Log.d(TAG, sb.append(label).append(map).toString());
    }

    public static void logBridge(String label, StringBuilder sb, Object bridge) {
        Log.d(TAG, sb.append(label).append(bridge).toString());
    }

    /** Logs label and value, and gives back result. */
    public static Object logIntResult(String label, StringBuilder sb, int value, int result) {
        Log.d(TAG, sb.append(label).append(value).toString());
        // The result is returned boxed as an Integer, whatever was logged.
        return result;
    }

    // ---- context and views ----

    private static Context checkContext(String label, Context context) {
        if (context == null) {
            // A null context throws NullPointerException with the label as its message.
            throw new NullPointerException(label);
        }
        return context;
    }

    public static Context getContext(String label, Context context) {
        // getContext, requireContext and resolveContext all give back the same context once it is
        // checked.
        return checkContext(label, context);
    }

    public static Context requireContext(String label, Context context) {
        return checkContext(label, context);
    }

    public static Context resolveContext(String label, Context context) {
        return checkContext(label, context);
    }

    /**
     * An activity PendingIntent; marked immutable where the platform asks for a mutability flag.
     * The two leading ints are carried by callers and not used here.
     */
    public static PendingIntent getPendingIntent(int unusedA, int unusedB, int requestCode, Context context, Intent intent, int flags) {
        if (Build.VERSION.SDK_INT >= 23) {
            // FLAG_IMMUTABLE is ORed into the caller's flags, so flags such as FLAG_UPDATE_CURRENT
            // are kept; below API 23 the flags are passed on unchanged.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    public static void setVisibility(String label, View view, int visibility) {
        // A null view is ignored instead of throwing.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Gives the text view the colour the widget's text colour choice holds. */
    public static void applyTextColor(WidgetTextColorDetailBean bean, TextView textView) {
        // The colour text has to be one that Color.parseColor accepts, such as "#FF8800"; anything
        // else throws IllegalArgumentException.
        textView.setTextColor(Color.parseColor(bean.getColor()));
    }

    // ---- the app's context, from its initializer ----

    public static Context build(String label, AppInitializer initializer) {
        // build, getAppContext, getContext, resolveContext and withLabel all return the
        // initializer's context.
        return initializer.getContext();
    }

    public static Context getAppContext(String label, AppInitializer initializer) {
        return initializer.getContext();
    }

    public static Context getContext(String label, AppInitializer initializer) {
        return initializer.getContext();
    }

    public static Context resolveContext(String label, AppInitializer initializer) {
        return initializer.getContext();
    }

    public static Context withLabel(String label, AppInitializer initializer) {
        return initializer.getContext();
    }

    // An ad error's code, put into a mediation value set under the given key.
    public static void putError(AdError error, MediationValueSetBuilder builder, int key) {
        // The error's int code is added to the mediation value set under the given key.
        builder.add(key, error.getErrorCode());
    }
}
