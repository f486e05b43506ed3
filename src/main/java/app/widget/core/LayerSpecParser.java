/*
 * Reads one gradient-stroke object from a JSON stream and builds a ShapeModel from it. parseLayer
 * walks the object's keys by their index in NAMES and hands animatable values to helper parsers.
 * Unknown keys are skipped along with their values. The reader must already be inside the object,
 * because this method neither opens nor closes it.
 */
package app.widget.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses a gradient stroke ({@link ShapeModel}): gradient colors, type, end points, width, caps, joins and dash pattern.
 */
public class LayerSpecParser {
    /**
     * The index of each key here is the case number in parseLayer's switch, so reordering the list
     * changes which branch reads which key.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
    /**
     * These are the keys of the nested gradient object: a point count and the keyframes.
     */
    public static final JsonReader.Options GRADIENT_NAMES = JsonReader.Options.of("p", "k");

    public static ShapeModel parseLayer(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableGradientColorValue color = null;
        IntegerKeyframeAnimation opacity = null;
        GradientType gradientType = null;
        FloatKeyframe startPoint = null;
        FloatKeyframe endPoint = null;
        ItemValue width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        ItemValue offset = null;
        float miterLimit = 0f;
        boolean hidden = false;
        List<ItemValue> lineDashPattern = new ArrayList<>();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // This stays -1 if "k" comes before "p" in the data, and GradientColorParser
                    // then receives that -1 as its point count.
                    int points = -1;
                    // The gradient is a nested object, so it is opened and closed here, unlike the
                    // other keys.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(GRADIENT_NAMES)) {
                            case 0:
                                points = reader.nextInt();
                                break;
                            case 1:
                                color = new AnimatableGradientColorValue(AppUtils.parseKeyframes(reader, composition, new GradientColorParser(points)));
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 2:
                    opacity = AppUtils.createBaseWrapper(reader, composition);
                    break;
                case 3:
                    // Any value other than 1 maps to RADIAL, for example 2 and also 0.
                    gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    startPoint = AppUtils.createAdWrapper(reader, composition);
                    break;
                case 5:
                    endPoint = AppUtils.createAdWrapper(reader, composition);
                    break;
                case 6:
                    // Width keyframes are parsed with the display density as their scale.
                    width = new ItemValue(KeyframeListParser.parse(reader, composition, DrawUtils.getDensity(), FloatValueParser.INSTANCE));
                    break;
                case 7:
                    // Cap values are 1-based, so 1 picks the first enum constant. A 0 or a value
                    // past the last constant throws ArrayIndexOutOfBoundsException.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 8:
                    // Join values use the same 1-based mapping as caps.
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 9:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 10:
                    hidden = reader.nextBoolean();
                    break;
                case 11:
                    // The dash parser fills lineDashPattern in place and returns the offset, so
                    // the current offset is passed in and replaced by the result.
                    offset = EllipseParser.parseDashPattern(reader, composition, offset, lineDashPattern);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // A stroke without "o" gets a constant opacity of 100 in a single keyframe, so ShapeModel
        // never receives a null opacity. Other missing keys stay null, 0f or false and are passed
        // on as they are.
        if (opacity == null) {
            opacity = new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(100)));
        }
        return new ShapeModel(name, gradientType, color, opacity, startPoint, endPoint, width, capType, joinType,
                miterLimit, lineDashPattern, offset, hidden);
    }
}
