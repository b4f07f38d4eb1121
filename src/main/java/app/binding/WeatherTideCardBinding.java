/*
 * Inflates and checks the weather_card_tide layout, a LinearLayout root, and keeps only that root
 * in its binding. inflate inflates the layout without attaching it, adds it to the parent on
 * request, and calls bind. bind looks up fifteen children in a fixed order, from high_tide_tv to
 * weather_tide_view, and builds the binding only if all of them exist. None of the found children
 * are stored, so callers can reach them only through getRoot. The first missing child's resource
 * name is passed to Failures.fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.dayweather.TideView;

import errors.Failures;
import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class WeatherTideCardBinding implements ViewBinding {
    /**
     * The only field. The child lookups in bind act as an existence and type check, and their
     * results are not kept.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Takes only the root, so creating the binding directly skips every child check that bind
     * performs.
     */
    public WeatherTideCardBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherTideCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it
        // without a check.
        View root = inflater.inflate(R.layout.weather_card_tide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherTideCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeatherTideCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; leaving the block keeps the id of the first missing one.
        int id;
        // Example: if the first five children are present but weather_tide_ports_left_hot is
        // absent, id holds R.id.weather_tide_ports_left_hot when the block is left. The remaining
        // nine lookups are then skipped.
        missingId: {
            id = R.id.high_tide_tv;
            TextView highTideTv = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (highTideTv == null) {
                break missingId;
            }

            id = R.id.left_line;
            ShapeTextView leftLine = (ShapeTextView) ViewFinder.findChildViewById(id, rootView);
            if (leftLine == null) {
                break missingId;
            }

            id = R.id.ll_Bottom;
            LinearLayout llBottom = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.low_tide_tv;
            TextView lowTideTv = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (lowTideTv == null) {
                break missingId;
            }

            id = R.id.weather_tide_port_holder;
            FrameLayout weatherTidePortHolder = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
            if (weatherTidePortHolder == null) {
                break missingId;
            }

            id = R.id.weather_tide_ports_left_hot;
            // Each lookup is cast to its declared widget type. A view with the right id but a
            // different class throws ClassCastException instead of reaching the missing-view path.
            ShapeLinearLayout weatherTidePortsLeftHot = (ShapeLinearLayout) ViewFinder.findChildViewById(id,
                    rootView);
            if (weatherTidePortsLeftHot == null) {
                break missingId;
            }

            id = R.id.weather_tide_ports_left_img;
            ImageView weatherTidePortsLeftImg = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (weatherTidePortsLeftImg == null) {
                break missingId;
            }

            id = R.id.weather_tide_ports_left_tv;
            TextView weatherTidePortsLeftTv = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (weatherTidePortsLeftTv == null) {
                break missingId;
            }

            id = R.id.weather_tide_ports_right_hot;
            ShapeLinearLayout weatherTidePortsRightHot = (ShapeLinearLayout) ViewFinder.findChildViewById(id,
                    rootView);
            if (weatherTidePortsRightHot == null) {
                break missingId;
            }

            id = R.id.weather_tide_ports_right_img;
            ImageView weatherTidePortsRightImg = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (weatherTidePortsRightImg == null) {
                break missingId;
            }

            id = R.id.weather_tide_ports_right_tv;
            TextView weatherTidePortsRightTv = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (weatherTidePortsRightTv == null) {
                break missingId;
            }

            id = R.id.weather_tide_tabLayout;
            SlidingTabLayout weatherTideTabLayout = (SlidingTabLayout) ViewFinder.findChildViewById(id, rootView);
            if (weatherTideTabLayout == null) {
                break missingId;
            }

            // The ViewPager and the SlidingTabLayout must both be present, though this class keeps
            // neither of them.
            id = R.id.weather_tide_tab_virtual_pager;
            ViewPager weatherTideTabVirtualPager = (ViewPager) ViewFinder.findChildViewById(id, rootView);
            if (weatherTideTabVirtualPager == null) {
                break missingId;
            }

            id = R.id.weather_tide_title_tv;
            TextView weatherTideTitleTv = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (weatherTideTitleTv == null) {
                break missingId;
            }

            id = R.id.weather_tide_view;
            TideView weatherTideView = (TideView) ViewFinder.findChildViewById(id, rootView);
            if (weatherTideView == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The located views are discarded, and
            // only the root, cast to LinearLayout, is wrapped.
            return new WeatherTideCardBinding((LinearLayout) rootView);
        }
        // getResourceName turns the saved id into its full resource name, so the message shows
        // which of the fifteen views was absent.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        // This null return is reached only if Failures.fail returns normally.
        return null;
    }
}
