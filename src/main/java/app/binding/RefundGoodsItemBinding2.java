/*
 * Binds the refund_select_goods_recycle_item layout, a LinearLayout root holding several children.
 * These are a check image, a goods thumbnail, a PlusMinusView2 with id pmv_num, and text views for
 * goods name and model. inflate inflates the layout detached, adds it to the parent when
 * attachToParent is true, and passes it to bind. bind looks up the five children in order and
 * stores every one of them. On the first missing child it passes that child's resource name to
 * Failures.fail.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.welrinix.widget.PlusMinusView2;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class RefundGoodsItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    /**
     * Typed as SimpleDraweeView, the Fresco library's image view, so the view with iv_goods_thumb
     * must be that class or a subclass.
     */
    @NonNull
    public final SimpleDraweeView ivGoodsThumb;

    @NonNull
    public final PlusMinusView2 pmvNum;

    @NonNull
    public final TextView tvGoodsModel;

    @NonNull
    public final TextView tvGoodsName;

    public RefundGoodsItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
            @NonNull SimpleDraweeView ivGoodsThumb, @NonNull PlusMinusView2 pmvNum, @NonNull TextView tvGoodsModel,
            @NonNull TextView tvGoodsName) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.ivGoodsThumb = ivGoodsThumb;
        this.pmvNum = pmvNum;
        this.tvGoodsModel = tvGoodsModel;
        this.tvGoodsName = tvGoodsName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefundGoodsItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot false lets this method decide attachment. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.refund_select_goods_recycle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundGoodsItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundGoodsItemBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block keeps the id of the first missing one.
        int id;
        // Example: if iv_checked and iv_goods_thumb exist but pmv_num does not, the break leaves
        // id equal to R.id.pmv_num. tv_goods_model and tv_goods_name are then never looked up.
        missingId: {
            id = R.id.iv_checked;
            ImageView ivChecked = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.iv_goods_thumb;
            SimpleDraweeView ivGoodsThumb = (SimpleDraweeView) ViewFinder.findChildViewById(id, rootView);
            if (ivGoodsThumb == null) {
                break missingId;
            }

            id = R.id.pmv_num;
            PlusMinusView2 pmvNum = (PlusMinusView2) ViewFinder.findChildViewById(id, rootView);
            if (pmvNum == null) {
                break missingId;
            }

            id = R.id.tv_goods_model;
            TextView tvGoodsModel = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvGoodsModel == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvGoodsName == null) {
                break missingId;
            }

            // Every child that was looked up reaches the constructor. The root must be a
            // LinearLayout for the cast to succeed.
            return new RefundGoodsItemBinding2((LinearLayout) rootView, ivChecked, ivGoodsThumb, pmvNum, tvGoodsModel,
                    tvGoodsName);
        }
        // Runs only after a break. getResourceName turns the saved id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
