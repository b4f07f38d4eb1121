/*
 * Looks up one view of the search result screen when invoked. The constructor keeps the screen and
 * a selector index, and invoke finds the view by resource id each time it is called. The screen's
 * layout must already be set, or the lookup yields null.
 */
package ixrario.search;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.syrinex.search.IxraRioSearchResultActivity;

import kotlin.jvm.functions.Function0;

public final class SearchResultViewFinder implements Function0 {
    /**
     * Fixed at construction; invoke switches on it every call.
     */
    public final int index;
    public final IxraRioSearchResultActivity activity;

    public SearchResultViewFinder(IxraRioSearchResultActivity activity, int index) {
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
                    int defaultFlag = IxraRioSearchResultActivity.defaultFlag;
                    // Throws ClassCastException if this id belongs to a view that is not a
                    // ClearEditText; a null lookup passes through.
                    return (ClearEditText) activity.findViewById(R.id.search_filter_edit);
                }
            default:
                {
                    int defaultFlag = IxraRioSearchResultActivity.defaultFlag;
                    // Here the cancel button is cast to TextView, so the layout must give this id
                    // to a TextView or one of its subclasses.
                    return (TextView) activity.findViewById(R.id.cancel_btn);
                }
        }
    }
}
