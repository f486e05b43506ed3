/*
 * Reads a Lottie stroke object key by key into a StrokeShapeModel, skipping unknown keys. Color,
 * width and opacity are keyframed values, and width keyframes are scaled by screen density. The
 * dash array fills a shared list and may also yield the dash offset. Missing opacity defaults to a
 * constant 100, while a missing cap or join stays null.
 */
package app.widget.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses a solid-color stroke ({@link StrokeShapeModel}): color, width, opacity, caps, joins and dash pattern.
 */
public class EllipseParser {
    /**
     * The key order fixes the switch cases: index 0 is nm and index 8 is d.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
    public static final JsonReader.Options DASH_PATTERN_NAMES = JsonReader.Options.of("n", "v");

    public static StrokeShapeModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        IntegerAnimation color = null;
        ItemValue width = null;
        IntegerKeyframeAnimation opacity = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        ItemValue offset = null;
        float miterLimit = 0f;
        boolean hidden = false;
        List<ItemValue> lineDashPattern = new ArrayList<>();
        // Loops until the object's keys run out, so the caller must already have entered the
        // object.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = new IntegerAnimation(AppUtils.parseKeyframes(reader, composition, ColorValueParser.INSTANCE));
                    break;
                case 2:
                    width = new ItemValue(KeyframeListParser.parse(reader, composition, DrawUtils.getDensity(), FloatValueParser.INSTANCE));
                    break;
                case 3:
                    opacity = AppUtils.createBaseWrapper(reader, composition);
                    break;
                case 4:
                    // Cap and join codes are 1-based, so code 1 gives the first enum constant; a
                    // code outside the enum's range throws.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    miterLimit = (float) reader.nextDouble();
                    break;
                case 7:
                    hidden = reader.nextBoolean();
                    break;
                case 8:
                    // offset is passed in and returned, so a dash array without an o entry keeps
                    // the earlier value.
                    offset = parseDashPattern(reader, composition, offset, lineDashPattern);
                    break;
                default:
                    reader.skipValue();
            }
        }
        if (opacity == null) {
            // A single keyframe of 100 gives a constant opacity when the key is absent.
            opacity = new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(100)));
        }
        return new StrokeShapeModel(name, offset, lineDashPattern, color, opacity, width, capType, joinType, miterLimit, hidden);
    }

    /** Reads a stroke's dash array into lineDashPattern; gives the offset it names, else the one given. */
    static ItemValue parseDashPattern(JsonReader reader, LottieComposition composition, ItemValue offset,
                                      List<ItemValue> lineDashPattern) throws IOException {
        // Each array element is an object with a name n and a keyframed value v, parsed with the
        // same density scaling as the width.
        reader.beginArray();
        while (reader.hasNext()) {
            String n = null;
            ItemValue val = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(DASH_PATTERN_NAMES)) {
                    case 0:
                        n = reader.nextString();
                        break;
                    case 1:
                        val = new ItemValue(KeyframeListParser.parse(reader, composition, DrawUtils.getDensity(), FloatValueParser.INSTANCE));
                        break;
                    default:
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            // o sets the offset; d and g entries join the pattern in file order, and any other
            // name is dropped.
            if ("o".equals(n)) {
                offset = val;
            } else if ("d".equals(n) || "g".equals(n)) {
                // The composition is flagged once any dash or gap is seen.
                composition.setHasDashPattern(true);
                lineDashPattern.add(val);
            }
        }
        reader.endArray();
        // A lone dash of 4 becomes the pattern [4, 4].
        if (lineDashPattern.size() == 1) {
            // One value alone means equal parts on and off.
            lineDashPattern.add(lineDashPattern.get(0));
        }
        return offset;
    }
}
