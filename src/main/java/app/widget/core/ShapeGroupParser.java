/*
 * Reads one gradient shape object from a Lottie JSON stream and returns its spec. Property names
 * are matched through the PROPERTY_NAMES table by position, so each case index stands for one
 * entry, and an unknown key is skipped together with its value. A nested object is read through
 * HOLDER_NAMES to get a stop count and the gradient keyframes. Properties that are absent keep
 * their defaults: null values, WINDING fill, and not hidden.
 */
package app.widget.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientType;

import java.io.IOException;

public class ShapeGroupParser {
    /**
     * The case numbers in parseShapeGroup follow the order of these eight names, so reordering the
     * array changes which field each key fills.
     */
    public static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of(new String[]{ConfigDecoder.decode("aVU="), ConfigDecoder.decode("YA=="), ConfigDecoder.decode("aA=="),ConfigDecoder.decode("cw=="), ConfigDecoder.decode("dA=="), ConfigDecoder.decode("Yg=="), ConfigDecoder.decode("dQ=="), ConfigDecoder.decode("b1w=")});
    public static final JsonReader.Options HOLDER_NAMES = JsonReader.Options.of(new String[]{ConfigDecoder.decode("dw=="), ConfigDecoder.decode("bA==")});

    public static ShapeGroupSpec parseShapeGroup(JsonReader reader, LottieComposition context) throws IOException {
        String name = null;
        GradientType mode = null;
        Path.FillType fillType = Path.FillType.WINDING;
        AnimatableGradientColorValue color = null;
        IntegerKeyframeAnimation opacity = null;
        FloatKeyframe start = null;
        FloatKeyframe end = null;
        boolean hidden = false;

        while(reader.hasNext()) {
            switch(reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    reader.beginObject();

                    // type stays -1 unless its key comes before the keyframe key, because the
                    // GradientColorParser is built with whatever value type holds at that moment.
                    int type = -1;
                    while (reader.hasNext()) {
                        switch(reader.selectName(HOLDER_NAMES)) {
                            case 0:
                                type = reader.nextInt();
                                break;
                            case 1:
                                // If the keyframe key appears more than once, the last one wins.
                                color = new AnimatableGradientColorValue(AppUtils.parseKeyframes(reader, context, new GradientColorParser(type)));
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }

                    // endObject must follow the inner loop so that the outer loop resumes at the
                    // next property of the shape.
                    reader.endObject();
                    break;
                case 2:
                    opacity = AppUtils.createBaseWrapper(reader, context);
                    break;
                case 3:
                    // Only 1 maps to LINEAR; any other integer, such as 2, gives RADIAL.
                    mode = reader.nextInt() != 1 ? GradientType.RADIAL : GradientType.LINEAR;
                    break;
                case 4:
                    start = AppUtils.createAdWrapper(reader, context);
                    break;
                case 5:
                    end = AppUtils.createAdWrapper(reader, context);
                    break;
                case 6:
                    // Likewise, only 1 gives WINDING and any other value gives EVEN_ODD.
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // The two null arguments are never set by this parser.
        return new ShapeGroupSpec(name, mode, fillType, color, opacity, start, end, null, null, hidden);
    }
}
