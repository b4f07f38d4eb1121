/*
 * Binds one service row of a goods detail item, made of a LinearLayout root and a single TextView.
 * inflate inflates the layout and forwards the root to bind. bind requires the tv_item child,
 * found through ViewFinder.findChildView, and otherwise reports that id by resource name through
 * Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class MallGoodsServiceChildBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Bound from the tv_item id, so its field name differs from the id in the layout.
     */
    public final TextView title;

    public MallGoodsServiceChildBinding(LinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallGoodsServiceChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallGoodsServiceChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is always false; attaching is left to the addView call, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.mall_goods_detail_item_service_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallGoodsServiceChildBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // With a single lookup, a break here can only mean tv_item was not found under the root.
        missingId: {
            id = R.id.tv_item;
            TextView title = (TextView) ViewFinder.findChildView(id, rootView);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws before any binding is built.
            return new MallGoodsServiceChildBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
