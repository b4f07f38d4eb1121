/*
 * Binds the groupon order-state list layout, a LinearLayout root holding a ViewPager and a
 * MagicIndicator tab strip. inflate creates the view tree and hands it to bind. bind finds the two
 * children by id and either returns the binding or reports the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quatenix.dormelix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import errors.Failures;
import views.ViewFinder;

public final class GrouponOrderStateListBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ViewPager pager;

	@NonNull
	public final MagicIndicator tabLayout;

	public GrouponOrderStateListBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
			@NonNull MagicIndicator tabLayout
	) {
		this.rootView = rootView;
		this.pager = pager;
		this.tabLayout = tabLayout;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static GrouponOrderStateListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static GrouponOrderStateListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent
	) {
		// parent supplies layout params only; when attachToParent is true the root is added by
		// hand, so a null parent then fails.
		View root = inflater.inflate(R.layout.groupon_order_state_list_fragment_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static GrouponOrderStateListBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The pager is stored under the container id. It is checked before tabLayout, so when
			// both views are absent the report names container.
			id = R.id.container;
			ViewPager pager = (ViewPager) ViewFinder.findChildView(R.id.container, rootView);
			if (pager == null) {
				break missingId;
			}

			id = R.id.tabLayout;
			MagicIndicator tabLayout = (MagicIndicator) ViewFinder.findChildView(R.id.tabLayout, rootView);
			if (tabLayout == null) {
				break missingId;
			}

			// The root cast comes after both lookups; a root other than a LinearLayout throws
			// ClassCastException here.
			return new GrouponOrderStateListBinding((LinearLayout) rootView, pager, tabLayout);
		}
		// Report the first required view that is missing.
		String missingId = rootView.getResources().getResourceName(id);
		Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
