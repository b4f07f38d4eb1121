/*
 * Shows a titled, pull-to-refresh list of community topics inside a multi-state page. initView
 * sets the title from the fragment arguments, threadDataInited builds a ListRVHelper2 over a
 * FeedListDataSource and attaches it to this fragment's root view, and pageReload asks that helper
 * to load. The listHelper field stays null until threadDataInited runs, so a reload before then
 * only runs the base class reload.
 */
package community;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.Classes.community.activities.FeedListDataSource;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter;
import com.welrinix.ui.fragment.BaseTitleFragment;

import ui.decoration.ListDividerDecoration;

public class CommunityTopicFragment extends BaseTitleFragment {
    public ListRVHelper2 listHelper;

    @Override
    public final void initView() {
        super.initView();
        // Without arguments no custom title is set.
        if (getArguments() != null) {
            setCustomTitle(getArguments().getString("title"));
        }
    }

    @Override
    public final void pageReload() {
        super.pageReload();
        ListRVHelper2 listRVHelper2 = this.listHelper;
        if (listRVHelper2 != null) {
            listRVHelper2.load();
        }
    }

    @Override
    public final int getContentLayout() {
        return R.layout.layout_multistateview_pulltorefresh_with_titlebar;
    }

    @Override
    public final void threadDataInited() {
        ListRVHelper2 listRVHelper2 = new ListRVHelper2(this, new FeedListDataSource("/app/community/topicList"));
        this.listHelper = listRVHelper2;
        listRVHelper2.setPageMultiStateView(this);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(requireActivity(), 1, 1);
        listDividerDecoration.setDividerStyle(Color.parseColor("#EEEEEE"), 1, 16.0f, 16.0f);
        this.listHelper.setRecyclerViewItemDecoration(listDividerDecoration);
        // The same pool is given to the feed adapter and set on the list's RecyclerView, so both
        // draw view holders from one pool.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        this.listHelper.build(this.rootView, new FeedMultiTypeAdapter(viewPool, Boolean.FALSE));
        this.listHelper.getRecyclerView().setRecycledViewPool(viewPool);
        // Triggers the first load now that the helper exists.
        pageReload();
    }
}
