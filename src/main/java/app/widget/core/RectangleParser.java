/*
 * Reads one shape group object from a Lottie JSON stream into a ShapeGroupModel. Each entry of the
 * items array goes to ContentModelParser. The reader must already be inside the object, because
 * this method neither opens nor closes it. A key that is absent leaves its default: the name stays
 * null, hidden stays false and the item list stays empty.
 */
package app.widget.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a {@link ShapeGroupModel}: name, hidden flag and its items, each read by {@link ContentModelParser}.
 */
public class RectangleParser {
    /**
     * The index of each name here is its case number in parse, so this order must match the
     * switch. Unknown keys come back as -1 and land in the default branch.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");

    public static ShapeGroupModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        boolean hidden = false;
        List<AnimationFactory> items = new ArrayList<>();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AnimationFactory item = ContentModelParser.parse(reader, composition);
                        // Items that ContentModelParser returns null for are dropped, so the list
                        // can be shorter than the JSON array.
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }
        return new ShapeGroupModel(name, items, hidden);
    }
}
