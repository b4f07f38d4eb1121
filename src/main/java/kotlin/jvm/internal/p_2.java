package kotlin.jvm.internal;

import java.io.Serializable;

/**
 * Mutable, serializable float box. toString prints the plain value.
 */
public final class p_2 implements Serializable {
    public float element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
