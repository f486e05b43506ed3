/*
 * Reads the properties of one JSON object into a RectangleShape. Each property is matched by its
 * index in NAMES, and the matching slot is filled with a string, a position provider, point
 * keyframes, float keyframes or a flag. Both keyframe lists are parsed with DrawUtils.getDensity()
 * passed to KeyframeListParser.
 */
package app.widget.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;

import java.io.IOException;

/**
 * Parses a {@link RectangleShape} from a JSON object.
 *
 * @see RectangleShape
 */
public class KeyframeParser {
    /** Property names selected while reading the JSON object. */
    public static JsonReader.Options NAMES = JsonReader.Options.of(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

    /**
     * The reader must already be inside the object: the method neither opens nor closes it, and it
     * stops when hasNext reports no further properties.
     */
    public static RectangleShape parse(JsonReader jsonReader, LottieComposition animationComposition) throws IOException {
        RectangleShape shapeModel;
        String str = null;
        KeyframeProvider<PointF, PointF> keyframeProvider = null;
        FloatKeyframe floatAnimation = null;
        ItemValue floatAnimation2 = null;
        boolean z = false;
        while (jsonReader.hasNext()) {
            // selectName yields the position of the matched name in NAMES, so cases 0 to 4 follow
            // that order. Any other key reaches the default branch, which skips its value so the
            // reader stays on the next property.
            switch (jsonReader.selectName(NAMES)) {
                case 0:
                    str = jsonReader.nextString();
                    break;
                case 1:
                    keyframeProvider = PathParser.parsePosition(jsonReader, animationComposition);
                    break;
                case 2:
                    // Case 2 uses the point value parser and case 3 the float value parser, so
                    // swapping them would hand each wrapper the wrong value type.
                    floatAnimation = new FloatKeyframe(KeyframeListParser.parse(jsonReader, animationComposition, DrawUtils.getDensity(), PointValueParser.INSTANCE));
                    break;
                case 3:
                    floatAnimation2 = new ItemValue(KeyframeListParser.parse(jsonReader, animationComposition, DrawUtils.getDensity(), FloatValueParser.INSTANCE));
                    break;
                case 4:
                    z = jsonReader.nextBoolean();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // Properties that never appeared stay null, or false for the flag, and are passed to the
        // RectangleShape as they are.
        shapeModel = new RectangleShape(str, keyframeProvider, floatAnimation, floatAnimation2, z);
        return shapeModel;
    }
}
