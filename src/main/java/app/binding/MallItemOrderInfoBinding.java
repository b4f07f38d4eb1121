/*
 * Binds one row of the mall_item_order_info layout to fields for a product's image, name, model,
 * price, count, status and service view, plus a bottom gap view. inflate builds the tree and
 * passes its root to bind. bind casts the root to LinearLayout, then finds each child by ID in
 * order, stopping at the first missing one and reporting its ID through Failures.fail. On success
 * all the views go to the constructor, which stores them in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.goods.service.GoodsServiceView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

/**
 * Holds references only. All fields are final and set once by the constructor.
 */
public final class MallItemOrderInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView productCount;

    @NonNull
    public final SimpleDraweeView productImage;

    @NonNull
    public final TextView productModel;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final TextView productStatus;

    @NonNull
    public final GoodsServiceView serviceView;

    @NonNull
    public final View viewGoodsBottomGap;

    public MallItemOrderInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView productCount, @NonNull SimpleDraweeView productImage,
            @NonNull TextView productModel, @NonNull TextView productName,
            @NonNull TextView productPrice, @NonNull TextView productStatus,
            @NonNull GoodsServiceView serviceView, @NonNull View viewGoodsBottomGap) {
        this.rootView = rootView;
        this.productCount = productCount;
        this.productImage = productImage;
        this.productModel = productModel;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productStatus = productStatus;
        this.serviceView = serviceView;
        this.viewGoodsBottomGap = viewGoodsBottomGap;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the row's own root is returned. It is added to parent
        // below only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.mall_item_order_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallItemOrderInfoBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup. A root that is not a LinearLayout throws
        // ClassCastException even when every child exists, rather than being reported through
        // Failures.fail.
        LinearLayout rootLayout = (LinearLayout) rootView;
        int id;
        // Labeled block: any break skips the constructor call and reaches the failure report, with
        // id naming the lookup that returned null.
        missingId: {
            id = R.id.product_count;
            TextView productCount = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (productCount == null) {
                break missingId;
            }

            id = R.id.product_img;
            // Looked up by product_img but stored as productImage. The element with this ID must
            // be a SimpleDraweeView.
            SimpleDraweeView productImage = (SimpleDraweeView) ViewFinder.findChildViewById(id, rootView);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.product_model;
            TextView productModel = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (productModel == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (productName == null) {
                break missingId;
            }

            id = R.id.product_price;
            TextView productPrice = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.product_status;
            TextView productStatus = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (productStatus == null) {
                break missingId;
            }

            id = R.id.serviceView;
            // GoodsServiceView is an app class, and the cast needs that class or a subclass at
            // serviceView.
            GoodsServiceView serviceView = (GoodsServiceView) ViewFinder.findChildViewById(id, rootView);
            if (serviceView == null) {
                break missingId;
            }

            id = R.id.view_goods_bottom_gap;
            // Kept as a plain View without a cast, so any view class with this ID satisfies the
            // check.
            View viewGoodsBottomGap = ViewFinder.findChildViewById(id, rootView);
            if (viewGoodsBottomGap == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, with the pre-cast rootLayout
            // first.
            return new MallItemOrderInfoBinding(rootLayout, productCount, productImage,
                    productModel, productName, productPrice, productStatus, serviceView,
                    viewGoodsBottomGap);
        }
        // id holds the ID whose lookup came back null, so the message names that view.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
