/*
 * Error logging helpers that put the caller's tag into the message text, add a space and
 * getPrefix(), and log everything under one fixed tag through android.util.Log.
 */
package com.kwad.library.solder.lib;

import app.widget.core.StringDecoder;

import android.util.Log;

/**
 * @classDescription 插件本身log类
 */
public final class PluginLog {
    public static String formatMessage(String tag, String message) {
        return new StringBuilder(StringDecoder.decode("")).append(tag).append(StringDecoder.decode("")).append(message).append(" ").append(getPrefix()).toString();
    }

    public static void e(final String tag, final String message) {
        Log.e(StringDecoder.decode(""), formatMessage(tag, message));
    }

    public static void e(final String tag, final String message, final Throwable tr) {
        Log.e(StringDecoder.decode(""), formatMessage(tag, message), tr);
    }

    public static void e(final String tag, final Throwable tr) {
        // The throwable-only variant passes an empty message, so the output holds just the tag and
        // the throwable.
        Log.e(StringDecoder.decode(""), formatMessage(tag, ""), tr);
    }

    /**
     * Returns an empty string, so each formatted message ends with one trailing space.
     */
    public static String getPrefix() {
        return "";
    }
}
