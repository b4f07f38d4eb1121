/*
 * Runs the main group-buy screen: a paged list of GroupOnItemModel, an optional header built from
 * the same response, a floating scroll-to-top button, and a title-bar image that opens the
 * order-state list for logged-in users. onCreateViewInit builds the adapter, a data source and a
 * ListRVHelper. onEnterAnimationEnd triggers the first load through onPageErrorRetry. Each parsed
 * response also passes through setHeaderView, which creates, updates or removes the header.
 * mAdapter and headerView are shared between that method and the list setup, and a scroll listener
 * shows or hides the button based on the first visible position.
 */
package com.quatenix.groupon.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.ImageLoader;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.lure.view.CustomFabView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseSupportFragment;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.widget.TargetModelBannerView;
import com.quatenix.groupon.model.GroupOnItemModel;
import com.quatenix.groupon.ui.state.OrderStateListActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GroupOnMainFragment extends AppBaseSupportFragment {
    /**
     * Feeds the list helper and also holds the header that setHeaderView adds or removes.
     */
    private GroupOnItemListAdapter mAdapter;
    private ListRVHelper<GroupOnItemModel> listRVHelper;
    /**
     * Looked up in replaceButterKnifeBindView. Both the scroll listener and onScroll2Top use it,
     * so it must be bound before the list scrolls.
     */
    CustomFabView iv_scroll_top;
    /**
     * Caches the inflated header. It is null whenever no header is attached, so the next response
     * that needs a header inflates a new one.
     */
    private View headerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.groupon_main_fragment;
    }

    @Override
    protected void replaceButterKnifeBindView(View view) {
        super.replaceButterKnifeBindView(view);

        iv_scroll_top = view.findViewById(R.id.iv_scroll_top);
        // The global debounce is applied on top of the separate fast-click and alpha check inside
        // onScroll2Top.
        ClickUtils.applyGlobalDebouncing(iv_scroll_top, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScroll2Top();
            }
        });

    }

    @Override
    protected void onCreateViewInit(View view, @Nullable Bundle savedInstanceState) {
        getTitlebarDelegate().setTitle("0元购");

        getTitlebarDelegate().setRightImage(R.drawable.groupon_ic_action_mypin);
        // Adds 3dp of padding on every side of the right image and a 7dp right margin. The margin
        // cast assumes the image sits inside a LinearLayout.
        int padding = ConvertUtils.dp2px(3.0F);
        getTitlebarDelegate().getRightImageView().setPadding(padding, padding, padding, padding);
        ((LinearLayout.LayoutParams) getTitlebarDelegate().getRightImageView().getLayoutParams()).rightMargin = ConvertUtils.dp2px(7.0F);

        mAdapter = new GroupOnItemListAdapter();
        // A tap on the row and a tap on a child view, in the listener below, resolve the same link
        // built from the item's target, target_val and title.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupOnItemModel model = ((GroupOnItemModel) adapter.getItem(position));
                CommLinkModel item = new CommLinkModel(model.target, model.target_val, model.title);
                FishCommLinkUtil.getInstance(_mActivity).bannerClick(item);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupOnItemModel model = ((GroupOnItemModel) adapter.getItem(position));
                CommLinkModel item = new CommLinkModel(model.target, model.target_val, model.title);
                FishCommLinkUtil.getInstance(_mActivity).bannerClick(item);
            }
        });

        // The base source parses the list first. The same response data then drives the header, so
        // every refresh or page re-applies it.
        GroupOnMainDataSource dataSource = new GroupOnMainDataSource() {
            @Override
            protected void parseResultData(JsonElement data) {
                super.parseResultData(data);

                setHeaderView(data);

            }
        };

        listRVHelper = new ListRVHelper<>(this, dataSource);
        // Passes this fragment as the multi-state view, which is why onPageErrorRetry is
        // overridden here.
        listRVHelper.setPageMultiStateView(this);
        listRVHelper.setRecyclerViewItemDecoration(
                new HorizontalDividerItemDecoration.Builder(_mActivity)
                        .t(ConvertUtils.dp2px(10.0F))
                        .colorResId(R.color.background)
                        .build());
        listRVHelper.build(getRootView(), mAdapter);
        listRVHelper.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes a LinearLayoutManager. If the first visible index is 2, the
                // button is shown; if it is 0 or 1, the button is hidden, each with 500ms passed
                // to show or hide.
                int firstPosi = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstPosi > 1) {
                    iv_scroll_top.show(500L);
                } else {
                    iv_scroll_top.hide(500L);
                }
            }
        });
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The first load waits until the enter animation has finished.
        onPageErrorRetry();
    }

    @Override
    public void onPageErrorRetry() {
        super.onPageErrorRetry();

        listRVHelper.load();
    }

    @Override
    public void onTitleR1BadgeImageViewClick(View v) {
        super.onTitleR1BadgeImageViewClick(v);

        // The order list opens only when checkLogin passes; otherwise nothing happens here.
        if (CommonUtils.checkLogin(_mActivity)) {
            OrderStateListActivity.start(_mActivity, 0);
        }
    }

    /**
     * A non-object payload removes the header. An object with no "feeds_img" key and no "slides"
     * removes it too. With either one present, the header is kept or inflated once and then
     * refreshed.
     */
    private void setHeaderView(JsonElement jsonObject) {
        if (null != jsonObject && jsonObject.isJsonObject()) {
            JsonObject mJsonObject = (JsonObject) jsonObject;

            String feeds_img = "";
            // If the key is absent, get returns null, and feeds_img stays the empty string.
            if(mJsonObject.get("feeds_img")!=null)
                feeds_img = mJsonObject.get("feeds_img").getAsString();

            Gson gson = GsonUtils.getGson();
            // Gson returns null when "slides" is absent. An empty array yields an empty list, so a
            // response with slides [] and no feeds_img still keeps the header.
            List<TargetModel> slides = gson.fromJson(mJsonObject.get("slides"), new TypeToken<ArrayList<TargetModel>>() {
            }.getType());

            if (TextUtils.isEmpty(feeds_img) && null == slides) {
                mAdapter.removeAllHeaderView();
                headerView = null;
                return;
            }

            // Inflated once and reused across later responses, so views found below keep their
            // identity between refreshes.
            if (headerView == null) {
                headerView = LayoutInflater.from(_mActivity).inflate(R.layout.groupon_main_header, mAdapter.getHeaderLayout(), false);
                mAdapter.setHeaderView(headerView);
            }
            TargetModelBannerView tmBannerView = headerView.findViewById(R.id.tmBannerView);
            // May receive null when only feeds_img is present.
            tmBannerView.setData(slides);

            ImageView hot_sale_img = headerView.findViewById(R.id.iv_feeds_title);
            // An empty feeds_img hides the title image instead of loading nothing into it.
            if (TextUtils.isEmpty(feeds_img)) {
                hot_sale_img.setVisibility(View.GONE);
            } else {
                hot_sale_img.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(hot_sale_img, feeds_img);
            }
        } else {
            mAdapter.removeAllHeaderView();
            headerView = null;
        }
    }

    // Ignored on repeated fast clicks or while the scroll-top button is hidden
    public void onScroll2Top() {
        if (CommonUtils.isFastDoubleClick() || iv_scroll_top.getAlpha() == 0) {
            return;
        }
        // Guards calls that arrive before onCreateViewInit has created the helper.
        if (listRVHelper != null) {
            listRVHelper.getRecyclerView().scrollToPosition(0);
        }
    }

}
