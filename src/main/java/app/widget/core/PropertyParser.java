/*
 * Reads a Lottie layer transform from JSON into an AnimatableTransform. Each name matched against
 * NAMES fills one local, parsed by PathParser, AppUtils or FloatValueParser, and unknown names are
 * skipped. Afterwards, parts that are static at their neutral value become null, so the transform
 * holds only parts that change something.
 */
package app.widget.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

/**
 * Parses an {@link AnimatableTransform}: anchor, position, scale, rotation, opacity and skew.
 * Values that never move the content (zero anchor/position/rotation/skew, unit scale) are dropped.
 */
public class PropertyParser {
    /**
     * selectName returns the index in this list, which is the case number in the switch below;
     * reordering the list changes which field each name fills.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static final JsonReader.Options ANIMATABLE_NAMES = JsonReader.Options.of("k");

    public static AnimatableTransform parse(JsonReader reader, LottieComposition composition) throws IOException {
        PointKeyframesWrapper anchorPoint = null;
        KeyframeProvider<PointF, PointF> position = null;
        AnimatableScaleValue scale = null;
        ItemValue rotation = null;
        IntegerKeyframeAnimation opacity = null;
        ItemValue startOpacity = null;
        ItemValue endOpacity = null;
        ItemValue skew = null;
        ItemValue skewAngle = null;
        // The transform may be its own object or may sit inline in the object the reader is
        // already in; only in the first case are the braces consumed here.
        boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (isObject) {
            reader.beginObject();
        }
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Only the "k" entry of the anchor object holds its keyframes; every other
                        // entry is skipped.
                        if (reader.selectName(ANIMATABLE_NAMES) == 0) {
                            anchorPoint = PathParser.parseKeyframes(reader, composition);
                        } else {
                            reader.skipName();
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = PathParser.parsePosition(reader, composition);
                    break;
                case 2:
                    scale = AppUtils.parseScale(reader, composition);
                    break;
                case 3:
                    // A 3D "rz" value adds a warning and then falls into case 4, so it is read as
                    // plain rotation.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    rotation = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    // A rotation with no keyframes, or whose first keyframe has no start value,
                    // gets a keyframe holding 0 from frame 0 to the composition's end frame, so
                    // later code always finds a start value.
                    if (rotation.keyframes.isEmpty()) {
                        rotation.keyframes.add(new Keyframe<>(composition, 0f, 0f, null, 0f, composition.getEndFrame()));
                    } else if (rotation.keyframes.get(0).startValue == null) {
                        rotation.keyframes.set(0, new Keyframe<>(composition, 0f, 0f, null, 0f, composition.getEndFrame()));
                    }
                    break;
                case 5:
                    opacity = AppUtils.createBaseWrapper(reader, composition);
                    break;
                case 6:
                    startOpacity = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                case 7:
                    endOpacity = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                case 8:
                    skew = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                case 9:
                    skewAngle = new ItemValue(AppUtils.parseKeyframes(reader, composition, FloatValueParser.INSTANCE));
                    break;
                // selectName returned -1: the name isn't in NAMES, so it and its value are
                // skipped.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (isObject) {
            reader.endObject();
        }
        if (anchorPoint != null && anchorPoint.isStatic() && anchorPoint.keyframes.get(0).startValue.equals(0f, 0f)) {
            anchorPoint = null;
        }
        // A split position, with x and y animated separately, is kept even when it is static at
        // (0, 0).
        if (position != null && !(position instanceof SplitPointAnimatableValue) && position.isStatic()
                && position.getKeyframes().get(0).startValue.equals(0f, 0f)) {
            position = null;
        }
        if (isZero(rotation)) {
            rotation = null;
        }
        if (scale != null && scale.isStatic() && scale.getKeyframes().get(0).startValue.equals(1f, 1f)) {
            scale = null;
        }
        if (isZero(skew)) {
            skew = null;
        }
        if (isZero(skewAngle)) {
            skewAngle = null;
        }
        // Opacity, start opacity and end opacity are never dropped, whatever their values.
        return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity, startOpacity, endOpacity, skew, skewAngle);
    }

    /**
     * A null value gives false, so it stays null. A static value whose first start value is 0,
     * such as a rotation of 0 degrees, gives true, while 45 gives false.
     */
    public static boolean isZero(ItemValue value) {
        return value != null && value.isStatic() && value.keyframes.get(0).startValue == 0f;
    }
}
