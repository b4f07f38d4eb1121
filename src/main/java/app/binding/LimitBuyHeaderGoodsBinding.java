/*
 * Binds a layout rooted in a ConstraintLayout. bind checks six children in order: a ShapeTextView,
 * a SimpleDraweeViewEx and four TextViews. On success it builds a binding that holds only the
 * root. Each inflate overload produces a view from the layout resource and passes it through bind,
 * so a layout missing any of those children is rejected.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout 'homepage_v3_limit_buy_header_goods_layout.xml'
 */
public final class LimitBuyHeaderGoodsBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	public LimitBuyHeaderGoodsBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static LimitBuyHeaderGoodsBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// These lookups only confirm that each child exists. None of them is stored, so code
			// that changes tv_goods_name, tv_goods_price or the other children must look them up
			// from getRoot.
			id = R.id.btn_buy;
			ShapeTextView btnBuy = ViewFinder.findView(R.id.btn_buy,rootView);
			if (btnBuy == null) {
				break missingId;
			}

			id = R.id.iv_goods_thumb;
			SimpleDraweeViewEx ivGoodsThumb = ViewFinder.findView(R.id.iv_goods_thumb,rootView);
			if (ivGoodsThumb == null) {
				break missingId;
			}

			id = R.id.tv_goods_desc;
			TextView tvGoodsDesc = ViewFinder.findView(R.id.tv_goods_desc,rootView);
			if (tvGoodsDesc == null) {
				break missingId;
			}

			id = R.id.tv_goods_name;
			TextView tvGoodsName = ViewFinder.findView(R.id.tv_goods_name,rootView);
			if (tvGoodsName == null) {
				break missingId;
			}

			id = R.id.tv_goods_price;
			TextView tvGoodsPrice = ViewFinder.findView(R.id.tv_goods_price,rootView);
			if (tvGoodsPrice == null) {
				break missingId;
			}

			id = R.id.tv_sell_total;
			TextView tvSellTotal = ViewFinder.findView(R.id.tv_sell_total,rootView);
			if (tvSellTotal == null) {
				break missingId;
			}
			return new LimitBuyHeaderGoodsBinding((ConstraintLayout) rootView);
		}
		// getResourceName turns the id into its package-qualified resource name. It throws
		// Resources.NotFoundException if the id is not a known resource.
		Failures.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}

	@NonNull
	public static LimitBuyHeaderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LimitBuyHeaderGoodsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.homepage_v3_limit_buy_header_goods_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
