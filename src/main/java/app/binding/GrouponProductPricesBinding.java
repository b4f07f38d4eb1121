/*
 * Binds the product price picker layout: a close icon, the product image and name, a tag flow
 * layout for product types, a plus/minus counter, current and original price texts, and a confirm
 * button. Both inflate overloads create the view detached and route it through bind, which looks
 * up nine child IDs in a fixed order before calling the constructor. The frame around the product
 * image is one of the required IDs but has no field, so its absence alone makes bind fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.common.customview.flowlayout.TagFlowLayout;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;
import com.welrinix.widget.PlusMinusView;

import errors.Failures;
import views.ViewFinder;

public final class GrouponProductPricesBinding implements ViewBinding {
    /**
     * Filled from the view given to bind, which is cast to LinearLayout only after all nine
     * lookups succeed.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final PlusMinusView plusMinusView;

    @NonNull
    public final SimpleDraweeViewEx productImg;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TagFlowLayout productTypeFlowlayout;

    @NonNull
    public final TextView tvNowPrice;

    @NonNull
    public final TextView tvOriginalPrice;

    public GrouponProductPricesBinding(
            @NonNull LinearLayout root,
            @NonNull Button btnOk,
            @NonNull ImageView ivClose,
            @NonNull PlusMinusView plusMinusView,
            @NonNull SimpleDraweeViewEx productImg,
            @NonNull TextView productName,
            @NonNull TagFlowLayout productTypeFlowlayout,
            @NonNull TextView tvNowPrice,
            @NonNull TextView tvOriginalPrice
    ) {
        this.root = root;
        this.btnOk = btnOk;
        this.ivClose = ivClose;
        this.plusMinusView = plusMinusView;
        this.productImg = productImg;
        this.productName = productName;
        this.productTypeFlowlayout = productTypeFlowlayout;
        this.tvNowPrice = tvNowPrice;
        this.tvOriginalPrice = tvOriginalPrice;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static GrouponProductPricesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrouponProductPricesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The third argument false stops the inflater from attaching the view. parent, when
        // present, only supplies layout parameters, and attachment happens below only when asked
        // for.
        View root = inflater.inflate(R.layout.groupon_product_goods_prices_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrouponProductPricesBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it still holds the ID whose
        // lookup returned null. With btnOk and iv_close present but plus_minus_view absent, the
        // message names plus_minus_view.
        missingId:
        {
            id = R.id.btnOk;
            Button btnOk = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.plus_minus_view;
            PlusMinusView plusMinusView = (PlusMinusView) ViewFinder.findChildViewById(id, rootView);
            if (plusMinusView == null) {
                break missingId;
            }

            id = R.id.product_img;
            SimpleDraweeViewEx productImg = (SimpleDraweeViewEx) ViewFinder.findChildViewById(id, rootView);
            if (productImg == null) {
                break missingId;
            }

            // This frame is checked but not passed to the constructor, so the binding requires it
            // without exposing it.
            id = R.id.product_img_frame;
            FrameLayout productImgFrame = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (productImgFrame == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (productName == null) {
                break missingId;
            }

            id = R.id.product_type_flowlayout;
            TagFlowLayout productTypeFlowlayout = (TagFlowLayout) ViewFinder.findChildViewById(id, rootView);
            if (productTypeFlowlayout == null) {
                break missingId;
            }

            id = R.id.tv_now_price;
            TextView tvNowPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvNowPrice == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            // The cast comes after every child was found, so a root that is not a LinearLayout
            // fails here with a ClassCastException.
            return new GrouponProductPricesBinding((LinearLayout) rootView, btnOk, ivClose,
                    plusMinusView, productImg, productName, productTypeFlowlayout, tvNowPrice,
                    tvOriginalPrice);
        }
        // Runs only after a break. The resource name of the missing ID is appended to a fixed
        // prefix to form the message.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // This return exists for the compiler; a null result reaches the caller only if
        // Failures.throwNullPointer returns normally.
        return null;
    }
}
