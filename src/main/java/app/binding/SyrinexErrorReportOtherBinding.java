/*
 * Binds the error report layout: a LinearLayout root with two required EditText fields,
 * contactInput and contentInput, found under et_contact and et_content. bind looks them up in that
 * order. The first missing one is reported through Failures.fail by its resource name, and bind
 * then returns null. Both inflate overloads inflate the layout, optionally attach it, and pass its
 * root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;

import views.ViewFinder;

public final class SyrinexErrorReportOtherBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText contactInput;

    @NonNull
    public final EditText contentInput;

    public SyrinexErrorReportOtherBinding(@NonNull LinearLayout root, @NonNull EditText contactInput,
            @NonNull EditText contentInput) {
        this.root = root;
        this.contactInput = contactInput;
        this.contentInput = contentInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SyrinexErrorReportOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyrinexErrorReportOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent; addView below
        // attaches it once when attachToParent is true, and the parent still supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.syrinex_error_report_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyrinexErrorReportOtherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If et_contact is missing, the break leaves id set to it, so et_content is never
            // looked up and the message names et_contact.
            id = R.id.et_contact;
            EditText contactInput = (EditText) ViewFinder.findChildViewById(id, rootView);
            if (contactInput == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText contentInput = (EditText) ViewFinder.findChildViewById(id, rootView);
            if (contentInput == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast throws ClassCastException if the layout root is not
            // a LinearLayout.
            return new SyrinexErrorReportOtherBinding((LinearLayout) rootView, contactInput, contentInput);
        }
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
