/*
 * Stateless singleton ValueParser that reads one float by delegating to Lottie's FloatParser and
 * passes the scale through unchanged.
 */
package app.widget.core;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads the numbers of an animation value, through Lottie's own parser. */
public class FloatValueParser implements ValueParser<Float> {
    public static final FloatValueParser INSTANCE = new FloatValueParser();

    @Override
    public Float parse(JsonReader reader, float scale) throws IOException {
        return FloatParser.INSTANCE.parse(reader, scale);
    }
}
