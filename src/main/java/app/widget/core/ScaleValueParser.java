/*
 * Adapts Lottie's ScaleXYParser to the ValueParser interface, passing the reader and scale through
 * unchanged. INSTANCE is shared because the class holds no state.
 */
package app.widget.core;

import com.airbnb.lottie.parser.ScaleXYParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;

/** Reads the scale (x, y) pairs of an animation value, through Lottie's own parser. */
public class ScaleValueParser implements ValueParser<ScaleXY> {
    public static final ScaleValueParser INSTANCE = new ScaleValueParser();

    @Override
    public ScaleXY parse(JsonReader reader, float scale) throws IOException {
        return ScaleXYParser.INSTANCE.parse(reader, scale);
    }
}
