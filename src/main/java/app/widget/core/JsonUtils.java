/*
 * readColor scales each component by 255 and truncates, so 0.5 gives 127. Any fourth entry, such
 * as alpha, is skipped, and the alpha is always 255.
 */
package app.widget.core;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * 动画 JSON 的小读取器：颜色写成 [r, g, b] 三个 0..1 的分量。
 */
public class JsonUtils {
    public static int readColor(JsonReader reader) throws IOException {
        reader.beginArray();
        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }
}
