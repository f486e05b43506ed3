/*
 * A single static flag that stays false until some code sets it.
 */
package com.kwad.framework.debug;

// Debug switch of the SDK's framework: when on, downloads log which HTTP client they use.
public final class DebugConfig {
    public static boolean enabled = false;
}
