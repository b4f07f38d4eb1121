/*
 * Looks up one view of the search history screen when invoked. The constructor stores the screen
 * and a selector index, and each invoke call finds the view by resource id at that moment. It must
 * therefore run after the screen has set its layout, or the lookup finds nothing.
 */
package ixrario.search;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.syrinex.search.IxraRioSearchHistoryActivity;

import kotlin.jvm.functions.Function0;

public final class SearchHistoryViewFinder implements Function0 {
    /**
     * Read on every invoke, so one finder always returns the same kind of view.
     */
    public final int index;
    public final IxraRioSearchHistoryActivity activity;

    public SearchHistoryViewFinder(IxraRioSearchHistoryActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        AppCompatActivity activity = this.activity;
        // Index 0 yields the search field, any other index the cancel button.
        switch (index) {
            case 0:
                {
                    int defaultFlag = IxraRioSearchHistoryActivity.defaultFlag;
                    // If the view with this id is another type, the cast throws
                    // ClassCastException; a missing view passes through the cast as null.
                    return (ClearEditText) activity.findViewById(R.id.search_filter_edit);
                }
            default:
                {
                    int defaultFlag = IxraRioSearchHistoryActivity.defaultFlag;
                    // Returned without a cast, so callers get a plain View and must cast it
                    // themselves.
                    return activity.findViewById(R.id.cancel_btn);
                }
        }
    }
}
