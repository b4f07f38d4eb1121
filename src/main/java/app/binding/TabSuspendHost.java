/*
 * Binds the weather home screen's view tree to typed fields so callers can reach each widget
 * without searching by id themselves. inflate builds the tree from
 * R.layout.activity_weather_home_layout, attaches it to a parent when asked, and passes its root
 * to bind. bind looks up every required child through ViewFinder.findChildView in a fixed order,
 * wraps four included layouts in their own binding classes, and constructs the holder once all
 * lookups succeed. The first id that cannot be found stops the lookups, and its resource name goes
 * into the message passed to Failures.throwNullPointer. Several looked-up views are checked for
 * presence and type but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.BindScrollRecyclerView;
import com.quatenix.dormelix.ui.weather.view.dayweather.MonthWeaherWave;
import com.quatenix.dormelix.ui.weather.view.dayweather.SunView;
import com.quatenix.dormelix.ui.weather.view.dayweather.WaveLoadingView;
import com.quatenix.dormelix.ui.weather.view.hourweather.HourWeatherView;

import errors.Failures;
import views.ViewFinder;

/**
 * Instances come from bind, or from inflate through bind, once every required view has been found.
 * The fields are final and are set only in the constructor, so a holder keeps the same view
 * references for its whole life. It implements ViewBinding so generic code can obtain the top view
 * through getRoot.
 */
public final class TabSuspendHost implements ViewBinding {
    /**
     * Top view of the inflated layout, cast to SwipeRefreshLayout in bind. bind passes the same
     * object for swipeRef, so both fields point to one view.
     */
    public final SwipeRefreshLayout rootView;
    public final FrameLayout flWeatherBg;
    public final ShapeLinearLayout hScrollView;
    public final NestedScrollView homeScrollView;
    public final FrameLayout hourlyForecastScrollview;
    public final HourWeatherView hourlyForecastView;
    public final ImageView ivCommonQuestion;
    public final ImageView ivDaysItemSection;
    /**
     * This is a nested binding over the included life-index subtree, not a raw view.
     * mTideCardView, professLayout and toolbar are built the same way, so their children are
     * reached through these objects.
     */
    public final LifeIndexBinding lifeIndexLayout;
    public final ShapeTextView llHourIndex;
    public final WeatherTideCardBinding mTideCardView;
    public final ProfessionalBinding professLayout;
    public final ShapeRelativeLayout realLayout;
    public final ImageView realWeatherImg;
    public final RelativeLayout rlIndices;
    public final RelativeLayout rlToolBar;
    public final BindScrollRecyclerView rvFifteenForecast;
    public final BindScrollRecyclerView rvHourlyForecast;
    public final SunView sv;
    /**
     * Same instance as rootView. Neither field is found by id; bind casts its argument and passes
     * that reference twice.
     */
    public final SwipeRefreshLayout swipeRef;
    public final WeatherHomeToolbarBinding toolbar;
    public final TextView tvFirWarn;
    public final TextView tvIndiceName;
    public final TextView tvIndiceScore;
    public final TextView tvMaxScoreDes;
    public final TextView tvMaxTemp;
    public final TextView tvMinScoreDes;
    public final TextView tvMinTemp;
    public final TextView tvRealWeatherDes;
    public final TextView tvRealWeatherPress;
    public final TextView tvRealWeatherTemp;
    public final TextView tvRealWeatherWarn;
    public final TextView tvRealWeatherWind;
    public final TextView tvSecWarn;
    public final TextView tvSunrise;
    public final TextView tvSunset;
    public final TextView updateTipTv;
    public final View viewPlaceHolder;
    public final ImageView warningFirImg;
    public final ShapeLinearLayout warningFirItem;
    public final ImageView warningSecImg;
    public final ShapeLinearLayout warningSecItem;
    /**
     * Spelled as the resource id weahter_bg, from which it is bound. It is a different view from
     * flWeatherBg, which comes from fl_weather_bg.
     */
    public final FrameLayout weahterBg;
    public final MonthWeaherWave weatherMonthWave;
    public final WaveLoadingView wwpIndices;

