/*
 * Binds the mall product coudan list layout, a RelativeLayout root holding a tab row, a ViewPager
 * and two text views. inflate builds R.layout.mall_product_coudan_list, and bind requires five
 * children in order and keeps four. common_fragment_content must exist but is not stored. The
 * first missing id goes to Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.quatenix.common.customview.tab.TabLayout;
import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class MallProductCoudanBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TabLayout tabLayout;
    public final TextView tvAmountCount;
    public final TextView tvBaoyouTip;
    public final ViewPager viewPager;

    /**
     * Parameter order is root, viewPager, tabLayout, then the two text views, which is not the
     * field declaration order, so arguments must follow this signature.
     */
    public MallProductCoudanBinding(RelativeLayout relativeLayout, ViewPager viewPager, TabLayout tabLayout, TextView tvAmountCount, TextView tvBaoyouTip) {
        this.rootView = relativeLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.tvAmountCount = tvAmountCount;
        this.tvBaoyouTip = tvBaoyouTip;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MallProductCoudanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallProductCoudanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only supplies layout params; attaching via addView
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.mall_product_coudan_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallProductCoudanBinding bind(@NonNull View rootView) {
        // i is reassigned before every lookup, so on any failure it already holds the id of the
        // view just tried and no else branches are needed.
        int i = R.id.common_fragment_content;
        FrameLayout commonFragmentContent = (FrameLayout) ViewFinder.findChildView(i, rootView);
        if (commonFragmentContent != null) {
            i = R.id.container;
            // The view with id container is the ViewPager that is exposed as viewPager.
            ViewPager container = (ViewPager) ViewFinder.findChildView(i, rootView);
            if (container != null) {
                i = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewFinder.findChildView(i, rootView);
                if (tabLayout != null) {
                    i = R.id.tv_amount_count;
                    TextView tvAmountCount = (TextView) ViewFinder.findChildView(i, rootView);
                    if (tvAmountCount != null) {
                        i = R.id.tv_baoyou_tip;
                        TextView tvBaoyouTip = (TextView) ViewFinder.findChildView(i, rootView);
                        if (tvBaoyouTip != null) {
                            return new MallProductCoudanBinding((RelativeLayout) rootView, container, tabLayout, tvAmountCount, tvBaoyouTip);
                        }
                    }
                }
            }
        }
        // Names the missing view by resource name; if Failures.fail returns, bind returns null.
        Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }
}
