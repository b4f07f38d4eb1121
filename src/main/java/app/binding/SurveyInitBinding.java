/*
 * Binds the survey init layout, which needs no child views: inflate builds
 * R.layout.survey_init_layout, and bind only wraps the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;

public final class SurveyInitBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public SurveyInitBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SurveyInitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurveyInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout params; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.survey_init_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SurveyInitBinding bind(@NonNull View rootView) {
        // With no children to check, the only failure is a null root, which is reported by its
        // parameter name; if Failures.fail returns, null is returned.
        if (rootView != null) {
            return new SurveyInitBinding((ConstraintLayout) rootView);
        }
        Failures.fail("rootView");
        return null;
    }
}
