/*
 * parse expects the reader at the start of the top-level object and accepts its keys in any order.
 * It hands the layers, assets, fonts and markers arrays to the helpers, and parseAssets reuses
 * parseLayers for each precomp. Every collection is created before reading, so a missing section
 * leaves an empty collection rather than null. The bounds are built only after the loop, so "w"
 * and "h" may appear anywhere.
 */
package app.widget.core;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;

import android.graphics.Color;
import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads an animation's JSON into an {@link AnimationComposition}: size, frames, frame rate, layers
 * (name, id, solid size and color), image assets and precomps, fonts and markers.
 * Layer transforms and shapes are not read.
 */
public class JsonCompositionParser {
    /**
     * selectName returns a position in this list, and the switch in parse uses those positions, so
     * "fr" is case 4 and "markers" case 10. Reordering or inserting a name means renumbering the
     * cases.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of(
            "w", "h", "ip", "op", "fr", "v", "layers", "assets", "fonts", "chars", "markers");
    /**
     * Positions 0 to 4 match the cases in parseLayers; "sc" holds a color string such as
     * "#ff0000".
     */
    public static final JsonReader.Options LAYER_NAMES = JsonReader.Options.of("nm", "ind", "sw", "sh", "sc");
    /**
     * Positions match the cases in parseAssets; "p" is the file name whose presence marks an image
     * asset.
     */
    public static final JsonReader.Options ASSET_NAMES = JsonReader.Options.of("id", "layers", "w", "h", "p");
    public static final JsonReader.Options FONT_LIST_NAMES = JsonReader.Options.of("list");
    public static final JsonReader.Options FONT_NAMES = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
    public static final JsonReader.Options MARKER_NAMES = JsonReader.Options.of("cm");

    public static AnimationComposition parse(JsonReader reader) throws IOException {
        // Read once and used only for the final bounds; parseLayers asks Utils.dpScale again for
        // solid sizes.
        float scale = Utils.dpScale();
        AnimationComposition composition = new AnimationComposition();
        composition.layers = new ArrayList<>();
        composition.layersById = new LongSparseArray<>();
        composition.precomps = new HashMap<>();
        composition.images = new HashMap<>();
        composition.fonts = new HashMap<>();
        composition.characters = new ArrayList<>();
        composition.fontsById = new SparseArrayCompat<>();
        // These stay 0 when "w" or "h" is absent, giving empty bounds.
        int width = 0;
        int height = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    width = reader.nextInt();
                    break;
                case 1:
                    height = reader.nextInt();
                    break;
                case 2:
                    composition.startFrame = (float) reader.nextDouble();
                    break;
                case 3:
                    // The end is pulled back by a hundredth of a frame, so "op": 60 gives 59.99.
                    composition.endFrame = (float) reader.nextDouble() - 0.01f;
                    break;
                case 4:
                    composition.frameRate = (float) reader.nextDouble();
                    break;
                case 5:
                // The version and "chars" are read past without being stored.
                case 9:
                    reader.skipValue();
                    break;
                case 6:
                    parseLayers(reader, composition.layers, composition.layersById);
                    break;
                case 7:
                    parseAssets(reader, composition);
                    break;
                case 8:
                    parseFonts(reader, composition.fonts);
                    break;
                // Markers end up in composition.characters, one CharacterData per marker.
                case 10:
                    parseMarkers(reader, composition.characters);
                    break;
                default:
                    // selectName consumes no name when it finds no match, so the unknown name must
                    // be skipped before its value.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Scaled and truncated: "w": 100 at a scale of 2.5 gives a right edge of 250.
        composition.bounds = new Rect(0, 0, (int) (width * scale), (int) (height * scale));
        return composition;
    }

