package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class CompositionFactoryTest {

    @Test
    public void jsonStreamParsesIntoACachedCompositionWithLayersAssetsAndMarkers() throws Exception {
        String json = "{\"v\":\"5.7.4\",\"w\":100,\"h\":50,\"ip\":0,\"op\":60.01,\"fr\":30,"
                + "\"assets\":[{\"id\":\"img_0\",\"w\":20,\"h\":10,\"p\":\"img_0.png\",\"u\":\"images/\"}],"
                + "\"layers\":[{\"nm\":\"bg\",\"ind\":7,\"ty\":1,\"sw\":100,\"sh\":50,\"sc\":\"#ff0000\"}],"
                + "\"markers\":[{\"cm\":\"intro\\r\",\"tm\":0,\"dr\":10}]}";

        CompositionResult<AnimationComposition> result =
                CompositionFactory.fromJsonStream(new ByteArrayInputStream(json.getBytes("UTF-8")), "tiny");

        AnimationComposition composition = result.value;
        assertNull(result.exception);
        assertSame(composition, LottieCompositionCache.instance.cache.get("tiny"));
        assertEquals(2000f, composition.getDuration(), 1f);
        assertEquals("bg", composition.getLayerById(7).name);
        assertEquals(0xFFFF0000, composition.getLayerById(7).solidColor);
        assertEquals("img_0.png", composition.images.get("img_0").fileName);
        assertNotNull(composition.findCharacter("INTRO"));
    }
}
