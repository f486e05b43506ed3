package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

import okio.Okio;

@RunWith(RobolectricTestRunner.class)
public class ContentParsersTest {

    private static JsonReader reader(String json) throws Exception {
        JsonReader reader = JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(json.getBytes("UTF-8")))));
        reader.beginObject();
        return reader;
    }

    @Test
    public void aSingleDashValueIsUsedForBothDashAndGap() throws Exception {
        LottieComposition composition = new LottieComposition();
        JsonReader reader = reader("{\"nm\":\"s\",\"lc\":2,\"lj\":1,\"d\":[{\"n\":\"d\",\"v\":{\"k\":4}},{\"n\":\"o\",\"v\":{\"k\":1}}]}");

        StrokeShapeModel stroke = EllipseParser.parse(reader, composition);

        assertEquals(2, stroke.lineDashPattern.size());
        assertSame(stroke.lineDashPattern.get(0), stroke.lineDashPattern.get(1));
        assertTrue(composition.hasDashPattern());
        assertEquals(100, (int) stroke.opacity.keyframes.get(0).startValue);
    }

    @Test
    public void aTransformDropsARotationOfZero() throws Exception {
        LottieComposition composition = new LottieComposition();

        AnimatableTransform still = PropertyParser.parse(reader("{\"r\":{\"k\":0},\"o\":{\"k\":50}}"), composition);
        AnimatableTransform turned = PropertyParser.parse(reader("{\"r\":{\"k\":45}}"), composition);

        assertNull(still.rotation);
        assertEquals(50, (int) still.opacity.keyframes.get(0).startValue);
        assertEquals(45f, turned.rotation.keyframes.get(0).startValue, 0f);
    }
}