    /**
     * Appends one Layer per array element, in file order, and also indexes it by its "ind" id. A
     * later layer with the same id replaces the earlier one in layersById, while both stay in the
     * list.
     */
    public static void parseLayers(JsonReader reader, List<Layer> layers, LongSparseArray<Layer> layersById) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            // Reset for every element, so a layer missing a key gets a null name, id 0, zero size
            // or color 0 rather than the previous layer's value.
            String name = null;
            long id = 0;
            int solidWidth = 0;
            int solidHeight = 0;
            int solidColor = 0;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(LAYER_NAMES)) {
                    case 0:
                        name = reader.nextString();
                        break;
                    case 1:
                        id = reader.nextInt();
                        break;
                    case 2:
                        // Unlike asset sizes, solid sizes are scaled here, so "sw": 50 at scale 3
                        // becomes 150.
                        solidWidth = (int) (reader.nextInt() * Utils.dpScale());
                        break;
                    case 3:
                        solidHeight = (int) (reader.nextInt() * Utils.dpScale());
                        break;
                    case 4:
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // read, which aborts the whole parse.
                        solidColor = Color.parseColor(reader.nextString());
                        break;
                    default:
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            // Each layer gets a new default AnimatableTransform.
            Layer layer = new Layer(name, new AnimatableTransform(), solidWidth, solidHeight, solidColor);
            layers.add(layer);
            layersById.put(id, layer);
        }
        reader.endArray();
    }

    /**
     * Each asset element becomes either an image or a precomp, stored under its "id"; a later
     * asset with the same id replaces the earlier one in its map.
     */
    public static void parseAssets(JsonReader reader, AnimationComposition composition) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            String id = null;
            List<Layer> layers = new ArrayList<>();
            LongSparseArray<Layer> layersById = new LongSparseArray<>();
            // Asset sizes are kept as written in the file, without dpScale.
            int width = 0;
            int height = 0;
            String fileName = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(ASSET_NAMES)) {
                    case 0:
                        id = reader.nextString();
                        break;
                    case 1:
                        parseLayers(reader, layers, layersById);
                        break;
                    case 2:
                        width = reader.nextInt();
                        break;
                    case 3:
                        height = reader.nextInt();
                        break;
                    case 4:
                        fileName = reader.nextString();
                        break;
                    default:
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            // The file name decides the kind. An asset {"id":"img_0","p":"a.png","w":64,"h":64}
            // becomes a 64×64 ImageAsset. An asset without "p" keeps its parsed layers as a
            // precomp, which may be an empty list.
            if (fileName != null) {
                composition.images.put(id, new ImageAsset(width, height, fileName));
            } else {
                composition.precomps.put(id, layers);
            }
        }
        reader.endArray();
    }

    /**
     * Reads an object whose "list" array holds the fonts; any other key of that object is skipped.
     */
    public static void parseFonts(JsonReader reader, Map<String, AdParams> fonts) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // Any key but "list" is passed over together with its value, and the loop moves on.
            if (reader.selectName(FONT_LIST_NAMES) != 0) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            reader.beginArray();
            while (reader.hasNext()) {
                String family = null;
                String name = null;
                String style = null;
                float ascent = 0;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(FONT_NAMES)) {
                        case 0:
                            family = reader.nextString();
                            break;
                        case 1:
                            name = reader.nextString();
                            break;
                        case 2:
                            style = reader.nextString();
                            break;
                        case 3:
                            ascent = (float) reader.nextDouble();
                            break;
                        default:
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // Keyed by "fName" in the HashMap that parse passes in. A later font with the same
                // name replaces the earlier one, and a font without the key is stored under null.
                fonts.put(name, new AdParams(family, name, style, ascent));
            }
            reader.endArray();
        }
        reader.endObject();
    }

    /**
     * Adds one CharacterData per marker object, in file order; a marker without "cm" still adds
     * one, with a null name.
     */
    public static void parseMarkers(JsonReader reader, List<CharacterData> markers) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            String name = null;
            reader.beginObject();
            while (reader.hasNext()) {
                if (reader.selectName(MARKER_NAMES) == 0) {
                    name = reader.nextString();
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            markers.add(new CharacterData(name));
        }
        reader.endArray();
    }
}
