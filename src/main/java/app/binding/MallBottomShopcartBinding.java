/*
 * Binds the mall bottom bar layout, a RelativeLayout root with a cart icon, the goods-detail
 * bottom buttons, a kefu layout, a cart label, a count badge and a notice text. inflate creates
 * the tree and passes it to bind. bind checks eight child ids in order and, when all are present,
 * builds the binding from six of them; at the first absent id it reports that id instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.Classes.mall.goods.widget.GoodsDetailBottomButtons;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class MallBottomShopcartBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final ImageView ivShopcart;

	@NonNull
	public final GoodsDetailBottomButtons bottomButtons;

	@NonNull
	public final ConstraintLayout kefuLayout;

	@NonNull
	public final TextView mallMyCart;

	@NonNull
	public final RoundTextView tipNumberView;

	@NonNull
	public final TextView titleNoticeId;

	public MallBottomShopcartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShopcart,
			@NonNull GoodsDetailBottomButtons bottomButtons,
			@NonNull ConstraintLayout kefuLayout, @NonNull TextView mallMyCart,
			@NonNull RoundTextView tipNumberView,
			@NonNull TextView titleNoticeId
	) {
		this.rootView = rootView;
		this.ivShopcart = ivShopcart;
		this.bottomButtons = bottomButtons;
		this.kefuLayout = kefuLayout;
		this.mallMyCart = mallMyCart;
		this.tipNumberView = tipNumberView;
		this.titleNoticeId = titleNoticeId;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static MallBottomShopcartBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MallBottomShopcartBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent
	) {
		// parent gives layout params only; attaching is done by hand afterwards, so attachToParent
		// true requires a non-null parent.
		View root = inflater.inflate(R.layout.mall_bottom_shopcart_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MallBottomShopcartBinding bind(@NonNull View rootView) {
		int id;
		// Each step writes id before its lookup, so a break out of this block leaves id naming the
		// first view that was not found.
		missingId: {
			// iv_kefu, like mall_detail_right_layout further down, must exist for bind to succeed
			// even though no field holds it.
			id = R.id.iv_kefu;
			ImageView ivKefu = (ImageView) ViewFinder.findChildView(R.id.iv_kefu, rootView);
			if (ivKefu == null) {
				break missingId;
			}

			id = R.id.iv_shopcart;
			ImageView ivShopcart = (ImageView) ViewFinder.findChildView(R.id.iv_shopcart, rootView);
			if (ivShopcart == null) {
				break missingId;
			}

			// The bottom buttons are found under ll_goods_detail_bottom_buttons and stored as
			// bottomButtons; the cast assumes that id holds a GoodsDetailBottomButtons.
			id = R.id.ll_goods_detail_bottom_buttons;
			GoodsDetailBottomButtons bottomButtons = (GoodsDetailBottomButtons) ViewFinder.findChildView(R.id.ll_goods_detail_bottom_buttons, rootView);
			if (bottomButtons == null) {
				break missingId;
			}

			id = R.id.mall_detail_kefu_layout;
			ConstraintLayout kefuLayout = (ConstraintLayout) ViewFinder.findChildView(R.id.mall_detail_kefu_layout, rootView);
			if (kefuLayout == null) {
				break missingId;
			}

			id = R.id.mall_detail_right_layout;
			ConstraintLayout mallDetailRightLayout = (ConstraintLayout) ViewFinder.findChildView(R.id.mall_detail_right_layout, rootView);
			if (mallDetailRightLayout == null) {
				break missingId;
			}

			id = R.id.mall_my_cart;
			TextView mallMyCart = (TextView) ViewFinder.findChildView(R.id.mall_my_cart, rootView);
			if (mallMyCart == null) {
				break missingId;
			}

			// Example: if only tipNumberView is absent, the first six lookups pass, id becomes
			// R.id.tipNumberView and the report names it; title_notice_id is never searched.
			id = R.id.tipNumberView;
			RoundTextView tipNumberView = (RoundTextView) ViewFinder.findChildView(R.id.tipNumberView, rootView);
			if (tipNumberView == null) {
				break missingId;
			}

			id = R.id.title_notice_id;
			TextView titleNoticeId = (TextView) ViewFinder.findChildView(R.id.title_notice_id, rootView);
			if (titleNoticeId == null) {
				break missingId;
			}

			// The root is cast last, so a root that is not a RelativeLayout throws
			// ClassCastException only after every lookup has passed.
			return new MallBottomShopcartBinding((RelativeLayout) rootView, ivShopcart, bottomButtons, kefuLayout, mallMyCart, tipNumberView, titleNoticeId);
		}
		// Report the first required view that is missing.
		String missingId = rootView.getResources().getResourceName(id);
		Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
