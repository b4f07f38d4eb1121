/*
 * Wraps one detail-page row: an int type that SyriNexDetailAdapter uses to choose a provider, and
 * a nullable payload of any type. The type is 0 until setType is called.
 */
package com.quatenix.dormelix.ui.syrinex.detail.model;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class SyriNexRvItemModel<T> implements Serializable {
    private int type;

    @Nullable
    private T data;


    @Nullable
    public final T getData() {
        return this.data;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
