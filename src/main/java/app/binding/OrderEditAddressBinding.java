/*
 * Binds the order address-edit screen. Its LinearLayout root holds a save button, detail address,
 * district, zip code, phone and purchaser inputs, an iv_select_address image and a default-address
 * switch. inflate creates the view tree and delegates to bind. bind checks fourteen child ids in a
 * fixed order and keeps eight of those views in the binding. Any absent id stops the walk, and the
 * id recorded at that point is the one reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.FixedCursorEditText;

import errors.Failures;
import views.ViewFinder;

public final class OrderEditAddressBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final Button btnSave;

	/**
	 * Four inputs are typed FixedCursorEditText while etZipCode is a plain EditText, and the casts
	 * in bind require the layout's views to have these exact types.
	 */
	@NonNull
	public final FixedCursorEditText etDetailAddr;

	@NonNull
	public final FixedCursorEditText etDistrict;

	@NonNull
	public final EditText etZipCode;

	@NonNull
	public final ImageView ivSelectAddress;

	@NonNull
	public final FixedCursorEditText phoneNumber;

	@NonNull
	public final FixedCursorEditText purchaser;

	@NonNull
	public final Switch shDefaultAddr;

	public OrderEditAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
			@NonNull FixedCursorEditText etDetailAddr, @NonNull FixedCursorEditText etDistrict,
			@NonNull EditText etZipCode, @NonNull ImageView ivSelectAddress,
			@NonNull FixedCursorEditText phoneNumber, @NonNull FixedCursorEditText purchaser,
			@NonNull Switch shDefaultAddr
	) {
		this.rootView = rootView;
		this.btnSave = btnSave;
		this.etDetailAddr = etDetailAddr;
		this.etDistrict = etDistrict;
		this.etZipCode = etZipCode;
		this.ivSelectAddress = ivSelectAddress;
		this.phoneNumber = phoneNumber;
		this.purchaser = purchaser;
		this.shDefaultAddr = shDefaultAddr;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static OrderEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static OrderEditAddressBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent
	) {
		// parent supplies layout params without attaching, so root is the inflated layout;
		// attachToParent true then adds it by hand and needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_order_edit_address, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OrderEditAddressBinding bind(@NonNull View rootView) {
		int id;
		// Each step assigns id before searching, so breaking out of this block leaves id naming
		// the first view not found, and control falls through to the report.
		missingId: {
			id = R.id.btn_save;
			Button btnSave = (Button) ViewFinder.findChildView(R.id.btn_save, rootView);
			if (btnSave == null) {
				break missingId;
			}

			id = R.id.et_detail_addr;
			FixedCursorEditText etDetailAddr = (FixedCursorEditText) ViewFinder.findChildView(R.id.et_detail_addr, rootView);
			if (etDetailAddr == null) {
				break missingId;
			}

			id = R.id.et_district;
			FixedCursorEditText etDistrict = (FixedCursorEditText) ViewFinder.findChildView(R.id.et_district, rootView);
			if (etDistrict == null) {
				break missingId;
			}

			id = R.id.et_zip_code;
			EditText etZipCode = (EditText) ViewFinder.findChildView(R.id.et_zip_code, rootView);
			if (etZipCode == null) {
				break missingId;
			}

			id = R.id.iv_select_address;
			ImageView ivSelectAddress = (ImageView) ViewFinder.findChildView(R.id.iv_select_address, rootView);
			if (ivSelectAddress == null) {
				break missingId;
			}

			// iv_select_img, rl_select_province, tv_detail_loc, tv_phone_number, tv_purchaser and
			// tv_select_province are checked like the kept views, so the layout must contain all
			// six for bind to succeed, though no field holds them.
			id = R.id.iv_select_img;
			ImageView ivSelectImg = (ImageView) ViewFinder.findChildView(R.id.iv_select_img, rootView);
			if (ivSelectImg == null) {
				break missingId;
			}

			id = R.id.phone_number;
			FixedCursorEditText phoneNumber = (FixedCursorEditText) ViewFinder.findChildView(R.id.phone_number, rootView);
			if (phoneNumber == null) {
				break missingId;
			}

			id = R.id.purchaser;
			FixedCursorEditText purchaser = (FixedCursorEditText) ViewFinder.findChildView(R.id.purchaser, rootView);
			if (purchaser == null) {
				break missingId;
			}

			// Each cast assumes the view under that id has the stated class; if rl_select_province
			// is found but is not a RelativeLayout, a ClassCastException is thrown instead of the
			// missing-view report.
			id = R.id.rl_select_province;
			RelativeLayout rlSelectProvince = (RelativeLayout) ViewFinder.findChildView(R.id.rl_select_province, rootView);
			if (rlSelectProvince == null) {
				break missingId;
			}

			id = R.id.sh_default_addr;
			Switch shDefaultAddr = (Switch) ViewFinder.findChildView(R.id.sh_default_addr, rootView);
			if (shDefaultAddr == null) {
				break missingId;
			}

			id = R.id.tv_detail_loc;
			TextView tvDetailLoc = (TextView) ViewFinder.findChildView(R.id.tv_detail_loc, rootView);
			if (tvDetailLoc == null) {
				break missingId;
			}

			id = R.id.tv_phone_number;
			TextView tvPhoneNumber = (TextView) ViewFinder.findChildView(R.id.tv_phone_number, rootView);
			if (tvPhoneNumber == null) {
				break missingId;
			}

			id = R.id.tv_purchaser;
			TextView tvPurchaser = (TextView) ViewFinder.findChildView(R.id.tv_purchaser, rootView);
			if (tvPurchaser == null) {
				break missingId;
			}

			// This is the last lookup, so reaching the constructor means all fourteen ids were
			// found. Example: if only tv_purchaser is absent, thirteen lookups run, id is
			// R.id.tv_purchaser, and tv_select_province is never searched.
			id = R.id.tv_select_province;
			TextView tvSelectProvince = (TextView) ViewFinder.findChildView(R.id.tv_select_province, rootView);
			if (tvSelectProvince == null) {
				break missingId;
			}

			// Only the root cast remains; a root other than a LinearLayout throws
			// ClassCastException.
			return new OrderEditAddressBinding((LinearLayout) rootView, btnSave, etDetailAddr, etDistrict,
					etZipCode, ivSelectAddress, phoneNumber, purchaser, shDefaultAddr);
		}
		// Report the first required view that is missing.
		String missingId = rootView.getResources().getResourceName(id);
		// The message joins the fixed prefix with the resource name of the recorded id, so it
		// identifies the exact view the layout lacks.
		Failures.throwNullPointer("Missing required view with ID: ".concat(missingId));
		return null;
	}
}
