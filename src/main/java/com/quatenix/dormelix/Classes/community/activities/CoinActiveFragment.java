/*
 * Shows the coin-activity page: a paged feed list run by ListRVHelper2 and an ActivityListRequest,
 * with an optional banner carousel as the list header. threadDataInited sets the title and builds
 * the helper, divider and adapter. It shares one recycled view pool between the adapter and the
 * RecyclerView, loads the fade animations, adds a scroll listener, and then starts the first load
 * through pageReload. addCoinActiveBanner swaps in a new header and sets up its carousel: pager
 * type, page transformer, scroll speed, indicator and click listener. showEmpty keeps rows already
 * loaded on screen.
 */
package com.quatenix.dormelix.Classes.community.activities;

import app.emoticon.PageChangeDispatcher;
import app.emoticon.ViewPagerAdapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListScrollDispatcher;
import androidx.viewpager.widget.ViewPager;

import com.flyco.banner.widget.LoopViewPager.FixedSpeedScroller;
import com.flyco.banner.widget.LoopViewPager.LoopViewPager;
import com.flyco.pageindicator.indicator.RoundCornerIndicaor;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.community.view.CoinActiveBanner;
import com.quatenix.dormelix.Classes.homepage.BannerModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.pulltorefresh.ListRVHelper2;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.BaseTitleFragment;

import java.lang.reflect.Field;
import java.util.List;

import com.chad.library3.adapter.base.BaseQuickAdapter;

import app.util2.ImageLoader;

import pager.ScalePageTransformer;

import ui.decoration.ListDividerDecoration;

import utils.AppUtils;
import utils.GsonUtils;

public class CoinActiveFragment extends BaseTitleFragment {
    public RelativeLayout titleLayout;
    /**
     * 50 dp converted to pixels once, when the fragment is constructed.
     */
    public final int defaultHeight = AppUtils.dp2px(50.0f);
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    public TextView coinActiveHeader;
    public FeedMultiTypeAdapter feedAdapter;
    public String title;
    public ListRVHelper2 listHelper;
    public boolean showBannerFlag = true;

    public CoinActiveFragment() {
    }

    @Override
    public final int getContentLayout() {
        return R.layout.fragment_coin_active;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title argument is set by SubCommunityActivity. Without arguments, title stays null
        // and setCustomTitle is skipped.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
    }

    @Override
    public final void pageReload() {
        super.pageReload();
        // listHelper exists only after threadDataInited, so an earlier reload runs just the base
        // class behaviour.
        if(listHelper != null){
            listHelper.load();
        }
    }

