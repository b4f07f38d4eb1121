package adapter

import com.chad.library3.adapter.base.BaseBinderAdapter
import com.chad.library3.adapter.base.binder.BaseItemBinder
import com.quatenix.dormelix.module.order.refund.OrderGoodsBinder
import com.quatenix.dormelix.module.order.refund.OrderRefundInfo

/**
 * The refund page's goods list: OrderRefundInfo.OrderGoods rows drawn by OrderGoodsBinder
 * (thumbnail, name, model and quantity).
 */
class GoodsAdapter(list: MutableList<Any>?) : BaseBinderAdapter(list) {
    init {
        @Suppress("UNCHECKED_CAST")
        addItemBinder(OrderRefundInfo.OrderGoods::class.java, OrderGoodsBinder() as BaseItemBinder<OrderRefundInfo.OrderGoods, *>)
    }
}
