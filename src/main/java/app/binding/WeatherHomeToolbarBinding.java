/*
 * Binds the weather home toolbar layout, a RelativeLayout root with add-city, back, share and
 * location images, a homeAddCity LinearLayout and a title text. inflate creates the tree and calls
 * bind. bind searches six ids in order and returns a binding holding all six views plus the root,
 * or reports the first id it did not find.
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

public final class WeatherHomeToolbarBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final ImageView addCityImg;

	@NonNull
	public final LinearLayout homeAddCity;

	@NonNull
	public final ImageView ivBack;

	@NonNull
	public final ImageView ivHomeShare;

	@NonNull
	public final ImageView locationImg;

	@NonNull
	public final TextView tvTitle;

	public WeatherHomeToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addCityImg,
			@NonNull LinearLayout homeAddCity, @NonNull ImageView ivBack, @NonNull ImageView ivHomeShare,
			@NonNull ImageView locationImg, @NonNull TextView tvTitle
	) {
		this.rootView = rootView;
		this.addCityImg = addCityImg;
		this.homeAddCity = homeAddCity;
		this.ivBack = ivBack;
		this.ivHomeShare = ivHomeShare;
		this.locationImg = locationImg;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static WeatherHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WeatherHomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent
	) {
		// parent is used only for layout params; attachToParent true adds the root by hand, so
		// parent must then be non-null.
		View root = inflater.inflate(R.layout.weather_home_toolbar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WeatherHomeToolbarBinding bind(@NonNull View rootView) {
		int id;
		// Each step writes id before its lookup, so a break leaves id naming the first absent view
		// and control moves to the report after the block.
		missingId: {
			id = R.id.addCityImg;
			ImageView addCityImg = (ImageView) ViewFinder.findChildView(R.id.addCityImg, rootView);
			if (addCityImg == null) {
				break missingId;
			}

			id = R.id.homeAddCity;
			LinearLayout homeAddCity = (LinearLayout) ViewFinder.findChildView(R.id.homeAddCity, rootView);
			if (homeAddCity == null) {
				break missingId;
			}

			// Example: with ivBack absent, addCityImg and homeAddCity have already been found, id
			// becomes R.id.ivBack, and the three later ids are never searched.
			id = R.id.ivBack;
			ImageView ivBack = (ImageView) ViewFinder.findChildView(R.id.ivBack, rootView);
			if (ivBack == null) {
				break missingId;
			}

			id = R.id.ivHomeShare;
			ImageView ivHomeShare = (ImageView) ViewFinder.findChildView(R.id.ivHomeShare, rootView);
			if (ivHomeShare == null) {
				break missingId;
			}

			id = R.id.locationImg;
			ImageView locationImg = (ImageView) ViewFinder.findChildView(R.id.locationImg, rootView);
			if (locationImg == null) {
				break missingId;
			}

			id = R.id.tvTitle;
			TextView tvTitle = (TextView) ViewFinder.findChildView(R.id.tvTitle, rootView);
			if (tvTitle == null) {
				break missingId;
			}

			// The root cast comes after all six lookups, so a wrong root type throws
			// ClassCastException only when every child exists.
			return new WeatherHomeToolbarBinding((RelativeLayout) rootView, addCityImg, homeAddCity, ivBack,
					ivHomeShare, locationImg, tvTitle);
		}
		// Report the first required view that is missing.
		String missingId = rootView.getResources().getResourceName(id);
		// id is read here only after a break, so it holds the last id assigned, which belongs to
		// the lookup that failed.
		Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
