/*
 * Holds one shared KeyProvider, created when this class is loaded.
 */
package com.velbeno.kuaishou.addfp.android.storage;

public class KeyProviderHolder {
    public static final KeyProvider INSTANCE = new KeyProvider();
}
