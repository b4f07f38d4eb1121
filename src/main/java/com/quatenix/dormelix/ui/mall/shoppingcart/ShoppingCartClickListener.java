/*
 * Handles the cart screen's clicks, choosing the action from variant. Variant 0 closes the screen,
 * 1 toggles select-all and 2 toggles edit mode. Any other value deletes the selection in edit
 * mode, or starts checkout otherwise. Every branch works on the activity's shared state:
 * cartAdapter, selectedItems, selectionHelper and the view binding. The goods loops cast every
 * adapter item to HeaderItemWrapper, so the adapter must hold only such wrappers.
 */
package com.quatenix.dormelix.ui.mall.shoppingcart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.r_2;


import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.mall.seckill.detail.DialogButtonAction;
import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3GoodsModel;
import com.quatenix.modulebase.pagev2.StateLayoutManager;

import app.syrinex.detail2.MixedListAdapter;
import listitem.HeaderItemWrapper;
import app.net.api.ApiRequest;
import app.util.ScaffoldLayout;
import multistate.MultiStateView3;
import com.ixvatec.scaffold.stateview.ViewState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.MapsKt;

public final class ShoppingCartClickListener implements View.OnClickListener {
    public final int variant;
    public final ShoppingCartActivity activity;

    public ShoppingCartClickListener(ShoppingCartActivity shoppingCartActivity, int variant) {
        this.variant = variant;
        this.activity = shoppingCartActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        ShoppingCartActivity shoppingCartActivity = this.activity;
        switch (i) {
            case 0: {
                int flag = ShoppingCartActivity.defaultMode;
                shoppingCartActivity.finish();
                return;
            }
            case 1: {
                MixedListAdapter cartAdapter = shoppingCartActivity.cartAdapter;
                ArrayList selectedItems = shoppingCartActivity.selectedItems;
                // Select-all does nothing while the adapter is missing or has no rows.
                if (cartAdapter != null && !cartAdapter.getData().isEmpty()) {
                    Boolean editMode = null;
                    r_2 selectionHelper = shoppingCartActivity.selectionHelper;
                    if (selectionHelper != null) {
                        editMode = ((ShoppingCartActivity) selectionHelper.b).isEditMode();
                    }
                    if (editMode) {
                        // The selection is cleared, then refilled only when hasNewGoods returns
                        // false. For example, goods rows with price ids 5, 7 and 9 leave
                        // selectedItems as [5, 7, 9]; otherwise it stays empty, so repeated clicks
                        // alternate between all and none.
                        boolean hasNewGoods = CartItemHelper.hasNewGoods(selectedItems, cartAdapter.getData());
                        selectedItems.clear();
                        if (!hasNewGoods) {
                            List<Object> data = cartAdapter.getData();
                            ArrayList priceIds = new ArrayList<>();
                            // item type 110 wraps a goods entry
                            for (HeaderItemWrapper item : (List<HeaderItemWrapper>) (List) data) {
                                if (item.itemType == 110) {
                                    priceIds.add(Integer.valueOf(((SCV3GoodsModel) item.data).price_id));
                                }
                            }
                            selectedItems.addAll(priceIds);
                        }
                        // Rebinds every row so the check marks follow the new selection, then
                        // refreshes the checkout bar with true because this branch only runs in
                        // edit mode.
                        cartAdapter.notifyDataSetChanged();
                        shoppingCartActivity.updateCheckoutBar(true);
                    } else {
                        // Outside edit mode, the selection is driven through
                        // selectionHelper.checkCart: its third argument is 1 when some selectable
                        // row is unchecked, and 2 otherwise. Nothing is sent when the helper is
                        // null.
                        boolean hasSelectableUnchecked = CartItemHelper.hasSelectableUnchecked(cartAdapter.getData());
                        r_2 helper = shoppingCartActivity.selectionHelper;
                        if (hasSelectableUnchecked) {
                            if (helper != null) {
                                helper.checkCart(0, 0, 1);
                            }
                        } else if (helper != null) {
                            helper.checkCart(0, 0, 2);
                        }
                    }
                }
                return;
            }
            case 2: {
                kotlin.Lazy editToggleView = shoppingCartActivity.editToggleView;
                MixedListAdapter cartAdapter = shoppingCartActivity.cartAdapter;
                if (cartAdapter != null) {
                    MultiStateView3 multiStateView = shoppingCartActivity.getMultiStateView();
                    // The toggle is ignored while the state view shows loading or error; a missing
                    // state view yields null, which passes both checks.
                    if ((multiStateView != null ? ((StateLayoutManager) multiStateView).getState() : null) != ViewState.LOADING) {
                        MultiStateView3 multiStateView2 = shoppingCartActivity.getMultiStateView();
                        if ((multiStateView2 != null ? ((StateLayoutManager) multiStateView2).getState() : null) != ViewState.ERROR) {
                            // Leaving edit mode restores what entering it hid: the bottom middle
                            // bar, the tips list, pull-to-refresh and the footer.
                            if (shoppingCartActivity.isEditMode()) {
                                ScaffoldLayout.trackEvent("shoppingCart_compileBtn_click");
                                ((TextView) editToggleView.getValue()).setText("编辑");
                                shoppingCartActivity.getBinding().bottomLayout.mallShopBottomMid.setVisibility(View.VISIBLE);
                                shoppingCartActivity.getBinding().rvTips.setVisibility(View.VISIBLE);
                                shoppingCartActivity.getBinding().ptr.refreshLayout.setEnableRefresh(true);
                                if (cartAdapter.getFooterLayoutCount() > 0) {
                                    // The footer's height and visibility change together: height 0
                                    // and GONE while editing, WRAP_CONTENT and VISIBLE again
                                    // afterwards, so the footer takes up no space while editing.
                                    cartAdapter.getFooterLayout().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    cartAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Edit mode cannot be entered on an empty cart; the early return
                                // skips the rebind, the scroll and the checkout bar update below.
                                if (cartAdapter.getData().isEmpty()) {
                                    return;
                                }
                                ((TextView) editToggleView.getValue()).setText("完成");
                                shoppingCartActivity.getBinding().bottomLayout.ivSelectAll.setImageResource(R.drawable.mall_shop_noselect_bg);
                                shoppingCartActivity.getBinding().bottomLayout.mallShopBottomMid.setVisibility(View.GONE);
                                shoppingCartActivity.getBinding().ptr.refreshLayout.setEnableRefresh(false);
                                // Entering edit mode starts from an empty selection, matching the
                                // unselected select-all icon set just above.
                                shoppingCartActivity.selectedItems.clear();
                                shoppingCartActivity.getBinding().rvTips.setVisibility(View.GONE);
                                if (cartAdapter.getFooterLayoutCount() > 0) {
                                    cartAdapter.getFooterLayout().getLayoutParams().height = 0;
                                    cartAdapter.getFooterLayout().setVisibility(View.GONE);
                                }
                            }
                            // No mode flag is set here. After the views change, the checkout bar
                            // receives whatever isEditMode() returns at that point, and the list
                            // scrolls back to its top.
                            cartAdapter.notifyDataSetChanged();
                            shoppingCartActivity.getBinding().ptr.recyclerView.scrollToPosition(0);
                            shoppingCartActivity.updateCheckoutBar(shoppingCartActivity.isEditMode());
                        }
                    }
                }
                return;
            }
            default: {
                int flag = ShoppingCartActivity.defaultMode;
                if (shoppingCartActivity.isEditMode()) {
                    r_2 selectionHelper = shoppingCartActivity.selectionHelper;
                    if (selectionHelper != null) {
                        // The selected ids are copied into an array at click time, so changes to
                        // selectedItems while the dialog is open do not alter what its OK action
                        // receives.
                        Integer[] numArr = shoppingCartActivity.selectedItems.toArray(new Integer[0]);
                        Integer[] numArr2 = Arrays.copyOf(numArr, numArr.length);
                        MessageDialog.show("删除商品", "确定要删除吗？", "确定", "取消").setOkButtonClickListener(new DialogButtonAction(1, selectionHelper, numArr2));
                    }
                    // This event is tracked even when selectionHelper is null and no dialog is
                    // shown.
                    ScaffoldLayout.trackEvent("shoppingCart_batchDeleteBtn_click");
                } else {
                    ScaffoldLayout.trackEvent("shoppingCart_settlementBtn_click");
                    com.chad.library.adapter.base.BaseQuickAdapter cartAdapter = shoppingCartActivity.cartAdapter;
                    if (cartAdapter != null) {
                        List<Object> data = cartAdapter.getData();
                        StringBuilder sb = new StringBuilder();
                        for (HeaderItemWrapper item : (List<HeaderItemWrapper>) (List) data) {
                            if (item.itemType == 110) {
                                SCV3GoodsModel goods = (SCV3GoodsModel) item.data;
                                // Only goods that are checked (is_check 2) and checkable
                                // (can_check 1) are sent. Each becomes price_id,cart_num, joined
                                // by a pipe; for example, ids 12 and 34 with quantities 1 and 3
                                // give 12,1|34,3. With no such rows an empty string is still sent.
                                if (goods.is_check == 2 && goods.can_check == 1) {
                                    if (sb.length() > 0) {
                                        sb.append("|");
                                    }
                                    sb.append(goods.price_id);
                                    sb.append(",");
                                    sb.append(goods.cart_num);
                                }
                            }
                        }
                        String cartNums = sb.toString();
                        HashMap hashMapOf = MapsKt.hashMapOf(new kotlin.Pair("prices_cart_num", cartNums));
                        // The same map goes to the subscriber and the request parameters, so the
                        // subscriber sees exactly the prices_cart_num value that was posted.
                        MultiTypeSubscriber multiTypeSubscriber = new MultiTypeSubscriber(shoppingCartActivity, hashMapOf, 4);
                        ApiRequest forModule = ApiRequest.forModule("/app/order/confirmOrder");
                        forModule.platform = 2;
                        forModule.method = 1;
                        forModule.putParams(hashMapOf);
                        forModule.fetchData().subscribe(multiTypeSubscriber);
                    }
                }
                return;
            }
        }
    }
}
