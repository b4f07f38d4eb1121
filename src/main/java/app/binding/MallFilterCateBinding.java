/*
 * Binds the mall_list_filter_comprehensive_cate layout, whose RelativeLayout root holds an arrow
 * image and a category title text. inflate inflates it detached, optionally adds it to the parent,
 * and calls bind. bind looks up iv_arrow and tv_cate_title and passes the first missing one's
 * resource name to Failures.fail.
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

public final class MallFilterCateBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView cateTitleText;

    /**
     * Parameter names differ from field names: rlComprehensiveFilterCateRoot is stored in
     * container, ivArrow in arrowIcon, and tvCateTitle in cateTitleText.
     */
    public MallFilterCateBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlComprehensiveFilterCateRoot, @NonNull ImageView ivArrow,
            @NonNull TextView tvCateTitle) {
        this.rootView = rootView;
        this.arrowIcon = ivArrow;
        this.container = rlComprehensiveFilterCateRoot;
        this.cateTitleText = tvCateTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallFilterCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mall_list_filter_comprehensive_cate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallFilterCateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallFilterCateBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block keeps the id of the first missing one.
        int id;
        missingId: {
            // The root is not looked up by id, so it can never be reported as the missing view.
            // The cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before id is assigned.
            RelativeLayout rlComprehensiveFilterCateRoot = (RelativeLayout) rootView;

            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_cate_title;
            TextView tvCateTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvCateTitle == null) {
                break missingId;
            }

            return new MallFilterCateBinding(rlComprehensiveFilterCateRoot, rlComprehensiveFilterCateRoot, ivArrow,
                    tvCateTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
