/*
 * Binds a category filter whose views are inflated straight into a caller-supplied parent, so the
 * parent itself serves as the binding's root. bind only confirms that an rv_cate view can be found
 * under that root and keeps no reference to it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class MallListFilterBinding implements ViewBinding {
    @NonNull
    public final View root;

    public MallListFilterBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static MallListFilterBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // The explicit null check runs despite the @NonNull annotation, before the inflater
        // touches parent.
        if (parent == null) {
            Failures.throwNullPointer("parent");
            return null;
        }

        // The two-argument inflate attaches the layout's views to parent, which is why bind
        // receives parent rather than a separate new view.
        inflater.inflate(R.layout.mall_list_filter_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static MallListFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_cate;
            RecyclerView rvCate = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
            if (rvCate == null) {
                break missingId;
            }

            return new MallListFilterBinding(rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