    @Override
    public final void threadDataInited() {
        if (!TextUtils.isEmpty(title)) {
            setCustomTitle(title);
        }
        ActivityListRequest listRequest = new ActivityListRequest(this);
        listHelper = new ListRVHelper2(this,listRequest);
        listHelper.setPageMultiStateView(this);
        ListDividerDecoration decoration = new ListDividerDecoration(requireActivity(), RecyclerView.VERTICAL, 1);
        decoration.setDividerStyle(Color.parseColor("#EEEEEE"), 1, 16.0f, 16.0f);
        listHelper.setRecyclerViewItemDecoration(decoration);
        // The pool given to the adapter is also set on the RecyclerView after build, once the
        // helper has a RecyclerView to return, so both use one pool.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        feedAdapter = new FeedMultiTypeAdapter(viewPool, false);
        listHelper.build(rootView, feedAdapter);

        listHelper.getRecyclerView().setRecycledViewPool(viewPool);
        fadeInAnimation = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.fade_in);
        // setFillAfter keeps each fade's end state, so a faded-out view stays hidden instead of
        // snapping back.
        fadeInAnimation.setFillAfter(true);
        fadeOutAnimation = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.fade_out);
        fadeOutAnimation.setFillAfter(true);
        listHelper.getRecyclerView().addOnScrollListener(new ListScrollDispatcher(this, 2));
        // The first load goes through pageReload, so the base class reload step runs before
        // listHelper.load.
        pageReload();
    }

    @Override
    public final void showEmpty() {
        // Shows the empty view only when the adapter is missing or has no items. Otherwise it
        // shows content, so an empty or failed later page does not hide rows already loaded.
        BaseQuickAdapter adapter = this.feedAdapter;
        if (adapter == null || adapter.getData().size() <= 0) {
            super.showEmpty();
        } else {
            showContent();
        }
    }

    public final void addCoinActiveBanner(final JsonArray array, JsonObject model) {
        // Each call replaces the previous header, so only one banner is shown.
        View header = LayoutInflater.from(getBaseActivity()).inflate(R.layout.widget_coin_active_banner_layout, this.feedAdapter.getHeaderLayout() == null ? null : feedAdapter.getHeaderLayout(), false);
        FeedMultiTypeAdapter adapter = feedAdapter;
        adapter.removeAllHeaderView();
        adapter.addHeaderView(header);

        final ImageView coinActiveBg = header.findViewById(R.id.coin_active_bg);
        // banner_back_img is optional. Without it the background view is GONE.
        if (model.has("banner_back_img")) {
            ImageLoader.loadImage(coinActiveBg, model.get("banner_back_img").getAsString());
            coinActiveBg.setVisibility(View.VISIBLE);
        } else {
            coinActiveBg.setVisibility(View.GONE);
        }
        CoinActiveBanner inner_active_banner = header.findViewById(R.id.inner_active_banner);
        RoundCornerIndicaor coin_active_indicator = header.findViewById(R.id.coin_active_indicator);
        // The raw array is parsed into BannerModel objects, and an empty array gives an empty
        // list.
        List<BannerModel> asList = (List) GsonUtils.getGson().fromJson(array, new BannerListTypeToken().getType());
        // Looping is off only for exactly one banner. For example, 1 item gives a plain ViewPager
        // and 3 items give a LoopViewPager, while 0 items also loop.
        inner_active_banner.isLoopEnable = asList.size() != 1;
        Context context = inner_active_banner.context;
        // An old pager is removed only when the child tagged banner_vp is the same object as the
        // viewPager field, so the banner never holds two tagged pagers.
        if (!(inner_active_banner.viewPager == null || inner_active_banner.findViewWithTag("banner_vp") == null)) {
            View findViewWithTag = inner_active_banner.findViewWithTag("banner_vp");
            ViewPager viewPager = inner_active_banner.viewPager;
            if (findViewWithTag == viewPager) {
                inner_active_banner.removeView(viewPager);
            }
        }
        // The pager type depends on isLoopEnable, so isLoopEnable must be set first.
        inner_active_banner.viewPager = inner_active_banner.isLoopEnable ? new LoopViewPager(context) : new ViewPager(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inner_active_banner.viewPager.setTag("banner_vp");
        inner_active_banner.addView(inner_active_banner.viewPager, layoutParams);
        inner_active_banner.setForwardAct(baseActivity);
        inner_active_banner.setClipChildren(false);
        ViewPager viewPager2 = inner_active_banner.getViewPager();
        ScalePageTransformer scalePageTransformer = new ScalePageTransformer();
        // translationFactor is density times 0, which is 0, so pages scale with no extra sideways
        // shift. minScale is a static field, so 0.8 applies to every ScalePageTransformer.
        scalePageTransformer.translationFactor = ImageLoader.density * 0.0f;
        ScalePageTransformer.minScale = 0.8f;
        viewPager2.setPageTransformer(false, scalePageTransformer);
        // Auto scroll uses the raw array size. For example, 2 or more items scroll on their own
        // and 1 item does not.
        inner_active_banner.autoScrollEnable = array.size() > 1;
        inner_active_banner.data = asList;
        // A saved position past the end resets to 0. For example, position 4 with 3 banners
        // becomes 0, while an empty list leaves it unchanged.
        if (asList.size() > 0 && inner_active_banner.currentPosition > inner_active_banner.data.size() - 1) {
            inner_active_banner.currentPosition = 0;
        }
        // The banner's listener is read here so that it can be removed first and added once to the
        // new pager.
        PageChangeDispatcher pageChangeDispatcher = inner_active_banner.pageChangeListener;
        ViewPagerAdapter adapter2 = new ViewPagerAdapter(inner_active_banner, 1);
        inner_active_banner.viewPager.setAdapter(adapter2);
        // The offscreen limit equals the banner count, so every page stays created. For example, 3
        // banners keep 3 pages on each side, and a count below 1 is raised by ViewPager to its
        // default of 1.
        inner_active_banner.viewPager.setOffscreenPageLimit(inner_active_banner.data.size());
        try {
            // Only a LoopViewPager gets the speed change. Reflection replaces ViewPager's private
            // mScroller with a FixedSpeedScroller set to 450. If that field cannot be found or
            // set, the stack trace is printed and the default scroller stays.
            if (inner_active_banner.viewPager instanceof LoopViewPager) {
                inner_active_banner.scrollSpeed = 450;
                try {
                    Field declaredField = ViewPager.class.getDeclaredField("mScroller");
                    declaredField.setAccessible(true);
                    FixedSpeedScroller fixedSpeedScroller = new FixedSpeedScroller(context, new AccelerateDecelerateInterpolator(), inner_active_banner.scrollSpeed);
                    declaredField.set(inner_active_banner.viewPager, fixedSpeedScroller);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        if(pageChangeDispatcher !=null){
            inner_active_banner.viewPager.removeOnPageChangeListener(pageChangeDispatcher);
        }
        inner_active_banner.viewPager.addOnPageChangeListener(pageChangeDispatcher);
        inner_active_banner.startScroll();
        inner_active_banner.setOnItemClickL(new BannerClickListener(this, asList));
        // The indicator gets the real banner count, not the loop pager's internal page count.
        coin_active_indicator.setViewPager(inner_active_banner.getViewPager(), asList.size());
        // A single banner hides the indicator and leaves setNoScroll untouched. Zero or several
        // banners show it and allow swiping.
        if (asList.size() == 1) {
            coin_active_indicator.setVisibility(View.GONE);
        } else {
            coin_active_indicator.setVisibility(View.VISIBLE);
            inner_active_banner.setNoScroll(false);
        }
    }

    /**
     * Looks up the header text and title bar by id after the base class has bound its own views.
     */
    @Override
    public final void replaceButterKnifeBindView() {
        super.replaceButterKnifeBindView();
        coinActiveHeader = findViewById(R.id.coin_active_header);
        titleLayout = findViewById(R.id.title_layout);
    }

    /**
     * Static accessor that returns the fragment's baseActivity field as it is.
     */
    public static ParentActivity hostActivityOf(CoinActiveFragment coinActiveFragment) {
        return coinActiveFragment.baseActivity;
    }
}
