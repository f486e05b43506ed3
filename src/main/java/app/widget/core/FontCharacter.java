/*
 * Immutable glyph record pairing a character with its font family, style, advance width and the
 * shape groups that draw it. Its hash combines character, style and family, so glyphs can be keyed
 * by those three.
 */
package app.widget.core;

import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class FontCharacter {
    public final List<ShapeGroup> shapes;
    public final String style;
    public final String fontFamily;
    public final double width;
    public final char character;

    public FontCharacter(List<ShapeGroup> shapes, char character, double size, double width, String fontFamily, String style) {
        this.shapes = shapes;
        this.character = character;
        this.width = width;
        this.fontFamily = fontFamily;
        this.style = style;
    }

    // Uses the same formula as hashCode, so a lookup key can be built without creating a glyph;
    // style and fontFamily must be non-null or this throws.
    public static int computeHash(char character, String style, String fontFamily) {
        int hash = (style.hashCode() + (0 + character) * 31) * 31;
        return fontFamily.hashCode() + hash;
    }

    @Override
    public int hashCode() {
        return computeHash(this.character, this.style, this.fontFamily);
    }
}
