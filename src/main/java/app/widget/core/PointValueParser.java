/*
 * Parses a JSON point value, scaled by the given factor, into a PointF. It accepts either a nested
 * array or object or a bare run of numbers.
 */
package app.widget.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import android.graphics.PointF;

public class PointValueParser implements ValueParser {
	public static final   PointValueParser     INSTANCE             = new PointValueParser();

	@Override
	public Object parse(JsonReader reader, float scale) throws IOException {
		JsonReader.Token token = reader.peek();

		if (token == JsonReader.Token.BEGIN_ARRAY || token == JsonReader.Token.BEGIN_OBJECT) {
			return PointListParser.jsonToPoint(reader, scale);
		} else if (token == JsonReader.Token.NUMBER) {
			PointF point = new PointF(
					(float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
			while (reader.hasNext()) {
				reader.skipValue();
			}
			return point;
		} else {
			throw new IllegalArgumentException(StringDecoder.decode("") + token);
		}
	}
}
