/*
 * Binds a category page made of a ViewPager and a SlidingTabLayout inside a LinearLayout root.
 * Both inflate overloads end in bind, which finds the pager and then the tab strip through
 * ViewFinder.findChildView. It builds the binding only when both are present. A missing view is
 * named by its resource name through Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.R;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class MallProductCateBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Found under the id container, not an id named after the pager.
     */
    public final ViewPager viewPager;

    public final SlidingTabLayout tabLayout;

    public MallProductCateBinding(LinearLayout rootView, ViewPager viewPager,
                                  SlidingTabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MallProductCateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallProductCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // A non-null parent only shapes the layout params at this step; attachToParent true adds
        // the view afterwards and so requires a parent.
        View root = inflater.inflate(R.layout.mall_product_cate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallProductCateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The pager is looked up before the tab layout, so if both are missing the message names
        // container.
        missingId: {
            id = R.id.container;
            ViewPager viewPager = (ViewPager) ViewFinder.findChildView(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // The cast throws ClassCastException if the view with this id is of another type,
            // rather than being reported as missing.
            SlidingTabLayout tabLayout = (SlidingTabLayout) ViewFinder.findChildView(id, rootView);
            if (tabLayout == null) {
                break missingId;
            }

            return new MallProductCateBinding((LinearLayout) rootView, viewPager, tabLayout);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
