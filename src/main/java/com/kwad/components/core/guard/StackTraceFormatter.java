/*
 * Turns one stack frame into text, and gives an empty string for null.
 */
package com.kwad.components.core.guard;

// Writes one stack frame as text: class, method, file and line.
public final class StackTraceFormatter {

    public static String format(StackTraceElement element) {
        return element == null ? "" : element.toString();
    }
}
