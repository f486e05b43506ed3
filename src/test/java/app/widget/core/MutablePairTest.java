package app.widget.core;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Two mutable pairs holding equal values are equal, and one finds the other's entry in a map. */
public class MutablePairTest {
    @Test
    public void pairsWithEqualValuesAreEqualKeys() {
        MutablePair<String> stored = new MutablePair<>();
        stored.first = "Roboto";
        stored.second = "Bold";
        MutablePair<String> lookup = new MutablePair<>();
        lookup.first = "Roboto";
        lookup.second = "Bold";
        Map<MutablePair<String>, Integer> map = new HashMap<>();
        map.put(stored, 1);

        assertEquals(stored, lookup);
        assertEquals(Integer.valueOf(1), map.get(lookup));
    }
}
