/*
 * Runs a goods screen with a banner, a tag image, a horizontal category-tag strip and a vertical
 * goods list that grows page by page. onCreateInit binds the views and adapters, then requests the
 * home data. Goods pages are fetched by loadGoods for a category id and page number. Both requests
 * run on the IO scheduler, deliver on the main scheduler and are bound to the activity's
 * lifecycle. The fields cateId, pageIndex and hasMore decide what load-more and error retry
 * request next, and this class only reads them after construction.
 */
package com.quatenix.dormelix.ui.prilatia;

import app.adapter.MultiTypeAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.efs.sdk.launch.LaunchManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.quatenix.dormelix.common.pulltorefresh.UniteLoadMoreView;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;
import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl;
import com.quatenix.dormelix.widget.TargetModelBannerView;
import com.quatenix.groupon.ui.detail.MultiActionHandler;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.pagesdk.PageManger;

import utils.AppUtils;
import utils.ToastUtils;

import app.prilatia.ui.TargetCategoryAdapter;
import app.prilatia.ui.PrilaTiaGoodsCallback;

import app.net.api.ApiRequest;

import app.download.NavigationUtil;

import schedulers.IoScheduler;
import mainthread.MainScheduler;

import config.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;

import divider.DividerBuilder;

public class PrilaTiaActivity extends AppBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page value meaning no goods page yet; onLoadMoreRequested and onPageErrorRetry both treat a
     * pageIndex of 0 as this state.
     */
    public static final int INITIAL_PAGE = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_prilatia;
    }

    public final HashMap extraParams = new HashMap();
    public SimpleDraweeView tagImage;
    public RecyclerView cateRecyclerView;
    public RecyclerView goodsRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public boolean isLoading;
    public TargetCategoryAdapter cateAdapter;
    public MultiTypeAdapter goodsAdapter;
    public final ArrayList goodsList = new ArrayList();
    public LinearLayoutManager cateLayoutManager;
    public LinearLayoutManager goodsLayoutManager;
    public int pageIndex = INITIAL_PAGE;
    /**
     * When true, onPageErrorRetry retries the current goods page instead of the home data.
     */
    public boolean hasMore = false;
    /**
     * Stays empty until a category is known; while it is empty, loadGoods refuses to send and
     * load-more falls back to the home data.
     */
    public String cateId = "";
    public TargetModelBannerView bannerView;

    public PrilaTiaActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // LaunchManager marks the start, and the PageManger begin and end calls bracket
        // super.onCreate, so the traced span covers the base-class creation work.
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onCreateInit(Bundle savedInstanceState) {
        this.getTitlebarDelegate().setTitle("优品");
        this.getTitlebarDelegate().rightImageView1.setImageResource(R.drawable.mall_shop_index_car);
        this.getTitlebarDelegate().rightImageView1.setVisibility(View.VISIBLE);
        // The cart badge shows the shared count only when it is above zero; at zero or below, no
        // badge is set here.
        if (AppConstants.cartCount > 0) {
            this.getTitlebarDelegate().rightImageView1.showTextBadge(String.valueOf(AppConstants.cartCount));
        }
        this.bannerView = this.findViewById(R.id.yp_banner);
        this.tagImage = this.findViewById(R.id.yp_tag);
        this.cateRecyclerView = this.findViewById(R.id.yp_cates);
        this.goodsRecyclerView = this.findViewById(R.id.lrvhRecyclerView);
        this.refreshLayout = this.findViewById(R.id.lrvhRefreshLayout);
        // The goods adapter loads more pages itself, so the refresh layout's own load-more is off.
        this.refreshLayout.setEnableLoadMore(false);
        // The tag adapter starts with a null data list; the first tag is preselected, with the
        // highlight and white colours given for selected and normal tags.
        TargetCategoryAdapter cateTagsAdapter = new TargetCategoryAdapter(R.layout.layout_prilatia_cate_tags_item, null);
        cateTagsAdapter.selectedPosition = 0;
        cateTagsAdapter.selectedColor = this.getResources().getColor(R.color.C3997FF);
        cateTagsAdapter.normalColor = this.getResources().getColor(R.color.white);
        this.cateAdapter = cateTagsAdapter;
        this.cateLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.cateRecyclerView.setAdapter(this.cateAdapter);
        this.cateRecyclerView.setLayoutManager(this.cateLayoutManager);
        this.cateAdapter.setOnItemClickListener((new FragmentCallbackImpl(this, 12)));
        this.goodsAdapter = new MultiTypeAdapter(R.layout.mall_listview_item_subitem_prilatia, 17, null);
        this.goodsAdapter.setLoadMoreView(new UniteLoadMoreView());
        // Registers this activity as the adapter's load-more listener on the goods list, so
        // reaching the end of the list calls onLoadMoreRequested.
        this.goodsAdapter.setOnLoadMoreListener(this, this.goodsRecyclerView);
        this.goodsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.goodsRecyclerView.setAdapter(this.goodsAdapter);
        this.goodsRecyclerView.setLayoutManager(this.goodsLayoutManager);
        RecyclerView recyclerView = this.goodsRecyclerView;
        DividerBuilder dividerBuilder = new DividerBuilder(this, 0);
        dividerBuilder.color(R.color.default_divider_color);
        dividerBuilder.size(AppUtils.dp2px(1.0F));
        recyclerView.addItemDecoration(dividerBuilder.build());
        this.goodsAdapter.setOnItemClickListener(new MultiActionHandler(this, 9));
        // BaseQuickAdapter shows this empty layout while the goods list has no items.
        this.goodsAdapter.setEmptyView(R.layout.prilatia_empty_view, this.goodsRecyclerView);
        // The home data is requested last, after every view and adapter it may fill is in place.
        this.loadHomeData();
    }

    /**
     * Requests the home data; the flags are set on the request before createObservable builds the
     * call.
     */
    public final void loadHomeData() {
        ApiRequest req = ApiRequest.forModule("/appv2/store/suphome");
        req.cacheable = true;
        req.platform = 2;
        req.method = 1;
        req
                .createObservable()
                .subscribeOn(IoScheduler.instance)
                .observeOn(MainScheduler.get())
                .compose(NavigationUtil.bindLifecycle(this))
                .subscribe(new ActionSubscriber((Object) this, 21));
    }

    /**
     * Fetches one goods page for a category, sending the page as a string: cateId "8" and page "3"
     * send cate_id=8 and page=3. An empty or null cateId only shows a toast and sends nothing. The
     * callback receives cateId and isRefresh along with the response.
     */
    public final void loadGoods(String cateId, String page, boolean isRefresh) {
        if (TextUtils.isEmpty(cateId)) {
            ToastUtils.show(1, "未获取到分类信息");
        } else {
            HashMap params = new HashMap();
            params.put("cate_id", cateId);
            params.put("page", page);
            ApiRequest req = ApiRequest.forModule("/appv2/goods/supGoods");
            req.cacheable = true;
            req.platform = 2;
            req.putParams(params);
            req.method = 1;
            req
                    .createObservable()
                    .subscribeOn(IoScheduler.instance)
                    .observeOn(MainScheduler.get())
                    .compose(NavigationUtil.bindLifecycle(this))
                    .subscribe(new PrilaTiaGoodsCallback(this, cateId, isRefresh));
        }
    }

    /**
     * Opens the cart from the title-bar badge icon; it ignores rapid repeat taps and does nothing
     * unless checkLogin passes.
     */
    @Override
    public void onTitleR1BadgeImageViewClick(View view) {
        super.onTitleR1BadgeImageViewClick(view);
        if (!CommonUtils.isFastClick()) {
            if (CommonUtils.checkLogin(this)) {
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                this.startActivity(intent);
            }
        }
    }

    /**
     * Like the other lifecycle overrides, this only adds trace calls around the super call.
     */
    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    /**
     * Unlike the other LaunchManager calls, this one runs after super and passes false.
     */
    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    /**
     * The goods adapter calls this near the list end. Without a category it reloads the home data.
     * With a category it asks for pageIndex, so cateId "5" with pageIndex 2 requests page "2". At
     * pageIndex 0 it requests nothing.
     */
    @Override
    public final void onLoadMoreRequested() {
        if (TextUtils.isEmpty(this.cateId)) {
            this.loadHomeData();
        } else if (this.pageIndex != 0) {
            this.loadGoods(this.cateId, String.valueOf(this.pageIndex), true);
        }
    }

    /**
     * With more pages pending, the current goods page is retried; otherwise home data reloads only
     * when pageIndex is 0.
     */
    @Override
    public final void onPageErrorRetry() {
        // super.onPageErrorRetry runs before either request is sent.
        super.onPageErrorRetry();
        if (this.hasMore) {
            this.loadGoods(this.cateId, String.valueOf(this.pageIndex), true);
        } else if (this.pageIndex == 0) {
            this.loadHomeData();
        }
    }
}
