/*
 * Point and number readers over Moshi's JsonReader. parse reads an array of arrays, turning each
 * inner array into one point. jsonToPoint accepts a bare pair of numbers inside an array that is
 * already open, a nested array, or an {x, y} object, and multiplies both coordinates by scale.
 * readNumber reads a number, or the first element of an array. Each reader leaves the reader just
 * past what it consumed, so the caller can go on from there.
 */
package app.widget.core;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取动画 JSON 中的点与数值：点可写成 [x, y] 数组或 {"x": .., "y": ..} 对象。
 */
public class PointListParser {
    /**
     * Built once, so selectName maps "x" to 0 and "y" to 1 without allocating on each call.
     */
    private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    public static List<PointF> parse(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // Stops at the first token that is not an inner array, so an empty outer array gives an
        // empty list.
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            // The inner array is already open here, so jsonToPoint sees a NUMBER token and takes
            // the bare-pair case.
            points.add(jsonToPoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static PointF jsonToPoint(JsonReader reader, float scale) throws IOException {
        switch (reader.peek()) {
            case NUMBER: {
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                // Extra values after x and y are skipped and the caller closes the array. For
                // example, [1, 2, 3] with scale 2 gives (2, 4).
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x * scale, y * scale);
            }
            case BEGIN_ARRAY: {
                reader.beginArray();
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                // In the nested form [x, y, ...] this case opens and closes the array itself.
                while (reader.peek() != JsonReader.Token.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            }
            case BEGIN_OBJECT: {
                // A missing key leaves that coordinate at 0. For example, {"y": 5} with scale 2
                // gives (0, 10).
                float x = 0f;
                float y = 0f;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(POINT_NAMES)) {
                        case 0:
                            x = readNumber(reader);
                            break;
                        case 1:
                            y = readNumber(reader);
                            break;
                        default:
                            // selectName leaves a name it did not match unread, so the name is
                            // skipped before its value.
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return new PointF(x * scale, y * scale);
            }
            default:
                // Other tokens, such as a string or null, throw IllegalArgumentException rather
                // than IOException.
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    public static float readNumber(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            // An array value gives its first element, and any further elements are skipped.
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
