/*
 * Click listener that closes a GoodsPreferentialPopup; type picks a switch branch, but both
 * branches dismiss the same popup.
 */
package app.goods.coupon;

import android.view.View;

import com.quatenix.dormelix.Classes.mall.goods.detail.popup.GoodsPreferentialPopup;

public final class PopupDismissListener implements View.OnClickListener {
    /**
     * Only selects the switch branch; case 0 and every other value behave alike.
     */
    public final int type;
    public final GoodsPreferentialPopup popup;

    public PopupDismissListener(GoodsPreferentialPopup goodsPreferentialPopup, int i) {
        this.type = i;
        this.popup = goodsPreferentialPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GoodsPreferentialPopup goodsPreferentialPopup = this.popup;
                // DEFAULT_TYPE is read, but the dismiss call does not depend on it.
                int i = GoodsPreferentialPopup.DEFAULT_TYPE;
                goodsPreferentialPopup.dismiss();
                return;
            default:
                GoodsPreferentialPopup goodsPreferentialPopup2 = this.popup;
                int i2 = GoodsPreferentialPopup.DEFAULT_TYPE;
                goodsPreferentialPopup2.dismiss();
                return;
        }
    }
}
