/*
 * Samples commercial events by their ratio and writes the JSON of the kept ones to the debug log.
 */
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.log.Logger2;

import java.util.Random;

// Writes commercial log events, each kept with the probability its ratio gives.
public final class CommercialLogger {
    private static final Random RANDOM = new Random();

    public static void d(CommercialEventBuilder event) {
        // nextDouble lies in [0, 1), so a ratio of 0.1 keeps about one event in ten and a ratio of
        // 1.0 keeps every event.
        if (event == null || RANDOM.nextDouble() >= event.ratio) {
            return;
        }
        Logger2.d("CommercialLogger", event.toJson().toString());
    }
}
