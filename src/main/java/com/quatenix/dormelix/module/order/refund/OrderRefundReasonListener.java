/*
 * Handles a choice in the refund-reason bottom menu. It looks up the chosen reason in the refund
 * info held by the activity's view model and shows that reason's name on the reason row.
 */
package com.quatenix.dormelix.module.order.refund;


import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.quatenix.dormelix.widget.OnImageChangedListener;

import java.util.List;

public final class OrderRefundReasonListener implements OnImageChangedListener, OnMenuItemClickListener<BottomMenu> {
    public final OrderRefundActivity activity;

    public OrderRefundReasonListener(OrderRefundActivity orderRefundActivity) {
        this.activity = orderRefundActivity;
    }

    @Override // com.kongzue.dialogx.interfaces.OnMenuItemClickListener
    public boolean onClick(BottomMenu obj, CharSequence charSequence, int i) {
        int i2 = OrderRefundActivity.DEFAULT_FLAG;
        OrderRefundActivity orderRefundActivity = this.activity;
        // The menu position i is used directly as an index into reason_type, so the menu items
        // must be listed in the same order as that list. The live data must already hold a value
        // when this runs.
        List<OrderRefundInfo.ReasonType> reason_type = orderRefundActivity.getViewModel().refundInfoLiveData.getValue().getReason_type();
        orderRefundActivity.getBinding().stvReason.setRightString(reason_type.get(i).getName());
        return false;
    }
}
