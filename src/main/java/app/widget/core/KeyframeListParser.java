/*
 * parse expects the reader at an animated-value object and reads its "k" entry into keyframes
 * through the given ValueParser. setEndFrames then links each keyframe's end to the next one's
 * start. The ValueParser decides the value type and receives scale unchanged. parseKeyframe
 * handles one keyframe object and readPoint one easing point.
 */
package app.widget.core;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the keyframes of an animated value ("k": one static value or a list of keyframes with
 * start frame "t", values "s"/"e", hold "h" and easing control points "o"/"i").
 */
public class KeyframeListParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");
    /**
     * Positions 0 to 5 match the cases in the private parseKeyframe.
     */
    private static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h");
    private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
                                              ValueParser<T> parser) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        // An expression string gives a warning and an empty list. Peek consumes nothing, so the
        // string is still unread when this returns.
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Expressions are not supported.");
            return keyframes;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(NAMES) != 0) {
                reader.skipValue();
                continue;
            }
            if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                // A number right after the bracket means the array is a static value, so "k": [5]
                // gives one keyframe of 5. The value parser reads inside the brackets, and
                // endArray then expects the closing bracket.
                if (reader.peek() == JsonReader.Token.NUMBER) {
                    keyframes.add(new Keyframe<>(parser.parse(reader, scale)));
                } else {
                    // Otherwise every element must be a keyframe object.
                    while (reader.hasNext()) {
                        keyframes.add(parseKeyframe(reader, composition, scale, parser));
                    }
                }
                reader.endArray();
            } else {
                // A bare value, such as "k": 30, becomes one static keyframe.
                keyframes.add(new Keyframe<>(parser.parse(reader, scale)));
            }
        }
        reader.endObject();
        setEndFrames(keyframes);
        return keyframes;
    }

    /** One keyframe of a list: an object when animated, else the plain value. */
    static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale,
                                         ValueParser<T> parser, boolean animated) throws IOException {
        // With animated false, the plain value becomes one static keyframe and no timing keys are
        // read.
        return animated ? parseKeyframe(reader, composition, scale, parser) : new Keyframe<>(parser.parse(reader, scale));
    }

    private static <T> Keyframe<T> parseKeyframe(JsonReader reader, LottieComposition composition, float scale,
                                                 ValueParser<T> parser) throws IOException {
        // Defaults for absent keys: start frame 0, null values and control points, and no hold.
        float startFrame = 0f;
        T startValue = null;
        T endValue = null;
        PointF cp1 = null;
        PointF cp2 = null;
        boolean hold = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = parser.parse(reader, scale);
                    break;
                case 2:
                    endValue = parser.parse(reader, scale);
                    break;
                case 3:
                    cp1 = readPoint(reader);
                    break;
                case 4:
                    cp2 = readPoint(reader);
                    break;
                case 5:
                    // Only the number 1 marks a hold.
                    hold = reader.nextInt() == 1;
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        Interpolator interpolator;
        if (hold) {
            // A hold keeps the start value across the whole span and ignores any easing points.
            endValue = startValue;
            interpolator = new LinearInterpolator();
        } else if (cp1 != null && cp2 != null) {
            // x is clamped to 0..1 and y to -100..100 before the curve is built, so an "o" of
            // (1.3, 0.5) is used as (1, 0.5).
            interpolator = PathInterpolatorCompat.create(clamp(cp1.x, 0f, 1f), clamp(cp1.y, -100f, 100f),
                    clamp(cp2.x, 0f, 1f), clamp(cp2.y, -100f, 100f));
        } else {
            interpolator = new LinearInterpolator();
        }
        // The end frame is left null here; setEndFrames fills it in from the next keyframe.
        return new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
    }

    /** An easing point: x and y are numbers or arrays whose first number counts. */
    private static PointF readPoint(JsonReader reader) throws IOException {
        // A missing x or y stays 0; for example {"x":[0.3,0.4],"y":0.8} gives (0.3, 0.8).
        float x = 0f;
        float y = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            int index = reader.selectName(POINT_NAMES);
            if (index < 0) {
                reader.skipValue();
                continue;
            }
            float value;
            if (reader.peek() == JsonReader.Token.NUMBER) {
                value = (float) reader.nextDouble();
            } else {
                reader.beginArray();
                value = (float) reader.nextDouble();
                // Only the first number of an array counts; the rest are skipped so endArray can
                // close the array.
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
            }
            if (index == 0) {
                x = value;
            } else {
                y = value;
            }
        }
        reader.endObject();
        return new PointF(x, y);
    }

    private static float clamp(float value, float min, float max) {
        // Example: clamp(1.5, 0, 1) is 1 and clamp(-2, 0, 1) is 0.
        return Math.max(min, Math.min(max, value));
    }

    /** Each keyframe ends where the next starts; a last keyframe that only marks the end is dropped. */
    static <T> void setEndFrames(List<Keyframe<T>> keyframes) {
        // An empty list is left as it is.
        int size = keyframes.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> next = keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            // An explicit "e" value is kept; only a missing end value is taken from the next
            // keyframe's start.
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
            }
        }
        Keyframe<T> last = keyframes.get(size - 1);
        // Example: keyframes at t 0 (s 10), t 30 (s 20) and t 60 with no values end at 30 and 60.
        // The first takes end value 20, the second's stays null, and the third is removed, leaving
        // two. A lone keyframe is never removed.
        if ((last.startValue == null || last.endValue == null) && size > 1) {
            keyframes.remove(size - 1);
        }
    }
}
