package maps;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.common.Pair2;

/**
 * Maps built from key-value pairs (each pair's first is the key, its second the value), for request parameters and
 * lookups; a later pair with the same key replaces the earlier one.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MapUtils {

    private MapUtils() {
    }

    /** The pairs as a map, in the order given. */
    public static HashMap mapOf(Pair2... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (Pair2 pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    public static HashMap hashMapOf(Pair2... pairs) {
        HashMap map = new HashMap(pairs.length * 2);
        for (Pair2 pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    public static HashMap toMap(List<Pair2> pairs) {
        return mapOf(pairs.toArray(new Pair2[0]));
    }
}
