package kotlin.jvm.internal;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.UninitializedPropertyAccessException;

public abstract class Intrinsics {

    /**
     * Shared empty array returned for empty collections.
     */
    public static final Object[] a = new Object[0];

    /**
     * Tests two objects for equality, also when one or both are null.
     */
    public static boolean a(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * Compares two integers like Integer.compare.
     */
    public static int b(int a, int b) {
        if (a < b) {
            return -1;
        } else if (a == b) {
            return 0;
        }
        return 1;
    }

    /**
     * Drops the stack frames up to and including the last frame of the given class.
     *
     * @param exception - an exception to process
     * @param recordName - a name of the class whose frames are removed
     */
    public static void c(RuntimeException exception, String recordName) {
        StackTraceElement[] callStack = exception.getStackTrace();
        int size = callStack.length;
        int index = -1;
        // Keeps the last matching frame. With no match, index stays -1 and the whole trace is
        // kept.
        for (int i = 0; i < size; i++) {
            if (recordName.equals(callStack[i].getClassName())) index = i;
        }
        exception.setStackTrace(Arrays.copyOfRange(callStack, index + 1, size));
    }


    public static void d(String propertyName) {
        UninitializedPropertyAccessException exception =
                new UninitializedPropertyAccessException(android.support.v4.media.a_2.l("lateinit property ", propertyName, " has not been initialized"));
        // Removes this class's own frames so the trace starts at the caller of d.
        c(exception, Intrinsics.class.getName());
        throw exception;
    }

    /**
     * Copies into a new Object array, trusting the iterator over size(). Extra elements grow the
     * array, and fewer elements trim it.
     */
    public static final Object[] e(Collection collection) {
        int size = collection.size();
        if (size == 0) return a;
        Iterator iterator = collection.iterator();
        // size() may disagree with the iterator, so an iterator that is already empty still
        // returns the shared empty array.
        if (!iterator.hasNext()) {
            return a;
        }
        Object[] array = new Object[size];
        for (int index = 0; ; index++) {
            array[index] = iterator.next();
            if (index + 1 >= array.length) {
                if (!iterator.hasNext()) return array;
                // grow by about half, capped near the maximum array size
                int newSize = (index + 1) * 3 + 1 >>> 1;
                // A full array of 10 grows to (10 * 3 + 1) >>> 1 = 15. A result that is not larger
                // means the multiplication overflowed.
                if (newSize <= index + 1) {
                    newSize = 2147483645;
                    if (index + 1 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                array = Arrays.copyOf(array, newSize);
            } else {
                if (!iterator.hasNext()) return Arrays.copyOf(array, index + 1);
            }
        }
    }

    /**
     * Fills the given array when it is large enough; otherwise it makes a new array of the same
     * component type.
     */
    public static final Object[] f(Collection collection, Object[] array) {
        int size = collection.size();
        if (size == 0) {
            // an empty collection leaves a null terminator in the given array
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            if (array.length > 0) {
                array[0] = null;
            }
            return array;
        }

        // The caller's array is reused whenever size() fits in it.
        Object[] result = size <= array.length ? array : (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        for (int index = 0; ; index++) {
            result[index] = iterator.next();
            if (index + 1 >= result.length) {
                if (!iterator.hasNext()) return result;
                // grow by about half, capped near the maximum array size
                int newSize = (index + 1) * 3 + 1 >>> 1;
                if (newSize <= index + 1) {
                    newSize = 2147483645;
                    if (index + 1 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newSize);
            } else {
                if (!iterator.hasNext()) {
                    // Only the caller's array gets a null after the last element. A freshly made
                    // array is trimmed instead.
                    if (result == array) {
                        array[index + 1] = null;
                        return array;
                    }
                    return Arrays.copyOf(result, index + 1);
                }
            }
        }
    }
}
