/*
 * Binds a layout rooted in a RelativeLayout, exposing a MapView, an ImageView, two TextViews for
 * map_normal_img and map_satellite_img, and one more TextView. bind looks up five children in a
 * fixed order and stops at the first absent one, reporting its resource name. Only when all five
 * are found does it cast the root and build the binding. The inflate overloads supply bind with a
 * newly inflated layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.map.MapView;
import com.quatenix.dormelix.R;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout 'activity_fish_shop_map.xml'
 */
public final class IxraRioMapBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final MapView bmapView;
	@NonNull
	public final ImageView mapBackBtn;
	@NonNull
	public final TextView mapNormalImg;
	@NonNull
	public final TextView mapSatelliteImg;
	@NonNull
	public final TextView tvQualificationInfo;

	public IxraRioMapBinding(@NonNull RelativeLayout rootView, @NonNull MapView bmapView,
			@NonNull ImageView mapBackBtn, @NonNull TextView mapNormalImg,
			@NonNull TextView mapSatelliteImg, @NonNull TextView tvQualificationInfo) {
		this.rootView = rootView;
		this.bmapView = bmapView;
		this.mapBackBtn = mapBackBtn;
		this.mapNormalImg = mapNormalImg;
		this.mapSatelliteImg = mapSatelliteImg;
		this.tvQualificationInfo = tvQualificationInfo;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static IxraRioMapBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// Each step first stores the id it is about to check. For example, if bmapView and
			// map_back_btn are found but map_normal_img is not, id holds R.id.map_normal_img when
			// control breaks out, and the message names that view.
			id = R.id.bmapView;
			MapView bmapView = ViewFinder.findView(R.id.bmapView,rootView);
			if (bmapView == null) {
				break missingId;
			}

			id = R.id.map_back_btn;
			ImageView mapNormalBack = ViewFinder.findView(R.id.map_back_btn,rootView);
			if (mapNormalBack == null) {
				break missingId;
			}

			id = R.id.map_normal_img;
			TextView mapNormalImg = ViewFinder.findView(R.id.map_normal_img,rootView);
			if (mapNormalImg == null) {
				break missingId;
			}

			id = R.id.map_satellite_img;
			TextView mapSatelliteImg = ViewFinder.findView(R.id.map_satellite_img,rootView);
			if (mapSatelliteImg == null) {
				break missingId;
			}

			id = R.id.tv_qualification_info;
			TextView tvQualificationInfo = ViewFinder.findView(R.id.tv_qualification_info,rootView);
			if (tvQualificationInfo == null) {
				break missingId;
			}
			// The local mapNormalBack carries the map_back_btn view into the mapBackBtn field.
			// Arguments must follow the constructor's parameter order: three of them are
			// TextViews, so a swap would still compile but fill the wrong fields.
			return new IxraRioMapBinding((RelativeLayout) rootView, bmapView,
					mapNormalBack, mapNormalImg, mapSatelliteImg,
					tvQualificationInfo);
		}
		Failures.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}

	@NonNull
	public static IxraRioMapBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static IxraRioMapBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_fish_shop_map, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
