/*
 * Reads one trim-path object field by field and builds a TrimPathModel from it. The three animated
 * values (start, end and offset) are parsed as float keyframes against the composition. The name,
 * the mode id and the hidden flag are read directly, and any other field is skipped. Fields that
 * never appear stay null, and hidden stays false.
 */
package app.widget.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Parses a trim of paths ({@link TrimPathModel}): start, end, offset, mode and hidden flag.
 */
public class GradientSpecParser {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

    public static TrimPathModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        ShapeTrimPath.Type type = null;
        ItemValue start = null;
        ItemValue end = null;
        ItemValue offset = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in NAMES, so the case numbers must
            // follow that order; unmatched names fall to the default.
            switch (reader.selectName(NAMES)) {
                case 0:
                    start = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                case 1:
                    end = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                case 2:
                    offset = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                case 3:
                    name = reader.nextString();
                    break;
                case 4:
                    // The mode is looked up from its numeric id through ShapeTrimPath.Type.forId.
                    type = ShapeTrimPath.Type.forId(reader.nextInt());
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }
        return new TrimPathModel(name, type, start, end, offset, hidden);
    }
}
