/*
 * Binds the coupon goods fragment's tip text view from the inflated layout after the base binding
 * runs, and clears it on unbind so the fragment holds no stale view.
 */
package com.quatenix.dormelix.Classes.mall.jingxuan;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment_ViewBinding;

public class CouponGoodsFragment_ViewBinding<T extends CouponGoodsFragment> extends ProjectBaseFragment_ViewBinding<T> {
    public CouponGoodsFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.tip_message = Utils.findRequiredViewAsType(source, R.id.tip_message, "field 'tip_message'", TextView.class);
    }

    @Override
    public void unbind() {
        CouponGoodsFragment target = (CouponGoodsFragment) this.target;
        super.unbind();
        // Cleared after the base unbind so the fragment drops its reference to the view.
        target.tip_message = null;
    }
}
