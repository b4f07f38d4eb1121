/*
 * Binds a layout rooted in a ConstraintLayout and exposes seven children: a ShapeButton, a
 * CheckBox, a ClearEditText, a FrameLayout, an ImageView and two ImgTextActionViews. bind requires
 * eleven children, the seven stored ones plus an ImageView, a RelativeLayout and two TextViews
 * that are checked but not kept. Lookups run in a fixed order, and the first missing one aborts
 * with its resource name. inflate feeds a newly inflated layout into bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.allen.library.shape.ShapeButton;
import com.quatenix.common.customview.ClearEditText;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.widget.ImgTextActionView;
import errors.Failures;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout 'login_by_phone_fragment_layout.xml'
 */
public final class LoginByPhoneFragmentBinding implements ViewBinding {
	/**
	 * The root and the seven child fields are final and set once in the constructor, so a binding
	 * always refers to the views it was built from.
	 */
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ShapeButton btnGetCode;
	@NonNull
	public final CheckBox cbAgreePrivacy;
	@NonNull
	public final ClearEditText etPhone;
	@NonNull
	public final FrameLayout flAppBarLayout;
	@NonNull
	public final ImageView ivClose;
	@NonNull
	public final ImgTextActionView loginByPwd;
	@NonNull
	public final ImgTextActionView loginByWechat;

	public LoginByPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
			@NonNull ShapeButton btnGetCode, @NonNull CheckBox cbAgreePrivacy,
			@NonNull ClearEditText etPhone, @NonNull FrameLayout flAppBarLayout,
			@NonNull ImageView ivClose, @NonNull ImgTextActionView loginByPwd,
			@NonNull ImgTextActionView loginByWechat) {
		this.rootView = rootView;
		this.btnGetCode = btnGetCode;
		this.cbAgreePrivacy = cbAgreePrivacy;
		this.etPhone = etPhone;
		this.flAppBarLayout = flAppBarLayout;
		this.ivClose = ivClose;
		this.loginByPwd = loginByPwd;
		this.loginByWechat = loginByWechat;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static LoginByPhoneFragmentBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.btn_get_code;
			ShapeButton btnGetCode = ViewFinder.findView(R.id.btn_get_code,rootView);
			if (btnGetCode == null) {
				break missingId;
			}

			id = R.id.cb_agree_privacy;
			CheckBox cbAgreePrivacy = ViewFinder.findView(R.id.cb_agree_privacy,rootView);
			if (cbAgreePrivacy == null) {
				break missingId;
			}

			id = R.id.et_phone;
			ClearEditText etPhone = ViewFinder.findView(R.id.et_phone,rootView);
			if (etPhone == null) {
				break missingId;
			}

			id = R.id.fl_app_bar_layout;
			FrameLayout flAppBarLayout = ViewFinder.findView(R.id.fl_app_bar_layout,rootView);
			if (flAppBarLayout == null) {
				break missingId;
			}

			id = R.id.iv_close;
			ImageView ivClose = ViewFinder.findView(R.id.iv_close,rootView);
			if (ivClose == null) {
				break missingId;
			}

			// The iv_phone_icon, rl_phone_root, tv_login_by_other and tv_login_title lookups count
			// toward success exactly like the stored views. Removing any of them from the layout
			// makes bind fail, even though the binding never exposes them.
			id = R.id.iv_phone_icon;
			ImageView ivPhoneIcon = ViewFinder.findView(R.id.iv_phone_icon,rootView);
			if (ivPhoneIcon == null) {
				break missingId;
			}

			id = R.id.login_by_pwd;
			ImgTextActionView loginByPwd = ViewFinder.findView(R.id.login_by_pwd,rootView);
			if (loginByPwd == null) {
				break missingId;
			}

			id = R.id.login_by_wechat;
			ImgTextActionView loginByWechat = ViewFinder.findView(R.id.login_by_wechat,rootView);
			if (loginByWechat == null) {
				break missingId;
			}

			id = R.id.rl_phone_root;
			RelativeLayout rlPhoneRoot = ViewFinder.findView(R.id.rl_phone_root,rootView);
			if (rlPhoneRoot == null) {
				break missingId;
			}

			id = R.id.tv_login_by_other;
			TextView tvLoginByOther = ViewFinder.findView(R.id.tv_login_by_other,rootView);
			if (tvLoginByOther == null) {
				break missingId;
			}

			id = R.id.tv_login_title;
			TextView tvLoginTitle = ViewFinder.findView(R.id.tv_login_title,rootView);
			if (tvLoginTitle == null) {
				break missingId;
			}
			// Arguments follow constructor order. loginByPwd and loginByWechat share a type, so
			// swapping them would compile but put each view in the other's field.
			return new LoginByPhoneFragmentBinding((ConstraintLayout) rootView,
					btnGetCode, cbAgreePrivacy, etPhone, flAppBarLayout,
					ivClose, loginByPwd, loginByWechat);
		}
		Failures.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
	}

	@NonNull
	public static LoginByPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LoginByPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// When parent is given, it is used only to derive layout params. Attachment happens
		// through the addView call below, after which bind checks the tree.
		View root = inflater.inflate(R.layout.login_by_phone_fragment_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
