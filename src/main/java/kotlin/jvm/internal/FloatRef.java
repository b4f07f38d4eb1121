package kotlin.jvm.internal;

import java.io.Serializable;

/**
 * Mutable, serializable float box. toString prints the plain value. A copy of the Kotlin
 * standard library's Ref.FloatRef.
 */
public final class FloatRef implements Serializable {
    public float element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
