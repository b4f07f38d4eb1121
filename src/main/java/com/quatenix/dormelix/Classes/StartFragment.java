/*
 * Launch screen fragment whose initView resizes the bottom image to the full screen width. On
 * destroy it can play an 800 ms fade and zoom of its root view, but only when animateOnDestroy is
 * true, and it starts out false.
 */
package com.quatenix.dormelix.Classes;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class StartFragment extends ProjectBaseFragment {

	public static String TAG = StartFragment.class.getName();
	@BindView(R.id.iv_start_bottom)
	ImageView iv_start_bottom;

	@Override
	protected void initView() {
		super.initView();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int screedWidth = dm.widthPixels;
		// 底图按 5:4 的宽高比铺满屏幕宽度
		int newHeight = screedWidth * 4 / 5;
		// On a 1080-pixel-wide screen the image becomes 1080 by 864; integer division drops
		// fractions, so 1081 also gives 864.
		ViewGroup.LayoutParams params = iv_start_bottom.getLayoutParams();
		params.width = screedWidth;
		params.height = newHeight;

		iv_start_bottom.setLayoutParams(params);

	}

	@Override
	protected int getContentLayout() {
		return R.layout.fragment_start;
	}


	private boolean animateOnDestroy = false;


	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (animateOnDestroy) {
			// Passing true makes the child animations share the accelerating interpolator set
			// next.
			final AnimationSet animationSet = new AnimationSet(true); //interpolate
			animationSet.setInterpolator(new AccelerateInterpolator());
			animationSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));
			// The scale pivots at the view's center, 0.5 of its own width and height, growing to
			// 1.6 times while alpha falls to zero.
			animationSet.addAnimation(new ScaleAnimation(1.0f, 1.6f, 1.0f, 1.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
			animationSet.setDuration(800);
			animationSet.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			getView().startAnimation(animationSet);
		}
	}
}
