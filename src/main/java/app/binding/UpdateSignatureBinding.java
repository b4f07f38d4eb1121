package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for the update signature screen. Only the root is exposed, even though bind()
 * requires an edit text and an input count text to exist.
 */
public final class UpdateSignatureBinding implements viewbinding.ViewBinding {
    public final FrameLayout rootLayout;
    public UpdateSignatureBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates detached and attaches on request, so bind() always receives the layout root.
     */
    @NonNull
    public static UpdateSignatureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(com.quatenix.dormelix.R.layout.myinfo_activity_update_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateSignatureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The edit text and the count view are looked up only to verify they exist. They are not
     * passed to the constructor, so callers must find them again themselves.
     */
    @NonNull
    public static UpdateSignatureBinding bind(@NonNull View rootView) {
        int viewId = com.quatenix.dormelix.R.id.mEditText;
        EditText editText = (EditText) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.mEditText, rootView);
        if (editText != null) {
            viewId = com.quatenix.dormelix.R.id.mInputCountTextView;
            TextView textView = (TextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.mInputCountTextView, rootView);
            if (textView != null) {
                return new UpdateSignatureBinding((FrameLayout) rootView);
            }
        }
        // Report the first required view that was not found
        util.Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        // Reached only if Errors.fail returns, which would give callers null.
        return null;
    }
}
