/*
 * Wraps the hour-index layout so callers reach its tab strip, pager, status-bar view and toolbar
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * checks each required child in a fixed order and either builds the binding or reports the first
 * missing ID through Failures.fail. The toolbar is kept as a binding of its own, made by passing
 * the found toolbar view to WeatherIndexToolbarBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.tablayout.SlidingTabLayout;

import errors.Failures;
import views.ViewFinder;

public final class ActivityHourIndexBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SlidingTabLayout hourTabLayout;

    @NonNull
    public final ViewPagerFixed hourViewPager;

    @NonNull
    public final View statusBarView;

    /**
     * Holds a nested binding rather than the raw toolbar view, so the toolbar's own children are
     * reached through toolBar's fields.
     */
    @NonNull
    public final WeatherIndexToolbarBinding toolBar;

    public ActivityHourIndexBinding(@NonNull RelativeLayout rootView,
            @NonNull SlidingTabLayout hourTabLayout, @NonNull ViewPagerFixed hourViewPager,
            @NonNull View statusBarView, @NonNull WeatherIndexToolbarBinding toolBar) {
        this.rootView = rootView;
        this.hourTabLayout = hourTabLayout;
        this.hourViewPager = hourViewPager;
        this.statusBarView = statusBarView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHourIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHourIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while still passing the parent lets the parent supply
        // layout params. Attaching is done separately below, so bind always gets the layout root,
        // not the parent. When attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_hour_index_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHourIndexBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the first missing view.
        int id;
        missingId: {
            id = R.id.hourTabLayout;
            SlidingTabLayout hourTabLayout = (SlidingTabLayout) ViewFinder.findChild(id, rootView);
            if (hourTabLayout == null) {
                break missingId;
            }

            id = R.id.hourViewPager;
            ViewPagerFixed hourViewPager = (ViewPagerFixed) ViewFinder.findChild(id, rootView);
            if (hourViewPager == null) {
                break missingId;
            }

            // line and llTab are looked up only to require them: neither is stored, yet either one
            // missing still makes bind fail.
            id = R.id.line;
            ShapeLinearLayout line = (ShapeLinearLayout) ViewFinder.findChild(id, rootView);
            if (line == null) {
                break missingId;
            }

            id = R.id.llTab;
            LinearLayout llTab = (LinearLayout) ViewFinder.findChild(id, rootView);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            View statusBarView = ViewFinder.findChild(id, rootView);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.toolBar;
            View toolBar = ViewFinder.findChild(id, rootView);
            if (toolBar == null) {
                break missingId;
            }
            // Runs only after every check has passed; whether the toolbar's own children are
            // present is decided inside WeatherIndexToolbarBinding.bind.
            WeatherIndexToolbarBinding binding_toolBar = WeatherIndexToolbarBinding.bind(toolBar);

            // The root cast throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new ActivityHourIndexBinding((RelativeLayout) rootView, hourTabLayout,
                    hourViewPager, statusBarView, binding_toolBar);
        }
        // Example: if hourTabLayout is found but hourViewPager is not, id still holds
        // R.id.hourViewPager here, and getResourceName turns it into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Failures.fail returns instead of throwing.
        return null;
    }
}
