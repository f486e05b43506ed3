package com.qq.e.ads.cfg;

/**
 * Stand-in for the GDT ad SDK's download-confirm policy values.
 */
public enum DownAPPConfirmPolicy {
    Default,
    NOConfirm
}
