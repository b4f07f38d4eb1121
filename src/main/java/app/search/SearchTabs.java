/*
 * Holds the search tab titles and two helpers. One builds a state page whose error view has a
 * retry button that runs a given action. The other maps a tab title to its position.
 */
package app.search;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.pagev2.StateLayoutManager;

import app.dormelix.click.ActionClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.collections.ArraysKt;

import kotlin.text.StringsKt;

import com.ixvatec.scaffold.stateview.ViewState;

public abstract class SearchTabs {
    public static final String[] TAB_NAMES = new String[]{"全部", "商城", "论坛", "视频", "技巧", "二手", "钓场", "渔具店"};

    public static StateLayoutManager buildErrorPage(Function0 retry) {
        StateLayoutManager pageView = new StateLayoutManager();
        // Only the R.id.tv_retry view in the error state gets the listener, which invokes retry
        // when clicked.
        pageView.bindClickListener(ViewState.ERROR, new int[]{R.id.tv_retry}, new ActionClickListener(retry));
        return pageView;
    }

    public static int indexOfTab(String name) {
        Integer indexOf;
        // Blank or unlisted names fall back to tab 0. For example, TAB_NAMES[2] gives 2, while a
        // name not in the array gives 0.
        return StringsKt.isBlank(name) || (indexOf = ArraysKt.indexOf(TAB_NAMES, name)) == null || indexOf.intValue() < 0
                ? 0 : indexOf;
    }
}
