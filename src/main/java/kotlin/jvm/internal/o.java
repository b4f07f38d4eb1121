package kotlin.jvm.internal;

import java.io.Serializable;

/**
 * Mutable, serializable boolean box. toString prints the plain value.
 */
public final class o implements Serializable {
    public boolean element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
