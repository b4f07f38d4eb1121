/*
 * Shows the album for one fishing_id as a paged grid that loads more when scrolled to the end and
 * opens a pager when a cell is tapped. At start it either takes a preloaded list and next page
 * from the arguments, or fetches the current page. Each LoadAlbum request sends fishingId and
 * page, appends the parsed results to albums and stores the server's nextPage. The scroll listener
 * and the response handler share the loading flag and the footer's visibility.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.quatenix.common.customview.GridViewWithHeaderAndFooter;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPostPlugin;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPrePlugin;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 鱼塘-相册列表
 */

public class FishFarmAlbumListFragment extends ProjectBaseFragment {
    public static final String TAG = FishFarmAlbumListFragment.class.getName();

    @BindView(R.id.gridView)
    GridViewWithHeaderAndFooter gridView;
    /**
     * Page sent with the next request. It is replaced by the response's nextPage, and optInt gives
     * 0 when that key is missing.
     */
    private int page = 1;
    private String fishingId;
    /**
     * The scroll listener sets this before a load and the response clears it, so repeated onScroll
     * calls at the end start only one request.
     */
    private boolean loading = false;
    private ArrayList<FishFarmAlbumModel> albums = new ArrayList<>();
    private View footerView = null;
    private AlbumGridViewAdapter adapter;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setTitle("");
        super.onActivityCreated(savedInstanceState);
        displayRightBtn1(View.GONE);
        footerView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.footer_loading_view, null);
        gridView.addFooterView(footerView);

        if (getArguments() != null) {
            fishingId = getArguments().getString("fishing_id");
            Serializable s = getArguments().getSerializable("listAlbum");
            if (s != null) {
                // Unchecked cast, so the argument must hold an ArrayList of album models. Its
                // items are copied into albums, and getInt gives page 0 if no page was passed.
                albums.addAll((ArrayList<FishFarmAlbumModel>) s);
                page = getArguments().getInt("page");
                setPageStatus(MultiStateView.ViewState.CONTENT);
                adapter = new AlbumGridViewAdapter(getActivity(), albums);
                gridView.setAdapter(adapter);

                loading = false;
                footerView.setVisibility(View.GONE);
            } else {
                pageReload();
            }
        } else {
            // With no arguments there is no fishing_id, so nothing is requested and the empty
            // state is shown.
            setPageStatus(MultiStateView.ViewState.EMPTY);
        }


        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // True when the last visible position reaches the total. For example,
                // firstVisibleItem 4 with 6 visible items out of 10 starts a load.
                if (totalItemCount > 0 && !loading && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                    loading = true;
                    // A page of 0 or less leaves loading true, so later scrolls start no request.
                    if (page > 0) {
                        footerView.setVisibility(View.VISIBLE);
                        new LoadAlbum().load();
                    }
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The pager gets every album's getUrl() in list order, while the cells show
                // getUrl_big(). The tapped position indexes into that same order.
                List<String> urls = new ArrayList<>();
                for (FishFarmAlbumModel album: albums) {
                    urls.add(album.getUrl());
                }

                BaseOpen(false, FishFarmAlbumViewPagerFragment.className, FishFarmAlbumListFragment.this, FishFarmAlbumViewPagerFragment.newInstance(urls, position));
            }
        });

    }


    /**
     * 相册
     */
    private class LoadAlbum implements HAHttpTaskPostPlugin, HAHttpTaskPrePlugin {

        public void load() {
            HAHttpTask task = HttpRequest.dispatchPending().createTaskWithPlugins(this, "fishings/album",
                    "fishings/album", 0, this, this);

            HttpRequest.dispatchPending().submit(task);
        }

        @Override
        public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse response) {
            // A missing or other extra, or a non-positive code, shows the error state. A positive
            // code with null data shows the empty state. Neither changes albums or page.
            if (response.extra != null && (response.extra instanceof HttpTaskResult)) {
                HttpTaskResult result = (HttpTaskResult) response.extra;
                if (result.code > 0) {
                    if (result.data != null) {
                        setPageStatus(MultiStateView.ViewState.CONTENT);
                        page = result.data.optInt("nextPage");
                        albums.addAll(parseAlbums(result.data.optJSONArray("list")));
                        // The first successful page creates the adapter over the shared albums
                        // list. Later pages only notify it, because it holds the same list.
                        if (adapter == null) {
                            adapter = new AlbumGridViewAdapter(getActivity(), albums);
                            gridView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        setPageStatus(MultiStateView.ViewState.EMPTY);
                    }
                } else {
                    setPageStatus(MultiStateView.ViewState.ERROR);
                }
            } else {
                setPageStatus(MultiStateView.ViewState.ERROR);
            }
            // Cleared on every outcome. Since page is unchanged after a failure, scrolling to the
            // end again retries the same page.
            loading = false;
            footerView.setVisibility(View.GONE);
        }

        @Override
        public void onHttpTaskPrePluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskRequest request) {
            // Runs just before sending, so the request carries the page value current at that
            // moment.
            request.params.put("fishing_id", fishingId);
            request.params.put("page", String.valueOf(page));
        }

    }

    private List<FishFarmAlbumModel> parseAlbums(JSONArray jsonArray) {
        List<FishFarmAlbumModel> albums = new ArrayList<>();
        // A null array gives an empty list. Otherwise each element becomes a new model, in array
        // order.
        if (jsonArray != null) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                FishFarmAlbumModel album = new FishFarmAlbumModel();
                album.parseJson(jsonArray.optJSONObject(i));
                albums.add(album);
            }
        }
        return albums;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.layout_gridview_loadmore;
    }

    /**
     * Fetches the current page after the base class's reload step. Unlike the scroll path, it
     * neither sets loading nor shows the footer.
     */
    @Override
    protected void pageReload() {
        super.pageReload();
        new LoadAlbum().load();
    }

}
