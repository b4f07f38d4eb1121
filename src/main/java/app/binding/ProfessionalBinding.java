/*
 * Binds a layout rooted in a ConstraintLayout and exposes a plain View plus four TextViews. bind
 * walks fifteen required children in order: horizontalLine, two ConstraintLayout items, then an
 * icon, a title and a des view for each of the cloudy, humidity, quality and visible groups. The
 * first absent child ends the walk, and its resource name goes into the failure message. Otherwise
 * the root is cast and five of the children are stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout 'professional_layout.xml'
 */
public final class ProfessionalBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final View horizontalLine;
	@NonNull
	public final TextView weatherCloudyDes;
	@NonNull
	public final TextView weatherHumidityDes;
	@NonNull
	public final TextView weatherQualityDes;
	@NonNull
	public final TextView weatherVisibleDes;

	/**
	 * The four des parameters share one type, so callers must pass them in cloudy, humidity,
	 * quality, visible order for each to land in the matching field.
	 */
	public ProfessionalBinding(@NonNull ConstraintLayout rootView, @NonNull View horizontalLine,
			@NonNull TextView weatherCloudyDes, @NonNull TextView weatherHumidityDes,
			@NonNull TextView weatherQualityDes, @NonNull TextView weatherVisibleDes) {
		this.rootView = rootView;
		this.horizontalLine = horizontalLine;
		this.weatherCloudyDes = weatherCloudyDes;
		this.weatherHumidityDes = weatherHumidityDes;
		this.weatherQualityDes = weatherQualityDes;
		this.weatherVisibleDes = weatherVisibleDes;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static ProfessionalBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.horizontalLine;
			View horizontalLine = ViewFinder.findView(R.id.horizontalLine,rootView);
			if (horizontalLine == null) {
				break missingId;
			}

			// The left_top_item and right_top_item lookups only confirm that the containers exist.
			// They are not passed to the constructor, so code that changes them must find them
			// through getRoot.
			id = R.id.left_top_item;
			ConstraintLayout leftTopItem = ViewFinder.findView(R.id.left_top_item,rootView);
			if (leftTopItem == null) {
				break missingId;
			}

			id = R.id.right_top_item;
			ConstraintLayout rightTopItem = ViewFinder.findView(R.id.right_top_item,rootView);
			if (rightTopItem == null) {
				break missingId;
			}

			id = R.id.weather_cloudy_des;
			TextView weatherCloudyDes = ViewFinder.findView(R.id.weather_cloudy_des,rootView);
			if (weatherCloudyDes == null) {
				break missingId;
			}

			// Icons and titles are checked just like the des views. A layout that drops any icon
			// or title fails bind, even though only the des text views are exposed.
			id = R.id.weather_cloudy_icon;
			ImageView weatherCloudyIcon = ViewFinder.findView(R.id.weather_cloudy_icon,rootView);
			if (weatherCloudyIcon == null) {
				break missingId;
			}

			id = R.id.weather_cloudy_title;
			TextView weatherCloudyTitle = ViewFinder.findView(R.id.weather_cloudy_title,rootView);
			if (weatherCloudyTitle == null) {
				break missingId;
			}

			id = R.id.weather_humidity_des;
			TextView weatherHumidityDes = ViewFinder.findView(R.id.weather_humidity_des,rootView);
			if (weatherHumidityDes == null) {
				break missingId;
			}

			id = R.id.weather_humidity_icon;
			ImageView weatherHumidityIcon = ViewFinder.findView(R.id.weather_humidity_icon,rootView);
			if (weatherHumidityIcon == null) {
				break missingId;
			}

			id = R.id.weather_humidity_title;
			TextView weatherHumidityTitle = ViewFinder.findView(R.id.weather_humidity_title,rootView);
			if (weatherHumidityTitle == null) {
				break missingId;
			}

			id = R.id.weather_quality_des;
			TextView weatherQualityDes = ViewFinder.findView(R.id.weather_quality_des,rootView);
			if (weatherQualityDes == null) {
				break missingId;
			}

			id = R.id.weather_quality_icon;
			ImageView weatherQualityIcon = ViewFinder.findView(R.id.weather_quality_icon,rootView);
			if (weatherQualityIcon == null) {
				break missingId;
			}

			id = R.id.weather_quality_title;
			TextView weatherQualityTitle = ViewFinder.findView(R.id.weather_quality_title,rootView);
			if (weatherQualityTitle == null) {
				break missingId;
			}

			// Order decides only which id is reported. If both weather_visible_des and
			// weather_visible_icon were missing, id would hold R.id.weather_visible_des at the
			// break, because the first failed check ends the block.
			id = R.id.weather_visible_des;
			TextView weatherVisibleDes = ViewFinder.findView(R.id.weather_visible_des,rootView);
			if (weatherVisibleDes == null) {
				break missingId;
			}

			id = R.id.weather_visible_icon;
			ImageView weatherVisibleIcon = ViewFinder.findView(R.id.weather_visible_icon,rootView);
			if (weatherVisibleIcon == null) {
				break missingId;
			}

			id = R.id.weather_visible_title;
			TextView weatherVisibleTitle = ViewFinder.findView(R.id.weather_visible_title,rootView);
			if (weatherVisibleTitle == null) {
				break missingId;
			}
			// Only the divider and the four des views reach the binding. The cast throws
			// ClassCastException if the root is not a ConstraintLayout.
			return new ProfessionalBinding((ConstraintLayout) rootView, horizontalLine,
					weatherCloudyDes, weatherHumidityDes, weatherQualityDes,
					weatherVisibleDes);
		}
		Failures.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}

	@NonNull
	public static ProfessionalBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ProfessionalBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// When attachment is requested, it happens through addView before bind runs, so bind sees
		// the same subtree either way.
		View root = inflater.inflate(R.layout.professional_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
