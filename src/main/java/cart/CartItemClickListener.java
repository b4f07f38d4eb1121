/*
 * Handles a tap on a cart row by casting the adapter's shared object to r_2 and its field b to
 * ShoppingCartActivity. In edit mode the tap toggles the row's price id in the activity's
 * selectedItems, then refreshes that row and the checkout bar. Otherwise it requests a flip of the
 * item's checked state.
 */
package cart;

import android.view.View;

import androidx.appcompat.widget.r_2;

import app.mall.adapter2.MallMultiItemAdapter;

import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;
import com.quatenix.dormelix.ui.mall.shoppingcart.model.SCV3GoodsModel;

import java.util.ArrayList;

public final class CartItemClickListener implements View.OnClickListener {

    public final SCV3GoodsModel goods;
    public final MallMultiItemAdapter presenter;
    public final int               position;

    public CartItemClickListener(MallMultiItemAdapter p, SCV3GoodsModel g, int pos) {
        presenter = p;
        goods = g;
        position = pos;
    }

    @Override public final void onClick(View v) {
        r_2 p = (r_2) presenter.shared;

        if (((ShoppingCartActivity) p.b).isEditMode()) {
            int id = goods.price_id;
            ShoppingCartActivity activity = (ShoppingCartActivity) p.b;
            ArrayList l = activity.selectedItems;
            if (l.contains(id)) {
                // Integer.valueOf forces remove(Object); passing the raw int would call remove(int
                // index) and drop whatever sits at that index.
                l.remove(Integer.valueOf(id));
            } else {
                l.add(id);
            }
            activity.cartAdapter.notifyItemChanged(position);
            activity.updateCheckoutBar(true);
        } else {
            // An is_check of 2 requests 1, and any other value requests 2, so both 1 and 0 become
            // 2.
            p.checkCart(goods.price_id, goods.is_check == 2 ? 1 : 2, 0);
        }
    }
}
