/*
 * Pairs an int type tag with an untyped payload. Callers read getType to decide what to cast
 * getData to, and data may be null.
 */
package shop.model;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class TypedData implements Serializable {
    private int type;
    @Nullable
    private Object data;

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Nullable
    public final Object getData() {
        return this.data;
    }

    public final void setData(@Nullable Object data) {
        this.data = data;
    }
}
