/*
 * The item's value is a Config of class-name lists and a key map. Each list and the map start
 * empty, so a freshly built Config names nothing.
 */
package com.kwad.sdk.core.config.item;

import app.widget.core.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The stack-check section of the config (StackCheckManager reads it); none until a config gives one.
public class ExtraConfigItem extends ConfigItem<ExtraConfigItem.Config> {

    /**
     * The item starts at null rather than an empty Config, so readers must test for null before
     * reaching its lists.
     */
    public ExtraConfigItem() {
        super(StringDecoder.decode(""), null);
    }

    public static class Config {
        // Classes whose presence switches the check on.
        public List<String> disableClassNames = new ArrayList<>();
        // Key -> class name: the keys whose class is present are reported.
        public Map<String, String> injector = new HashMap<>();
        // Names that mark the stack at once, and names looked for among its classes' parents.
        public List<String> immediateClassNames = new ArrayList<>();
        public List<String> fallbackClassNames = new ArrayList<>();
        public int sample;
    }
}
