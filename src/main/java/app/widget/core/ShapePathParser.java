/*
 * Reads one path shape from Lottie JSON into a ShapeContentSpec. A single pass over the object's
 * keys fills four locals, and any key that is missing keeps its default: name null, index 0, shape
 * null, hidden false. The animated path data is decoded by KeyframeListParser with
 * ShapeDataParser, scaled by the screen density.
 */
package app.widget.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Parses a path shape ({@link ShapeContentSpec}): name, index, its animated path data and hidden flag.
 */
public class ShapePathParser {
    /**
     * The order matters: selectName returns the position of the key in this list, which is what
     * the switch cases 0 to 3 match.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");

    @SuppressWarnings("unchecked")
    public static ShapeContentSpec parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        int index = 0;
        PathKeyframeAnimationFactory shape = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    index = reader.nextInt();
                    break;
                case 2:
                    // Values are scaled by DrawUtils.getDensity(), so the path comes out in device
                    // pixels rather than the raw JSON units.
                    shape = new PathKeyframeAnimationFactory(KeyframeListParser.parse(reader, composition, DrawUtils.getDensity(), ShapeDataParser.INSTANCE));
                    break;
                case 3:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Unknown keys are skipped whole, nested values included, so the loop stays
                    // aligned on the next name.
                    reader.skipValue();
            }
        }
        return new ShapeContentSpec(name, index, shape, hidden);
    }
}
