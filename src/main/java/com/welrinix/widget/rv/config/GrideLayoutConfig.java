package com.welrinix.widget.rv.config;

/** A pull-to-refresh list laid out as a grid with this many columns. */
public class GrideLayoutConfig {
    private final int spanCount;

    public GrideLayoutConfig(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
