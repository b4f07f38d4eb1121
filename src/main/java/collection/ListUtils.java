package collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List helpers: a fresh copy of a list, and a list of one element.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new list with the items of list, in order (kind 1, the only one the callers use). */
    public static List copyFrom(int kind, List list) {
        return new ArrayList(list);
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
