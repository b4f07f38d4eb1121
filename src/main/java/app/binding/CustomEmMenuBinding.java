/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes that root through getRoot.
 * Both inflate overloads inflate the layout resource and pass the result to bind, which confirms
 * the one required child is present before casting the root and building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout 'custom_em_menu_layout.xml'
 */
public final class CustomEmMenuBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	public CustomEmMenuBinding(@NonNull LinearLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static CustomEmMenuBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block lets a failed lookup jump straight to the failure report. id holds the
		// resource id of the check being made, so the message names that view.
		missingId: {
			id = R.id.ll_custom_bottom_menu;
			LinearLayout llCustomBottomMenu = ViewFinder.findView(R.id.ll_custom_bottom_menu,rootView);
			if (llCustomBottomMenu == null) {
				break missingId;
			}
			return new CustomEmMenuBinding((LinearLayout) rootView);
		}
		Failures.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}

	@NonNull
	public static CustomEmMenuBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CustomEmMenuBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// When a parent is given, it is used only to derive layout params; attachment is left to
		// the explicit addView below.
		View root = inflater.inflate(R.layout.custom_em_menu_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
