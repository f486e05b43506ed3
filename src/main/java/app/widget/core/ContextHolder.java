/*
 * Holds a context together with two static strings that are decoded once at class load. The other
 * decode calls in the static block discard their results.
 */
package app.widget.core;

import android.content.Context;

public class ContextHolder {
    public static final String logTag;
    public static final String defaultValue;
    /**
     * Public and not final, so callers can replace it.
     */
    public Context context;

    static {
        String tempLogTag = StringDecoder.decode("");
        logTag = tempLogTag;

        StringDecoder.decode("");

        String tempDefault = StringDecoder.decode("");
        defaultValue = tempDefault;

        StringDecoder.decode("");

        StringDecoder.decode("");

        StringDecoder.decode("");

        StringDecoder.decode("");
    }

    public ContextHolder(Context ctx) {
        this.context = ctx;
    }
}
