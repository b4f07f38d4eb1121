/*
 * Base for function objects with a fixed arity set at construction. toString first reads
 * Reflection.a, which forces Reflection's factory to load, then returns u_2.a(this).
 */
package kotlin.jvm.internal;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public abstract class Lambda implements FunctionBase, Serializable {
    private final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    @NotNull
    public String toString() {
        Reflection.a.getClass();
        return u_2.a(this);
    }
}
