/*
 * Drives the header above a category's goods list by listening to the category tags and the sort
 * and layout title bar. It applies each choice to the goods-list fragment's RecyclerView, adapter
 * and data source. A layout change swaps the layout manager and item decoration in place, while a
 * sort change stores the new key, sends it as the order_type request parameter, empties the
 * adapter and reloads. The current layout mode and sort key are kept in fields, so cateApply can
 * reset the title bar after a reload.
 */
package com.quatenix.dormelix.Classes.mall.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.quatenix.dormelix.Classes.mall.category.filter.MallGoodsCateFilterView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.CateClickListener;
import com.quatenix.dormelix.widget.CateTagsView;
import com.quatenix.dormelix.widget.GoodsListActionListener;
import com.quatenix.dormelix.widget.MallSelTitleBar;
import com.quatenix.dormelix.widget.TargetModelBannerView;
import decoration.GridItemDecoration;
import divider.DividerBuilder;
import utils.AppUtils;

public final class CategoryHeaderController implements CateClickListener, GoodsListActionListener {
    public final MallGoodsCateFilterView filterView;
    public final TargetModelBannerView headBanner;
    public final CateTagsView cateTags;
    public final MallSelTitleBar titleBar;
    public final Activity activity;
    /**
     * Last mode passed to onListModeChanged; it is 0 until then, and that value is what the title
     * bar is reset with in the constructor and in cateApply.
     */
    public int layoutType;
    /**
     * Sort key sent as order_type; it starts as the first entry of SORT_KEYS and is replaced by
     * onSortChanged or cateApply.
     */
    public String orderType;
    public final CateGoodsFragment goodsListFragment;
    public final CateGoodsFragment relatedFragment;
    public boolean initialized;

    public CategoryHeaderController(final View rootView, final CateGoodsFragment goodsListFragment, final CateGoodsFragment relatedFragment) {
        initialized = false;
        this.goodsListFragment = goodsListFragment;
        this.relatedFragment = relatedFragment;
        Context ctx = rootView.getContext();
        Activity foundActivity = null;
        // unwrap the view's context until an Activity is found
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                foundActivity = (Activity) ctx;
                break;
            }
            Context baseContext = ((ContextWrapper) ctx).getBaseContext();
            // Stops when a wrapper returns itself as its base, which would otherwise loop forever;
            // then, as when no wrapper in the chain is an Activity, activity stays null.
            if (baseContext == ctx) {
                break;
            }
            ctx = baseContext;
        }
        // A null activity is allowed: loadRelatedCategory then shows the wait dialog without an
        // owning Activity.
        this.activity = foundActivity;
        headBanner = rootView.findViewById(R.id.mall_index_head_banner);
        cateTags = rootView.findViewById(R.id.mall_index_head_cate);
        cateTags.setOnCateClickLister(this);
        titleBar = rootView.findViewById(R.id.mall_sel_title_bar);
        filterView = rootView.findViewById(R.id.mall_cate_filter_view);
        titleBar.setListerner(this);
        orderType = MallSelTitleBar.SORT_KEYS[0];
        titleBar.resetWithMode(layoutType);
    }

    /**
     * Switches the goods list between a linear list (mode 1) and a staggered grid.
     */
    @Override
    public final void onListModeChanged(int mode) {
        layoutType = mode;
        CateGoodsFragment fragment = goodsListFragment;

        RecyclerView recyclerView = fragment.recyclerHelper.getRecyclerView();
        // The first decoration is removed so that repeated mode switches do not stack dividers on
        // top of grid spacing; each branch below adds exactly one new decoration.
        RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(0);
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);
        }

        GoodsAdapter adapter = fragment.adapter;
        // Mode 1 gives a single-column list with size-2 #F6F6F6 dividers and no padding; any other
        // mode gives a two-column vertical staggered grid with 6dp spacing and 6dp side and bottom
        // padding. The adapter's layoutMode is set to match before the new layout manager is
        // attached.
        if (mode == 1) {
            adapter.layoutMode = 2;
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));

            DividerBuilder dividerBuilder = new DividerBuilder(fragment.getActivity(), 0);
            dividerBuilder.setSize(2);
            dividerBuilder.setColor(Color.parseColor("#F6F6F6"));
            recyclerView.addItemDecoration(dividerBuilder.build());
            recyclerView.setPadding(0, 0, 0, 0);
        } else {
            adapter.layoutMode = 1;
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

            int spacing = AppUtils.dp2px(6.0f);
            recyclerView.addItemDecoration(new GridItemDecoration(spacing, true, 0));
            recyclerView.setPadding(AppUtils.dp2px(6.0f), 0, AppUtils.dp2px(6.0f), AppUtils.dp2px(6.0f));
        }
        // Setting the adapter again makes the list rebuild its item views under the new layout
        // manager, and scrolling to position 0 starts the new layout from the top.
        recyclerView.setAdapter(fragment.adapter);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Resets the header for a reload after an error: the sort goes back to orderType (the title bar shows its first
     * tab again) and the header parts are filled again from the next result. No cate tag is kept.
     */
    public final void cateApply(String cateTag, String orderType) {
        this.orderType = orderType;
        titleBar.resetWithMode(layoutType);
        initialized = false;
    }

    @Override
    public final void onSortChanged(String orderType) {
        // The field is updated first because loadRelatedCategory reads the sort from
        // this.orderType, not from its parameter.
        this.orderType = orderType;
        loadRelatedCategory(orderType);
    }

    private void loadRelatedCategory(String orderType) {
        // Shows the loading dialog tied to the host Activity when one was found, otherwise the
        // form that takes no Activity.
        if (activity != null)
            WaitDialog.show(activity, "正在加载");
        else
            WaitDialog.show("正在加载");

        String order_type = this.orderType;
        CateGoodsFragment fragment = goodsListFragment;

        RecyclerView recyclerView = fragment.recyclerHelper.getRecyclerView();
        // A running scroll or fling is stopped before the data is cleared, so the list does not
        // keep moving over items that are about to be removed.
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
            recyclerView.stopScroll();

        // Order matters here: the parameter is set before load so the next request carries the new
        // sort, and clearing and notifying first empties the visible list so rows in the old order
        // are not shown during the reload. String.valueOf turns a null sort key into the text
        // "null" rather than failing.
        fragment.dataSource.addRequestParams("order_type", String.valueOf(order_type));
        fragment.adapter.getData().clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.recyclerHelper.load();
    }
}
