package app.widget.core;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.util.ArrayList;

public class PathParser {
    public static JsonReader.Options propertyNames = JsonReader.Options.of(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

    public static KeyframeList parseKeyframes(JsonReader reader, ParseContext composition) {
        ArrayList keyframes = new ArrayList<>();
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                boolean animated = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
                Keyframe keyframe = KeyframeParser.parse(reader, composition, DrawUtils.getDensity(), ValueFactory.DEFAULT, animated);
                keyframes.add(new PathKeyframe(composition, keyframe));
            }
            reader.endArray();
            KeyframeUtils.linkKeyframes(keyframes);
        } else {
            keyframes.add(new Keyframe(PointListParser.parse(reader, DrawUtils.getDensity())));
        }

        return new KeyframeList(keyframes);
    }

    public static KeyframeProvider<PointF, PointF> parsePosition(JsonReader reader, ParseContext composition) {
        KeyframeList keysFrames = null;
        ItemValue x = null;
        ItemValue y = null;
        boolean hasExpressions = false;

        reader.beginObject();
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            switch (reader.selectName(propertyNames)) {
                case 0:
                    keysFrames = parseKeyframes(reader, composition);
                    break;
                case 1:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        x = LossReasonMapper.parseItemValue(reader, composition);
                    }
                    break;
                case 2:
                    if (reader.peek() == JsonReader.Token.STRING) {
                        reader.skipValue();
                        hasExpressions = true;
                    } else {
                        y = LossReasonMapper.parseItemValue(reader, composition);
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (hasExpressions) {
            composition.addWarning(StringDecoder.decode(""));
        }

        if (keysFrames != null) {
            return keysFrames;
        } else {
            return new SplitPointAnimatableValue(x, y);
        }
    }
}
