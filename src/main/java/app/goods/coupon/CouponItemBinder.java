/*
 * Binds one coupon row of a preferential popup list. convert reads a CouponModel into a
 * PreferentialPopupItemBinding, picks either a claim button or a state image from rec_status,
 * builds the styled price line and sets the validity text. onCreateViewBinding supplies the
 * binding that convert later reads back from the holder, so both methods must agree on
 * PreferentialPopupItemBinding.
 */
package app.goods.coupon;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binder.CommentAdapterHolder;

import androidx.viewbinding.ViewBinding;

import com.chad.library3.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.dormelix.Classes.mall.goods.detail.popup.GoodsPreferentialPopup;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.lotter.coupon.CouponModel;

import app.binding.PreferentialPopupItemBinding;

import java.util.Objects;

import utils.AppUtils;
import util.SpanTextBuilder;

public final class CouponItemBinder extends CommentAdapterHolder {
    /**
     * Popup passed in at construction; convert hands this binder to the row click listener.
     */
    public final GoodsPreferentialPopup popup;

    public CouponItemBinder(GoodsPreferentialPopup goodsPreferentialPopup) {
        this.popup = goodsPreferentialPopup;
    }

    @Override // binder.CommentAdapterHolder
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The casts assume the holder came from onCreateViewBinding and the item is a CouponModel;
        // any other type throws ClassCastException.
        QuickViewBindingItemBinder.BinderVBHolder binderVBHolder = (QuickViewBindingItemBinder.BinderVBHolder) baseViewHolder;
        CouponModel couponModel = (CouponModel) obj;
        // getClass() throws NullPointerException on a null holder, so both the holder and the
        // model are checked before any view is touched.
        binderVBHolder.getClass();
        Objects.requireNonNull(couponModel);
        PreferentialPopupItemBinding preferentialPopupItemBinding = (PreferentialPopupItemBinding) binderVBHolder.viewBinding;
        int i = couponModel.rec_status;
        // rec_status 1 shows the claim button, 2 shows the received image, and any other value,
        // such as 0 or 3, shows the empty-state image; in each case exactly one of the two views
        // is visible.
        if (i == 1) {
            preferentialPopupItemBinding.stateImage.setVisibility(View.GONE);
            preferentialPopupItemBinding.getButton.setVisibility(View.VISIBLE);
        } else if (i != 2) {
            preferentialPopupItemBinding.stateImage.setVisibility(View.VISIBLE);
            preferentialPopupItemBinding.getButton.setVisibility(View.GONE);
            preferentialPopupItemBinding.stateImage.setImageResource(R.drawable.mall_goods_detail_state_empty);
        } else {
            preferentialPopupItemBinding.stateImage.setVisibility(View.VISIBLE);
            preferentialPopupItemBinding.getButton.setVisibility(View.GONE);
            preferentialPopupItemBinding.stateImage.setImageResource(R.drawable.mall_goods_detail_state_received);
        }
        // The price line is built from the currency sign, amount_txt and require_txt in that
        // order, with gaps of 2 dp and 9 dp between them, all in one colour. Each style call sits
        // right after its append and create() comes after all of them, so keep this order when
        // editing.
        SpanTextBuilder spanBuilder = SpanTextBuilder.with(preferentialPopupItemBinding.priceText);
        spanBuilder.append("¥");
        spanBuilder.foregroundColor = Color.parseColor("#FF6D00");
        spanBuilder.setFontSize(12);
        spanBuilder.bold = true;
        spanBuilder.appendSpace(AppUtils.dpToPx(2.0f));
        spanBuilder.append(couponModel.amount_txt);
        spanBuilder.setFontSize(24);
        spanBuilder.foregroundColor = Color.parseColor("#FF6D00");
        spanBuilder.bold = true;
        spanBuilder.appendSpace(AppUtils.dpToPx(9.0f));
        spanBuilder.append(couponModel.require_txt);
        spanBuilder.foregroundColor = Color.parseColor("#FF6D00");
        spanBuilder.setFontSize(12);
        spanBuilder.create();
        // desc is shown as given, with no formatting.
        preferentialPopupItemBinding.validPeriodText.setText(couponModel.desc);
        // The click is attached to rightBgImage, not to getButton; the listener receives tag 2
        // with this binder, the holder and the coupon.
        AppUtils.setOnClick(preferentialPopupItemBinding.rightBgImage, new com.drake.brv.RowClickListener(2, this, binderVBHolder, couponModel));
    }

    @Override // binder.CommentAdapterHolder
    public final ViewBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        viewGroup.getClass();
        // attachToParent is false because the RecyclerView adds the item view itself; attaching
        // here would add it twice.
        PreferentialPopupItemBinding inflate = PreferentialPopupItemBinding.inflate(layoutInflater, viewGroup, false);
        inflate.getClass();
        return inflate;
    }
}
