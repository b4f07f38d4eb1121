/*
 * Hosts a single FishHarvestFragment under a titled bar whose refresh button spins while the
 * fragment refreshes. onCreate keeps the screen on, loads the spin animation, takes the title from
 * the "forum_name" extra, and either reuses the fragment found under the tag "harvest" or creates
 * one from the intent extras. Pressing the right button calls refresh on the fragment and starts
 * the spin, and an EndRefreshEvent reaching onEventEndrefresh stops it.
 */
package com.quatenix.dormelix.Classes.plaza.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quatenix.dormelix.Classes.plaza.fragment.FishHarvestFragment;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;

import de.greenrobot.event.Subscribe;

public class FishHarvestActivity
        extends ProjectNoTitleBarFragmentActivity {

    private FishHarvestFragment currentFragment;
    private FishHarvestFragment harvestFragment;
    private Bundle intentExtras;

    private Animation refreshAnimation;
    private String fragmentTag = "harvest";

    @Override
    public int getContentView() {
        return R.layout.plaza_harvest_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on while this activity's window is showing.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        refreshAnimation = AnimationUtils.loadAnimation(this,
                R.anim.blue_refresh_loading);

        intentExtras = getIntent().getExtras();

        //右侧刷新按钮
        getRight_btn_1().setImageResource(R.drawable.sys_refresh_bg);
        // The intent must carry extras; without them intentExtras is null and this line throws.
        setTitle(intentExtras.getString("forum_name"));

        // Looking up by tag first means that after recreation the restored fragment is reused
        // instead of a second one being added.
        harvestFragment = (FishHarvestFragment) getSupportFragmentManager()
                .findFragmentByTag(fragmentTag);
        if (harvestFragment == null) {
            harvestFragment = FishHarvestFragment.newInstance(intentExtras);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.harvest_frame_content, harvestFragment, fragmentTag)
                    .commitAllowingStateLoss();
        }
        // currentFragment is the harvest fragment here, and refresh requests go through it.
        currentFragment = harvestFragment;

    }

    @Override
    public void onRight1Click(View v) {
        super.onRight1Click(v);
        currentFragment.refresh();
        getRight_btn_1().startAnimation(refreshAnimation);
    }


    @Subscribe
    public void onEventEndrefresh(EndRefreshEvent event) {
        // The null check covers an event arriving when the right button is not available.
        if (getRight_btn_1() != null) {
            getRight_btn_1().clearAnimation();
        }
    }

    /**
     * Empty marker event; posting one stops the refresh spin.
     */
    public static class EndRefreshEvent {
    }
}
