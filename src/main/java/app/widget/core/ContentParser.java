/*
 * Loops over the current object's properties, matching each name by its index in NAMES and
 * skipping unknown ones. It does not open or close the object; its caller does.
 */
package app.widget.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Parses a repeater ({@link ContentItem}): copies, offset, the step transform and hidden flag.
 */
public class ContentParser {
    /**
     * The order matters: the switch below maps indices 0 to 4 to these names.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

    public static ContentItem parseItem(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        ItemValue copies = null;
        ItemValue offset = null;
        AnimatableTransform transform = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // Copies and offset use the same float keyframe parser; a missing one stays
                    // null and is passed to ContentItem as null.
                    copies = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                case 2:
                    offset = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                case 3:
                    transform = PropertyParser.parse(reader, composition);
                    break;
                case 4:
                    // hidden stays false when the property is absent.
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }
        return new ContentItem(name, copies, offset, transform, hidden);
    }
}
