/*
 * Abstract base for pages without a title bar whose content is one or more fragments. onCreate
 * uses the layout from getContentView when it is not zero. Otherwise it sets the frame layout and
 * adds the first fragment from createFragment into common_fragment_content, tagged with its class
 * name. Later fragments open through BaseOpen onto the back stack. The back key, after the
 * one-second guard, asks the last registered ActivityBackListener, then pops one fragment or
 * finishes.
 */
package com.welrinix.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.BaseFragment;
import com.welrinix.ui.fragment.BaseTitleFragment;

import utils.LogUtils;

import app.fragment.stack.FragmentStackManager;

import java.util.List;

/**
 * 无标题栏、以 Fragment 作为内容的 Activity 基类
 */
public abstract class ProjectNoTitleBarFragmentActivity extends ParentActivity {

	/**
	 * Holds the first fragment added in onCreate; it stays null when getContentView is non-zero or
	 * createFragment returns null.
	 */
	private BaseFragment projectBaseFragment;

	public int getFrameLayout() {
		// This layout must contain common_fragment_content, where every fragment here is added.
		return R.layout.lchr_lib_activity_layout;
	}

	/**
	 * 返回非0时直接使用该布局，不再使用 {@link #getFrameLayout()}
	 */
	public int getContentView(){
		return 0;
	}

	public BaseTitleFragment getProjectBaseFragment() {
		// The default null leads onCreate to log an error and show no fragment.
		return null;
	}

	/**
	 * The page's first fragment. Pages name it either here or in {@link #getProjectBaseFragment()}.
	 */
	protected BaseFragment createFragment() {
		return getProjectBaseFragment();
	}

	FragmentStackManager fragmentHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// A non-zero custom layout skips adding the first fragment altogether.
		if(getContentView() != 0) {
			setContentView(getContentView());
		} else{
			setContentView(getFrameLayout());
			projectBaseFragment = createFragment();
			if (projectBaseFragment != null) {
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction ftc = fm.beginTransaction();
				// After recreation the fragment manager has already restored the first fragment; the
				// new one, which the page holds, takes its place.
				Fragment restored = fm.findFragmentByTag(projectBaseFragment.getClass().getName());
				if (restored != null) {
					ftc.remove(restored);
				}
				ftc.add(R.id.common_fragment_content, projectBaseFragment, projectBaseFragment.getClass().getName());
				ftc.show(projectBaseFragment);
				ftc.commitAllowingStateLoss();
			} else
				LogUtils.error("ProjectNoTitleBarFragmentActivity", "getProjectBaseFragment() is null !");
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
        // A new FragmentStackManager is made on every setContentView call, replacing any earlier
        // one.
        fragmentHelper = FragmentStackManager.create(this);
	}

	/**
	 * 直接切换Fragment，并加入回退栈
	 */
	public void BaseOpen(String tag, Fragment targetFragment, boolean isBack) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ftc = fm.beginTransaction();
		if (isBack) {
			// Only the enter and pop-exit animations are set; the zeros leave exit and pop-enter
			// unanimated.
			ftc.setCustomAnimations(R.anim.header_push_right_in, 0, 0, R.anim.header_pop_right_out);
		}
		ftc.add(R.id.common_fragment_content, targetFragment,tag);
		// Each opened fragment is one unnamed back-stack entry, which one back press pops.
		ftc.addToBackStack(null);
		ftc.show(targetFragment);
		ftc.commitAllowingStateLoss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			long curTime = System.currentTimeMillis();
			if (curTime - onCreateTime > 1000) { // 界面onCreate时间与按back键时间之差不足1秒，则认为是误操作。
				// Fragment中管理
				List<ActivityBackListener> backListeners = activityBackInterfaces;
				if (backListeners != null) {
					int size = backListeners.size();
					// Only the most recently registered listener is asked; returning false
					// consumes the press. Example: with A then B registered, only B is asked, and
					// if B returns true the back stack is popped or the page finishes.
					if (size > 0 && !activityBackInterfaces.get(size - 1).onActivityBack()) {
						return true;
					}
				}
				FragmentManager fragmentManager = getSupportFragmentManager();
				if (fragmentManager.getBackStackEntryCount() > 0) {
					fragmentManager.popBackStack();
				} else {
					finish();
				}
			}
			// The back key is consumed whether or not it acted.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (activityBackInterfaces != null) {
			// Drops every listener; a later registration builds a fresh list.
			activityBackInterfaces = null;
		}

	}

}
