package order.refund2;

import com.chad.library3.adapter.base.BaseBinderAdapter;

import com.quatenix.dormelix.module.order.refund.OrderRefundInfo;

import app.binding.RefundGoodsItemBinding2;

import xk.IndexedCallback;

/**
 * Writes quantity changes from a row's plus/minus control back into that row's OrderGoods item.
 * The item is found by the adapter position stored as the control's tag when the row was bound.
 * Only the data item is changed, and the adapter is not notified.
 */
public final class RefundNumChangeListener extends IndexedCallback {
    public final RefundGoodsBinder binder;
    public final RefundGoodsItemBinding2 binding;

    public RefundNumChangeListener(RefundGoodsBinder binder, RefundGoodsItemBinding2 binding) {
        super(23);
        this.binder = binder;
        this.binding = binding;
    }

    @Override
    public final void onNumberChanged( int number) {
        BaseBinderAdapter data = binder.getAdapter();
        // the item's adapter position is kept as the quantity view's tag
        int position = (int) binding.pmvNum.getTag();
        OrderRefundInfo.OrderGoods item = (OrderRefundInfo.OrderGoods) data.getData().get(position);
        item.setNum(number);
    }
}
