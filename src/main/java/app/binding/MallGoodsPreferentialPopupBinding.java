/*
 * Binds a layout rooted in a ShapeLinearLayout that holds a ShapeTextView, an ImageView and a
 * MaxHeightRecyclerView. bind looks up those three children in order and fails with the first
 * missing one's resource name. Otherwise it casts the root and stores all four views. The inflate
 * overloads inflate the layout resource and route the result through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.MaxHeightRecyclerView;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout 'mall_goods_preferential_popup_layout.xml'
 */
public final class MallGoodsPreferentialPopupBinding implements ViewBinding {
	@NonNull
	public final ShapeLinearLayout rootView;

	@NonNull
	public final ShapeTextView btnConfirm;
	@NonNull
	public final ImageView ivClose;
	@NonNull
	public final MaxHeightRecyclerView rvList;

	public MallGoodsPreferentialPopupBinding(@NonNull ShapeLinearLayout rootView,
			@NonNull ShapeTextView btnConfirm, @NonNull ImageView ivClose,
			@NonNull MaxHeightRecyclerView rvList) {
		this.rootView = rootView;
		this.btnConfirm = btnConfirm;
		this.ivClose = ivClose;
		this.rvList = rvList;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static MallGoodsPreferentialPopupBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// Before each lookup, id is set to the view being checked. So with btn_confirm and
			// iv_close present but rv_list absent, the failure message names rv_list.
			id = R.id.btn_confirm;
			ShapeTextView btnConfirm = ViewFinder.findView(R.id.btn_confirm,rootView);
			if (btnConfirm == null) {
				break missingId;
			}

			id = R.id.iv_close;
			ImageView ivClose = ViewFinder.findView(R.id.iv_close,rootView);
			if (ivClose == null) {
				break missingId;
			}

			id = R.id.rv_list;
			MaxHeightRecyclerView rvList = ViewFinder.findView(R.id.rv_list,rootView);
			if (rvList == null) {
				break missingId;
			}
			// The cast to ShapeLinearLayout throws ClassCastException if the given root is some
			// other view type, even when all three children were found.
			return new MallGoodsPreferentialPopupBinding((ShapeLinearLayout) rootView,
					btnConfirm, ivClose, rvList);
		}
		Failures.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}

	@NonNull
	public static MallGoodsPreferentialPopupBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MallGoodsPreferentialPopupBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches by itself; the addView below does that only on request, and
		// bind then checks the finished subtree.
		View root = inflater.inflate(R.layout.mall_goods_preferential_popup_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
