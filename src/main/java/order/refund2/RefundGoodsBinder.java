/*
 * Binds one refundable order item into a view-binding list row. It shows the item's image, name
 * and model, and sets up a plus/minus quantity control. The control's tag holds the row's adapter
 * position, and RefundNumChangeListener uses that tag to write the new quantity back into the
 * item. The row's check icon depends on the item's selected flag, and row clicks go to a shared
 * ClickDispatcher.
 */
package order.refund2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import binder.CommentAdapterHolder;

import app.clicks.ClickDispatcher;

import com.chad.library3.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.module.order.refund.OrderRefundInfo;
import com.quatenix.dormelix.module.order.refund.selectgoods.SelectRefundGoodsPopup;

import app.binding.RefundGoodsItemBinding2;

import androidx.viewbinding.ViewBinding;

public final class RefundGoodsBinder extends CommentAdapterHolder {
    public final SelectRefundGoodsPopup popup;


    public RefundGoodsBinder(SelectRefundGoodsPopup popup) {
        this.popup = popup;
    }


    @Override
    public final void convert(BaseViewHolder base, Object object) {
        // The holder and item are cast without checks, so this binder must be registered only for
        // OrderGoods items built with this view binding.
        QuickViewBindingItemBinder.BinderVBHolder<RefundGoodsItemBinding2> holder = (QuickViewBindingItemBinder.BinderVBHolder<RefundGoodsItemBinding2>) base;
        OrderRefundInfo.OrderGoods data = (OrderRefundInfo.OrderGoods) object;
        RefundGoodsItemBinding2 binding = holder.viewBinding;
        binding.ivGoodsThumb.setImageURI(data.getThumb());
        binding.tvGoodsName.setText(data.getGoods_name());
        binding.tvGoodsModel.setText("型号：" + data.getModel());
        // selectable quantity ranges from 1 to the refundable amount
        int refundNum = data.getRefund_num();
        binding.pmvNum.minNum = Math.max(0, 1);
        // A negative refund count is clamped to 0. For example, refundNum -2 gives maxNum 0, and
        // refundNum 3 gives maxNum 3.
        binding.pmvNum.maxNum = Math.max(0, refundNum);
        // The bounds are set and the buttons refreshed before the number, so a recycled row does
        // not keep the previous item's range.
        binding.pmvNum.updateButtons();
        binding.pmvNum.setNumber(data.getNum());
        // The position is read when the row is bound. RefundNumChangeListener later uses it to
        // find the item in the adapter's data.
        binding.pmvNum.setTag(holder.getBindingAdapterPosition());
        // 数量处理
        binding.pmvNum.setPlusMinusOnClickListener(new RefundNumChangeListener(this, binding));
        binding.ivChecked.setImageResource(data.getSelected() == 1 ? R.drawable.refund_express_unchecked : R.drawable.refund_express_checked);
        binding.rootView.setOnClickListener(new ClickDispatcher(20, binding, this));
    }


    @Override
    public final ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return RefundGoodsItemBinding2.inflate(inflater, parent, false);
    }
}
