/*
 * Binds a layout whose root is a SmartRefreshLayout and keeps only that root. bind requires a
 * RecyclerView child to be present before it casts the root. inflate loads the layout and hands it
 * to bind, and adds it to the parent first when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quatenix.dormelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout 'goods_service_video_layout.xml'
 */
public final class GoodsServiceVideoBinding implements ViewBinding {
	@NonNull
	public final SmartRefreshLayout rootView;

	public GoodsServiceVideoBinding(@NonNull SmartRefreshLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static GoodsServiceVideoBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.lrvhRecyclerView;
			RecyclerView lrvhRecyclerView = ViewFinder.findView(R.id.lrvhRecyclerView,rootView);
			if (lrvhRecyclerView == null) {
				break missingId;
			}
			// The RecyclerView is looked up only to confirm it exists, so code that needs it must
			// find it again from getRoot. The cast throws ClassCastException if the root has
			// another type.
			SmartRefreshLayout binding = (SmartRefreshLayout) rootView;
			return new GoodsServiceVideoBinding(binding);
		}
		Failures.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}

	@NonNull
	public static GoodsServiceVideoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static GoodsServiceVideoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing the parent with attach set to false lets the inflater build layout params from
		// it. Attachment is left to the addView call below.
		View root = inflater.inflate(R.layout.goods_service_video_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
