/*
 * Holds typed references to views of the hour_index_layout layout, which has six groups (cloudy,
 * humidity, press, temp, weather, wind), each made of a des text, an icon and a title. inflate
 * builds the tree and hands its root to bind. bind requires all eighteen ids, checked group by
 * group in the order des, icon, title, and keeps only the six des texts plus the wind title. At
 * the first id that does not resolve, bind gives up and sends a message naming it to
 * Failures.throwNullPointer; otherwise it wraps the root, which must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatenix.dormelix.R;

import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class HourIndexBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind supplies it by casting rootView, so the root passed to bind must
     * be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView cloudyDesText;

    @NonNull
    public final TextView humidityDesText;

    @NonNull
    public final TextView pressDesText;

    @NonNull
    public final TextView tempDesText;

    @NonNull
    public final TextView weatherDesText;

    @NonNull
    public final TextView windDesText;

    /**
     * The only title view kept in a field; bind checks the other five titles and all six icons but
     * does not store them.
     */
    @NonNull
    public final TextView windTitleText;

    /**
     * Stores the eight references unchanged; all seven text parameters share the TextView type, so
     * swapping two arguments compiles but binds the wrong views.
     */
    public HourIndexBinding(
            @NonNull
                    LinearLayout root,
            @NonNull
                    TextView cloudyDesText,
            @NonNull
                    TextView humidityDesText,
            @NonNull
                    TextView pressDesText,
            @NonNull
                    TextView tempDesText,
            @NonNull
                    TextView weatherDesText,
            @NonNull
                    TextView windDesText,
            @NonNull
                    TextView windTitleText
    ) {
        this.root = root;
        this.cloudyDesText = cloudyDesText;
        this.humidityDesText = humidityDesText;
        this.pressDesText = pressDesText;
        this.tempDesText = tempDesText;
        this.weatherDesText = weatherDesText;
        this.windDesText = windDesText;
        this.windTitleText = windTitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static HourIndexBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: with no parent, the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HourIndexBinding inflate(
            @NonNull
                    LayoutInflater inflater,
            @Nullable
                    ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches here; parent, when given, only shapes the layout params of
        // the new root.
        android.view.View root = inflater.inflate(R.layout.hour_index_layout, parent, false);
        if (attachToParent) {
            // Attachment is done by hand after inflation; asking for it with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return HourIndexBinding.bind(root);
    }

    @NonNull
    public static HourIndexBinding bind(@NonNull android.view.View rootView) {
        // Each required view is looked up in turn; a missing one leaves the block with its id set.
        int id;
        // Leaving this labelled block by break skips the return, so the code after it runs only
        // for a missing view, with id naming that view.
        missingId:
        {
            id = R.id.home_index_cloudy_des;
            TextView cloudyDesText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (cloudyDesText == null) {
                break missingId;
            }

            // Icons are looked up only to make their presence mandatory; a layout lacking
            // home_index_cloudy_icon fails binding even though no field holds it.
            id = R.id.home_index_cloudy_icon;
            ImageView homeIndexCloudyIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (homeIndexCloudyIcon == null) {
                break missingId;
            }

            id = R.id.home_index_cloudy_title;
            TextView homeIndexCloudyTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (homeIndexCloudyTitle == null) {
                break missingId;
            }

            // Each group is checked des, icon, title; with the cloudy group present and the whole
            // humidity group absent, the message names home_index_humidity_des because it is tried
            // first.
            id = R.id.home_index_humidity_des;
            TextView humidityDesText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (humidityDesText == null) {
                break missingId;
            }

            id = R.id.home_index_humidity_icon;
            ImageView homeIndexHumidityIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (homeIndexHumidityIcon == null) {
                break missingId;
            }

            id = R.id.home_index_humidity_title;
            TextView homeIndexHumidityTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (homeIndexHumidityTitle == null) {
                break missingId;
            }

            id = R.id.home_index_press_des;
            TextView pressDesText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (pressDesText == null) {
                break missingId;
            }

            id = R.id.home_index_press_icon;
            ImageView homeIndexPressIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (homeIndexPressIcon == null) {
                break missingId;
            }

            id = R.id.home_index_press_title;
            TextView homeIndexPressTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (homeIndexPressTitle == null) {
                break missingId;
            }

            id = R.id.home_index_temp_des;
            TextView tempDesText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tempDesText == null) {
                break missingId;
            }

            id = R.id.home_index_temp_icon;
            ImageView homeIndexTempIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (homeIndexTempIcon == null) {
                break missingId;
            }

            id = R.id.home_index_temp_title;
            TextView homeIndexTempTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (homeIndexTempTitle == null) {
                break missingId;
            }

            id = R.id.home_index_weather_des;
            TextView weatherDesText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (weatherDesText == null) {
                break missingId;
            }

            id = R.id.home_index_weather_icon;
            ImageView homeIndexWeatherIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (homeIndexWeatherIcon == null) {
                break missingId;
            }

            id = R.id.home_index_weather_title;
            TextView homeIndexWeatherTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (homeIndexWeatherTitle == null) {
                break missingId;
            }

            id = R.id.home_index_wind_des;
            TextView windDesText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (windDesText == null) {
                break missingId;
            }

            id = R.id.home_index_wind_icon;
            ImageView homeIndexWindIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (homeIndexWindIcon == null) {
                break missingId;
            }

            // The last of the eighteen lookups, and the only title bound to a field.
            id = R.id.home_index_wind_title;
            TextView windTitleText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (windTitleText == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed; the arguments follow the
            // constructor's order, des texts by group and then the wind title.
            return new HourIndexBinding((LinearLayout) rootView, cloudyDesText, humidityDesText,
                    pressDesText, tempDesText, weatherDesText, windDesText, windTitleText);
        }
        android.content.res.Resources res = rootView.getResources();
        // The failure message carries the resource name of the id left by the break, for example
        // the entry home_index_press_icon when that icon is the first absent view.
        String idName = res.getResourceName(id);
        Failures.throwNullPointer("Missing required view with ID: "
                .concat(idName));
        // Runs only if Failures.throwNullPointer returns normally.
        return null;
    }
}
