/*
 * Binds the my-order more popup layout, a LinearLayout root with a close icon and a RecyclerView.
 * inflate builds the view tree and passes the root to bind. bind looks up iv_close and then rv,
 * builds the binding if both exist, and otherwise reports whichever id failed first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class MyOrderMorePopupBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ImageView ivClose;

	@NonNull
	public final RecyclerView recyclerView;

	public MyOrderMorePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
			@NonNull RecyclerView recyclerView
	) {
		this.rootView = rootView;
		this.ivClose = ivClose;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static MyOrderMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MyOrderMorePopupBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent
	) {
		// parent is used for layout params only; attachToParent true adds the root by hand and so
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.my_order_more_popup, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MyOrderMorePopupBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.iv_close;
			ImageView ivClose = (ImageView) ViewFinder.findChildView(R.id.iv_close, rootView);
			if (ivClose == null) {
				break missingId;
			}

			// The list is found under rv and exposed as recyclerView. It is searched only after
			// iv_close was found, so with both absent the report names iv_close.
			id = R.id.rv;
			RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(R.id.rv, rootView);
			if (recyclerView == null) {
				break missingId;
			}

			// A root that is not a LinearLayout throws ClassCastException here.
			return new MyOrderMorePopupBinding((LinearLayout) rootView, ivClose, recyclerView);
		}
		// Report the first required view that is missing.
		String missingId = rootView.getResources().getResourceName(id);
		Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
