/*
 * Process-wide singleton read through getInstance. getDownloadDir returns the stored folder, which
 * is null when none has been set.
 */
package com.bytedance.pangle;

import java.io.File;

/**
 * Settings the host gives the plugin framework; unset values are null.
 */
public final class GlobalParam {
    private static final GlobalParam INSTANCE = new GlobalParam();
    private File downloadDir;

    public static GlobalParam getInstance() {
        return INSTANCE;
    }

    public File getDownloadDir() {
        return downloadDir;
    }
}
