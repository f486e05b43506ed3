/*
 * onSpaceFull receives a long download id, and isEnabled reports whether the hook is on.
 */
package com.ss.android.download.api.config;

/** The host's handler of a download that ran out of storage space. */
public interface SpaceHandler {

    void onSpaceFull(long id);

    boolean isEnabled();
}
