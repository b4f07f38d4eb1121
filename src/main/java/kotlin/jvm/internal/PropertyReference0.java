/*
 * Base for references to a property read with no arguments. Calling the reference as a function
 * returns the value from the subclass's get(). getDelegate and getGetter_2 pass the call on to the
 * object from getReflected(). The constructors pass the receiver, owner, name, signature and flags
 * straight to the superclass.
 */
package kotlin.jvm.internal;

import app.util2.PropertyGetter;
import app.util2.ReflectedCallable;
import app.util2.ValueGetter;

import kotlin.SinceKotlin;

/**
 * Property reference base. Invoking it with no arguments reads the value through get().
 */
public abstract class PropertyReference0 extends n_2 implements sp.ValueSupplier {
    public PropertyReference0() {
    }

    @Override
    public ReflectedCallable computeReflected() {
        // Returns itself as the reflected form.
        Reflection.a.getClass();
        return this;
    }

    @SinceKotlin(version = "1.1")
    public Object getDelegate() {
        // The cast needs getReflected() to return a PropertyReference0; any other type throws
        // ClassCastException.
        return ((PropertyReference0) getReflected()).getDelegate();
    }

    public ValueGetter getGetter_2() {
        ((PropertyReference0) getReflected()).getGetter_2();
        return null;
    }

    @Override
    public Object invoke() {
        // This is the no-argument call, so the value always comes from the subclass's get().
        return get();
    }

    @SinceKotlin(version = "1.1")
    public PropertyReference0(Object receiver) {
        super(receiver);
    }

    @SinceKotlin(version = "1.4")
    public PropertyReference0(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public PropertyGetter getGetter() {
        // Always returns null, after calling getGetter_2.
        getGetter_2();
        return null;
    }

    public abstract Object get();
}
