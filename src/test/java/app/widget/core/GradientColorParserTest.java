/*
 * Parses a flat array for two colour stops. The first eight numbers are two stops of position,
 * red, green and blue in the range 0 to 1. The last four are opacity stops, each a position and an
 * opacity. Red at 0 stays opaque, while blue at 1 takes opacity 0.5, expected as alpha 127: 0.5
 * times 255 is 127.5, cut down to 127.
 */
package app.widget.core;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class GradientColorParserTest {

    @Test
    public void colorStopsTakeTheirOpacityFromTheTrailingOpacityStops() throws Exception {
        String json = "[0,1,0,0, 1,0,0,1, 0,1, 1,0.5]";
        JsonReader reader = JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.getBytes("UTF-8")))));

        GradientColors gradient = new GradientColorParser(2).parse(reader, 1f);

        assertArrayEquals(new float[]{0f, 1f}, gradient.positions, 0f);
        assertArrayEquals(new int[]{Color.argb(255, 255, 0, 0), Color.argb(127, 0, 0, 255)}, gradient.colors);
    }
}
