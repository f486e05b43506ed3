/*
 * Subclasses implement doTask; run catches every Throwable, Errors too, so a failing task never
 * reaches its thread.
 */
package com.kwad.sdk.utils;

import com.kwad.sdk.core.log.Logger2;

// A runnable whose failure is logged instead of thrown.
public abstract class Task implements Runnable {

    public abstract void doTask();

    @Override
    public void run() {
        try {
            doTask();
        } catch (Throwable t) {
            Logger2.printStackTraceOnly(t);
        }
    }
}
