/*
 * Slides a floating button off and back on screen as the list inside a refresh layout scrolls.
 * create binds the button and the refresh layout from the given root, and show makes the button
 * visible and attaches a scroll detector to the refresh layout. fabShown records the current
 * state, so an animation starts only when the state changes, not on every scroll callback. show
 * depends on create having bound mRefreshLayout.
 */
package com.quatenix.dormelix.Classes.ixrario.main.fabagent;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.roundview.RoundTextView;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;

public class FabScrollAgent {

    @BindView(R.id.fab)
    RoundTextView fab;
    @BindView(R.id.rl_recyclerview_refresh)
    public BGARefreshLayout mRefreshLayout;
    /**
     * Starts true to match the button, which show makes visible.
     */
    private boolean fabShown = true;

    private FabScrollAgent() {
    }

    private FabScrollAgent(View view) {
        ButterKnife.bind(this, view);//绑定布局
    }

    /**
     * The constructor binds both views with ButterKnife, so the given view must contain the fab
     * and refresh layout ids.
     */
    public static FabScrollAgent create(View view) {
        return new FabScrollAgent(view);
    }

    public void show() {
        if (fab != null) {
            fab.setVisibility(View.VISIBLE);
        }

        attachScrollDetector();
    }

    private void attachScrollDetector() {
        mRefreshLayout.setRecycleListViewScrollDetector(new BGARefreshLayout.BGAAbsRecycleiewScrollDetector() {

            @Override
            protected void b() {
                // Only a change from hidden to shown starts the slide-in; repeated callbacks while
                // shown do nothing.
                if (!fabShown) {
                    showFab();
                    fabShown = true;
                }
            }

            @Override
            protected void a() {
                // Only a change from shown to hidden starts the slide-out.
                if (fabShown) {
                    hideFab();
                    fabShown = false;
                }
            }
        });
    }

    private void hideFab() {
        // Moves the button down by its own height plus 20dp. For example, a 56px button at density
        // 2 moves 56 + 40 = 96px, which takes it past its bottom margin, and the accelerating
        // curve speeds it up as it leaves.
        fab.animate()
                .translationY(fab.getHeight() + DensityUtil.dpToPx(ProjectApplication.mContext, 20.0f))
                .setInterpolator(new AccelerateInterpolator(2))
                .start();
    }

    private void showFab() {
        // Returns the button to its laid-out position, slowing down as it arrives.
        fab.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .start();
    }
}
