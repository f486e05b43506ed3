/*
 * Untyped in and out; AppConfigService.getAppConfigData takes one to read its config.
 */
package com.kwad.sdk.function;

// Picks a value out of its input (e.g. one section of a config JSON).
public interface ParseFunction {
    Object apply(Object input);
}
