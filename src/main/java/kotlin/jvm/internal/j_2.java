package kotlin.jvm.internal;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Function base whose arity is fixed at construction. toString delegates to u_2.a.
 */
public abstract class j_2 implements f_2, Serializable {
    private final int arity;

    public j_2(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    @NotNull
    public String toString() {
        t_2.a.getClass();
        return u_2.a(this);
    }
}
