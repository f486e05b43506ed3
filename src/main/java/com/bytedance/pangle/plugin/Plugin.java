/*
 * Mutable record of one plugin, keyed by its fixed package name. The signature and class loader
 * are public fields that can be filled in after construction, and a null class loader makes
 * Zeus.loadPlugin report false.
 */
package com.bytedance.pangle.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * One plugin: its expected signature (Base64), the host's .so files it shares, and its class loader.
 */
public class Plugin {
    public final String mPkgName;
    public String mSignature;
    public final List<String> mSharedHostSos = new ArrayList<>();
    public ClassLoader mClassLoader;

    public Plugin(String packageName) {
        this.mPkgName = packageName;
    }
}
