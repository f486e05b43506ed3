package com.kwad.sdk.core.config.item;

// A config section SdkConfig holds; nothing reads it yet.
public class PresetConfigItem {
}
