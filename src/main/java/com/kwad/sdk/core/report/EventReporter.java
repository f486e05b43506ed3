/*
 * An immutable holder: all four fields are final and set only in the constructor, and context may
 * be null, so users must check it before use.
 */
package com.kwad.sdk.core.report;

import android.content.Context;

import androidx.annotation.Nullable;

// A reporter of one kind of event: the context it reports from, the event's name and type, and its log tag.
public class EventReporter {
    @Nullable
    public final Context context;
    public final String eventName;
    public final int eventType;
    public final String tag;

    public EventReporter(@Nullable Context context, String eventName, int eventType, String tag) {
        this.context = context;
        this.eventName = eventName;
        this.eventType = eventType;
        this.tag = tag;
    }
}
