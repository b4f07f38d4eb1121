/*
 * Loads a group-buy product by id and shows it in three tabs, with a bottom order bar, an optional
 * collapsible strip of recommended goods, and a customer-service message. initData reads the id
 * and initViews sets up the status bar, click handling and the strip height. doBusiness then calls
 * onPageErrorRetry, which fetches and parses the detail. On success, initTabLayout stores
 * mDetailModel, builds the tabs and calls initBottomActionRegion. Clicks reach onDebounceClick.
 * The expand and collapse handlers share isExecuteAnimation and isRecommendSpread. confirmOrder
 * reads the price choice from productMainFragment.
 */
package com.quatenix.groupon.ui.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.databinding.GrouponDetailMainFragmentBinding;
import com.quatenix.dormelix.module.kefu.config.ChatMessageModel;
import com.quatenix.dormelix.module.kefu.config.ChatMessageSender;
import com.quatenix.groupon.model.GNGoodsInfoModel;
import com.quatenix.groupon.model.GNRecommendGoodsModel;
import com.quatenix.groupon.model.GNTargetModel;
import com.quatenix.groupon.model.GroupOnDetailModel;
import com.quatenix.groupon.ui.order.ConfirmOrderActivity;
import com.quatenix.modulebase.http.HttpRequest;
import com.quatenix.modulebase.http.HttpResultCallback;
import com.quatenix.modulebase.network.util.RxSchedulers;
import com.quatenix.modulebase.page.VBQMUIFragment;
import com.rxjava.rxlife.RxLife;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupOnDetailFragment extends VBQMUIFragment<GrouponDetailMainFragmentBinding> {
    /**
     * Pixel value of 216dp, set in initViews. The strip's height animates between 0 and this
     * value.
     */
    private int mRecommendGoosRvHeight;// 推荐商品RecyclerView展开后的高度
    // 是否正在执行推荐商品格子RecyclerView展开和收缩动画
    private boolean isExecuteAnimation = false;
    private boolean isRecommendSpread = false;// 推荐商品是否已展开
    private String id;// 商品ID
    // 商品详情model
    private GroupOnDetailModel mDetailModel;
    /**
     * Kept so that confirmOrder can read the chosen price model. It is null until the detail
     * request succeeds.
     */
    private ProductMainFragment productMainFragment;

    /**
     * Animates the recommended RecyclerView's layout height from the start value to the end value.
     * The start and end listeners raise and clear isExecuteAnimation, so the expand and collapse
     * handlers ignore taps while a run is in progress. No duration is set, so ValueAnimator's
     * default is used.
     */
    private ValueAnimator createSpreadAnimator(int tartVal, int endVal) {
        ValueAnimator spreadAnimator = ValueAnimator.ofInt(tartVal, endVal);
        spreadAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = mViewBinding.rvRecommendGoods.getLayoutParams();
                // The params are reassigned through setLayoutParams so that the view lays itself
                // out again on every frame.
                layoutParams.height = v;
                mViewBinding.rvRecommendGoods.setLayoutParams(layoutParams);
            }
        });
        spreadAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isExecuteAnimation = true;
            }
        });
        spreadAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isExecuteAnimation = false;
            }
        });
        return spreadAnimator;
    }

    /**
     * Needs mDetailModel to be set. A null or empty people_num_text hides that label. Only
     * groupon_status 2 turns the button red and attaches the click listener. For any other value
     * the button turns grey and gets no listener here. When the status is 1 and recommend_goods is
     * present, the recommended strip is shown as well.
     */
    private void initBottomActionRegion() {
        mViewBinding.tvStatus.setText(mDetailModel.goods.info.status_text);
        if (TextUtils.isEmpty(mDetailModel.goods.info.people_num_text)) {
            mViewBinding.tvPeopleNum.setVisibility(View.GONE);
        } else {
            mViewBinding.tvPeopleNum.setText(mDetailModel.goods.info.people_num_text);
        }

        if (2 == mDetailModel.goods.info.groupon_status) {
            mViewBinding.layoutConfirmOrder.setBackgroundColor(Color.parseColor("#de1111"));
            mViewBinding.layoutConfirmOrder.setOnClickListener(mClickListener);
        } else {
            mViewBinding.layoutConfirmOrder.setBackgroundColor(Color.parseColor("#666666"));
            if (1 == mDetailModel.goods.info.groupon_status && mDetailModel.recommend_goods != null) {
                showRecommendGoodsInfo(mDetailModel.recommend_goods);
            }
        }
    }

    /**
     * 初始化商品、详情、评价三个标签页
     */
    private void initTabLayout(GroupOnDetailModel mDetailModel) {
        // mDetailModel is assigned only here, so it stays null until the first successful
        // response. onClickCustomerService and confirmOrder depend on this.
        this.mDetailModel = mDetailModel;

        List<String> mTitles = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();
        mTitles.add("商品");
        mFragments.add(productMainFragment = ProductMainFragment.newInstance(this.mDetailModel));
        mTitles.add("详情");
        // The detail and comment tabs receive only the goods id, while the product tab receives
        // the whole model.
        mFragments.add(ProductDetailFragment.newInstance(this.mDetailModel.goods.info.goods_id));
        mTitles.add("评价");
        mFragments.add(ProductCommentFragment.newInstance(this.mDetailModel.goods.info.goods_id));

        // With three pages, a limit of 3 keeps every page alive once it has been created.
        mViewBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mViewBinding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), mFragments));

        // The title order must match mFragments (0 product, 1 detail, 2 comments), which
        // setCurrentTabIndex relies on.
        mViewBinding.tabLayout.setViewPager(mViewBinding.viewPager, mTitles.toArray(new String[mTitles.size()]));

        mViewBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // false switches to the page without a smooth scroll.
                mViewBinding.viewPager.setCurrentItem(i, false);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        // Runs last, because it reads the mDetailModel assigned above.
        initBottomActionRegion();
    }

    public static GroupOnDetailFragment newInstance(String id) {
        GroupOnDetailFragment fragment = new GroupOnDetailFragment();
        Bundle bundle = new Bundle();

        bundle.putString("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 点击联系客服
     */
    private void onClickCustomerService() {
        // Stops when the user is not logged in, or when the detail has not loaded yet.
        if (!CommonUtils.checkLogin(mActivity)) return;
        if (mDetailModel == null) return;

        List<PlazaImgs> imgs = mDetailModel.goods.imgs;
        String img_url = null;
        // The first image becomes the card image. img_url stays null when the goods have no
        // images.
        if (imgs != null && imgs.size() > 0) {
            img_url = mDetailModel.goods.imgs.get(0).url;
        }
        ChatMessageModel chatMessageModel = new ChatMessageModel();
        chatMessageModel.type = "goods_send";
        chatMessageModel.title = mDetailModel.goods.info.name;
        chatMessageModel.desc = mDetailModel.goods.info.name;
        // The price text gets a currency sign and a space in front, as "￥ " + price_text.
        chatMessageModel.price = "￥ " + mDetailModel.goods.info.price_text;
        chatMessageModel.img_url = img_url;
        GNGoodsInfoModel info = mDetailModel.goods.info;
        chatMessageModel.ext_msg = info.easemob_ext_msg;
        chatMessageModel.item_url = info.easemob_item_url;

        ChatMessageSender.getInstance(mActivity)
                .message(chatMessageModel)
                .send();
    }

    /**
     * 点击收缩推荐商品区域
     */
    private void onCloseRecommendGoodsRegion() {
        // Ignored while an animation is running. The mask's listener is removed first so that taps
        // during the collapse cannot fire again. The colours are reset only in onAnimationEnd, so
        // the region keeps its expanded look while it shrinks.
        if (isExecuteAnimation) return;
        isRecommendSpread = false;
        //关闭触摸透明区域收缩推荐商品
        mViewBinding.layoutRecommendMask.setOnClickListener(null);
        mViewBinding.layoutRecommendMask.setClickable(false);
        // Always starts from the full height, whatever the current height is.
        ValueAnimator spreadAnimator = createSpreadAnimator(mRecommendGoosRvHeight, 0);
        spreadAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mViewBinding.layoutRecommendContent.setBackgroundColor(0x00000000);
                mViewBinding.layoutRecommendMask.setBackgroundColor(Color.parseColor("#00000000"));
                mViewBinding.layoutRecommendHeader.setBackgroundColor(Color.parseColor("#A8000000"));

                mViewBinding.tvRecommendTitle.setTextColor(Color.WHITE);
                mViewBinding.ivRecommendArrow.setImageResource(R.drawable.groupon_triangle_white_up);
            }
        });
        spreadAnimator.start();
    }

    /**
     * 页面初始化立即加载
     */
    private void onPageErrorRetry() {
        // Shows the loading state first. A missing or empty id goes straight to the error state
        // with a toast and sends no request.
        getMultiStateView().showLoading();

        if (TextUtils.isEmpty(id)) {
            getMultiStateView().showError();
            ToastUtils.showLong("not found groupId");
            return;
        }

        final String url = "/groupon/goods/show";
        HttpRequest.request(url)
                .param("goods_id", id)
                .type(1)
                .cacheMode(2)
                .observable()
                .compose(RxSchedulers.ioSchedulers())
                .map(jsonObject -> GsonUtils.getGson().fromJson(jsonObject, GroupOnDetailModel.class))
                .compose(RxSchedulers.mainSchedulers())
                .to(RxLife.to(this))
                .subscribe(new HttpResultCallback<GroupOnDetailModel>() {
                    @Override
                    protected void _onError(String message) {
                        // The callback's message replaces the error hint before the error state is
                        // shown.
                        getMultiStateView().setPageErrorHintText(message);
                        getMultiStateView().showError();
                    }

                    @Override
                    protected void _onNext(GroupOnDetailModel data) {
                        // The tabs and bottom bar are filled in before the content state becomes
                        // visible.
                        initTabLayout(data);
                        getMultiStateView().showContent();
                    }
                });

    }

    /**
     * 点击展开推荐商品区域
     */
    private void onSpreadRecommendGoodsRegion() {
        // Ignored while an animation is running. Unlike the collapse, the expanded colours apply
        // at once, and attaching the mask listener lets a tap on the dimmed area collapse the
        // strip.
        if (isExecuteAnimation) return;
        isRecommendSpread = true;
        ValueAnimator spreadAnimator = createSpreadAnimator(0, mRecommendGoosRvHeight);
        spreadAnimator.start();
        mViewBinding.layoutRecommendMask.setOnClickListener(mClickListener);
        mViewBinding.layoutRecommendMask.setBackgroundColor(Color.parseColor("#99000000"));
        mViewBinding.layoutRecommendContent.setBackgroundColor(Color.WHITE);
        mViewBinding.layoutRecommendHeader.setBackgroundColor(Color.WHITE);
        mViewBinding.ivRecommendArrow.setImageResource(R.drawable.groupon_triangle_black_down);
        mViewBinding.tvRecommendTitle.setTextColor(Color.parseColor("#121212"));
    }

    private void showRecommendGoodsInfo(GNRecommendGoodsModel goods) {
        // With a null or empty list, nothing here runs, so the header gets no click handler.
        if (goods.list == null || goods.list.isEmpty()) return;

        mViewBinding.layoutRecommendMask.setVisibility(View.VISIBLE);
        // A header click reaches onDebounceClick, which toggles the strip according to
        // isRecommendSpread.
        applyDebounceClickListener(mViewBinding.layoutRecommendHeader);
        mViewBinding.tvRecommendTitle.setText(goods.title);

        BaseQuickAdapter<GNTargetModel, BaseViewHolder> adapter = new RecommendGoodsItemAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GNTargetModel item = (GNTargetModel) adapter.getItem(position);
                // Each item's target, target_val and title go to the shared link handler, which
                // decides where the tap leads.
                FishCommLinkUtil.getInstance(mActivity).bannerClick(new CommLinkModel(item.target, item.target_val, item.title));
            }
        });
        adapter.setNewData(goods.list);

        mViewBinding.rvRecommendGoods.setHasFixedSize(true);
        mViewBinding.rvRecommendGoods.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Adds white vertical dividers between the horizontally scrolling items.
        mViewBinding.rvRecommendGoods.addItemDecoration(new VerticalDividerItemDecoration.Builder(mActivity)
                .t(ConvertUtils.dp2px(10.0F))
                .colorResId(R.color.white)
                .build());
        mViewBinding.rvRecommendGoods.setAdapter(adapter);
    }

    /**
     * Does nothing until the tabs exist. With no price model chosen, it asks the product tab to
     * prompt for one and stops. Otherwise it posts the order fields, for example a selected total
     * of 3 sends buy_num "3". On success it opens ConfirmOrderActivity with the raw JSON text and
     * the same params map.
     */
    public void confirmOrder() {
        if (productMainFragment == null) return;

        if (productMainFragment.getSelectPriceModelId() == null) {
            productMainFragment.selectPriceModel();
            return;
        }

        String url = "/groupon/order/confirmOrder";
        final HashMap<String, String> params = new HashMap<>();
        params.put("goods_id", mDetailModel.goods.info.goods_id);
        params.put("model_id", productMainFragment.getSelectPriceModelId());
        params.put("buy_num", String.valueOf(productMainFragment.getSelectedPriceModelTotal()));
        // This page always sends groupon_id as "0".
        params.put("groupon_id", "0");

        HttpRequest.request(url)
                .cacheMode(2)
                .params(params)
                .type(1)
                .observableWithDialog()
                .subscribe(new HttpResultCallback<JsonObject>(mActivity) {
                    @Override
                    protected void _onError(String errorMessage) {
                        ToastUtils.showLong(errorMessage);
                    }

                    @Override
                    protected void _onNext(final JsonObject data) {
                        // params is final so that the callback can pass the same map on to the
                        // next screen.
                        ConfirmOrderActivity.start(mActivity, data.toString(), params);
                    }
                });
    }

    @Override
    public void doBusiness() {
        // The first load goes through the retry path.
        onPageErrorRetry();
    }

    @Override
    public boolean enableCreateTitleBar() {
        // No base title bar is created, because the layout provides its own back button and status
        // bar view.
        return false;
    }

    @Override
    public void initData(@NonNull Bundle bundle) {
        // A missing id is left null here and later makes onPageErrorRetry show the error state.
        id = bundle.getString("id");
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarView(mViewBinding.statusBarView)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        applyDebounceClickListener(mViewBinding.ivBack, mViewBinding.ivCustomerService);
        // Converted once here and used by both the expand and collapse animations.
        mRecommendGoosRvHeight = ConvertUtils.dp2px(216.0F);
        mViewBinding.ivCustomerService.setColorFilter(Color.parseColor("#06a3f9"));
    }

    @Override
    public void onDebounceClick(@NonNull View view) {
        // Dispatches by comparing the clicked view's identity with the binding's views.
        if (view == mViewBinding.ivCustomerService) {
            onClickCustomerService();
        } else if (view == mViewBinding.layoutRecommendHeader) {
            if (isRecommendSpread) {
                onCloseRecommendGoodsRegion();
            } else {
                onSpreadRecommendGoodsRegion();
            }

        } else if (view == mViewBinding.layoutRecommendMask) {// 收缩点击透明区域
            onCloseRecommendGoodsRegion();
        } else if (view == mViewBinding.layoutConfirmOrder) {// 立即参团
            confirmOrder();
        } else if (view == mViewBinding.ivBack) {// 点击返回
            // getActivity() is null when the fragment is detached, so finishing is skipped in that
            // case.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Index 0 is product, 1 is detail and 2 is comments, following the order in initTabLayout.
     * mViewBinding must already exist.
     */
    public void setCurrentTabIndex(@IntRange(from = 0, to = 2) int index) {
        mViewBinding.tabLayout.setCurrentTab(index, false);
    }

    /**
     * Serves the fragment instances built in initTabLayout. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     * lets only the visible page reach RESUMED, while the other pages stop at STARTED.
     */
    private static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
