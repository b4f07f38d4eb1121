/*
 * Wraps the inflated em_context_menu_for_video layout, whose root must be a LinearLayout, and
 * exposes no child views. Callers either inflate the layout, which hands the new root to bind, or
 * pass an existing root straight to bind; getRoot returns that same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;

public final class EmContextMenuForVideoBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	public EmContextMenuForVideoBinding(@NonNull LinearLayout rootView
	) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static EmContextMenuForVideoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static EmContextMenuForVideoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent
	) {
		// Passing parent with false lets the inflater use it only for layout params, so root is
		// the layout itself; attaching is then done by hand, which needs a non-null parent
		// whenever attachToParent is true.
		View root = inflater.inflate(R.layout.em_context_menu_for_video, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static EmContextMenuForVideoBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			Failures.throwNullPointer("rootView");
			return null;
		}

		// A root that is not a LinearLayout throws ClassCastException here.
		return new EmContextMenuForVideoBinding((LinearLayout) rootView);
	}
}
