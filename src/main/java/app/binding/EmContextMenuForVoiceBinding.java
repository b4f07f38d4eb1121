/*
 * Wraps the voice context menu layout, whose only exposed view is its LinearLayout root. inflate
 * creates the view and passes it to bind, which checks it for null and casts it without looking up
 * any child.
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

public final class EmContextMenuForVoiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public EmContextMenuForVoiceBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static EmContextMenuForVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmContextMenuForVoiceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false leaves attachment to the explicit addView below, which runs only when
        // attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.em_context_menu_for_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmContextMenuForVoiceBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            Failures.throwNullPointer("rootView");
            return null;
        }

        // A root that is not a LinearLayout fails here with a ClassCastException.
        return new EmContextMenuForVoiceBinding((LinearLayout) rootView);
    }
}
