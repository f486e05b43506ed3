/*
 * Matches names against rules and checks collections for null or empty. matches tries exact
 * equality first, so a rule still matches its own literal text even if it is not a valid regular
 * expression. Null input or an invalid pattern gives false.
 */
package com.kwad.sdk.utils;

import java.util.Collection;
import java.util.regex.PatternSyntaxException;

public final class MatchUtils {

    // A rule matches a name when it equals it or, read as a regular expression, matches all of it.
    public static boolean matches(String rule, String name) {
        if (rule == null || name == null) {
            return false;
        }
        if (rule.equals(name)) {
            return true;
        }
        try {
            // String.matches anchors at both ends, so rule "ad.*" matches "adView" but not
            // "myadView".
            return name.matches(rule);
        } catch (PatternSyntaxException e) {
            return false;
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
