/*
 * Shows a two-column grid of album images for either a pond or a shop, paging through the server
 * with ListRVHelper and AlbumListDataSource. The caller can pass in a list and a page number,
 * which skips the first request. On close, the screen hands its current list and next page back to
 * the caller. A result for request code 1 replaces the list when the returning screen reports a
 * different next page. The lifecycle overrides wrap their super calls in LaunchManager and
 * PageManger trace calls.
 */
package com.quatenix.dormelix.Classes.FishFarm.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.r_2;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.MultiTypeAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.umeng.pagesdk.PageManger;
import utils.AppUtils;
import utils.ToastUtils;
import decoration.GridItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumListActivity extends AppBaseActivity {
    public MultiTypeAdapter albumAdapter;

    public String shopId;
    public String pondId;
    /**
     * Items preloaded from the intent, which stays null when the extra is absent.
     */
    public ArrayList albumList;
    /**
     * The page to continue from when items are preloaded. It defaults to 0.
     */
    public int nextPage;
    public ListRVHelper listHelper;

    @Override
    public final void onCreateInit(Bundle savedInstanceState) {
        setTitle("相册");
        //钓场id
        shopId = getIntent().getStringExtra("ixraRioId");
        pondId = getIntent().getStringExtra("fishfarmsId");

        //钓场和鱼塘的id不能都为空
        if (TextUtils.isEmpty(shopId) && TextUtils.isEmpty(pondId)) {
            ToastUtils.show(1, "ID ERROR");
            showEmpty();
            return;
        }

        Serializable albumExtra = getIntent().getSerializableExtra("listAlbumModel");
        if (albumExtra != null) {
            albumList = (ArrayList) albumExtra;
        }

        nextPage = getIntent().getIntExtra("nextPage", 0);

        AlbumListDataSource dataSource = new AlbumListDataSource(this);
        //设置钓场ID
        if (!TextUtils.isEmpty(pondId)) {
            dataSource.addRequestParams("pond_id", pondId);
        } else {
            dataSource.addRequestParams("shop_id", shopId);
        }
        listHelper = new ListRVHelper(this, dataSource);
        listHelper.setPageMultiStateView(this);

        listHelper.setRecyclerLayoutManager(new GridLayoutManager(this, 2));
        // This must equal the 2 columns given to the GridLayoutManager above, or the spacing is
        // computed for the wrong number of columns.
        int spanCount = 2; // 列数
        int spacing = AppUtils.dp2px(5);
        boolean includeEdge = false;
        listHelper.setRecyclerViewItemDecoration(new GridItemDecoration(spanCount, spacing, spacing, 0, includeEdge));
        albumAdapter = new MultiTypeAdapter(R.layout.item_image, 2, null);
        albumAdapter.setOnItemClickListener(new r_2(this, 10));
        listHelper.build(mCoreContentView, albumAdapter);
        // The padding is 8dp on the left, top and right with none at the bottom, applied after
        // build so it lands on the RecyclerView the helper created.
        listHelper.getRecyclerView().setPadding(AppUtils.dp2px(8), AppUtils.dp2px(8), AppUtils.dp2px(8), 0);

        //如果传递过来了数值，直接装到adapter中
        if (albumList != null && albumList.size() > 0) {
            albumAdapter.setNewData(albumList);
            listHelper.setNextPage(nextPage);
        } else {
            listHelper.load();
        }

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    public final void onClickClosePage() {
        // A result is only set when setup finished. Otherwise the screen just finishes with no
        // result.
        if (albumAdapter != null && listHelper != null) {
            Intent intent = new Intent();
            intent.putExtra("nextPage", listHelper.getNextPage());
            // Returning the loaded items and page lets the caller reuse them instead of
            // refetching.
            intent.putExtra("listAlbumModel", (ArrayList) albumAdapter.getData());
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && listHelper != null) {
            int nextPage = data.getExtras().getInt("nextPage");
            Serializable albumModels = data.getSerializableExtra("listAlbumModel");
            // The list is replaced only when the page differs. For example, if this screen is at
            // page 2 and the returning screen paged on to 4, its list is shown and the helper
            // moves to 4. An equal page keeps the current list.
            if (albumModels != null && nextPage != listHelper.getNextPage()) {
                albumAdapter.setNewData((List) albumModels);
                listHelper.setNextPage(nextPage);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        // The begin and end traces bracket the super call, so they measure only the base class's
        // work.
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
