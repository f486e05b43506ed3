/*
 * Immutable pair fixed at construction: the version number and a flag, both readable only through
 * the getters.
 */
package com.ss.android.downloadlib.addownload.cache;

/** The installed version of a model's app, and whether it already is at least the model's version. */
public class VersionInfo {
    private final int version;
    private final boolean valid;

    public VersionInfo(int version, boolean valid) {
        this.version = version;
        this.valid = valid;
    }

    public int getVersion() {
        return version;
    }

    public boolean isValid() {
        return valid;
    }
}
