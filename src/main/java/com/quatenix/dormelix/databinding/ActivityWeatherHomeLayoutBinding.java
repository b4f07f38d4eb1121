/*
 * Collects typed references to the views of the weather home screen layout, whose root is a
 * SwipeRefreshLayout. Callers either use one of the two inflate methods, which inflate the layout
 * resource and hand its root to bind, or call bind directly on a root view they already hold. bind
 * looks up each required child id in a fixed order, wraps four included sub-layouts in their own
 * binding classes, and passes every result to the private constructor, so an instance exists only
 * when all lookups succeed. The first id that cannot be found ends the lookups and is reported by
 * resource name in a NullPointerException. Once constructed, the object only exposes fields that
 * never change.
 */
package com.quatenix.dormelix.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.BindScrollRecyclerView;
import com.quatenix.dormelix.ui.weather.view.dayweather.MonthWeaherWave;
import com.quatenix.dormelix.ui.weather.view.dayweather.SunView;
import com.quatenix.dormelix.ui.weather.view.dayweather.WaveLoadingView;
import com.quatenix.dormelix.ui.weather.view.hourweather.HourWeatherView;

/**
 * Implementing ViewBinding lets code that knows only the interface reach the root through getRoot.
 * Every other public member is a final field tied to one id in this layout, filled once by bind
 * through the constructor.
 */
