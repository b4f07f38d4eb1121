/*
 * Binds one row of the mall order address selection list: a selection mark image plus name and
 * address text. bind looks up three required children in turn and reports the first one missing by
 * its resource name. Otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class MallOrderSelectAddressItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivSelectMark;

    public final TextView tvLocationAddress;

    public final TextView tvLocationName;

    public MallOrderSelectAddressItemBinding(final ConstraintLayout rootView,
            final ImageView ivSelectMark, final TextView tvLocationAddress, final TextView tvLocationName) {
        this.rootView = rootView;
        this.ivSelectMark = ivSelectMark;
        this.tvLocationAddress = tvLocationAddress;
        this.tvLocationName = tvLocationName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallOrderSelectAddressItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallOrderSelectAddressItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // parent supplies layout parameters only, and the row is added to it afterwards when
        // attachToParent is true. That requires a non-null parent.
        final View root = inflater.inflate(R.layout.mall_order_select_address_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallOrderSelectAddressItemBinding bind(@NonNull final View rootView) {
        // Required children are looked up in turn; the first missing one is reported below.
        int id;
        // Every failed lookup leaves id holding the id that was searched and jumps out of this
        // block to the report.
        missingId: {
            id = R.id.iv_select_mark;
            final ImageView ivSelectMark = (ImageView) ViewFinder.findChildViewById(R.id.iv_select_mark, rootView);
            if (ivSelectMark == null) {
                break missingId;
            }

            // The root is cast only after iv_select_mark is found, so an absent mark is reported
            // first. Past that point, a root of the wrong type throws ClassCastException here,
            // before tv_location_address is searched.
            final ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.tv_location_address;
            final TextView tvLocationAddress = (TextView) ViewFinder.findChildViewById(R.id.tv_location_address, rootView);
            if (tvLocationAddress == null) {
                break missingId;
            }
            id = R.id.tv_location_name;
            final TextView tvLocationName = (TextView) ViewFinder.findChildViewById(R.id.tv_location_name, rootView);
            if (tvLocationName == null) {
                break missingId;
            }
            // Reached only when all three children are found, and they are passed in the same
            // order the fields are declared.
            return new MallOrderSelectAddressItemBinding(rootView_, ivSelectMark, tvLocationAddress, tvLocationName);
        }
        // For example, if tv_location_name is absent, id is R.id.tv_location_name and the message
        // ends with that id's full package:type/entry name.
        final String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
