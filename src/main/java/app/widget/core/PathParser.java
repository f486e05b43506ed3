/*
 * Reads a Lottie position property from JSON. parsePosition walks the object's fields by the three
 * names in propertyNames: the first gives a keyframe list through parseKeyframes, and the second
 * and third give separate x and y float animations. String values for x or y are skipped and add a
 * warning. Keyframes win when present; otherwise x and y are combined, even when both are null.
 */
package app.widget.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;

public class PathParser {
    /**
     * Option order fixes the selectName results: 0 for keyframes, 1 for x, 2 for y.
     */
    public static JsonReader.Options propertyNames = JsonReader.Options.of(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

    public static PointKeyframesWrapper parseKeyframes(JsonReader reader, LottieComposition composition) throws IOException {
        ArrayList keyframes = new ArrayList<>();
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                // An element that is an object is parsed as an animated keyframe; any other
                // element is a static value. Both are scaled by DrawUtils.getDensity().
                boolean animated = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
                Keyframe keyframe = KeyframeListParser.parseKeyframe(reader, composition, DrawUtils.getDensity(), PointValueParser.INSTANCE, animated);
                keyframes.add(new PathKeyframe(composition, keyframe));
            }
            reader.endArray();
            // Runs after all elements are read, so each keyframe can take its end frame from the
            // next one.
            KeyframeListParser.setEndFrames(keyframes);
        } else {
            // A non-array value is a single static point, stored as one plain Keyframe.
            keyframes.add(new Keyframe(PointListParser.jsonToPoint(reader, DrawUtils.getDensity())));
        }

        return new PointKeyframesWrapper(keyframes);
    }

    public static KeyframeProvider<PointF, PointF> parsePosition(JsonReader reader, LottieComposition composition) throws IOException {
        PointKeyframesWrapper keysFrames = null;
        ItemValue x = null;
        ItemValue y = null;
        boolean hasExpressions = false;

        reader.beginObject();
        // Unknown names are skipped together with their values, so the loop always advances to
        // END_OBJECT.
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            switch (reader.selectName(propertyNames)) {
                case 0:
                    keysFrames = parseKeyframes(reader, composition);
                    break;
                case 1:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        x = new ItemValue(KeyframeListParser.parse(reader, composition, DrawUtils.getDensity(), FloatValueParser.INSTANCE));
                    }
                    break;
                case 2:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        y = new ItemValue(KeyframeListParser.parse(reader, composition, DrawUtils.getDensity(), FloatValueParser.INSTANCE));
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // The warning is added once, however many expression strings were skipped.
        if (hasExpressions) {
            composition.addWarning(StringDecoder.decode(""));
        }

        if (keysFrames != null) {
            return keysFrames;
        } else {
            return new SplitPointAnimatableValue(x, y);
        }
    }
}
