/*
 * Resolves one view of SyriNexListActivity on demand through Function0.invoke. Each instance is
 * bound to a single view id by the caseIndex given at construction.
 */
package com.quatenix.dormelix.ui.syrinex.list;

import android.widget.TextView;

import com.quatenix.dormelix.R;

import kotlin.jvm.functions.Function0;

/**
 * Lazy view finder for SyriNexListActivity; caseIndex chooses the view: 0 type, 1 range, 2
 * sort, 3 fab, anything else the filter bar.
 */
public final class FilterViewLookup implements Function0 {
    public final int caseIndex;
    public final SyriNexListActivity activity;

    public FilterViewLookup(SyriNexListActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SyriNexListActivity activity = this.activity;
        // Nothing is cached, so each invoke searches the view tree again. findViewById returns
        // null when the id is absent, for example before setContentView. Cases 0 to 2 cast the
        // result to TextView and throw ClassCastException if the id belongs to another widget
        // type; case 3 and the default case return a plain View.
        switch (this.caseIndex) {
            case 0: {
                int defaultValue = SyriNexListActivity.DEFAULT_VALUE;
                return (TextView) activity.findViewById(R.id.tv_filter_type);
            }
            case 1: {
                int defaultValue = SyriNexListActivity.DEFAULT_VALUE;
                return (TextView) activity.findViewById(R.id.tv_filter_range);
            }
            case 2: {
                int defaultValue = SyriNexListActivity.DEFAULT_VALUE;
                return (TextView) activity.findViewById(R.id.tv_filter_sort);
            }
            case 3: {
                int defaultValue = SyriNexListActivity.DEFAULT_VALUE;
                return activity.findViewById(R.id.fab);
            }
            default: {
                int defaultValue = SyriNexListActivity.DEFAULT_VALUE;
                return activity.findViewById(R.id.ll_filter);
            }
        }
    }
}
