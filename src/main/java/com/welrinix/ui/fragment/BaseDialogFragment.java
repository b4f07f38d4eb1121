/*
 * Base for full-screen dialog fragments whose subclasses supply a layout id and set up views
 * through two hooks. onCreateView inflates the layout and calls setupView at once, and initViews
 * follows in onViewCreated, so setupView always runs first. onCreate fixes the style and theme,
 * and onResume stretches the dialog window to fill the screen on every resume.
 */
package com.welrinix.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.quatenix.dormelix.R;

public abstract class BaseDialogFragment extends DialogFragment {
	public FragmentActivity hostActivity; //所在的 Activity
	public View rootView; //fragment的根布局

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		hostActivity = getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// style is fixed at STYLE_NORMAL, so the switch always picks R.style.Dialog_FullScreen.
		int style = STYLE_NORMAL, theme = 0;
		switch (style) {
			case STYLE_NO_TITLE:
			case STYLE_NO_FRAME:
			case STYLE_NO_INPUT:
				theme = android.R.style.Theme_Holo_NoActionBar_Fullscreen;
				break;
			case STYLE_NORMAL:
				theme = R.style.Dialog_FullScreen;
				break;
		}
		setStyle(style, theme);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(getLayoutId(), container, false);
		setupView(rootView);
		return rootView;
	}

	@Override
	public void onResume() {
		// getDialog() is dereferenced, so the fragment must be shown as a dialog; the size is set
		// before super.onResume.
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		getDialog().getWindow().setAttributes(params);
		super.onResume();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view, savedInstanceState);
	}

	/**
	 * 布局文件中控件初始化后执行，可进行与视图相关的设置
	 *
	 * @param view 根布局
	 */
	public void setupView(View view) {
	}

	/**
	 * 获取视图布局文件id
	 */
	public abstract int getLayoutId();

	/**
	 * 初始化视图及其它
	 *
	 * @param view 根布局
	 */
	public abstract void initViews(View view, Bundle savedInstanceState);
}
