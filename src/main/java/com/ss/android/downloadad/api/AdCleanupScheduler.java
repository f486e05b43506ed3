/*
 * A single call that takes an int scene and returns nothing to wait on.
 */
package com.ss.android.downloadad.api;

/**
 * Schedules the clean-up of the stored ad download records for a scene.
 */
public interface AdCleanupScheduler {

    void scheduleCleanup(int scene);
}
