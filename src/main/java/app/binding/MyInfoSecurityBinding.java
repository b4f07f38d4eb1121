/*
 * Binds the fragment_myinfo_security layout, whose rows carry ids for account, phone, pwd and
 * bind_wx. bind looks up fifteen required children in a fixed order and reports the first one
 * missing by resource name. Six become fields: the four row layouts plus the phone and
 * tv_wx_bind_status texts. The other nine (the arrows, the hints, pwd_mod, iv_bind_wx and
 * tv_bind_wx_name) only have to exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class MyInfoSecurityBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RelativeLayout accountLayout;

    public final RelativeLayout bindWxLayout;

    /**
     * TextView found under the phone id. It is separate from phoneLayout, which holds the
     * RelativeLayout of that row.
     */
    public final TextView phone;

    public final RelativeLayout phoneLayout;

    public final RelativeLayout pwdLayout;

    public final TextView tvWxBindStatus;

    /**
     * Stores the six children and the root without checks. bind is the path that guarantees each
     * one was found.
     */
    public MyInfoSecurityBinding(final RelativeLayout rootView, final RelativeLayout accountLayout,
            final RelativeLayout bindWxLayout, final TextView phone, final RelativeLayout phoneLayout,
            final RelativeLayout pwdLayout, final TextView tvWxBindStatus) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.bindWxLayout = bindWxLayout;
        this.phone = phone;
        this.phoneLayout = phoneLayout;
        this.pwdLayout = pwdLayout;
        this.tvWxBindStatus = tvWxBindStatus;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MyInfoSecurityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyInfoSecurityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // parent provides layout parameters only, and the tree is added afterwards when requested.
        // A null parent with attachToParent true throws NullPointerException.
        final View root = inflater.inflate(R.layout.fragment_myinfo_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyInfoSecurityBinding bind(@NonNull final View rootView) {
        // Required children are looked up in turn; the first missing one is reported below.
        int id;
        // A failed lookup exits this block with id holding the id searched. For example, if
        // account_layout is absent, account_arrow and account_hint have already been found, id is
        // R.id.account_layout, and the remaining twelve lookups are skipped.
        missingId: {
            // account_arrow and account_hint are checked for presence only. bind requires them,
            // but no field keeps them.
            id = R.id.account_arrow;
            final ImageView accountArrow = (ImageView) ViewFinder.findChildViewById(R.id.account_arrow, rootView);
            if (accountArrow == null) {
                break missingId;
            }
            id = R.id.account_hint;
            final TextView accountHint = (TextView) ViewFinder.findChildViewById(R.id.account_hint, rootView);
            if (accountHint == null) {
                break missingId;
            }
            id = R.id.account_layout;
            final RelativeLayout accountLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.account_layout, rootView);
            if (accountLayout == null) {
                break missingId;
            }
            id = R.id.bind_wx_layout;
            final RelativeLayout bindWxLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.bind_wx_layout, rootView);
            if (bindWxLayout == null) {
                break missingId;
            }
            // iv_bind_wx is required but not kept. Of the views whose ids mention wx, only
            // bind_wx_layout and tv_wx_bind_status are stored.
            id = R.id.iv_bind_wx;
            final ImageView ivBindWx = (ImageView) ViewFinder.findChildViewById(R.id.iv_bind_wx, rootView);
            if (ivBindWx == null) {
                break missingId;
            }
            id = R.id.phone;
            final TextView phone = (TextView) ViewFinder.findChildViewById(R.id.phone, rootView);
            if (phone == null) {
                break missingId;
            }
            id = R.id.phone_arrow;
            final ImageView phoneArrow = (ImageView) ViewFinder.findChildViewById(R.id.phone_arrow, rootView);
            if (phoneArrow == null) {
                break missingId;
            }
            id = R.id.phone_hint;
            final TextView phoneHint = (TextView) ViewFinder.findChildViewById(R.id.phone_hint, rootView);
            if (phoneHint == null) {
                break missingId;
            }
            id = R.id.phone_layout;
            final RelativeLayout phoneLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.phone_layout, rootView);
            if (phoneLayout == null) {
                break missingId;
            }
            id = R.id.pwd_arrow;
            final ImageView pwdArrow = (ImageView) ViewFinder.findChildViewById(R.id.pwd_arrow, rootView);
            if (pwdArrow == null) {
                break missingId;
            }
            id = R.id.pwd_hint;
            final TextView pwdHint = (TextView) ViewFinder.findChildViewById(R.id.pwd_hint, rootView);
            if (pwdHint == null) {
                break missingId;
            }
            id = R.id.pwd_layout;
            final RelativeLayout pwdLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.pwd_layout, rootView);
            if (pwdLayout == null) {
                break missingId;
            }
            // pwd_mod must exist, but it is dropped once found. Only pwd_layout from the pwd row
            // reaches a field.
            id = R.id.pwd_mod;
            final TextView pwdMod = (TextView) ViewFinder.findChildViewById(R.id.pwd_mod, rootView);
            if (pwdMod == null) {
                break missingId;
            }
            id = R.id.tv_bind_wx_name;
            final TextView tvBindWxName = (TextView) ViewFinder.findChildViewById(R.id.tv_bind_wx_name, rootView);
            if (tvBindWxName == null) {
                break missingId;
            }
            id = R.id.tv_wx_bind_status;
            final TextView tvWxBindStatus = (TextView) ViewFinder.findChildViewById(R.id.tv_wx_bind_status, rootView);
            if (tvWxBindStatus == null) {
                break missingId;
            }
            // Reached once all fifteen lookups succeed. A root that is not a RelativeLayout makes
            // this cast throw ClassCastException.
            return new MyInfoSecurityBinding((RelativeLayout) rootView, accountLayout, bindWxLayout, phone, phoneLayout, pwdLayout, tvWxBindStatus);
        }
        // getResourceName converts the failing id into its package:type/entry name, so the message
        // points at the exact missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