    /**
     * Stores its arguments as given and checks nothing. The non-null guarantee for every field
     * comes from bind, so code that calls this constructor directly must supply each view itself.
     */
    public TabSuspendHost(SwipeRefreshLayout rootView, FrameLayout flWeatherBg, ShapeLinearLayout hScrollView, NestedScrollView homeScrollView, FrameLayout hourlyForecastScrollview, HourWeatherView hourlyForecastView, ImageView ivCommonQuestion, ImageView ivDaysItemSection, LifeIndexBinding lifeIndexLayout, ShapeTextView llHourIndex, WeatherTideCardBinding mTideCardView, ProfessionalBinding professLayout, ShapeRelativeLayout realLayout, ImageView realWeatherImg, RelativeLayout rlIndices, RelativeLayout rlToolBar, BindScrollRecyclerView rvFifteenForecast, BindScrollRecyclerView rvHourlyForecast, SunView sv, SwipeRefreshLayout swipeRef, WeatherHomeToolbarBinding toolbar, TextView tvFirWarn, TextView tvIndiceName, TextView tvIndiceScore, TextView tvMaxScoreDes, TextView tvMaxTemp, TextView tvMinScoreDes, TextView tvMinTemp, TextView tvRealWeatherDes, TextView tvRealWeatherPress, TextView tvRealWeatherTemp, TextView tvRealWeatherWarn, TextView tvRealWeatherWind, TextView tvSecWarn, TextView tvSunrise, TextView tvSunset, TextView updateTipTv, View viewPlaceHolder, ImageView warningFirImg, ShapeLinearLayout warningFirItem, ImageView warningSecImg, ShapeLinearLayout warningSecItem, FrameLayout weahterBg, MonthWeaherWave weatherMonthWave, WaveLoadingView wwpIndices) {
        this.rootView = rootView;
        this.flWeatherBg = flWeatherBg;
        this.hScrollView = hScrollView;
        this.homeScrollView = homeScrollView;
        this.hourlyForecastScrollview = hourlyForecastScrollview;
        this.hourlyForecastView = hourlyForecastView;
        this.ivCommonQuestion = ivCommonQuestion;
        this.ivDaysItemSection = ivDaysItemSection;
        this.lifeIndexLayout = lifeIndexLayout;
        this.llHourIndex = llHourIndex;
        this.mTideCardView = mTideCardView;
        this.professLayout = professLayout;
        this.realLayout = realLayout;
        this.realWeatherImg = realWeatherImg;
        this.rlIndices = rlIndices;
        this.rlToolBar = rlToolBar;
        this.rvFifteenForecast = rvFifteenForecast;
        this.rvHourlyForecast = rvHourlyForecast;
        this.sv = sv;
        this.swipeRef = swipeRef;
        this.toolbar = toolbar;
        this.tvFirWarn = tvFirWarn;
        this.tvIndiceName = tvIndiceName;
        this.tvIndiceScore = tvIndiceScore;
        this.tvMaxScoreDes = tvMaxScoreDes;
        this.tvMaxTemp = tvMaxTemp;
        this.tvMinScoreDes = tvMinScoreDes;
        this.tvMinTemp = tvMinTemp;
        this.tvRealWeatherDes = tvRealWeatherDes;
        this.tvRealWeatherPress = tvRealWeatherPress;
        this.tvRealWeatherTemp = tvRealWeatherTemp;
        this.tvRealWeatherWarn = tvRealWeatherWarn;
        this.tvRealWeatherWind = tvRealWeatherWind;
        this.tvSecWarn = tvSecWarn;
        this.tvSunrise = tvSunrise;
        this.tvSunset = tvSunset;
        this.updateTipTv = updateTipTv;
        this.viewPlaceHolder = viewPlaceHolder;
        this.warningFirImg = warningFirImg;
        this.warningFirItem = warningFirItem;
        this.warningSecImg = warningSecImg;
        this.warningSecItem = warningSecItem;
        this.weahterBg = weahterBg;
        this.weatherMonthWave = weatherMonthWave;
        this.wwpIndices = wwpIndices;
    }

    @Override
    public final View getRoot() {
        // Returns the SwipeRefreshLayout at the top of the layout. Use this view when placing the
        // screen into an activity or fragment.
        return rootView;
    }

