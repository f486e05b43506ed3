/*
 * Checks that TextUtils2.trim strips leading and trailing spaces and tabs but keeps inner ones,
 * and turns all-blank input into an empty string.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextUtils2Test {

    @Test
    public void trimDropsOnlyTheWhitespaceAroundTheText() {
        assertEquals("word", TextUtils2.trim("word ").toString());
        assertEquals("two words", TextUtils2.trim("  two words\t").toString());
        assertEquals("", TextUtils2.trim("   ").toString());
    }
}
