/*
 * Binds the hourly weather page layout. Its FrameLayout root holds two text views, a pager, a
 * sliding tab strip and a radar view, plus two included sub-layouts that are wrapped in their own
 * bindings. inflate builds the tree and calls bind, which walks the ids in a fixed order. Each id
 * is recorded in id before its lookup, so a failed lookup leaves id naming the absent view. Each
 * included layout is first located by id and only then bound, so a missing include is reported by
 * this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.weather.view.hourindex.RadarView;
import com.quatenix.dormelix.ui.weather.view.tablayout.SlidingTabLayout;

import errors.Failures;
import views.ViewFinder;

public final class HourPageBinding implements ViewBinding {
	@NonNull
	public final FrameLayout rootView;

	@NonNull
	public final TextView fishDes;

	@NonNull
	public final TextView fishTips;

	/**
	 * Binding for the included hour-index layout, built by HourIndexBinding.bind from the view
	 * found under hour_index_layout.
	 */
	@NonNull
	public final HourIndexBinding hourIndexLayout;

	@NonNull
	public final ViewPagerFixed hourPager;

	@NonNull
	public final SlidingTabLayout hourTabLayout;

	/**
	 * Binding for the tide card include, found under the mTideCardView id.
	 */
	@NonNull
	public final WeatherTideCardBinding tideCardView;

	@NonNull
	public final RadarView radarView;

	public HourPageBinding(@NonNull FrameLayout rootView, @NonNull TextView fishDes,
			@NonNull TextView fishTips, @NonNull HourIndexBinding hourIndexLayout,
			@NonNull ViewPagerFixed hourPager, @NonNull SlidingTabLayout hourTabLayout,
			@NonNull WeatherTideCardBinding tideCardView, @NonNull RadarView radarView
	) {
		this.rootView = rootView;
		this.fishDes = fishDes;
		this.fishTips = fishTips;
		this.hourIndexLayout = hourIndexLayout;
		this.hourPager = hourPager;
		this.hourTabLayout = hourTabLayout;
		this.tideCardView = tideCardView;
		this.radarView = radarView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static HourPageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HourPageBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent
	) {
		// parent is passed with false so layout params are resolved without attaching; a true
		// attachToParent then needs a non-null parent.
		View root = inflater.inflate(R.layout.hourpage_fragment_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HourPageBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.fishDes;
			TextView fishDes = (TextView) ViewFinder.findChildView(R.id.fishDes, rootView);
			if (fishDes == null) {
				break missingId;
			}

			id = R.id.fishTips;
			TextView fishTips = (TextView) ViewFinder.findChildView(R.id.fishTips, rootView);
			if (fishTips == null) {
				break missingId;
			}

			id = R.id.hour_index_layout;
			View hourIndexLayoutView = ViewFinder.findChildView(R.id.hour_index_layout, rootView);
			if (hourIndexLayoutView == null) {
				break missingId;
			}
			// Runs before the remaining lookups, so anything HourIndexBinding.bind raises surfaces
			// before hourPager and the later views are checked.
			HourIndexBinding bindingHourIndexLayout = HourIndexBinding.bind(hourIndexLayoutView);

			id = R.id.hourPager;
			ViewPagerFixed hourPager = (ViewPagerFixed) ViewFinder.findChildView(R.id.hourPager, rootView);
			if (hourPager == null) {
				break missingId;
			}

			id = R.id.hourTabLayout;
			SlidingTabLayout hourTabLayout = (SlidingTabLayout) ViewFinder.findChildView(R.id.hourTabLayout, rootView);
			if (hourTabLayout == null) {
				break missingId;
			}

			id = R.id.mTideCardView;
			View mTideCardView = ViewFinder.findChildView(R.id.mTideCardView, rootView);
			if (mTideCardView == null) {
				break missingId;
			}
			// Follows the same pattern as the hour-index include: the id recorded is
			// mTideCardView, and the resulting binding is passed on as tideCardView.
			WeatherTideCardBinding bindingMTideCardView = WeatherTideCardBinding.bind(mTideCardView);

			id = R.id.radarView;
			RadarView radarView = (RadarView) ViewFinder.findChildView(R.id.radarView, rootView);
			if (radarView == null) {
				break missingId;
			}

			// The FrameLayout cast happens only after all seven lookups succeed.
			return new HourPageBinding((FrameLayout) rootView, fishDes, fishTips,
					bindingHourIndexLayout, hourPager, hourTabLayout, bindingMTideCardView,
					radarView);
		}
		// Report the first required view that is missing.
		String missingId = rootView.getResources().getResourceName(id);
		Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
