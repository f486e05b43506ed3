/*
 * Binds EventReporter to one fixed decoded name and the static reportTag, passing the caller's
 * context and int through unchanged.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import app.widget.core.StringDecoder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.report.EventReporter;

public final class BlockMonitorReport extends EventReporter {

    public static String reportTag =
            StringDecoder.decode("");

    public BlockMonitorReport(@Nullable Context context, int i) {
        super(context, StringDecoder.decode(""), i, reportTag);
    }
}
