/*
 * Stateless ValueParser that reads one number from a Lottie JsonReader, multiplies it by the scale
 * and rounds to the nearest whole number.
 */
package app.widget.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Integer 值解析器。
 */
public class IntEvaluator implements ValueParser {
    public static final IntEvaluator INSTANCE = new IntEvaluator();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        // Example: number 2.5 with scale 3 gives 7.5, which Math.round makes 8.
        return Math.round(scale * PointListParser.readNumber(reader));
    }
}
