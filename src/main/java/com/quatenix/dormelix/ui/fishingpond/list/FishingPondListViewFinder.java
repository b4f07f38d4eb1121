/*
 * Kotlin no-argument function that looks up one filter-bar view of FishingPondListActivity, with
 * which choosing the view. Code 0 gives the range filter, 1 the sort filter, 2 the type filter and
 * 3 the add-pond view. Any other code gives the whole filter container. findViewById returns null
 * when the id is absent from the current layout.
 */
package com.quatenix.dormelix.ui.fishingpond.list;

import android.widget.TextView;

import com.quatenix.dormelix.R;

import kotlin.jvm.functions.Function0;

public final class FishingPondListViewFinder implements Function0 {
    public final int which;
    public final FishingPondListActivity activity;

    public FishingPondListViewFinder(FishingPondListActivity fishingPondListActivity, int which) {
        this.which = which;
        this.activity = fishingPondListActivity;
    }

    @Override
    public final Object invoke() {
        int which = this.which;
        FishingPondListActivity fishingPondListActivity = this.activity;
        switch (which) {
            case 0: {
                int zeroValue = FishingPondListActivity.ZERO_VALUE;
                return (TextView) fishingPondListActivity.findViewById(R.id.tv_filter_range);
            }
            case 1: {
                int zeroValue = FishingPondListActivity.ZERO_VALUE;
                return (TextView) fishingPondListActivity.findViewById(R.id.tv_filter_sort);
            }
            case 2: {
                int zeroValue = FishingPondListActivity.ZERO_VALUE;
                return (TextView) fishingPondListActivity.findViewById(R.id.tv_filter_type);
            }
            case 3: {
                int zeroValue = FishingPondListActivity.ZERO_VALUE;
                // The add-pond id is cast to TextView, so the element with that id must be a
                // TextView; otherwise a ClassCastException is thrown.
                return (TextView) fishingPondListActivity.findViewById(R.id.iv_add_pond);
            }
            default: {
                int zeroValue = FishingPondListActivity.ZERO_VALUE;
                // The default branch returns a plain View with no cast, so every code above 3
                // yields the filter container.
                return fishingPondListActivity.findViewById(R.id.ll_filter);
            }
        }
    }
}
