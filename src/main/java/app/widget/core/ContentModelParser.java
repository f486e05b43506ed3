/*
 * Reads one shape item object from the JSON stream and hands it to the parser for its type. The
 * loop scans properties until it meets the type key and remembers an integer read before that key.
 * A hash switch maps the type string to an index, and the matching parser reads on in the same
 * object. Leftover properties are skipped and the object is closed. If no type is found, the
 * method returns null right after the loop, before endObject.
 */
package app.widget.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ContentModelParser {

    /**
     * Index 0 is the type key; index 1 is the integer later passed to ShapeParser.
     */
    public static JsonReader.Options propertyNames = JsonReader.Options.of(StringDecoder.decode(""), StringDecoder.decode(""));

    @Nullable
    public static AnimationFactory parse(JsonReader reader, LottieComposition parseContext) throws IOException {
        AnimationFactory content = null;
        reader.beginObject();
        String str = null;
        // c is the parser index and starts at 2, so the case at 3308 keeps it on a match. i stays
        // 2 when no integer property comes first.
        int c = 2;
        int i = 2;
        // Stops at the type key. Properties after it are left for the chosen parser, and an
        // integer that comes later is not seen, so i keeps its default.
        while (true) {
            if (reader.hasNext()) {
                int selectName = reader.selectName(propertyNames);
                if (selectName == 0) {
                    str = reader.nextString();
                    break;
                } else if (selectName != 1) {
                    // Names other than the two known ones are skipped with their values.
                    reader.skipName();
                    reader.skipValue();
                } else {
                    i = reader.nextInt();
                }
            } else {
                break;
            }
        }
        if (str == null) {
            return null;
        }
        // Map the type key to a parser index; -1 means unknown.
        switch (str.hashCode()) {
            case 3239:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case 3270:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case 3295:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case 3307:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case 3308:
                // A match keeps the preset index 2.
                if (str.equals(StringDecoder.decode(""))) {
                    break;
                }
                c = -1;
                break;
            case 3488:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 11;
                    break;
                }
                c = -1;
                break;
            case 3633:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            case 3646:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 12;
                    break;
                }
                c = -1;
                break;
            case 3669:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case 3679:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 10;
                    break;
                }
                c = -1;
                break;
            case 3681:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 3705:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case 3710:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        // The chosen parser carries on reading the same object from where the loop stopped.
        switch (c) {
            case 0:
                content = RectangleParser.parse(reader, parseContext);
                break;
            case 1:
                content = EllipseParser.parse(reader, parseContext);
                break;
            case 2:
                content = LayerSpecParser.parseLayer(reader, parseContext);
                break;
            case 3:
                content = FillParser.parse(reader, parseContext);
                break;
            case 4:
                content = ShapeGroupParser.parseShapeGroup(reader, parseContext);
                break;
            case 5:
                content = PropertyParser.parse(reader, parseContext);
                break;
            case 6:
                content = ShapePathParser.parse(reader, parseContext);
                break;
            case 7:
                // Only this parser receives the integer read before the type key.
                content = ShapeParser.parse(reader, parseContext, i);
                break;
            case 8:
                content = KeyframeParser.parse(reader, parseContext);
                break;
            case 9:
                content = GradientSpecParser.parse(reader, parseContext);
                break;
            case 10:
                content = TransformParser.parse(reader, parseContext);
                break;
            case 11:
                content = MaskModeParser.parseMask(reader);
                // This type is parsed but also adds a warning to the composition.
                parseContext.addWarning(StringDecoder.decode(""));
                break;
            case 12:
                content = ContentParser.parseItem(reader, parseContext);
                break;
            default:
                // An unknown type only logs the string, and null is returned once the object is
                // skipped.
                LottieLog.logInfo(StringDecoder.decode("") + str);
                break;
        }
        // Drains what the chosen parser left unread so that endObject can close this object.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endObject();
        return content;
    }
}
