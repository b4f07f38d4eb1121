package kotlin.jvm.internal;

import java.util.Collections;
import java.util.List;

public abstract class Reflection {

    public static final u_2 a;

    static {
        u_2 reflectionFactory = null;
        try {
            // Loaded by name so that the full factory is used only when the class is present.
            reflectionFactory = (u_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // full reflection is not available; the default factory is used below
        }
        a = reflectionFactory == null ? new u_2() : reflectionFactory;
    }

    /**
     * Always wraps the class in a new ClassReference, so references are compared by equals, never
     * by identity.
     */
    public static ClassReference a(Class jClass) {
        a.getClass();
        return new ClassReference(jClass);
    }

    /**
     * Builds an x_2 from the class reference and an empty list.
     */
    public static x_2 b(Class jClass) {
        ClassReference classReference = a(jClass);
        List list = Collections.EMPTY_LIST;
        a.getClass();
        return new x_2(classReference, list);
    }
}
