/*
 * Wraps a Kotlin KType so it can serve as a key: equals and hashCode delegate to the type. A null
 * type makes both throw NullPointerException.
 */
package app.download;

import kotlin.reflect.KType;

public final class RequestKType {
    public final KType key;

    public RequestKType(KType kType) {
        this.key = kType;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RequestKType)) {
            return false;
        }
        if (!this.key.equals(((RequestKType) other).key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestKType(value=" + this.key + ')';
    }
}
