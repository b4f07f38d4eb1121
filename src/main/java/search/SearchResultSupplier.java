/*
 * Lazily supplies start values for a search result activity from its intent. kind 0 yields the
 * search keyword as a String, and any other kind yields the initial tab index as a boxed Integer.
 * The raw Function0 lets both cases return Object.
 */
package search;

import android.app.Activity;

import app.search.SearchTabs;

import com.quatenix.dormelix.Classes.search.result.SearchResultActivity;

import kotlin.jvm.functions.Function0;

public final class SearchResultSupplier implements Function0 {
    public final int kind;
    public final SearchResultActivity activity;

    @Override
    public final Object invoke() {
        String str = "";
        switch (kind) {
            case 0:
                SearchResultActivity activity = this.activity;
                int i = SearchResultActivity.DEFAULT_TAB;
                String stringExtra = activity.getIntent().getStringExtra("keyWord");
                // A missing keyWord extra gives "" rather than null.
                if (stringExtra != null) {
                    str = stringExtra;
                }
                return str;
            default:
                SearchResultActivity activity2 = this.activity;
                i = SearchResultActivity.DEFAULT_TAB;
                stringExtra = activity2.getIntent().getStringExtra("tabTag");
                // A tabTag extra takes priority and is mapped to an index through
                // SearchTabs.indexOfTab. Without it, the tabIndex extra is used, defaulting to 0.
                return stringExtra != null ? Integer.valueOf(SearchTabs.indexOfTab(stringExtra)) : Integer.valueOf(activity2.getIntent().getIntExtra("tabIndex", 0));
        }
    }

    public SearchResultSupplier(SearchResultActivity searchResultActivity, int i) {
        this.kind = i;
        this.activity = searchResultActivity;
    }
}
