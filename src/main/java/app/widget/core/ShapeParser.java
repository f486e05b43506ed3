/*
 * Reads one ellipse shape object from Lottie JSON and builds an EllipseShape from it. It walks the
 * object's fields, matching each name by index against five options, and reads the name, position,
 * size keyframes, hidden flag and direction. Unknown fields are skipped. Fields missing from the
 * JSON keep their defaults, so position and size can be null.
 */
package app.widget.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;

import java.io.IOException;

public class ShapeParser {
    public static JsonReader.Options options = JsonReader.Options.of(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

    public static EllipseShape parse(JsonReader jsonReader, LottieComposition lottieComposition, int direction) throws IOException {
        String str = null;
        // The caller's direction sets the default, with 3 meaning reversed; a direction field in
        // the JSON overrides it, so a caller's 3 followed by a JSON 1 gives false.
        boolean reversed = direction == 3;
        KeyframeProvider<PointF, PointF> keyframeGroup = null;
        FloatKeyframe mergePaths = null;
        boolean hidden = false;
        // The caller must already have entered the object; the loop stops at its end without
        // consuming the closing brace.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(options);
            if (selectName == 0)
                str = jsonReader.nextString();
            else if (selectName == 1)
                keyframeGroup = PathParser.parsePosition(jsonReader, lottieComposition);
            else if (selectName == 2)
                mergePaths = new FloatKeyframe(KeyframeListParser.parse(jsonReader, lottieComposition, DrawUtils.getDensity(), PointValueParser.INSTANCE));
            else if (selectName == 3)
                hidden = jsonReader.nextBoolean();
            else if (selectName == 4)
                reversed = jsonReader.nextInt() == 3;
            else {
                // Skipping both the name and its value keeps the reader on the next field.
                jsonReader.skipName();
                jsonReader.skipValue();
            }

        }
        return new EllipseShape(str, keyframeGroup, mergePaths, reversed, hidden);
    }
}
