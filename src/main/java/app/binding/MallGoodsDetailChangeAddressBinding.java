/*
 * Binds mall_goods_detail_change_address_layout, a panel rooted at a ShapeLinearLayout that holds
 * a confirm ShapeButton, back and close icons, and a ViewFlipper. The inflate overloads create the
 * view tree and pass it to bind. bind finds the four children in order and hands them to the
 * constructor, whose parameter names differ from the fields they fill.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the address-change panel views. The field names differ from the ids, for example
 * btn_confirm is btnConfirm and iv_back is btnBack.
 */
public final class MallGoodsDetailChangeAddressBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    public final ShapeButton btnConfirm;

    public final ImageView btnBack;

    public final ImageView btnClose;

    public final ViewFlipper viewFlipper;

    /**
     * The mapping from parameters to fields is by position. backIcon and closeIcon are both
     * ImageView, so swapping them at the call in bind would compile and silently exchange the back
     * and close views.
     */
    public MallGoodsDetailChangeAddressBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeButton confirmButton, @NonNull ImageView backIcon,
            @NonNull ImageView closeIcon, @NonNull ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.btnConfirm = confirmButton;
        this.btnBack = backIcon;
        this.btnClose = closeIcon;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallGoodsDetailChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallGoodsDetailChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root's layout params fit it; whether the view is actually added
        // depends on attachToParent.
        View root = inflater.inflate(R.layout.mall_goods_detail_change_address_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallGoodsDetailChangeAddressBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            ShapeButton confirmButton = ViewFinder.findChildViewById(id, rootView);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backIcon = ViewFinder.findChildViewById(id, rootView);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeIcon = ViewFinder.findChildViewById(id, rootView);
            if (closeIcon == null) {
                break missingId;
            }

            // The ViewFlipper is checked last. If it alone is absent, the message names
            // view_flipper after the three earlier lookups have succeeded.
            id = R.id.view_flipper;
            ViewFlipper viewFlipper = ViewFinder.findChildViewById(id, rootView);
            if (viewFlipper == null) {
                break missingId;
            }

            // The root is cast to ShapeLinearLayout only after the four lookups; any other root
            // class fails here with ClassCastException.
            return new MallGoodsDetailChangeAddressBinding((ShapeLinearLayout) rootView,
                    confirmButton, backIcon, closeIcon, viewFlipper);
        }
        // id still carries the failing lookup's value, and getResourceName expands it into the
        // full name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
