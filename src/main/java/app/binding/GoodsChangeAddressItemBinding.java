package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for one address row in the change address list of the goods detail screen. It holds
 * an icon and an address text.
 */
public final class GoodsChangeAddressItemBinding implements viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView address;
    public final ImageView icon;
    public GoodsChangeAddressItemBinding(ConstraintLayout rootLayout, ImageView icon, TextView address) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.address = address;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates detached, then attaches only on request, so the value passed to bind() is always
     * this layout's root.
     */
    @NonNull
    public static GoodsChangeAddressItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(com.quatenix.dormelix.R.layout.mall_goods_detail_change_address_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsChangeAddressItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Unlike the other bindings, the root is cast before any lookup, so a root of the wrong type
     * fails with a ClassCastException before the child checks run. The icon is then checked before
     * the address, and a failure reports whichever is missing first.
     */
    @NonNull
    public static GoodsChangeAddressItemBinding bind(@NonNull View rootView) {
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int viewId = com.quatenix.dormelix.R.id.iv_icon;
        ImageView icon = (ImageView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.iv_icon, rootView);
        if (icon != null) {
            viewId = com.quatenix.dormelix.R.id.tv_address;
            TextView address = (TextView) viewutil.ViewFinder.findChildView(com.quatenix.dormelix.R.id.tv_address, rootView);
            if (address != null) {
                return new GoodsChangeAddressItemBinding(rootLayout, icon, address);
            }
        }
        // Report the first required view that was not found
        util.Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        // Reached only if Errors.fail returns without throwing.
        return null;
    }
}
