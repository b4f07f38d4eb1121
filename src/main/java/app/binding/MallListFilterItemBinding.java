/*
 * Binds a filter list item layout, a FrameLayout root holding one ShapeTextView. inflate creates
 * the item and hands it to bind. bind casts the root, looks up tv_item, and either returns the
 * binding or reports tv_item as missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class MallListFilterItemBinding implements ViewBinding {
	@NonNull
	public final FrameLayout rootView;

	@NonNull
	public final ShapeTextView tvItem;

	public MallListFilterItemBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView tvItem) {
		this.rootView = rootView;
		this.tvItem = tvItem;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static MallListFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MallListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent
	) {
		// Passing parent with false gives the item parent-based layout params while leaving it
		// detached; attachToParent true is handled by hand and requires a non-null parent.
		View root = inflater.inflate(R.layout.mall_list_filter_comprehensive_recycle_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MallListFilterItemBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The root is cast before the lookup, so a wrong root type fails with
			// ClassCastException before tv_item is ever checked.
			FrameLayout layout = (FrameLayout) rootView;

			id = R.id.tv_item;
			ShapeTextView tvItem = (ShapeTextView) ViewFinder.findChildView(R.id.tv_item, rootView);
			if (tvItem == null) {
				break missingId;
			}

			return new MallListFilterItemBinding(layout, tvItem);
		}
		// Report the first required view that is missing.
		String missingId = rootView.getResources().getResourceName(id);
		Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
