/*
 * Shows a guide fragment inflated from fragment_guide and closes it when its start button is
 * tapped. Closing writes true under the preference key guide_2.4, has the hosting MainActivity
 * show its main fragment and leave full-screen mode, then removes this fragment. The tap handler
 * also builds a 500 ms accelerating fade-and-grow animation set whose end listener runs the same
 * closing step.
 */
package com.quatenix.dormelix.Classes.guide;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

public class StartGuidel extends ProjectBaseFragment {

    public static final String className = StartGuidel.class.getName();
    @BindView(R.id.guide_frame)
    RelativeLayout guide_frame;
    @BindView(R.id.btnStarUse)
    ImageView btnStarUse;

    /**
     * The result has no condition; it is true on every call.
     */
    public static boolean shouldShow() {
        return true;
    }

    public static StartGuidel newInstance() {
        return new StartGuidel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        btnStarUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setInterpolator(new AccelerateInterpolator());
                animationSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));
                // Both axes scale from 1.0 to 1.6 about the view's centre, because both pivots are
                // 0.5 relative to the view itself; a 100 px wide button grows to 160 px.
                animationSet.addAnimation(new ScaleAnimation(1.0f, 1.6f, 1.0f, 1.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
                animationSet.setDuration(500);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        finishGuide();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });

                prepareGuide();

            }
        });


    }

    private void finishGuide() {
        SharePreferenceUtils.putBoolean2("guide_2.4", true);
        enterMainPage();
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, where a plain commit would throw.
        beginTransaction().remove(this).commitAllowingStateLoss();
    }

    private void enterMainPage() {
        // A detached fragment has no activity, so the switch to the main page is skipped; the cast
        // requires the host to be a MainActivity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showMainFragment();
            CommTool.setFullScreen(getActivity(), false);
        }
    }

    private void prepareGuide() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_guide;
    }
}
