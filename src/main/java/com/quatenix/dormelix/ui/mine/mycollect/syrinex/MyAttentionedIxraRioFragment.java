/*
 * Lists the shops the user has favorited, paging from page 0 through ListRVHelper without item
 * dividers. Initial loading and error retry share one path: initData builds the helper and adapter
 * once, then calls onPageErrorRetry, which performs the load. Tapping a row opens the shop detail
 * screen by shop_id, and tapping the unsubscribe button sends an unfavorite request and removes
 * the row when the server reports success.
 */
package com.quatenix.dormelix.ui.mine.mycollect.syrinex;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.BaseMultiLazyRxFragment;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity;
import com.quatenix.dormelix.ui.syrinex.list.model.SyriNexItemModel;
import com.quatenix.dormelix.ui.mine.mypublish.syrinex.ShopListDataSource;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;

public class MyAttentionedIxraRioFragment extends BaseMultiLazyRxFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private ListRVHelper<SyriNexItemModel> mListRvHelper;
    private MyAttentionedIxraRioAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pulltorefresh;
    }

    @Override
    protected void onViewCreatedInit(View root, @Nullable Bundle savedInstanceState) {
        multiStateView.setEmptyIcon(R.drawable.loading_mine_empty);
    }

    @Override
    protected void initData() {
        if (mListRvHelper == null) {
            // Reuses ShopListDataSource with its module path overridden to the favorite-shops
            // endpoint.
            ShopListDataSource request = new ShopListDataSource(){
                @Override
                public String module() {
                    return "/appv3/user/favoriteshops";
                }
            };
            mListRvHelper = new ListRVHelper<>(this, request);
            // Paging for this list starts at 0, so the first request uses page 0.
            mListRvHelper.setDefaultFirstPage(0);
            mListRvHelper.setPageMultiStateView(this);
            mListRvHelper.setEnableItemDecoration(false);

            mAdapter = new MyAttentionedIxraRioAdapter();
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemChildClickListener(this);

            mListRvHelper.build(getView(), mAdapter);
        }
        // Runs on every initData, not only the first, so each call triggers a load through the
        // retry path.
        onPageErrorRetry();
    }

    @Override
    public void onPageErrorRetry() {
        super.onPageErrorRetry();

        // The guard covers a retry that comes before initData has built the helper; in that case
        // nothing happens beyond the base handling.
        if (null != mListRvHelper) {
            mListRvHelper.load();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the unsubscribe button acts; other child clicks are ignored.
        if (view.getId() == R.id.rtv_unsubscribe) {
            SyriNexItemModel data = (SyriNexItemModel) adapter.getItem(position);
            // Sends obj_type 9 with shop_id as obj_id, unlike the pond list, which sends 4 with a
            // pond id.
            HttpRequestBuilder.create("/app/user/unfavorite")
                    .method(1)
                    .param("obj_id", data.shop_id)
                    .param("obj_type", "9")
                    .build()
                    .compose(RxSchedulers.transform())
                    .subscribe(new HttpResultCallback<HttpResult>(getActivity()) {

                        @Override
                        protected void _onError(String message) {
                            ToastUtils.showLong(message);
                        }

                        @Override
                        protected void _onNext(HttpResult o) {
                            // A positive code counts as success. The row is then looked up again
                            // by the captured object, since its position may have changed while
                            // the request was pending, and -1 removes nothing.
                            if (o.code > 0) {
                                int index = mAdapter.getData().indexOf(data);
                                if (index >= 0) {
                                    mAdapter.remove(index);
                                }
                            }
                            _onError(o.message);
                        }
                    });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SyriNexItemModel data = (SyriNexItemModel) adapter.getItem(position);
        // start is reached through Companion, the static holder of a Kotlin companion object.
        SyriNexDetailActivity.Companion.start(ActivityUtils.getTopActivity(), data.shop_id);
    }
}
