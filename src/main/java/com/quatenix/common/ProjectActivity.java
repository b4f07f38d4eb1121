/*
 * Base activity for the app's pages. onCreate fixes portrait orientation, sets up crash handling
 * and Umeng analytics, and sets the layout from getLayoutId unless it is 0. It then injects the
 * header views and makes the error view of an inherited multiStateView show loading. It calls
 * onEventTypeFace once with a fresh event and registers with EventBus, which onDestroy undoes
 * along with the view reset. addFragment and switchFragment stack fragments in
 * R.id.common_fragment_content: each adds the new fragment, hides the old one and pushes onto the
 * back stack.
 */
package com.quatenix.common;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife6.ButterKnife;

import com.kennyc.view.MultiStateView;
import com.quatenix.common.util.CrashHandler;
import com.quatenix.common.util.TypeFaceEvent;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.fragment.FragmentHelper;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public abstract class ProjectActivity extends ParentActivity {
    RelativeLayout headerLayout;
    ImageView backButton;
    /**
     * Recreated on every setContentView, so it stays null until a layout is set.
     */
    FragmentHelper fragmentHelper;

    ImageView rightButton1;
    ImageView rightButton2;
    TextView rightButtonText;
    TextView titleText;
    /**
     * Created at construction for subclasses to post to.
     */
    protected Handler handler = new Handler();
    public HARefreshIndicator refreshIndicator;

    public ImageView getRightButton1() {
        return rightButton1;
    }

    /**
     * Unlike BaseFragment.setViewState, this keeps no record of the state: it only skips redundant
     * changes and does nothing without a multiStateView.
     */
    public void setViewState(MultiStateView.ViewState viewState) {
        if (multiStateView != null) {
            if (multiStateView.getViewState() != viewState) {
                multiStateView.setViewState(viewState);
            }
        }
    }

    protected void setTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }
    protected void showLoading() {
        setViewState(MultiStateView.ViewState.LOADING);
    }
    protected abstract int getLayoutId();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        fragmentHelper = FragmentHelper.create(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CrashHandler.getInstance().init(ProjectApplication.appContext);
        MobclickAgent.updateOnlineConfig(this);
        MobclickAgent.setDebugMode(false);

        // When getLayoutId is 0, as in BaseParentFragmentActivity, no layout is set here, and
        // fragmentHelper stays unset until a later setContentView.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        ButterKnife.inject(this);
        if (multiStateView != null) {
            multiStateView.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showLoading();
                }
            });
        }
        // Called directly once before registering, so the subclass handler runs at creation
        // without waiting for a posted event.
        onEventTypeFace(new TypeFaceEvent());
        EventBus.getDefault().register(this);
    }

    /**
     * Saves nothing and skips the superclass call, so no fragment or view state is written to the
     * bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        // The analytics resume is recorded before the superclass resume, and the pause after the
        // superclass pause.
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    public abstract void onEventTypeFace(TypeFaceEvent event);

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    public void addFragment(String tag, Fragment newFragment) {
        switchFragment(false, tag, null, newFragment);
    }

    /**
     * isVertical picks the slide up/down animations, and otherwise the right/left slides; the four
     * ids are enter, exit, pop enter and pop exit. The new fragment is added, not replaced, so the
     * old one stays hidden in the container and returns when the back stack is popped.
     */
    public void switchFragment(boolean isVertical, String tag, Fragment oldFragment, Fragment newFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (isVertical) {
            ft.setCustomAnimations(R.anim.push_up_in, R.anim.push_up_out, R.anim.push_down_in, R.anim.push_down_out);
        } else {
            ft.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.pop_left_in, R.anim.pop_right_out);
        }

        // Tells a ProjectBaseFragment which fragment it covers; this is null when called from
        // addFragment.
        if (newFragment instanceof ProjectBaseFragment) {
            ((ProjectBaseFragment) newFragment).setPreviousFragment(oldFragment);
        }

        ft.add(R.id.common_fragment_content, newFragment, tag).addToBackStack(null);
        if (oldFragment != null) {
            ft.hide(oldFragment);
        }
        // Committing while allowing state loss means a switch after onSaveInstanceState is not
        // rejected, though it may be lost.
        ft.show(newFragment).commitAllowingStateLoss();
    }

}
