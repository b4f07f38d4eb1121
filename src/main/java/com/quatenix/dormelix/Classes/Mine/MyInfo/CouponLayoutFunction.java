/*
 * A two-argument Kotlin function whose behaviour is fixed by which constructor built it. The
 * one-argument constructor sets type 0, and invoking it deletes the file at the path held in
 * value. The four-argument constructor sets type 1, and invoking it maps a coupon kind string to
 * the layout resource id for that coupon row. The two invoke arguments are not read in either
 * mode.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import com.quatenix.dormelix.R;

import kotlin.Unit;
import mine.coupon.CouponViewBinder;
import kotlin.jvm.functions.Function2;
import utils.FileUtils;

public final class CouponLayoutFunction implements Function2 {

    /**
     * 0 from the one-argument constructor, 1 from the four-argument one.
     */
    public final int type;

    public final String value;

    public CouponLayoutFunction(String value) {
        this.type = 0;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int type = this.type;
        String value = this.value;
        switch (type) {
            case 0:
                // value is treated as a file path here, and Unit is returned because no result is
                // needed.
                FileUtils.delete(value);
                return Unit.INSTANCE;
            default:
                // This is a string switch done by hash: 49, 50 and 51 are the hash codes of "1",
                // "2" and "3", and each case rechecks with equals in case of a hash collision.
                // Example: "1" gives mine_coupons_item, "3" gives the touchou layout, and "2" or
                // any unmatched string keeps the freight layout.
                int hash = value.hashCode();
                int layoutId = R.layout.mine_coupons_freight_item;
                switch (hash) {
                    case 49:
                        if (!value.equals("1")) {
                            break;
                        } else {
                            layoutId = R.layout.mine_coupons_item;
                            break;
                        }
                    case 50:
                        break;
                    case 51:
                        if (value.equals("3")) {
                            layoutId = R.layout.mall_touchou_coupon_item_layout;
                        }
                        break;
                }
                return Integer.valueOf(layoutId);
        }
    }

    public CouponLayoutFunction(String value, CouponViewBinder couponViewBinder, CouponViewBinder couponViewBinder2, CouponViewBinder couponViewBinder3) {
        this.type = 1;
        this.value = value;
    }
}
