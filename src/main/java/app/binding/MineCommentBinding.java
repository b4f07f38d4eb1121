/*
 * Binds a layout rooted in a LinearLayout with a ViewPager and a CommonTabLayout. bind checks the
 * pager and then the tab layout, and builds the binding only when both are found. Callers get all
 * three views as final fields, and the inflate overloads pass a freshly inflated layout to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout 'mine_comment.xml'
 */
public final class MineCommentBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ViewPager container;
	@NonNull
	public final CommonTabLayout tabLayout;

	public MineCommentBinding(@NonNull LinearLayout rootView, @NonNull ViewPager container,
			@NonNull CommonTabLayout tabLayout) {
		this.rootView = rootView;
		this.container = container;
		this.tabLayout = tabLayout;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static MineCommentBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// If the pager is missing, control leaves the block with id still set to
			// R.id.container. The tab layout is then never checked, and the message names the
			// pager.
			id = R.id.container;
			ViewPager container = ViewFinder.findView(R.id.container,rootView);
			if (container == null) {
				break missingId;
			}

			id = R.id.tabLayout;
			CommonTabLayout tabLayout = ViewFinder.findView(R.id.tabLayout,rootView);
			if (tabLayout == null) {
				break missingId;
			}
			return new MineCommentBinding((LinearLayout) rootView, container, tabLayout);
		}
		Failures.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}

	@NonNull
	public static MineCommentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MineCommentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated unattached. Only when attachToParent is true is it added to
		// parent, and that happens before bind checks it.
		View root = inflater.inflate(R.layout.mine_comment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
