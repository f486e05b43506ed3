/*
 * Reads one fill object from a Lottie JSON stream key by key, then builds a ShapeFill and supplies
 * defaults for anything the object leaves out: full opacity, the winding fill rule and both flags
 * false.
 */
package app.widget.core;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.Collections;

/**
 * Parses a solid-color fill ({@link ShapeFill}): color, opacity, fill rule and the two flags.
 */
public class FillParser {
    /**
     * selectName returns a name's position in this list, so the order here must match the case
     * labels below.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

    public static ShapeFill parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        // Stays null when the object has no "c" key.
        IntegerAnimation color = null;
        IntegerKeyframeAnimation opacity = null;
        boolean fillEnabled = false;
        boolean hidden = false;
        int fillTypeInt = 1;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = new IntegerAnimation(AppUtils.parseKeyframes(reader, composition, ColorValueParser.INSTANCE));
                    break;
                case 2:
                    opacity = AppUtils.createBaseWrapper(reader, composition);
                    break;
                case 3:
                    fillEnabled = reader.nextBoolean();
                    break;
                case 4:
                    fillTypeInt = reader.nextInt();
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Both the name and the value of an unknown key are skipped, so extra fields
                    // do not stop the parse.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // Without an "o" key the fill is fully opaque: a single keyframe fixed at 100.
        if (opacity == null) {
            opacity = new IntegerKeyframeAnimation(Collections.singletonList(new Keyframe<>(100)));
        }
        // Only 1 means winding; any other number, such as 2, gives even-odd.
        Path.FillType fillType = fillTypeInt == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
        // ShapeFill takes the fill-enabled flag second and the hidden flag last (ShapeFillContent reads it as hidden).
        return new ShapeFill(name, fillEnabled, fillType, color, opacity, hidden);
    }
}