    @NonNull
    public static TabSuspendHost inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment. Without a parent, the root's layout params are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabSuspendHost inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root instead
        // of the parent. The attachment is done by hand below. A true flag with a null parent
        // reaches parent.addView on null and fails with a NullPointerException, so attaching
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_weather_home_layout, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so the lookups run the same way whether or not the
            // tree is already in a parent.
            parent.addView(root);
        }
        // Whether or not it was attached, the returned holder still wraps the inflated root
        // itself.
        return bind(root);
    }

    @NonNull
    public static TabSuspendHost bind(@NonNull View rootView) {
        // Views without a field are only checked for presence
        int id;
        // Each lookup stores its target in id before searching, so when a break leaves this block,
        // id still names the view that failed. For example, if R.id.hScrollView is absent, the
        // circle and fl_weather_bg checks pass, id becomes R.id.hScrollView, the break fires, and
        // the message after the block names that id. Only the first missing id in this order is
        // reported. A view whose id exists but whose class differs from its cast fails with a
        // ClassCastException instead, because the cast runs before the null check.
        missingId: {
            // circle is checked but never stored, so removing it from the layout breaks bind even
            // though no field refers to it.
            id = R.id.circle;
            TextView circle = (TextView) ViewFinder.findChildView(id, rootView);
            if (circle == null) {
                break missingId;
            }

            id = R.id.fl_weather_bg;
            // From here on, each value found is either kept as a local for the constructor call or
            // only checked. The casts fix each widget's class, so changing a view's type in the
            // layout needs the matching change here.
            FrameLayout flWeatherBg = (FrameLayout) ViewFinder.findChildView(id, rootView);
            if (flWeatherBg == null) {
                break missingId;
            }

            id = R.id.hScrollView;
            ShapeLinearLayout hScrollView = (ShapeLinearLayout) ViewFinder.findChildView(id, rootView);
            if (hScrollView == null) {
                break missingId;
            }

            id = R.id.homeScrollView;
            NestedScrollView homeScrollView = (NestedScrollView) ViewFinder.findChildView(id, rootView);
            if (homeScrollView == null) {
                break missingId;
            }

            id = R.id.hourly_forecast_scrollview;
            FrameLayout hourlyForecastScrollview = (FrameLayout) ViewFinder.findChildView(id, rootView);
            if (hourlyForecastScrollview == null) {
                break missingId;
            }

            id = R.id.hourly_forecast_view;
            HourWeatherView hourlyForecastView = (HourWeatherView) ViewFinder.findChildView(id, rootView);
            if (hourlyForecastView == null) {
                break missingId;
            }

            id = R.id.ivCommonQuestion;
            ImageView ivCommonQuestion = (ImageView) ViewFinder.findChildView(id, rootView);
            if (ivCommonQuestion == null) {
                break missingId;
            }

            id = R.id.iv_days_item_section;
            ImageView ivDaysItemSection = (ImageView) ViewFinder.findChildView(id, rootView);
            if (ivDaysItemSection == null) {
                break missingId;
            }

            // Presence-only check. The fishing index image gets no field, yet its absence still
            // stops binding.
            id = R.id.iv_fishing_index;
            ImageView fishingIndex = (ImageView) ViewFinder.findChildView(id, rootView);
            if (fishingIndex == null) {
                break missingId;
            }

            id = R.id.life_index_layout;
            // This is fetched as a plain View, with no cast. LifeIndexBinding.bind then resolves
            // the included layout's own children inside this subtree.
            View lifeIndexLayout = ViewFinder.findChildView(id, rootView);
            if (lifeIndexLayout == null) {
                break missingId;
            }
            // This runs only after the null check above, so the nested bind always receives a
            // non-null view. Any failure inside it comes from that binding class, not from this
            // block.
            LifeIndexBinding binding_lifeIndexLayout = LifeIndexBinding.bind(lifeIndexLayout);

            id = R.id.llHourIndex;
            ShapeTextView llHourIndex = (ShapeTextView) ViewFinder.findChildView(id, rootView);
            if (llHourIndex == null) {
                break missingId;
            }

            // llLife, llProfess and llSun are checked for presence and type only and are not
            // passed to the constructor.
            id = R.id.llLife;
            LinearLayout llLife = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (llLife == null) {
                break missingId;
            }

            id = R.id.llProfess;
            LinearLayout llProfess = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (llProfess == null) {
                break missingId;
            }

            id = R.id.llSun;
            LinearLayout llSun = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (llSun == null) {
                break missingId;
            }

            id = R.id.mTideCardView;
            View mTideCardView = ViewFinder.findChildView(id, rootView);
            if (mTideCardView == null) {
                break missingId;
            }
            // The tide card is wrapped in its own binding in the same way as the life index. The
            // holder keeps the binding, not the raw view.
            WeatherTideCardBinding binding_mTideCardView = WeatherTideCardBinding.bind(mTideCardView);

            id = R.id.profess_layout;
            View professLayout = ViewFinder.findChildView(id, rootView);
            if (professLayout == null) {
                break missingId;
            }
            // The professional section's included layout becomes a nested binding, stored as
            // professLayout.
            ProfessionalBinding binding_professLayout = ProfessionalBinding.bind(professLayout);

            id = R.id.realLayout;
            ShapeRelativeLayout realLayout = (ShapeRelativeLayout) ViewFinder.findChildView(id, rootView);
            if (realLayout == null) {
                break missingId;
            }

            id = R.id.realWeatherImg;
            ImageView realWeatherImg = (ImageView) ViewFinder.findChildView(id, rootView);
            if (realWeatherImg == null) {
                break missingId;
            }

            // Presence-only container check. rlLife, rlProfess and rl_sun_container below are
            // handled the same way.
            id = R.id.rl_daily_parent;
            FrameLayout rlDailyParent = (FrameLayout) ViewFinder.findChildView(id, rootView);
            if (rlDailyParent == null) {
                break missingId;
            }

            id = R.id.rlIndices;
            RelativeLayout rlIndices = (RelativeLayout) ViewFinder.findChildView(id, rootView);
            if (rlIndices == null) {
                break missingId;
            }

            id = R.id.rlLife;
            ShapeRelativeLayout rlLife = (ShapeRelativeLayout) ViewFinder.findChildView(id, rootView);
            if (rlLife == null) {
                break missingId;
            }

            id = R.id.rlProfess;
            ShapeRelativeLayout rlProfess = (ShapeRelativeLayout) ViewFinder.findChildView(id, rootView);
            if (rlProfess == null) {
                break missingId;
            }

            id = R.id.rl_sun_container;
            ShapeRelativeLayout rlSunContainer = (ShapeRelativeLayout) ViewFinder.findChildView(id, rootView);
            if (rlSunContainer == null) {
                break missingId;
            }

            id = R.id.rlToolBar;
            RelativeLayout rlToolBar = (RelativeLayout) ViewFinder.findChildView(id, rootView);
            if (rlToolBar == null) {
                break missingId;
            }

            // This field uses the id rv_15days_forecast, while the hourly list below uses
            // rvHourly. Both are cast to BindScrollRecyclerView.
            id = R.id.rv_15days_forecast;
            BindScrollRecyclerView rvFifteenForecast = (BindScrollRecyclerView) ViewFinder.findChildView(id, rootView);
            if (rvFifteenForecast == null) {
                break missingId;
            }

            id = R.id.rvHourly;
            BindScrollRecyclerView rvHourlyForecast = (BindScrollRecyclerView) ViewFinder.findChildView(id, rootView);
            if (rvHourlyForecast == null) {
                break missingId;
            }

            // Both recycler parents, srl_15days_weather_view_parent and
            // srl_hour_weather_view_parent, are required but not retained.
            id = R.id.srl_15days_weather_view_parent;
            ShapeRelativeLayout srlFifteendaysWeatherViewParent = (ShapeRelativeLayout) ViewFinder.findChildView(id, rootView);
            if (srlFifteendaysWeatherViewParent == null) {
                break missingId;
            }

            id = R.id.srl_hour_weather_view_parent;
            ShapeRelativeLayout srlHourWeatherViewParent = (ShapeRelativeLayout) ViewFinder.findChildView(id, rootView);
            if (srlHourWeatherViewParent == null) {
                break missingId;
            }

            id = R.id.sv;
            SunView sv = (SunView) ViewFinder.findChildView(id, rootView);
            if (sv == null) {
                break missingId;
            }

            // Not an id lookup: the root passed to bind is itself cast to SwipeRefreshLayout. If
            // the root has any other class, this throws ClassCastException outside the missing-id
            // path, and no resource name is reported.
            SwipeRefreshLayout swipeRef = (SwipeRefreshLayout) rootView;

            id = R.id.toolbar;
            // The toolbar is also an included layout. Its raw view must exist before
            // WeatherHomeToolbarBinding can look inside it.
            View toolbar = ViewFinder.findChildView(id, rootView);
            if (toolbar == null) {
                break missingId;
            }
            WeatherHomeToolbarBinding binding_toolbar = WeatherHomeToolbarBinding.bind(toolbar);

            // This label, tv_air_text and tv_hourly_forecast_text are required text views that the
            // holder does not keep.
            id = R.id.tv_15days_forecast_text;
            TextView tvFifteenDaysForecastText = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvFifteenDaysForecastText == null) {
                break missingId;
            }

            id = R.id.tv_air_text;
            TextView tvAirText = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvAirText == null) {
                break missingId;
            }

            id = R.id.tvFirWarn;
            TextView tvFirWarn = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvFirWarn == null) {
                break missingId;
            }

            id = R.id.tv_hourly_forecast_text;
            TextView tvHourlyForecastText = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvHourlyForecastText == null) {
                break missingId;
            }

            id = R.id.tvIndiceName;
            TextView tvIndiceName = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvIndiceName == null) {
                break missingId;
            }

            id = R.id.tvIndiceScore;
            TextView tvIndiceScore = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvIndiceScore == null) {
                break missingId;
            }

            // The score container is checked with a RelativeLayout cast and is not retained, while
            // tvIndiceScore above is kept.
            id = R.id.tvIndiceScore_layout;
            RelativeLayout tvIndiceScoreLayout = (RelativeLayout) ViewFinder.findChildView(id, rootView);
            if (tvIndiceScoreLayout == null) {
                break missingId;
            }

            // tvLife, like tvProfess, tvScoreSignal, tvSun and tv_wind_text further down, is
            // verified and then dropped.
            id = R.id.tvLife;
            TextView tvLife = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvLife == null) {
                break missingId;
            }

            id = R.id.tvMaxScoreDes;
            TextView tvMaxScoreDes = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvMaxScoreDes == null) {
                break missingId;
            }

            // These ids use snake case, tv_max_temp and tv_min_temp, while their fields are
            // tvMaxTemp and tvMinTemp.
            id = R.id.tv_max_temp;
            TextView tvMaxTemp = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvMaxTemp == null) {
                break missingId;
            }

            id = R.id.tvMinScoreDes;
            TextView tvMinScoreDes = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvMinScoreDes == null) {
                break missingId;
            }

            id = R.id.tv_min_temp;
            TextView tvMinTemp = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvMinTemp == null) {
                break missingId;
            }

            id = R.id.tvProfess;
            TextView tvProfess = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvProfess == null) {
                break missingId;
            }

            id = R.id.tvRealWeatherDes;
            TextView tvRealWeatherDes = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvRealWeatherDes == null) {
                break missingId;
            }

            id = R.id.tvRealWeatherPress;
            TextView tvRealWeatherPress = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvRealWeatherPress == null) {
                break missingId;
            }

            id = R.id.tvRealWeatherTemp;
            TextView tvRealWeatherTemp = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvRealWeatherTemp == null) {
                break missingId;
            }

            id = R.id.tvRealWeatherWarn;
            TextView tvRealWeatherWarn = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvRealWeatherWarn == null) {
                break missingId;
            }

            id = R.id.tvRealWeatherWind;
            TextView tvRealWeatherWind = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvRealWeatherWind == null) {
                break missingId;
            }

            id = R.id.tvScoreSignal;
            TextView tvScoreSignal = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvScoreSignal == null) {
                break missingId;
            }

            id = R.id.tvSecWarn;
            TextView tvSecWarn = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvSecWarn == null) {
                break missingId;
            }

            id = R.id.tvSun;
            TextView tvSun = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvSun == null) {
                break missingId;
            }

            id = R.id.tv_sunrise;
            TextView tvSunrise = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvSunrise == null) {
                break missingId;
            }

            id = R.id.tv_sunset;
            TextView tvSunset = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvSunset == null) {
                break missingId;
            }

            id = R.id.tv_wind_text;
            TextView tvWindText = (TextView) ViewFinder.findChildView(id, rootView);
            if (tvWindText == null) {
                break missingId;
            }

            id = R.id.updateTipTv;
            TextView updateTipTv = (TextView) ViewFinder.findChildView(id, rootView);
            if (updateTipTv == null) {
                break missingId;
            }

            // This view is not cast, so the placeholder can be any View subclass, and only its
            // absence fails binding.
            id = R.id.view_place_holder;
            View viewPlaceHolder = ViewFinder.findChildView(id, rootView);
            if (viewPlaceHolder == null) {
                break missingId;
            }

            id = R.id.warningFirImg;
            ImageView warningFirImg = (ImageView) ViewFinder.findChildView(id, rootView);
            if (warningFirImg == null) {
                break missingId;
            }

            id = R.id.warningFirItem;
            ShapeLinearLayout warningFirItem = (ShapeLinearLayout) ViewFinder.findChildView(id, rootView);
            if (warningFirItem == null) {
                break missingId;
            }

            id = R.id.warningSecImg;
            ImageView warningSecImg = (ImageView) ViewFinder.findChildView(id, rootView);
            if (warningSecImg == null) {
                break missingId;
            }

            id = R.id.warningSecItem;
            ShapeLinearLayout warningSecItem = (ShapeLinearLayout) ViewFinder.findChildView(id, rootView);
            if (warningSecItem == null) {
                break missingId;
            }

            id = R.id.weahter_bg;
            FrameLayout weahterBg = (FrameLayout) ViewFinder.findChildView(id, rootView);
            if (weahterBg == null) {
                break missingId;
            }

            // weather_frame and weather_rl are required ConstraintLayouts that are checked here
            // but not stored.
            id = R.id.weather_frame;
            ConstraintLayout weatherFrame = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
            if (weatherFrame == null) {
                break missingId;
            }

            id = R.id.weather_month_wave;
            MonthWeaherWave weatherMonthWave = (MonthWeaherWave) ViewFinder.findChildView(id, rootView);
            if (weatherMonthWave == null) {
                break missingId;
            }

            id = R.id.weather_rl;
            ConstraintLayout weatherRl = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
            if (weatherRl == null) {
                break missingId;
            }

            // This is the last lookup. Once it passes, every field the constructor needs is
            // non-null.
            id = R.id.wwpIndices;
            WaveLoadingView wwpIndices = (WaveLoadingView) ViewFinder.findChildView(id, rootView);
            if (wwpIndices == null) {
                break missingId;
            }

            // swipeRef appears twice, as the rootView and swipeRef arguments, because the root is
            // the swipe layout. Argument order must match the constructor's parameter list
            // exactly, since many share the same type and a swap would not be caught at compile
            // time.
            return new TabSuspendHost(swipeRef, flWeatherBg, hScrollView, homeScrollView,
                    hourlyForecastScrollview, hourlyForecastView, ivCommonQuestion, ivDaysItemSection,
                    binding_lifeIndexLayout, llHourIndex, binding_mTideCardView, binding_professLayout,
                    realLayout, realWeatherImg, rlIndices, rlToolBar, rvFifteenForecast,
                    rvHourlyForecast, sv, swipeRef, binding_toolbar, tvFirWarn, tvIndiceName,
                    tvIndiceScore, tvMaxScoreDes, tvMaxTemp, tvMinScoreDes, tvMinTemp,
                    tvRealWeatherDes, tvRealWeatherPress, tvRealWeatherTemp, tvRealWeatherWarn,
                    tvRealWeatherWind, tvSecWarn, tvSunrise, tvSunset, updateTipTv, viewPlaceHolder,
                    warningFirImg, warningFirItem, warningSecImg, warningSecItem, weahterBg,
                    weatherMonthWave, wwpIndices);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // the integer id into its package, type and entry name for the message. It throws
        // Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined with the resource name of the first missing view.
        Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Java requires a return value on this path. It is reached only if
        // Failures.throwNullPointer returns normally, in which case callers receive null despite
        // the @NonNull annotation.
        return null;
    }
}
