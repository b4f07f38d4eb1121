/*
 * Binds one recycler row for a BindingAdapter: it compares the row's view type with layout ids and
 * hands the holder to the matching PagingItem. caseIndex decides what extra holds. For 0, extra is
 * a list of PagingItems searched by view type. For 1, it is a second delegate for search-total
 * rows. For any other value, it is a second delegate for coin mall header rows. Each call returns
 * Unit.INSTANCE.
 */
package com.quatenix.dormelix.ui.syrinex.list;


import com.drake.brv.BindingAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.mine.message.MineMessageItemDelegate;
import com.quatenix.dormelix.ui.syrinex.search.IxraRioSearchResultActivity;
import com.quatenix.dormelix.ui.mine.coin_mall.TorteMexActivity;
import com.quatenix.modulebase.paging2.PagingItem;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SyriNexListItemBinder implements Function1 {
    public final int caseIndex;
    public final BindingAdapter adapter;
    public final PagingItem itemBinder;
    public final Object extra;

    public SyriNexListItemBinder(BindingAdapter adapter, PagingItem itemBinder, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.itemBinder = itemBinder;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        PagingItem itemBinder = this.itemBinder;
        Object extra = this.extra;
        // This cast runs before the switch, so an itemBinder that is not a MineMessageItemDelegate
        // throws ClassCastException in every case, even where its branch is never reached.
        MineMessageItemDelegate delegate = (MineMessageItemDelegate) itemBinder;
        final BindingAdapter.BindingViewHolder onBind = (BindingAdapter.BindingViewHolder) obj;
        switch (this.caseIndex) {
            case 0:
                final List list = (List) extra;
                onBind.getClass();
                // The view type is looked up in the adapter at the holder's current position, not
                // read from the holder itself.
                int itemViewType = this.adapter.getItemViewType(onBind.getAdapterPosition());
                if (itemViewType == R.layout.syrinex_list_recycle_item) {
                    delegate.bindItem(onBind);
                } else {
                    // Find the first registered item whose view type matches
                    list.getClass();
                    // obj is reused as the result slot. The first item whose view type matches
                    // wins, and if none match, obj becomes null and the row stays unbound.
                    Iterator it = list.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (((PagingItem) next).getViewType() == itemViewType) {
                                obj = next;
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    PagingItem matchedItem = (PagingItem) obj;
                    if (matchedItem != null) {
                        matchedItem.bindItem(onBind);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                final MineMessageItemDelegate totalDelegate = (MineMessageItemDelegate) extra;
                int searchResultDefault = IxraRioSearchResultActivity.defaultFlag;
                onBind.getClass();
                int itemViewType2 = this.adapter.getItemViewType(onBind.getAdapterPosition());
                if (itemViewType2 == R.layout.syrinex_list_recycle_item) {
                    delegate.bindItem(onBind);
                } else if (itemViewType2 == R.layout.fishing_pond_search_total_item_layout) {
                    totalDelegate.bindItem(onBind);
                }
                return Unit.INSTANCE;
            default:
                final MineMessageItemDelegate headerDelegate = (MineMessageItemDelegate) extra;
                int torteMexDefault = TorteMexActivity.DEFAULT_VALUE;
                onBind.getClass();
                int itemViewType3 = this.adapter.getItemViewType(onBind.getAdapterPosition());
                // Same pattern as case 1: gift rows go to itemBinder, header rows go to extra, and
                // any other type is ignored.
                if (itemViewType3 == R.layout.coin_gift_list_item) {
                    delegate.bindItem(onBind);
                } else if (itemViewType3 == R.layout.coin_mall_header_layout) {
                    headerDelegate.bindItem(onBind);
                }
                return Unit.INSTANCE;
        }
    }
}
