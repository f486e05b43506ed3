/*
 * Reads one star or polygon object from a Lottie JSON stream into ShapeData. It loops over the
 * keys of an object the caller has already opened, matches each key by its index in NAMES, and
 * parses the value into the matching local. Unknown keys are skipped along with their values. A
 * key that never appears leaves its local null, and hidden false.
 */
package app.widget.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Parses a star or polygon ({@link ShapeData}): type, points, position, rotation, radii and roundness.
 */
public class TransformParser {
    /**
     * Each key's position in this list is its case number in parse's switch, so the list and the
     * switch must change together.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

    public static ShapeData parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        ShapeData.ShapeType type = null;
        ItemValue points = null;
        KeyframeProvider<PointF, PointF> position = null;
        ItemValue rotation = null;
        ItemValue outerRadius = null;
        ItemValue outerRoundness = null;
        ItemValue innerRadius = null;
        ItemValue innerRoundness = null;
        boolean hidden = false;
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // 1 is a star, 2 a polygon.
                    int value = reader.nextInt();
                    // Any other number leaves the type null instead of failing.
                    type = value == 1 ? ShapeData.ShapeType.STAR : value == 2 ? ShapeData.ShapeType.POLYGON : null;
                    break;
                case 2:
                    points = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                case 3:
                    position = PathParser.parsePosition(reader, composition);
                    break;
                case 4:
                    rotation = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                case 5:
                    // The radii are parsed with DrawUtils.getDensity() as the scale, while points,
                    // rotation and roundness stay unscaled.
                    outerRadius = new ItemValue(KeyframeListParser.parse(reader, composition, DrawUtils.getDensity(), FloatValueParser.INSTANCE));
                    break;
                case 6:
                    outerRoundness = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                case 7:
                    innerRadius = new ItemValue(KeyframeListParser.parse(reader, composition, DrawUtils.getDensity(), FloatValueParser.INSTANCE));
                    break;
                case 8:
                    innerRoundness = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                case 9:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // skipName followed by skipValue consumes both the unknown key and its whole
                    // value, which keeps the reader in place for the next key.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        // ShapeData receives the inner radius before the outer one, and the inner roundness before
        // the outer one, which differs from the parsing order.
        return new ShapeData(name, type, points, position, rotation, innerRadius, outerRadius, innerRoundness, outerRoundness, hidden);
    }
}
