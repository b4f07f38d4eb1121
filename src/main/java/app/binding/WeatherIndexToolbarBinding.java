/*
 * Binds a toolbar layout with a back icon, a share icon, a location icon and a title text, rooted
 * in a RelativeLayout. Inflation creates the view detached and attaches it only on request. bind
 * then looks up five child IDs in order and constructs the binding after all succeed. The
 * homeAddCity container is one of the required IDs but has no field, so bind fails without it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;

public final class WeatherIndexToolbarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHomeShare;

    @NonNull
    public final ImageView locationImg;

    @NonNull
    public final TextView tvTitle;

    public WeatherIndexToolbarBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivHomeShare,
            @NonNull ImageView locationImg,
            @NonNull TextView tvTitle
    ) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivHomeShare = ivHomeShare;
        this.locationImg = locationImg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static WeatherIndexToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeatherIndexToolbarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false leaves attachment to the addView below; a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.weather_index_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeatherIndexToolbarBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id holding that lookup's ID. Because homeAddCity is
        // checked first, its absence is reported even if every other view is also absent.
        missingId:
        {
            // Checked for presence only; the constructor receives no reference to it.
            id = R.id.homeAddCity;
            LinearLayout homeAddCity = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (homeAddCity == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivHomeShare;
            ImageView ivHomeShare = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivHomeShare == null) {
                break missingId;
            }

            id = R.id.locationImg;
            ImageView locationImg = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (locationImg == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only after all lookups pass, so a root of another
            // type fails here with a ClassCastException.
            return new WeatherIndexToolbarBinding((RelativeLayout) rootView, ivBack,
                    ivHomeShare, locationImg, tvTitle);
        }
        // Runs only on a break, turning the stored ID into its resource name for the message
        // passed to Failures.throwNullPointer.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
