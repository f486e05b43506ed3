/*
 * Adapts the animation library's ColorParser to the ValueParser interface, passing reader and
 * scale through unchanged; one shared stateless INSTANCE serves every caller.
 */
package app.widget.core;

import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads the colours of an animation value, through Lottie's own parser. */
public class ColorValueParser implements ValueParser<Integer> {
    public static final ColorValueParser INSTANCE = new ColorValueParser();

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        return ColorParser.INSTANCE.parse(reader, scale);
    }
}
