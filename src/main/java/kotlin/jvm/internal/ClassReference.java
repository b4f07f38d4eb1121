/*
 * Wraps a Java Class as a reflected-class reference. Equality and hashing both go through
 * ApiRequestHelper.toJavaClass, so they agree with each other. toString prints the class with a
 * note that Kotlin reflection is unavailable. Loading the class runs a static block that pairs
 * function interface classes with their positions.
 */
package kotlin.jvm.internal;

import app.common.Pair2;
import app.layout2.ApiRequestHelper;
import app.util2.DeclarationContainer;
import app.util2.ReflectedClass;

import java.util.ArrayList;

import jp.CollectionUtils;
import jp.CollectionUtils2;
import maps.MapUtils;

public final class ClassReference implements ClassBasedDeclarationContainer, DeclarationContainer, ReflectedClass {
    /**
     * Set to 0 in the static block; being final, it never changes afterwards.
     */
    public static final int b;
    public final Class a;

    static {
        b = 0;
        // Each class is paired with its array slot, so the slot number is the value stored beside
        // it: Function5 sits at 5 and gets 5, ValueSupplier at 0 gets 0.
        Class[] functionClasses = new Class[23];
        int index = 0;
        functionClasses[0] = sp.ValueSupplier.class;
        functionClasses[1] = sp.ConsumerFunction.class;
        functionClasses[2] = sp.Function2.class;
        functionClasses[3] = sp.Function3.class;
        functionClasses[4] = sp.Function4.class;
        functionClasses[5] = sp.Function5.class;
        functionClasses[6] = sp.Function6.class;
        functionClasses[7] = sp.Function7.class;
        functionClasses[8] = sp.Function8.class;
        functionClasses[9] = sp.Function9.class;
        functionClasses[10] = sp.Function10.class;
        functionClasses[11] = sp.Function11.class;
        functionClasses[12] = sp.Function12.class;
        functionClasses[13] = sp.Function13.class;
        functionClasses[14] = sp.Function14.class;
        functionClasses[15] = sp.Function15.class;
        functionClasses[16] = sp.Function16.class;
        functionClasses[17] = sp.Function17.class;
        functionClasses[18] = sp.Function18.class;
        functionClasses[19] = sp.Function19.class;
        functionClasses[20] = sp.Function20.class;
        functionClasses[21] = sp.Function21.class;
        functionClasses[22] = sp.Function22.class;
        Iterable iterable = CollectionUtils.asList(functionClasses);
        ArrayList list = new ArrayList<>(CollectionUtils2.sizeOrDefault(iterable, 10));
        for (Object element : iterable) {
            int nextIndex = index + 1;
            // Guards the counter against int overflow; with 23 entries the index only climbs from
            // 0 to 22, so this branch never runs.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            Class functionClass = (Class) element;
            Integer arity = index;
            list.add(new Pair2(functionClass, arity));
            index = nextIndex;
        }
        // the class-to-index map is built but not kept
        MapUtils.toMap(list);
    }

    public ClassReference(Class a) {
        this.a = a;
    }

    @Override
    public final Class a() {
        return a;
    }

    @Override
    public final boolean equals(Object other) {
        // Any non-ClassReference, including null, is unequal; two references wrapping the same
        // class are equal even though each call to Reflection.a makes a new object.
        return other instanceof ClassReference && ApiRequestHelper.toJavaClass(this).equals(ApiRequestHelper.toJavaClass((ClassReference) other));
    }

    @Override
    public final int hashCode() {
        return ApiRequestHelper.toJavaClass(this).hashCode();
    }

    @Override
    public final String toString() {
        // Wording shared with PackageReference.
        return a + " (Kotlin reflection is not available)";
    }
}
