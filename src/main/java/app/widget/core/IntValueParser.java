/*
 * One shared, stateless instance; parse passes the reader and scale straight to Lottie's
 * IntegerParser, so the reading and scaling rules are Lottie's.
 */
package app.widget.core;

import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads the whole numbers of an animation value, through Lottie's own parser. */
public class IntValueParser implements ValueParser<Integer> {
    public static final IntValueParser INSTANCE = new IntValueParser();

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        return IntegerParser.INSTANCE.parse(reader, scale);
    }
}
