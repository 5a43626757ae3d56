/*
 * Checks how ClassificationLoader turns an items array into a map from each code to its set of
 * subcodes.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;

public class ErrorClassificationTest {
    @Test
    public void categoriesAreParsedFromItems() throws Exception {
        ErrorClassification.ClassificationLoader loader = new ErrorClassification.ClassificationLoader();
        // Expected result: code 2 keeps only subcode 5 because the 0 is dropped, code 0 gets no
        // entry at all, and code 4, which has no subcodes, maps to null. Map equality ignores
        // order and matches null values. An empty items array yields null, not an empty map.
        Map<Integer, Set<Integer>> expected = new HashMap<>();
        expected.put(2, new HashSet<>(Collections.singleton(5)));
        expected.put(4, null);
        assertEquals(expected, loader.parseErrorCategories(new JSONObject(
                "{\"items\":[{\"code\":2,\"subcodes\":[0,5]},{\"code\":0},{\"code\":4}]}")));
        assertNull(loader.parseErrorCategories(new JSONObject("{\"items\":[]}")));
        assertTrue(loader.getInstance().getTransientErrors().containsKey(341));
    }
}
