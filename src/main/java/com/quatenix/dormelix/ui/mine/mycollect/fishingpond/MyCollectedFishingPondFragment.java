/*
 * Shows the user's favorited ponds as a paged pull-to-refresh list fed by FavoritePondDataSource
 * through ListRVHelper. The helper and adapter are built on the first initData and reused after
 * that, and every later initData, including an error retry, just reloads. Tapping a row opens the
 * pond by id, while any child click sends an unfavorite request and, on success, drops that pond
 * from the adapter.
 */
package com.quatenix.dormelix.ui.mine.mycollect.fishingpond;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.BaseMultiLazyRxFragment;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.common.util.JumpLinkUtils;
import com.quatenix.dormelix.ui.fishingpond.model.PondInfoModel;
import com.quatenix.dormelix.ui.mine.mycollect.post.MyAttentionedPondItemAdapter;
import com.quatenix.dormelix.ui.mine.mycollect.post.FavoritePondDataSource;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class MyCollectedFishingPondFragment extends BaseMultiLazyRxFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private ListRVHelper<PondInfoModel> mListRvHelper;
    private MyAttentionedPondItemAdapter mAdapter;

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
        // initData also runs from onPageErrorRetry, so the null check keeps a single helper and
        // adapter and avoids registering the listeners and the divider twice.
        if(mListRvHelper == null){
            initListRvHelper();
        }
        mListRvHelper.load();
    }

    private void initListRvHelper(){
        mListRvHelper = new ListRVHelper<PondInfoModel>(this, new FavoritePondDataSource());
        mListRvHelper.setPageMultiStateView(this);

        mListRvHelper.setRecyclerViewItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .t(1)
                .build());

        mAdapter = new MyAttentionedPondItemAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mListRvHelper.build(getView(), mAdapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // There is no check of the view id here: any child click the adapter registers unfavorites
        // this pond, with obj_type 4 and the pond id as obj_id.
        PondInfoModel data = (PondInfoModel) adapter.getItem(position);

        Map<String, String> params = new HashMap<>();
        params.put("obj_id", data.pond_id);
        params.put("obj_type", "4");

        HttpRequestBuilder.create("/app/user/unfavorite")
                .method(1)
                .params(params)
                .build()
                .compose(RxSchedulers.transform())
                .subscribe(new HttpResultCallback<HttpResult>(getActivity()) {
                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showLong(message);
                    }

                    @Override
                    protected void _onNext(HttpResult o) {
                        // The row is found again by the captured object rather than by position,
                        // because rows can move or vanish while the request is in flight; -1
                        // (adapter gone or item already removed) removes nothing.
                        int index = mAdapter == null ? -1 : mAdapter.getData().indexOf(data);
                        if (index >= 0) {
                            mAdapter.remove(index);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PondInfoModel data = (PondInfoModel) adapter.getItem(position);
        JumpLinkUtils.match(ActivityUtils.getTopActivity(), "pond", data.pond_id);
    }

    @Override
    public void onPageErrorRetry() {
        super.onPageErrorRetry();
        // After the base retry handling, this reuses initData, which reloads through the existing
        // helper.
        initData();
    }
}
