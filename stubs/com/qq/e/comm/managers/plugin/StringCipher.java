package com.qq.e.comm.managers.plugin;

/**
 * Stand-in for the GDT ad SDK's string hider, kin of StringDecoder: hands its argument back as it is.
 */
public class StringCipher {
    public static String decrypt(String s) {
        return s;
    }
}
