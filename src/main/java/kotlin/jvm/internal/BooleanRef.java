package kotlin.jvm.internal;

import java.io.Serializable;

/**
 * Mutable, serializable boolean box. toString prints the plain value. A copy of the Kotlin
 * standard library's Ref.BooleanRef, which the app uses.
 */
public final class BooleanRef implements Serializable {
    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
