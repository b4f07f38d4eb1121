/*
 * Binds one preferential item row: inflate builds
 * R.layout.mall_goods_detail_preferential_item_activity, and bind resolves a tag label and a
 * content text under a ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class MallGoodsPreferentialItemBinding implements ViewBinding {
    public final ShapeTextView stvTag;
    public final TextView tvContent;
    public final ConstraintLayout rootView;

    public MallGoodsPreferentialItemBinding(ConstraintLayout rootView, ShapeTextView stvTag, TextView tvContent) {
        this.rootView = rootView;
        this.stvTag = stvTag;
        this.tvContent = tvContent;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MallGoodsPreferentialItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallGoodsPreferentialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout params; attaching via addView
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.mall_goods_detail_preferential_item_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallGoodsPreferentialItemBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup, so when either check fails i already holds the id
        // just tried: a missing stv_tag reports stv_tag, and a missing tv_content reports
        // tv_content.
        int i = R.id.stv_tag;
        ShapeTextView stvTag = (ShapeTextView) ViewFinder.findChildView(i, rootView);
        if (stvTag != null) {
            i = R.id.tv_content;
            TextView tvContent = (TextView) ViewFinder.findChildView(i, rootView);
            if (tvContent != null) {
                // The cast requires the layout's root element to be a ConstraintLayout.
                return new MallGoodsPreferentialItemBinding((ConstraintLayout) rootView, stvTag, tvContent);
            }
        }
        // Names the missing view by resource name; if Failures.fail returns, bind returns null.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }
}
