/*
 * Kotlin one-argument function used as a row binder for two paging lists, with which choosing the
 * list. Code 0 handles a message list: the two fixed PagingItems bind the pond list row and the
 * search total row, and any other view type is looked up in the extra list of PagingItems. Any
 * other code treats the adapter as a CouponListAdapter and routes three coupon layouts to the
 * binders held in firstItem, secondItem and extra. In both branches the row is found from the
 * holder's adapter position, and invoke always returns Unit.
 */
package com.quatenix.dormelix.ui.fishingpond.list;

import adapters.PagingBindingAdapter;


import com.drake.brv.BindingAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate;
import com.quatenix.modulebase.paging2.PagingItem;

import mine.coupon.CouponViewBinder;

import couponlist.CouponListAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class FishingPondListItemBinder implements Function1 {
    public final int which;
    public final PagingBindingAdapter adapter;
    public final PagingItem firstItem;
    public final PagingItem secondItem;
    /**
     * Its type depends on which: a List of PagingItem for code 0, otherwise a CouponViewBinder. A
     * mismatch throws ClassCastException when invoke casts it.
     */
    public final Object extra;

    public FishingPondListItemBinder(PagingBindingAdapter adapter, PagingItem firstItem, PagingItem secondItem, Object extra, int which) {
        this.which = which;
        this.adapter = adapter;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        int which = this.which;
        Unit unitValue = Unit.INSTANCE;
        Object extra = this.extra;
        PagingItem pagingItem = this.secondItem;
        PagingItem pagingItem2 = this.firstItem;
        BindingAdapter bindingAdapter = this.adapter;
        switch (which) {
            case 0:
                MineMessageItemDelegate mineMessageItemDelegate = (MineMessageItemDelegate) pagingItem2;
                MineMessageItemDelegate mineMessageItemDelegate2 = (MineMessageItemDelegate) pagingItem;
                List list = (List) extra;
                BindingAdapter.BindingViewHolder bindingViewHolder = (BindingAdapter.BindingViewHolder) obj;
                int zeroValue = FishingPondListActivity.ZERO_VALUE;
                // Calling getClass() here, and on the list below, throws NullPointerException at
                // once if the value is null.
                bindingViewHolder.getClass();
                // View types here are layout resource ids, which is why they are compared with
                // R.layout constants.
                int viewType = bindingAdapter.getItemViewType(bindingViewHolder.getAdapterPosition());
                if (viewType == R.layout.fishingpond_list_recycle_item) {
                    mineMessageItemDelegate.bindItem(bindingViewHolder);
                } else if (viewType == R.layout.fishing_pond_search_total_item_layout) {
                    mineMessageItemDelegate2.bindItem(bindingViewHolder);
                } else {
                    // 其余类型交给视图类型匹配的条目绑定
                    list.getClass();
                    // Linear search that stops at the first item whose view type matches. For
                    // example, with items of types A, B, B, a row of type B is bound by the first
                    // B.
                    Iterator it = list.iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        } else {
                            found = it.next();
                            if (((PagingItem) found).getViewType() == viewType) {
                                break;
                            }
                        }
                    }
                    PagingItem pagingItem3 = (PagingItem) found;
                    // If nothing matches, found stays null and the row is left unbound without an
                    // error.
                    if (pagingItem3 != null) {
                        pagingItem3.bindItem(bindingViewHolder);
                    }
                }
                return unitValue;
            default:
                // Casting the adapter and all three items assumes the coupon list built this
                // binder with code other than 0.
                CouponListAdapter couponListAdapter = (CouponListAdapter) bindingAdapter;
                CouponViewBinder couponViewBinder = (CouponViewBinder) pagingItem2;
                CouponViewBinder couponViewBinder2 = (CouponViewBinder) pagingItem;
                CouponViewBinder couponViewBinder3 = (CouponViewBinder) extra;
                BindingAdapter.BindingViewHolder bindingViewHolder2 = (BindingAdapter.BindingViewHolder) obj;
                bindingViewHolder2.getClass();
                // A view type outside the three coupon layouts falls through, and that row is not
                // bound.
                int couponViewType = couponListAdapter.getItemViewType(bindingViewHolder2.getAdapterPosition());
                if (couponViewType == R.layout.mall_touchou_coupon_item_layout) {
                    couponViewBinder.bindItem(bindingViewHolder2);
                } else if (couponViewType == R.layout.mine_coupons_item) {
                    couponViewBinder2.bindItem(bindingViewHolder2);
                } else if (couponViewType == R.layout.mine_coupons_freight_item) {
                    couponViewBinder3.bindItem(bindingViewHolder2);
                }
                return unitValue;
        }
    }
}
