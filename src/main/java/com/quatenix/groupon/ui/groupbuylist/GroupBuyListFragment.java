/*
 * Shows a paged list of GNRecommendInfoModel items for one goods id. newInstance puts the id in
 * the arguments, initData reads it back, and initViews adds it as a request parameter on the data
 * source before wiring that source and a GroupBuyListAdapter into a ListRVHelper. doBusiness then
 * starts the first load through onPageErrorRetry, so the helper must already be built by then.
 * Tapping a child view of a row opens that row's link through FishCommLinkUtil.
 */
package com.quatenix.groupon.ui.groupbuylist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.databinding.GrouponBuylistFragmentLayoutBinding;
import com.quatenix.groupon.model.GNRecommendInfoModel;
import com.quatenix.modulebase.page.VBQMUIFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/*
 *参与拼团
 */
public class GroupBuyListFragment extends VBQMUIFragment<GrouponBuylistFragmentLayoutBinding> {
    /**
     * Created in initViews. Every load() goes through this field, so it is null until initViews
     * has run.
     */
    private ListRVHelper<GNRecommendInfoModel> mListRvHelper;
    /**
     * Read from the arguments in initData and sent with every list request. It stays null if the
     * bundle lacks the "goods_id" key.
     */
    private String goods_id;

    /**
     * The "goods_id" key written here must match the key that initData reads back.
     */
    public static GroupBuyListFragment newInstance(String goods_id) {
        GroupBuyListFragment fragment = new GroupBuyListFragment();
        Bundle args = new Bundle();
        args.putString("goods_id", goods_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDebounceClick(@NonNull View view) {

    }

    /**
     * Reloads the list through the helper. It is also used for the first load from doBusiness.
     */
    private void onPageErrorRetry() {
        mListRvHelper.load();
    }

    @Override
    public void doBusiness() {
        onPageErrorRetry();
    }

    @Override
    public void initData(@NonNull Bundle bundle) {
        goods_id = bundle.getString("goods_id");
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        titleBarDelegate.setTitle("参与拼团");

        // Lets the base source parse each response first, then shows the content view. From the
        // first parsed page on, the content view stays visible.
        BaseListRVDataSource buySource = new ListResultDataSource() {
            @Override
            protected void parseResultData(JsonElement data) {
                super.parseResultData(data);

                mViewBinding.contentView.setVisibility(View.VISIBLE);

            }
        };

        // The value is copied into the request when this line runs, so initData must already have
        // set goods_id.
        buySource.addRequestParams("goods_id", goods_id);

        mListRvHelper = new ListRVHelper<>(this, buySource);
        mListRvHelper.setPageMultiStateView(getMultiStateView());

        mListRvHelper.setRecyclerViewItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mActivity)
                        .colorResId(R.color.CD7D7D7)
                        .t(1)
                        .A(ConvertUtils.dp2px(10.0F), ConvertUtils.dp2px(10.0F))
                        .build());

        BaseQuickAdapter<GNRecommendInfoModel, BaseViewHolder> adapter = new GroupBuyListAdapter();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The cast assumes every adapter item is a GNRecommendInfoModel. The link is built
                // from its target and target_val with an empty title.
                GNRecommendInfoModel onItem = (GNRecommendInfoModel) adapter.getItem(position);
                CommLinkModel jumpModel = new CommLinkModel(onItem.target, onItem.target_val, "");
                FishCommLinkUtil.getInstance(mActivity).bannerClick(jumpModel);
            }
        });

        // Runs last, after the divider and the click listener are configured on the helper and
        // adapter.
        mListRvHelper.build(mViewBinding.getRoot(), adapter);
    }

}
