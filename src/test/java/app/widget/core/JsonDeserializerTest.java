/*
 * Checks that JsonDeserializer.convert, given a JSON object and the generic type of a Map<String,
 * Set<Long>> field, builds a map whose set values are HashSets of Longs.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonDeserializerTest {

    @SuppressWarnings("unused")
    private Map<String, Set<Long>> field;

    @Test
    public void aJsonObjectOfArraysBecomesAMapOfSetsWithEachElementConvertedToTheDeclaredType() throws Exception {
        // The field is there only to supply a full generic type; a class literal would lose the
        // String and Set<Long> type arguments.
        Type type = JsonDeserializerTest.class.getDeclaredField("field").getGenericType();

        Map<String, Set<Long>> map = JsonDeserializer.convert(new org.json.alipay.b("{\"k\":[1,1,2]}"), type);

        Set<Long> set = map.get("k");
        assertTrue(set instanceof HashSet);
        // The array [1,1,2] has a repeat, so the set holds just 1L and 2L; Integer elements would
        // not equal these Longs.
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L)), set);
    }
}
