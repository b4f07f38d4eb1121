/*
 * A ColorDrawable whose reported size depends on type, which lets it serve as a fixed-size spacer
 * or divider. The one-argument constructor takes a color and fixes type 6. The two-argument
 * constructor keeps the default ColorDrawable color, takes type from its second argument and
 * ignores the byte.
 */
package com.quatenix.dormelix.Classes.FishFarm.search;

import android.graphics.drawable.ColorDrawable;


import utils.AppUtils;

public final class ItemSizeDrawable extends ColorDrawable {
    public final int type;

    public ItemSizeDrawable(int color) {
        super(color);
        // Type 6 reports 16dp by 6dp.
        this.type = 6;
    }

    public ItemSizeDrawable(byte marker, int color1) {
        super();
        this.type = color1;
    }

    @Override
    public final int getIntrinsicWidth() {
        switch (this.type) {
            case 0:
                return AppUtils.dp2px(9.0F);
            case 1:
                return AppUtils.dp2px(18.0F);
            case 2:
                return AppUtils.dp2px(9.0F);
            case 3:
                return AppUtils.dp2px(8.0F);
            case 4:
                // Type 4 is one fifth of the screen width, so a 1080px-wide screen gives 216px.
                return AppUtils.getScreenWidth() / 5;
            case 5:
                return AppUtils.dp2px(12.0F);
            case 6:
                return AppUtils.dp2px(16.0F);
            default:
                // Any unknown type is 8dp wide.
                return AppUtils.dp2px(8.0F);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        switch (this.type) {
            case 0:
                return AppUtils.dp2px(9.0F);
            case 1:
            case 3:
            case 4:
            case 5:
            default:
                // These types return ColorDrawable's own intrinsic height, which is -1, meaning no
                // fixed height, so the drawable takes whatever height its bounds give.
                return super.getIntrinsicHeight();
            case 2:
                return AppUtils.dp2px(9.0F);
            case 6:
                return AppUtils.dp2px(6.0F);
        }
    }
}
