/*
 * Binds fragment_modify_mobile: two EditText fields and two Buttons under a LinearLayout root.
 * inflate creates the view tree and delegates to bind. bind resolves the four children in a fixed
 * order and stops at the first absent one, so no partial binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class FragmentModifyMobileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Fields map to ids as follows: mobileEt from register_mobile_et, sendButton from
     * register_mobile_send, sureButton from register_sure_btn, verifyEt from register_verify_et.
     */
    public final EditText mobileEt;

    public final Button sendButton;

    public final Button sureButton;

    public final EditText verifyEt;

    public FragmentModifyMobileBinding(@NonNull LinearLayout rootView,
            @NonNull EditText mobileEt, @NonNull Button sendButton, @NonNull Button sureButton,
            @NonNull EditText verifyEt) {
        this.rootView = rootView;
        this.mobileEt = mobileEt;
        this.sendButton = sendButton;
        this.sureButton = sureButton;
        this.verifyEt = verifyEt;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching happens in the addView step
        // below, and only when requested.
        View root = inflater.inflate(R.layout.fragment_modify_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModifyMobileBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            // Lookups run in this order, and only the first failure is reported. If both
            // register_mobile_send and register_verify_et are missing, the message names
            // register_mobile_send and the later ids are never tried.
            id = R.id.register_mobile_et;
            EditText mobileEt = ViewFinder.findChildViewById(id, rootView);
            if (mobileEt == null) {
                break missingId;
            }

            id = R.id.register_mobile_send;
            Button sendButton = ViewFinder.findChildViewById(id, rootView);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.register_sure_btn;
            Button sureButton = ViewFinder.findChildViewById(id, rootView);
            if (sureButton == null) {
                break missingId;
            }

            id = R.id.register_verify_et;
            EditText verifyEt = ViewFinder.findChildViewById(id, rootView);
            if (verifyEt == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found. A wrong root type
            // therefore surfaces as ClassCastException rather than as a missing-view error.
            return new FragmentModifyMobileBinding((LinearLayout) rootView, mobileEt, sendButton,
                    sureButton, verifyEt);
        }
        // getResourceName converts the numeric id kept from the failed step into a readable name
        // for the message passed to Failures.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