public final class ActivityWeatherHomeLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as the public swipeRefreshLayout field: bind passes the root view, cast
   * to SwipeRefreshLayout, for both constructor arguments. Being private, it is reached from
   * outside only through getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootSwipeRefresh;

  @NonNull
  public final TextView circle;

  @NonNull
  public final FrameLayout flWeatherBg;

  @NonNull
  public final ShapeLinearLayout hScrollView;

  @NonNull
  public final NestedScrollView homeScrollView;

  @NonNull
  public final FrameLayout hourlyForecastScrollview;

  @NonNull
  public final HourWeatherView hourlyForecastView;

  @NonNull
  public final ImageView ivCommonQuestion;

  @NonNull
  public final ImageView ivDaysItemSection;

  @NonNull
  public final ImageView ivFishingIndex;

  /**
   * A nested binding object rather than a view: bind finds the included layout's root by
   * R.id.life_index_layout and passes it to LifeIndexLayoutBinding.bind, so the views inside that
   * include are reached through this object.
   */
  @NonNull
  public final LifeIndexLayoutBinding lifeIndexLayout;

  /**
   * Typed as ShapeTextView despite the ll prefix, so code that treats this field as a LinearLayout
   * will not compile against it.
   */
  @NonNull
  public final ShapeTextView llHourIndex;

  @NonNull
  public final LinearLayout llLife;

  @NonNull
  public final LinearLayout llProfess;

  @NonNull
  public final LinearLayout llSun;

  /**
   * A nested binding built by WeatherCardTideBinding.bind from the view found under
   * R.id.mTideCardView, not the raw view itself.
   */
  @NonNull
  public final WeatherCardTideBinding mTideCardView;

  /**
   * A nested binding built by ProfessionalLayoutBinding.bind from the view found under
   * R.id.profess_layout.
   */
  @NonNull
  public final ProfessionalLayoutBinding professLayout;

  @NonNull
  public final ShapeRelativeLayout realLayout;

  @NonNull
  public final ImageView realWeatherImg;

  @NonNull
  public final FrameLayout rlDailyParent;

  @NonNull
  public final RelativeLayout rlIndices;

  @NonNull
  public final ShapeRelativeLayout rlLife;

  @NonNull
  public final ShapeRelativeLayout rlProfess;

  @NonNull
  public final ShapeRelativeLayout rlSunContainer;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final BindScrollRecyclerView rv15DaysForecast;

  @NonNull
  public final BindScrollRecyclerView rvHourly;

  @NonNull
  public final ShapeRelativeLayout srl15DaysWeatherViewParent;

  @NonNull
  public final ShapeRelativeLayout srlHourWeatherViewParent;

  /**
   * Bound from the id sv, not from an id matching the field name, so a search of the layout for
   * sunView will not find it.
   */
  @NonNull
  public final SunView sunView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same
   * instance getRoot returns, and refresh state set through either reference affects one widget.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding built by WeatherHomeToolbarBinding.bind from the view under R.id.toolbar. It
   * is separate from rlToolBar, which is a plain RelativeLayout found by its own id.
   */
  @NonNull
  public final WeatherHomeToolbarBinding toolbar;

  @NonNull
  public final TextView tv15DaysForecastText;

  @NonNull
  public final TextView tvAirText;

  @NonNull
  public final TextView tvFirWarn;

  @NonNull
  public final TextView tvHourlyForecastText;

  @NonNull
  public final TextView tvIndiceName;

  @NonNull
  public final TextView tvIndiceScore;

  /**
   * Despite the tv prefix this is a RelativeLayout, bound from tvIndiceScore_layout; the score
   * text itself is the separate tvIndiceScore field.
   */
  @NonNull
  public final RelativeLayout tvIndiceScoreLayout;

  @NonNull
  public final TextView tvLife;

  @NonNull
  public final TextView tvMaxScoreDes;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinScoreDes;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvProfess;

  @NonNull
  public final TextView tvRealWeatherDes;

  @NonNull
  public final TextView tvRealWeatherPress;

  @NonNull
  public final TextView tvRealWeatherTemp;

  @NonNull
  public final TextView tvRealWeatherWarn;

  @NonNull
  public final TextView tvRealWeatherWind;

  @NonNull
  public final TextView tvScoreSignal;

  @NonNull
  public final TextView tvSecWarn;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunset;

  @NonNull
  public final TextView tvWindText;

  @NonNull
  public final TextView updateTipTv;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup and no cast
   * can fail for it.
   */
  @NonNull
  public final View viewPlaceHolder;

  @NonNull
  public final ImageView warningFirImg;

  @NonNull
  public final ShapeLinearLayout warningFirItem;

  @NonNull
  public final ImageView warningSecImg;

  @NonNull
  public final ShapeLinearLayout warningSecItem;

  /**
   * Bound from the id weahter_bg, spelled that way in the resource, so searching the layout for
   * weather_bg will not find this view.
   */
  @NonNull
  public final FrameLayout weatherBg;

  @NonNull
  public final ConstraintLayout weatherFrame;

  @NonNull
  public final MonthWeaherWave weatherMonthWave;

  @NonNull
  public final ConstraintLayout weatherRl;

  @NonNull
  public final WaveLoadingView wwpIndices;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null. Each argument is matched by position; many neighbouring
   * parameters share the type TextView, so two swapped arguments would still compile and silently
   * point fields at the wrong views.
   */
  private ActivityWeatherHomeLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView circle, @NonNull FrameLayout flWeatherBg,
      @NonNull ShapeLinearLayout hScrollView, @NonNull NestedScrollView homeScrollView,
      @NonNull FrameLayout hourlyForecastScrollview, @NonNull HourWeatherView hourlyForecastView,
      @NonNull ImageView ivCommonQuestion, @NonNull ImageView ivDaysItemSection,
      @NonNull ImageView ivFishingIndex, @NonNull LifeIndexLayoutBinding lifeIndexLayout,
      @NonNull ShapeTextView llHourIndex, @NonNull LinearLayout llLife,
      @NonNull LinearLayout llProfess, @NonNull LinearLayout llSun,
      @NonNull WeatherCardTideBinding mTideCardView,
      @NonNull ProfessionalLayoutBinding professLayout, @NonNull ShapeRelativeLayout realLayout,
      @NonNull ImageView realWeatherImg, @NonNull FrameLayout rlDailyParent,
      @NonNull RelativeLayout rlIndices, @NonNull ShapeRelativeLayout rlLife,
      @NonNull ShapeRelativeLayout rlProfess, @NonNull ShapeRelativeLayout rlSunContainer,
      @NonNull RelativeLayout rlToolBar, @NonNull BindScrollRecyclerView rv15DaysForecast,
      @NonNull BindScrollRecyclerView rvHourly,
      @NonNull ShapeRelativeLayout srl15DaysWeatherViewParent,
      @NonNull ShapeRelativeLayout srlHourWeatherViewParent, @NonNull SunView sunView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WeatherHomeToolbarBinding toolbar,
      @NonNull TextView tv15DaysForecastText, @NonNull TextView tvAirText,
      @NonNull TextView tvFirWarn, @NonNull TextView tvHourlyForecastText,
      @NonNull TextView tvIndiceName, @NonNull TextView tvIndiceScore,
      @NonNull RelativeLayout tvIndiceScoreLayout, @NonNull TextView tvLife,
      @NonNull TextView tvMaxScoreDes, @NonNull TextView tvMaxTemp, @NonNull TextView tvMinScoreDes,
      @NonNull TextView tvMinTemp, @NonNull TextView tvProfess, @NonNull TextView tvRealWeatherDes,
      @NonNull TextView tvRealWeatherPress, @NonNull TextView tvRealWeatherTemp,
      @NonNull TextView tvRealWeatherWarn, @NonNull TextView tvRealWeatherWind,
      @NonNull TextView tvScoreSignal, @NonNull TextView tvSecWarn, @NonNull TextView tvSun,
      @NonNull TextView tvSunrise, @NonNull TextView tvSunset, @NonNull TextView tvWindText,
      @NonNull TextView updateTipTv, @NonNull View viewPlaceHolder,
      @NonNull ImageView warningFirImg, @NonNull ShapeLinearLayout warningFirItem,
      @NonNull ImageView warningSecImg, @NonNull ShapeLinearLayout warningSecItem,
      @NonNull FrameLayout weatherBg, @NonNull ConstraintLayout weatherFrame,
      @NonNull MonthWeaherWave weatherMonthWave, @NonNull ConstraintLayout weatherRl,
      @NonNull WaveLoadingView wwpIndices) {
    this.rootSwipeRefresh = rootView;
    this.circle = circle;
    this.flWeatherBg = flWeatherBg;
    this.hScrollView = hScrollView;
    this.homeScrollView = homeScrollView;
    this.hourlyForecastScrollview = hourlyForecastScrollview;
    this.hourlyForecastView = hourlyForecastView;
    this.ivCommonQuestion = ivCommonQuestion;
    this.ivDaysItemSection = ivDaysItemSection;
    this.ivFishingIndex = ivFishingIndex;
    // Stores the nested binding object that bind created, not the included view that bind found,
    // and the same holds for mTideCardView, professLayout and toolbar.
    this.lifeIndexLayout = lifeIndexLayout;
    this.llHourIndex = llHourIndex;
    this.llLife = llLife;
    this.llProfess = llProfess;
    this.llSun = llSun;
    this.mTideCardView = mTideCardView;
    this.professLayout = professLayout;
    this.realLayout = realLayout;
    this.realWeatherImg = realWeatherImg;
    this.rlDailyParent = rlDailyParent;
    this.rlIndices = rlIndices;
    this.rlLife = rlLife;
    this.rlProfess = rlProfess;
    this.rlSunContainer = rlSunContainer;
    this.rlToolBar = rlToolBar;
    this.rv15DaysForecast = rv15DaysForecast;
    this.rvHourly = rvHourly;
    this.srl15DaysWeatherViewParent = srl15DaysWeatherViewParent;
    this.srlHourWeatherViewParent = srlHourWeatherViewParent;
    this.sunView = sunView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tv15DaysForecastText = tv15DaysForecastText;
    this.tvAirText = tvAirText;
    this.tvFirWarn = tvFirWarn;
    this.tvHourlyForecastText = tvHourlyForecastText;
    this.tvIndiceName = tvIndiceName;
    this.tvIndiceScore = tvIndiceScore;
    this.tvIndiceScoreLayout = tvIndiceScoreLayout;
    this.tvLife = tvLife;
    this.tvMaxScoreDes = tvMaxScoreDes;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinScoreDes = tvMinScoreDes;
    this.tvMinTemp = tvMinTemp;
    this.tvProfess = tvProfess;
    this.tvRealWeatherDes = tvRealWeatherDes;
    this.tvRealWeatherPress = tvRealWeatherPress;
    this.tvRealWeatherTemp = tvRealWeatherTemp;
    this.tvRealWeatherWarn = tvRealWeatherWarn;
    this.tvRealWeatherWind = tvRealWeatherWind;
    this.tvScoreSignal = tvScoreSignal;
    this.tvSecWarn = tvSecWarn;
    this.tvSun = tvSun;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
    this.tvWindText = tvWindText;
    this.updateTipTv = updateTipTv;
    this.viewPlaceHolder = viewPlaceHolder;
    this.warningFirImg = warningFirImg;
    this.warningFirItem = warningFirItem;
    this.warningSecImg = warningSecImg;
    this.warningSecItem = warningSecItem;
    this.weatherBg = weatherBg;
    this.weatherFrame = weatherFrame;
    this.weatherMonthWave = weatherMonthWave;
    this.weatherRl = weatherRl;
    this.wwpIndices = wwpIndices;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the root saved by the constructor. Because bind casts the incoming view to
    // SwipeRefreshLayout, the declared type here is exact, not merely View.
    return rootSwipeRefresh;
  }

  /**
   * Convenience form for a layout that has no parent yet, for example when the whole screen is set
   * from the returned root.
   */
  @NonNull
  public static ActivityWeatherHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater has no container from which to build the root's layout
    // params, so the XML layout_ attributes of the root are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a non-null parent the root receives
   * layout params generated by that parent even when attachToParent is false.
   */
  @NonNull
  public static ActivityWeatherHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot. With true, LayoutInflater returns the parent rather
    // than the inflated root, and bind would then look up children under the wrong view and cast
    // the parent to SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.activity_weather_home_layout, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent raises NullPointerException here.
      // addView appends the root as the parent's last child. Because this step runs before bind, a
      // bind failure leaves the inflated tree already attached to parent.
      parent.addView(root);
    }
    // The returned binding refers to the inflated root, not to parent, whether or not the root was
    // attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the required ids, whether it came from inflate or
   * elsewhere. rootView must itself be a SwipeRefreshLayout: the cast raises ClassCastException if
   * it is not, though a missing id in an earlier lookup is reported first.
   */
  @NonNull
  public static ActivityWeatherHomeLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failing lookup is still readable after a
    // break leaves the block.
    int id;
    // Every lookup below follows one pattern: set id, search, and break out of this block on null.
    // Execution reaches the return inside only if no break fired, and reaches the code after the
    // block only through a break.
    missingId: {
      id = R.id.circle;
      // findChildViewById is generic, so the result takes the type of the variable it is assigned
      // to. A view with this id that is not a TextView would raise ClassCastException at this
      // assignment rather than return null.
      TextView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        // Leaves the block with id still set to R.id.circle, so the error message after the block
        // names this view.
        break missingId;
      }

      id = R.id.fl_weather_bg;
      FrameLayout flWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (flWeatherBg == null) {
        break missingId;
      }

      id = R.id.hScrollView;
      ShapeLinearLayout hScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hScrollView == null) {
        break missingId;
      }

      id = R.id.homeScrollView;
      NestedScrollView homeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollView == null) {
        break missingId;
      }

      id = R.id.hourly_forecast_scrollview;
      FrameLayout hourlyForecastScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastScrollview == null) {
        break missingId;
      }

      id = R.id.hourly_forecast_view;
      HourWeatherView hourlyForecastView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastView == null) {
        break missingId;
      }

      id = R.id.ivCommonQuestion;
      ImageView ivCommonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonQuestion == null) {
        break missingId;
      }

      id = R.id.iv_days_item_section;
      ImageView ivDaysItemSection = ViewBindings.findChildViewById(rootView, id);
      if (ivDaysItemSection == null) {
        break missingId;
      }

      id = R.id.iv_fishing_index;
      ImageView ivFishingIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivFishingIndex == null) {
        break missingId;
      }

      id = R.id.life_index_layout;
      // An include is searched as plain View because only its own binding class knows the included
      // layout's structure.
      View lifeIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (lifeIndexLayout == null) {
        break missingId;
      }
      // Built immediately after the null check so the included view is wrapped before the next
      // lookup. Any failure inside LifeIndexLayoutBinding.bind comes from that call itself, not
      // from the missingId path of this method.
      LifeIndexLayoutBinding binding_lifeIndexLayout = LifeIndexLayoutBinding.bind(lifeIndexLayout);

      id = R.id.llHourIndex;
      ShapeTextView llHourIndex = ViewBindings.findChildViewById(rootView, id);
      if (llHourIndex == null) {
        break missingId;
      }

      id = R.id.llLife;
      LinearLayout llLife = ViewBindings.findChildViewById(rootView, id);
      if (llLife == null) {
        break missingId;
      }

      id = R.id.llProfess;
      LinearLayout llProfess = ViewBindings.findChildViewById(rootView, id);
      if (llProfess == null) {
        break missingId;
      }

      id = R.id.llSun;
      LinearLayout llSun = ViewBindings.findChildViewById(rootView, id);
      if (llSun == null) {
        break missingId;
      }

      id = R.id.mTideCardView;
      View mTideCardView = ViewBindings.findChildViewById(rootView, id);
      if (mTideCardView == null) {
        break missingId;
      }
      // Same include handling as for life_index_layout, applied to the tide card view.
      WeatherCardTideBinding binding_mTideCardView = WeatherCardTideBinding.bind(mTideCardView);

      id = R.id.profess_layout;
      View professLayout = ViewBindings.findChildViewById(rootView, id);
      if (professLayout == null) {
        break missingId;
      }
      // Same include handling again, for the view found under profess_layout.
      ProfessionalLayoutBinding binding_professLayout = ProfessionalLayoutBinding.bind(professLayout);

      id = R.id.realLayout;
      ShapeRelativeLayout realLayout = ViewBindings.findChildViewById(rootView, id);
      if (realLayout == null) {
        break missingId;
      }

      id = R.id.realWeatherImg;
      ImageView realWeatherImg = ViewBindings.findChildViewById(rootView, id);
      if (realWeatherImg == null) {
        break missingId;
      }

      id = R.id.rl_daily_parent;
      FrameLayout rlDailyParent = ViewBindings.findChildViewById(rootView, id);
      if (rlDailyParent == null) {
        break missingId;
      }

      id = R.id.rlIndices;
      RelativeLayout rlIndices = ViewBindings.findChildViewById(rootView, id);
      if (rlIndices == null) {
        break missingId;
      }

      id = R.id.rlLife;
      ShapeRelativeLayout rlLife = ViewBindings.findChildViewById(rootView, id);
      if (rlLife == null) {
        break missingId;
      }

      id = R.id.rlProfess;
      ShapeRelativeLayout rlProfess = ViewBindings.findChildViewById(rootView, id);
      if (rlProfess == null) {
        break missingId;
      }

      id = R.id.rl_sun_container;
      ShapeRelativeLayout rlSunContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSunContainer == null) {
        break missingId;
      }

      id = R.id.rlToolBar;
      RelativeLayout rlToolBar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolBar == null) {
        break missingId;
      }

      id = R.id.rv_15days_forecast;
      BindScrollRecyclerView rv15DaysForecast = ViewBindings.findChildViewById(rootView, id);
      if (rv15DaysForecast == null) {
        break missingId;
      }

      id = R.id.rvHourly;
      BindScrollRecyclerView rvHourly = ViewBindings.findChildViewById(rootView, id);
      if (rvHourly == null) {
        break missingId;
      }

      id = R.id.srl_15days_weather_view_parent;
      ShapeRelativeLayout srl15DaysWeatherViewParent = ViewBindings.findChildViewById(rootView, id);
      if (srl15DaysWeatherViewParent == null) {
        break missingId;
      }

      id = R.id.srl_hour_weather_view_parent;
      ShapeRelativeLayout srlHourWeatherViewParent = ViewBindings.findChildViewById(rootView, id);
      if (srlHourWeatherViewParent == null) {
        break missingId;
      }

      id = R.id.sv;
      // The variable sunView is filled from R.id.sv, matching the field comment above; the error
      // message on failure would name sv.
      SunView sunView = ViewBindings.findChildViewById(rootView, id);
      if (sunView == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById searches the root's
      // children and never matches the root itself. If rootView is not a SwipeRefreshLayout, the
      // ClassCastException from this line escapes bind; it is not converted into the missing-view
      // message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include gets the same handling as the other three includes; its binding, not
      // the raw view, is passed to the constructor.
      WeatherHomeToolbarBinding binding_toolbar = WeatherHomeToolbarBinding.bind(toolbar);

      id = R.id.tv_15days_forecast_text;
      TextView tv15DaysForecastText = ViewBindings.findChildViewById(rootView, id);
      if (tv15DaysForecastText == null) {
        break missingId;
      }

      id = R.id.tv_air_text;
      TextView tvAirText = ViewBindings.findChildViewById(rootView, id);
      if (tvAirText == null) {
        break missingId;
      }

      id = R.id.tvFirWarn;
      TextView tvFirWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvFirWarn == null) {
        break missingId;
      }

      id = R.id.tv_hourly_forecast_text;
      TextView tvHourlyForecastText = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyForecastText == null) {
        break missingId;
      }

      id = R.id.tvIndiceName;
      TextView tvIndiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndiceName == null) {
        break missingId;
      }

      id = R.id.tvIndiceScore;
      TextView tvIndiceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvIndiceScore == null) {
        break missingId;
      }

      id = R.id.tvIndiceScore_layout;
      RelativeLayout tvIndiceScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvIndiceScoreLayout == null) {
        break missingId;
      }

      id = R.id.tvLife;
      TextView tvLife = ViewBindings.findChildViewById(rootView, id);
      if (tvLife == null) {
        break missingId;
      }

      id = R.id.tvMaxScoreDes;
      TextView tvMaxScoreDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScoreDes == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tvMinScoreDes;
      TextView tvMinScoreDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinScoreDes == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tvProfess;
      TextView tvProfess = ViewBindings.findChildViewById(rootView, id);
      if (tvProfess == null) {
        break missingId;
      }

      id = R.id.tvRealWeatherDes;
      TextView tvRealWeatherDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRealWeatherDes == null) {
        break missingId;
      }

      id = R.id.tvRealWeatherPress;
      TextView tvRealWeatherPress = ViewBindings.findChildViewById(rootView, id);
      if (tvRealWeatherPress == null) {
        break missingId;
      }

      id = R.id.tvRealWeatherTemp;
      TextView tvRealWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvRealWeatherTemp == null) {
        break missingId;
      }

      id = R.id.tvRealWeatherWarn;
      TextView tvRealWeatherWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvRealWeatherWarn == null) {
        break missingId;
      }

      id = R.id.tvRealWeatherWind;
      TextView tvRealWeatherWind = ViewBindings.findChildViewById(rootView, id);
      if (tvRealWeatherWind == null) {
        break missingId;
      }

      id = R.id.tvScoreSignal;
      TextView tvScoreSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSignal == null) {
        break missingId;
      }

      id = R.id.tvSecWarn;
      TextView tvSecWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvSecWarn == null) {
        break missingId;
      }

      id = R.id.tvSun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      TextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }

      id = R.id.tv_sunset;
      TextView tvSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvSunset == null) {
        break missingId;
      }

      id = R.id.tv_wind_text;
      TextView tvWindText = ViewBindings.findChildViewById(rootView, id);
      if (tvWindText == null) {
        break missingId;
      }

      id = R.id.updateTipTv;
      TextView updateTipTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTipTv == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      // Typed as View, so only a missing id can make this step break; a view of any class
      // satisfies it.
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.warningFirImg;
      ImageView warningFirImg = ViewBindings.findChildViewById(rootView, id);
      if (warningFirImg == null) {
        break missingId;
      }

      id = R.id.warningFirItem;
      ShapeLinearLayout warningFirItem = ViewBindings.findChildViewById(rootView, id);
      if (warningFirItem == null) {
        break missingId;
      }

      id = R.id.warningSecImg;
      ImageView warningSecImg = ViewBindings.findChildViewById(rootView, id);
      if (warningSecImg == null) {
        break missingId;
      }

      id = R.id.warningSecItem;
      ShapeLinearLayout warningSecItem = ViewBindings.findChildViewById(rootView, id);
      if (warningSecItem == null) {
        break missingId;
      }

      id = R.id.weahter_bg;
      // The id looked up is weahter_bg, while the local variable and the constructor parameter are
      // named weatherBg.
      FrameLayout weatherBg = ViewBindings.findChildViewById(rootView, id);
      if (weatherBg == null) {
        break missingId;
      }

      id = R.id.weather_frame;
      ConstraintLayout weatherFrame = ViewBindings.findChildViewById(rootView, id);
      if (weatherFrame == null) {
        break missingId;
      }

      id = R.id.weather_month_wave;
      MonthWeaherWave weatherMonthWave = ViewBindings.findChildViewById(rootView, id);
      if (weatherMonthWave == null) {
        break missingId;
      }

      id = R.id.weather_rl;
      ConstraintLayout weatherRl = ViewBindings.findChildViewById(rootView, id);
      if (weatherRl == null) {
        break missingId;
      }

      id = R.id.wwpIndices;
      // The last lookup in the fixed order; when it succeeds, every required id has been found
      // exactly once, and control moves on to construction.
      WaveLoadingView wwpIndices = ViewBindings.findChildViewById(rootView, id);
      if (wwpIndices == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so every field of the new binding
      // is non-null. The root is cast a second time here; it is the same object as
      // swipeRefreshLayout, so both fields end up sharing one instance.
      return new ActivityWeatherHomeLayoutBinding((SwipeRefreshLayout) rootView, circle, flWeatherBg,
          hScrollView, homeScrollView, hourlyForecastScrollview, hourlyForecastView,
          ivCommonQuestion, ivDaysItemSection, ivFishingIndex, binding_lifeIndexLayout, llHourIndex,
          llLife, llProfess, llSun, binding_mTideCardView, binding_professLayout, realLayout,
          realWeatherImg, rlDailyParent, rlIndices, rlLife, rlProfess, rlSunContainer, rlToolBar,
          rv15DaysForecast, rvHourly, srl15DaysWeatherViewParent, srlHourWeatherViewParent, sunView,
          swipeRefreshLayout, binding_toolbar, tv15DaysForecastText, tvAirText, tvFirWarn,
          tvHourlyForecastText, tvIndiceName, tvIndiceScore, tvIndiceScoreLayout, tvLife,
          tvMaxScoreDes, tvMaxTemp, tvMinScoreDes, tvMinTemp, tvProfess, tvRealWeatherDes,
          tvRealWeatherPress, tvRealWeatherTemp, tvRealWeatherWarn, tvRealWeatherWind, tvScoreSignal,
          tvSecWarn, tvSun, tvSunrise, tvSunset, tvWindText, updateTipTv, viewPlaceHolder,
          warningFirImg, warningFirItem, warningSecImg, warningSecItem, weatherBg, weatherFrame,
          weatherMonthWave, weatherRl, wwpIndices);
    }
    // Reached only by a break. getResourceName turns the numeric id into "package:type/entry"
    // form, for example "com.quatenix.dormelix:id/circle" when the circle lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that lacks any required id fails at bind time, not later at first use. The
    // message carries the resource name, for example "Missing required view with ID:
    // com.quatenix.dormelix:id/circle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
