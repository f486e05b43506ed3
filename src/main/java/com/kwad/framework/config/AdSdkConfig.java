/*
 * Two static, non-final flags start false and can be changed at run time; readers get whatever
 * value was set last.
 */
package com.kwad.framework.config;

// Build-time switches of the SDK: whether it is a debug build (logs stack traces of failed requests),
// whether video decoding is forced to software.
public final class AdSdkConfig {
    public static boolean isDebug = false;

    // Whether video is decoded in software whatever the config says (PlayerFactory).
    public static boolean softDecodeForced = false;
}
