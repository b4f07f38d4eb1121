package s;

import java.util.List;

import rc.CodedOutputStreamMicro;

/**
 * Small shared helpers: string joining, running protocol-buffer value sizes, linear interpolation, indexing from a
 * list's end.
 */
public final class NameUtils {

    private NameUtils() {
    }

    /** The running size plus the varint size of one int32 value (without its tag). */
    public static int addInt32Size(int size, int value) {
        return size + CodedOutputStreamMicro.computeInt32SizeNoTag(value);
    }

    public static int addEncodedSize(int size, int value) {
        return addInt32Size(size, value);
    }

    public static int addSize(int size, int value) {
        return addInt32Size(size, value);
    }

    public static int addVarintSize(int size, int value) {
        return addInt32Size(size, value);
    }

    /** (end - start) * fraction + offset: the point at the fraction of the way from start to end, moved by offset. */
    public static float interpolate(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }

    /** The n-th element from the end of the list (1 is the last). */
    public static <T> T getFromEnd(int n, List<T> list) {
        return list.get(list.size() - n);
    }

    /** The two values as text, one after the other (null as "null", as Kotlin's String plus does). */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concatText(Object first, Object second) {
        return concat(first, second);
    }

    public static String appendText(Object first, Object second) {
        return concat(first, second);
    }

    public static String joinPrice(Object first, Object second) {
        return concat(first, second);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
