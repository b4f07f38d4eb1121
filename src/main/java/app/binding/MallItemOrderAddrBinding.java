/*
 * Binds the mall order address item layout, mall_item_order_addr. It gives typed references to the
 * address, default-address label, selection icon, phone number and purchaser name. bind casts the
 * root to LinearLayout first, then finds six children by ID in order and stops at the first one
 * missing. The ivAddrUpdate icon must exist but is not kept in the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import errors.Failures;
import views.ViewFinder;
import com.quatenix.dormelix.R;

/**
 * @Description : 商城模块，订单 地址展示item
 */
public final class MallItemOrderAddrBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView addr;

    @NonNull
    public final TextView defaultAddr;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView phoneNumber;

    @NonNull
    public final TextView purchaser;

    /**
     * ivSelected comes second in the parameter list but third among the fields. bind relies on
     * this positional order when it builds the binding.
     */
    public MallItemOrderAddrBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
                                    @NonNull TextView addr, @NonNull TextView defaultAddr,
                                    @NonNull TextView phoneNumber, @NonNull TextView purchaser) {
        this.rootView = rootView;
        this.addr = addr;
        this.defaultAddr = defaultAddr;
        this.ivSelected = ivSelected;
        this.phoneNumber = phoneNumber;
        this.purchaser = purchaser;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallItemOrderAddrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallItemOrderAddrBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        @NonNull View root = inflater.inflate(R.layout.mall_item_order_addr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallItemOrderAddrBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // The cast runs before any lookup. A root of the wrong type therefore throws
            // ClassCastException even when every child exists, and the missing-view message is
            // never reached.
            LinearLayout root = (LinearLayout) rootView;
            // Checked only for presence. The update icon is not stored, so code that needs it must
            // find it from getRoot().
            id = R.id.ivAddrUpdate;
            ImageView ivAddrUpdate = ViewFinder.findChildViewById(R.id.ivAddrUpdate, rootView);
            if (ivAddrUpdate == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = ViewFinder.findChildViewById(R.id.iv_selected, rootView);
            if (ivSelected == null) {
                break missingId;
            }

            // The field names drop the tv prefix of the IDs: tvAddr maps to addr, tvDefaultAddr to
            // defaultAddr, tvPhoneNumber to phoneNumber and tvPurchaser to purchaser.
            id = R.id.tvAddr;
            TextView addr = ViewFinder.findChildViewById(R.id.tvAddr, rootView);
            if (addr == null) {
                break missingId;
            }

            id = R.id.tvDefaultAddr;
            TextView defaultAddr = ViewFinder.findChildViewById(R.id.tvDefaultAddr, rootView);
            if (defaultAddr == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView phoneNumber = ViewFinder.findChildViewById(R.id.tvPhoneNumber, rootView);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.tvPurchaser;
            TextView purchaser = ViewFinder.findChildViewById(R.id.tvPurchaser, rootView);
            if (purchaser == null) {
                break missingId;
            }

            // Argument order matches the constructor's parameters, with ivSelected ahead of the
            // text views.
            return new MallItemOrderAddrBinding(root, ivSelected, addr,
                    defaultAddr, phoneNumber, purchaser);
        }
        // For example, if the children from tvAddr onward are all absent, the loop stops at tvAddr
        // and the message names only tvAddr.
        Failures.throwNullPointer(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
