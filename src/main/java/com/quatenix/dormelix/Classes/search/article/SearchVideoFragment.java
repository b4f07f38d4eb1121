/*
 * Fragment that shows video search results for a keyword in a pull-to-refresh list. The keyword is
 * set before or after creation through setKeyword. When data is ready, pageReload builds the
 * adapter and the SearchVideoPtr helper once per view, then startSearch hands the keyword to the
 * helper and triggers a refresh. onDestroyView cancels the helper's request and drops the adapter,
 * so the next view gets a fresh setup.
 */
package com.quatenix.dormelix.Classes.search.article;

import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.Classes.search.SearchManager;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class SearchVideoFragment extends ProjectBaseFragment implements SearchManager {
    public static final String TAG = SearchVideoFragment.class.getName();

    private String keyword;
    private SearchVideoPtr refreshHelper = null;
    private SearchVideoAdapter adapter;

    /**
     * The keyword is stored here and only used when startSearch runs after the view exists.
     */
    public static SearchVideoFragment newInstance(String keyword) {
        SearchVideoFragment fragment = new SearchVideoFragment();
        fragment.setKeyword(keyword);
        return fragment;
    }

    @Override
    protected void threadDataInited() {
        pageReload();
    }

    @Override
    protected void pageReload() {
        super.pageReload();

        // The adapter and helper are built once per view; later reloads only run the search again.
        if (adapter == null) {
            adapter = new SearchVideoAdapter(getBaseActivity());

            refreshHelper = SearchVideoPtr.setupRecyclerView();
            refreshHelper.setFragment(this);
            refreshHelper.setView(getView());
            // The request goes to the search/videos path, and result items are read from the list
            // key.
            refreshHelper.setUrl("search/videos");
            refreshHelper.setDataKey("list");
            refreshHelper.attach(getBaseActivity(), adapter);
        }

        startSearch();
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void startSearch() {
        // Requires refreshHelper, which pageReload creates, so calling startSearch before the
        // first pageReload throws a NullPointerException.
        setPageStatus(MultiStateView.ViewState.LOADING);
        refreshHelper.setKeyword(keyword);
        refreshHelper.onBGARefreshLayoutBeginRefreshing(null);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.ixrario_list_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (refreshHelper != null) {
            refreshHelper.cancelRequest();
        }
        // Clearing the adapter forces pageReload to rebuild the adapter and helper against the new
        // view when the view is recreated.
        adapter = null;
    }
}
