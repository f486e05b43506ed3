/*
 * Holds a fixed set of fifteen decoded names, filled once when the class loads, and answers
 * whether a given name is among them.
 */
package com.kwad.sdk.core.webview.whitelist;

import app.widget.core.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class Whitelist {

    /**
     * Filled by the static block below before any call to isAllowed can run.
     */
    public static final List<String> allowedNames = new ArrayList<>();

    static {
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
        allowedNames.add(StringDecoder.decode(""));
    }


    public static boolean isAllowed(String name) {
        // Exact, case-sensitive match by String.equals over a linear scan; a name that differs
        // only in case or by extra spaces is rejected.
        return allowedNames.contains(name);
    }
}
