/*
 * Handles plus and minus taps on a cart item's quantity control, with behavior chosen by mode. Any
 * nonzero mode sends the change through MallMultiItemAdapter.changeCartCount, with true for add
 * and false for subtract. Mode 0 ignores add, and on subtract passes the goods' purchasable count
 * to changeCount on the adapter's shared object.
 */
package cart;

import androidx.appcompat.widget.r_2;

import app.mall.adapter2.MallMultiItemAdapter;
import lm.OnPlusMinusClickListener;

import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3GoodsModel;
import com.welrinix.widget.PlusMinusView;

public final class CartCountChangeListener implements OnPlusMinusClickListener {

    public final SCV3GoodsModel goods;
    public final MallMultiItemAdapter presenter;
    public final int mode;

    public CartCountChangeListener(MallMultiItemAdapter p, SCV3GoodsModel g, int m) {
        mode = m;
        goods = g;
        presenter = p;
    }

    @Override public final boolean onAddClick(PlusMinusView p) {
        switch(mode) {
        default:
            MallMultiItemAdapter.changeCartCount(presenter, goods, true);
            break;
        case 0:
            break;
        }
        // Both handlers return false in every mode.
        return false;
    }

    @Override public final boolean onSubtractClick(PlusMinusView p) {
        switch(mode) {
        default:
            MallMultiItemAdapter.changeCartCount(presenter, goods, false);
            break;
        case 0:
            // If the shared object is null, the subtract tap in mode 0 does nothing.
            r_2 r = (r_2) presenter.shared;
            if (r != null) {
                r.changeCount(goods.goods_id, goods.price_id, goods.getCanBuyCount());
            }
            break;
        }
        return false;
    }
}
