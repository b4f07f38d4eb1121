/*
 * Binds the mall complaint form, exposing the phone and reason inputs, the reason type text, a
 * photo picker and the submit text view. Inflation always creates the view detached and then hands
 * it to bind, which checks five child IDs in turn and builds the binding only when all are found.
 * A missing ID stops the lookup chain at that view, and its resource name goes into the message
 * passed to Failures.throwNullPointer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.PhotoPickerView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

import errors.Failures;
import views.ViewFinder;

public final class MallComplainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final REditText etReason;

    @NonNull
    public final PhotoPickerView ppvPhoto;

    @NonNull
    public final RTextView rtvSubmit;

    @NonNull
    public final TextView tvReasonType;

    public MallComplainBinding(
            @NonNull LinearLayout root,
            @NonNull EditText etPhone,
            @NonNull REditText etReason,
            @NonNull PhotoPickerView ppvPhoto,
            @NonNull RTextView rtvSubmit,
            @NonNull TextView tvReasonType
    ) {
        this.root = root;
        this.etPhone = etPhone;
        this.etReason = etReason;
        this.ppvPhoto = ppvPhoto;
        this.rtvSubmit = rtvSubmit;
        this.tvReasonType = tvReasonType;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static MallComplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallComplainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false lets parent provide layout parameters without adding
        // the view. The optional addView below then needs a non-null parent.
        View root = inflater.inflate(R.layout.mall_complain_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallComplainBinding bind(@NonNull View rootView) {
        int id;
        // Every step assigns id before its lookup, so a break leaves id on the view that was not
        // found. If only tv_reason_type is missing, the first four lookups pass and the message
        // names tv_reason_type.
        missingId:
        {
            id = R.id.et_phone;
            EditText etPhone = (EditText) ViewFinder.findChildViewById(id, rootView);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_reason;
            REditText etReason = (REditText) ViewFinder.findChildViewById(id, rootView);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.ppv_photo;
            PhotoPickerView ppvPhoto = (PhotoPickerView) ViewFinder.findChildViewById(id, rootView);
            if (ppvPhoto == null) {
                break missingId;
            }

            id = R.id.rtv_submit;
            RTextView rtvSubmit = (RTextView) ViewFinder.findChildViewById(id, rootView);
            if (rtvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_reason_type;
            TextView tvReasonType = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvReasonType == null) {
                break missingId;
            }

            // rootView is cast only here, so a root of another type passes every lookup and then
            // fails with a ClassCastException.
            return new MallComplainBinding((LinearLayout) rootView, etPhone, etReason, ppvPhoto,
                    rtvSubmit, tvReasonType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if the failure call returns; the return keeps the compiler satisfied.
        return null;
    }
}
