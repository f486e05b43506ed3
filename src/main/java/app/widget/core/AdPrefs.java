/*
 * Reads and writes int, string and boolean values in one private SharedPreferences file named by
 * PREFS_NAME, through static helpers that all use the Context copied at class load from
 * AdErrorThrottle. Each helper opens the file on every call and catches every exception, so
 * callers never see a failure: reads fall back to a fixed value and writes are dropped.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.content.Context;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("StaticFieldLeak")
public final class AdPrefs {

    public static final String PREFS_NAME = ConfigDecoder.decode(StringDecoder.fromRaw(""));
    @Nullable
    public static Context appContext;

    static {
        // Class initialisation fails if AdErrorThrottle.instance is still null, so no helper here
        // can be used before it is set.
        AdErrorThrottle adErrorThread = AdErrorThrottle.instance;
        if (adErrorThread == null) {
            throw null;
        }
        Context context = AdErrorThrottle.context;
        appContext = context;
    }

    @JvmStatic
    public static final int getInt2(@Nullable String str, int i) {
        // On any failure, including a null appContext, the result is 0 rather than the caller's
        // default i.
        int i2 = 0;

        try {
            Context context = appContext;
            if (context != null) {
                i2 = context.getSharedPreferences(PREFS_NAME, 0).getInt(str, i);
            } else {
                Preconditions.throwStateError();
                throw null;
            }

        } catch (Exception e) {
            // any failure yields 0
        }
        return i2;
    }

    @JvmStatic
    @NotNull
    public static final String getString2(@Nullable String str, @Nullable String str2) {
        String str3 = "";
        try {
            Context context = appContext;
            if (context != null) {
                // String.valueOf turns a null result, which happens when the key is absent and
                // str2 is null, into the text "null"; a failure returns "" instead of str2.
                str3 = String.valueOf(context.getSharedPreferences(PREFS_NAME, 0).getString(str, str2));
            } else {
                Preconditions.throwStateError();
                throw null;
            }
        } catch (Exception e) {
            // any failure yields an empty string
        }
        return str3;
    }

    @JvmStatic
    public static final boolean getBoolean2(@Nullable String str, boolean z) {
        try {
            Context context = appContext;
            if (context != null) {
                return context.getSharedPreferences(PREFS_NAME, 0).getBoolean(str, z);
            } else {
                Preconditions.throwStateError();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike getInt2 and getString2, failure here returns the caller's default.
            return z;
        }
    }

    @JvmStatic
    public static final void putInt2(@Nullable String str, int i) {
        try {
            Context context = appContext;
            if (context != null) {
                // apply() updates the in-memory values at once and writes to disk in the
                // background, so a following getInt2 already sees the new value.
                context.getSharedPreferences(PREFS_NAME, 0).edit().putInt(str, i).apply();
            } else {
                Preconditions.throwStateError();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JvmStatic
    public static final void putBoolean2(@Nullable String str, boolean z) {
        try {
            Context context = appContext;
            if (context != null) {
                context.getSharedPreferences(PREFS_NAME, 0).edit().putBoolean(str, z).apply();
            } else {
                Preconditions.throwStateError();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
