/*
 * Binds a layout rooted in a FrameLayout, holding the root and a nested PullToRefreshBinding2 for
 * the pull_to_refresh_layout subtree. bind checks two children in order, builds the nested binding
 * from the second, and then casts the root. The inflate overloads feed a freshly inflated layout
 * into bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout 'fishingpond_list_activity.xml'
 */
public final class FishingPondListBinding implements ViewBinding {
	@NonNull
	public final FrameLayout rootView;

	@NonNull
	public final PullToRefreshBinding2 pullToRefreshLayout;

	public FishingPondListBinding(@NonNull FrameLayout rootView,
			@NonNull PullToRefreshBinding2 pullToRefreshLayout) {
		this.rootView = rootView;
		this.pullToRefreshLayout = pullToRefreshLayout;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static FishingPondListBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// A TextView with this id must exist, although the binding stores only the root and
			// the nested binding. If the TextView is absent, id still holds its value and the
			// failure message names it.
			id = R.id.iv_add_pond;
			TextView ivAddPond = ViewFinder.findView(R.id.iv_add_pond,rootView);
			if (ivAddPond == null) {
				break missingId;
			}

			id = R.id.pull_to_refresh_layout;
			View pullToRefreshLayout = ViewFinder.findView(R.id.pull_to_refresh_layout,rootView);
			if (pullToRefreshLayout == null) {
				break missingId;
			}
			PullToRefreshBinding2 binding2 = PullToRefreshBinding2.bind(pullToRefreshLayout);

			// The cast throws ClassCastException if the inflated root is not a FrameLayout, even
			// when both children were found.
			return new FishingPondListBinding((FrameLayout) rootView, binding2);
		}
		Failures.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}

	@NonNull
	public static FishingPondListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FishingPondListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fishingpond_list_activity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
