/*
 * Inflates home_page_header_layout, checks that eight child views exist, and keeps only the
 * RelativeLayout root. bind walks the ids in a fixed sequence. On success it returns a binding
 * whose sole field is the root. The first absent id is turned into a resource name and passed to
 * Failures.throwNullPointer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.roundview.RoundTextView;
import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class HomePageHeaderBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public HomePageHeaderBinding2(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomePageHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomePageHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument only supplies layout params during inflation; adding the view to
        // parent is a separate, optional step.
        View root = inflater.inflate(R.layout.home_page_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePageHeaderBinding2 bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            // Each lookup here only verifies presence, and the local variables go out of scope
            // when the block ends. A header lacking, say, tv_weather_desc still fails to bind and
            // reports that id, even though the binding never hands out that view.
            id = R.id.home_page_search_id;
            RoundTextView homePageSearchId = ViewFinder.findChildViewById(id, rootView);
            if (homePageSearchId == null) {
                break missingId;
            }

            id = R.id.ll_go_top;
            LinearLayout llGoTop = ViewFinder.findChildViewById(id, rootView);
            if (llGoTop == null) {
                break missingId;
            }

            id = R.id.ll_top_menu;
            LinearLayout llTopMenu = ViewFinder.findChildViewById(id, rootView);
            if (llTopMenu == null) {
                break missingId;
            }

            id = R.id.tv_symbol_temperature;
            TextView tvSymbolTemperature = ViewFinder.findChildViewById(id, rootView);
            if (tvSymbolTemperature == null) {
                break missingId;
            }

            id = R.id.tv_weather_desc;
            TextView tvWeatherDesc = ViewFinder.findChildViewById(id, rootView);
            if (tvWeatherDesc == null) {
                break missingId;
            }

            id = R.id.tv_weather_temperature;
            TextView tvWeatherTemperature = ViewFinder.findChildViewById(id, rootView);
            if (tvWeatherTemperature == null) {
                break missingId;
            }

            id = R.id.tv_weather_text;
            TextView tvWeatherText = ViewFinder.findChildViewById(id, rootView);
            if (tvWeatherText == null) {
                break missingId;
            }

            id = R.id.weather_layout;
            LinearLayout weatherLayout = ViewFinder.findChildViewById(id, rootView);
            if (weatherLayout == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens last, after all eight checks have passed; any
            // other root class fails here with ClassCastException.
            return new HomePageHeaderBinding2((RelativeLayout) rootView);
        }
        // id holds whichever of the eight ids failed first, so the message names exactly one view
        // even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
