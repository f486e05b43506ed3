package com.kwad.framework.config;

// Build-time switches of the SDK: whether it is a debug build (logs stack traces of failed requests).
public final class AdSdkConfig {
    public static boolean isDebug = false;
}
