/*
 * Base activity that picks the theme, records the creation time, and optionally registers with the
 * event bus. It binds the shared title bar (back, close, left text, two right icons, right text,
 * title, divider) and routes their clicks through onClick to backClick or overridable right-button
 * hooks. It drives a MultiStateView for loading, error, empty and content states, with a Lottie
 * animation that plays only while loading. setContentView runs NightModeActivity's status-bar
 * setup, then ButterKnife binding, then manual lookups, then the loading and error wiring.
 */
package com.welrinix.ui.activity;

import android.content.Context;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.welrinix.nightmode.NightModeActivity;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import com.welrinix.ui.support.TitleClickInterface;

public class ParentActivity extends NightModeActivity implements TitleClickInterface, View.OnClickListener {
    public static final String ACTIVITY_BUNDLE = "activity_bundle";
    public ImageView back_btn;
    public ImageView right_btn_1;
    public ImageView right_btn_2;
    public TextView right_btn_text;

    /**
     * Set to this in onCreate.
     */
    protected ParentActivity mActivity;

    /** This activity as the Context its pages hand to requests, adapters and dialogs. */
    protected Context context;

    /**
     * 标题栏的父布局
     */
    public RelativeLayout title_layout;

    public TextView title_text;


    /**
     * Stays true until setPageStatus sets a state other than content.
     */
    protected boolean isPageSuccess = true;

    public RelativeLayout normalHeader;

    /**
     * Wall-clock milliseconds at onCreate; back-key handlers in subclasses ignore presses within
     * 1000 ms of it.
     */
    protected long onCreateTime;

    public static final String IS_EXIT_UP = "is_exit_up";

    /**
     * Created on the first registration and holds no duplicates; ProjectNoTitleBarFragmentActivity
     * asks only the last entry on a back press.
     */
    protected List<ActivityBackListener> activityBackInterfaces;

    public MultiStateView multiStateView;
    public com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator indicator;

    /**
     * Taken from the loading view of multiStateView in setContentView; it stays null on pages
     * without one, and every use checks for that.
     */
    private LottieAnimationView mLoadingLottieAnimView;

    /**
     * Returning true registers this page in onCreate and unregisters it in onDestroy.
     */
    public boolean enableEventBus() {
        return false;
    }

    public void setBackBtn_bg(int resId) {
        if (back_btn != null)
            back_btn.setImageResource(resId);
    }

    public void backClick(View v) {
        // The keyboard is closed before leaving so it does not stay over the next page.
        CommonUtils.hideSoftInput(ParentActivity.this);
        activityBack();
    }

    /**
     * 页面退出时动画
     */
    public void exitAnimation(boolean isUp) {
    }

    /**
     * 页面进入时动画
     */
    public void enterAnimation(boolean isUp) {
    }

    /** Opens a fragment over this page's content (common_fragment_content); back pops it again. */
    public void BaseOpen(String tag, Fragment fragment) {
        // The four animations are enter, exit, pop-enter and pop-exit; commitAllowingStateLoss
        // lets the commit go through even after state was saved. The layout must contain
        // common_fragment_content.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out, R.anim.pop_left_in, R.anim.pop_right_out)
                .add(R.id.common_fragment_content, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Opens another page with this page's enter animation (upwards or sideways). */
    public void launchActivity(Intent intent, boolean isUp) {
        // isUp comes from the caller here, not from the intent's "isUp" extra.
        startActivity(intent);
        enterAnimation(isUp);
    }

    public void setActivityBackInterface(ActivityBackListener abi) {
        if (activityBackInterfaces == null) {
            activityBackInterfaces = new ArrayList<ActivityBackListener>();
        }

        // Registering the same listener twice keeps a single entry.
        if (!activityBackInterfaces.contains(abi)) {
            activityBackInterfaces.add(abi);
        }
    }

    public void removeActivityBackInterface(ActivityBackListener abi) {
        if (activityBackInterfaces != null) {
            activityBackInterfaces.remove(abi);
        }
    }

    public void initActionBarViews(View view) {
        // A title layout already found, for example by replaceButterKnifeBindView, is kept. All
        // other views are looked up in the given view, which must contain every id, since each
        // listener is set without a null check.
        if (title_layout == null) {
            title_layout = (RelativeLayout) view.findViewById(R.id.title_layout);
        }
        title_left_btn_text = (TextView) view.findViewById(R.id.title_left_btn_text);
        back_close_btn = (ImageView) view.findViewById(R.id.title_back_close_img);
        back_btn = (ImageView) view.findViewById(R.id.back_btn_img);
        title_text = (TextView) view.findViewById(R.id.normal_header_title);
        right_btn_1 = (ImageView) view.findViewById(R.id.right_btn_1);
        right_btn_2 = (ImageView) view.findViewById(R.id.right_btn_2);
        right_btn_text = (TextView) view.findViewById(R.id.right_btn_text);
        back_btn.setOnClickListener(this);
        back_close_btn.setOnClickListener(this);
        title_left_btn_text.setOnClickListener(this);
        right_btn_1.setOnClickListener(this);
        right_btn_2.setOnClickListener(this);
        right_btn_text.setOnClickListener(this);
    }

    public void replaceButterKnifeBindView() {
        // Looked up in the activity's own content; an id missing from the layout leaves its field
        // null, and the setters below check for that.
        normalHeader = (RelativeLayout) findViewById(R.id.normal_headerL);
        title_left_btn_text = (TextView) findViewById(R.id.title_left_btn_text);
        back_close_btn = (ImageView) findViewById(R.id.title_back_close_img);
        back_btn = (ImageView) findViewById(R.id.back_btn_img);
        right_btn_1 = (ImageView) findViewById(R.id.right_btn_1);
        right_btn_2 = (ImageView) findViewById(R.id.right_btn_2);
        right_btn_text = (TextView) findViewById(R.id.right_btn_text);
        title_text = (TextView) findViewById(R.id.normal_header_title);
        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        titlebar_divider_line = findViewById(R.id.titlebar_divider_line);
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);

        AppUtils.setOnClickListeners(this, new View[]{back_btn, back_close_btn, title_left_btn_text,
                right_btn_1, right_btn_2, right_btn_text});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate builds the window. ProjectTitleBarActivity
        // gets the light theme because it needs a support action bar for its custom title view;
        // every other page gets the NoActionBar style.
        if (this instanceof ProjectTitleBarActivity)
            setTheme(R.style.FixedMaterialTheme_Light);
        else
            setTheme(R.style.FixedMaterialTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Zero elevation removes the shadow under the action bar.
            actionBar.setElevation(0);
        }

        mActivity = this;
        context = this;

        onCreateTime = System.currentTimeMillis();
        if (enableEventBus())
            CommonUtils.registerEventBus(ParentActivity.this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    public TextView getTitleView() {
        return title_text;
    }

    public RelativeLayout getTitleBarLayout() {
        return title_layout;
    }

    @Override
    public void setLeft_btn_bg(int id) {
        if (back_btn != null)
            back_btn.setImageResource(id);
    }

    @Override
    public void setRight_btn_1_bg(int id) {
        // Each right-button setter first makes the button visible, so setting an icon or text also
        // shows it.
        displayRightBtn1(View.VISIBLE);
        if (right_btn_1 != null)
            right_btn_1.setImageResource(id);
    }

    @Override
    public void setRight_btn_2_bg(int id) {
        displayRightBtn2(View.VISIBLE);
        if (right_btn_2 != null)
            right_btn_2.setImageResource(id);
    }

    @Override
    public void setRight_btn_text_bg(int textId) {
        displayRightBtnText(View.VISIBLE);
        if (right_btn_text != null)
            right_btn_text.setText(textId);
    }

    @Override
    public void setRight_btn_text_bg(String text) {
        displayRightBtnText(View.VISIBLE);
        if (right_btn_text != null)
            right_btn_text.setText(text);
    }

    View titlebar_divider_line;

    /**
     * 设置标题栏底部的分隔线是否显示
     */
    public void setTitleBarBottomDividerVisibly(int visib) {
        // visib takes View.VISIBLE, INVISIBLE or GONE.
        if (titlebar_divider_line != null)
            titlebar_divider_line.setVisibility(visib);
    }

    public void activityBack() {
        // One back step: pop one fragment entry if any; only with an empty back stack is the page
        // finished.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        finish();
        exitAnimation(isExitUp());
    }

    public boolean onBackClick() {
        return false;
    }

    /**
     * Defaults to false, so pages exit sideways unless setIsExitUp(true) is called.
     */
    private boolean exitUp;

    /** Set before onCreate by pages that open upwards; the exit animation reads it through isExitUp. */
    public void setIsExitUp(boolean exitUp) {
        this.exitUp = exitUp;
    }

    public boolean isExitUp() {
        return exitUp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (enableEventBus())
            CommonUtils.unregisterEventBus(ParentActivity.this);
        // Stops a still-running loading animation when the page goes.
        if (mLoadingLottieAnimView != null && mLoadingLottieAnimView.isAnimating()) {
            mLoadingLottieAnimView.cancelAnimation();
        }
    }

    @Override
    public void displayBackBtn(int visib) {
        if (back_btn != null)
            back_btn.setVisibility(visib);
    }

    @Override
    public void displayBackCancelBtn() {
        // Passing null keeps the left label's current text while the back icon is hidden.
        displayLeftBtnText(View.VISIBLE, null);
    }

    ImageView back_close_btn;

    TextView title_left_btn_text;

    @Override
    public void displayBackCloseBtn() {
        // The close icon replaces the back icon rather than showing beside it.
        displayBackBtn(View.GONE);
        if (back_close_btn != null)
            back_close_btn.setVisibility(View.VISIBLE);
    }

    public void displayLeftBtnText(int visib, String txt) {
        displayBackBtn(View.GONE);
        if (title_left_btn_text != null) {
            title_left_btn_text.setVisibility(visib);
            // Null or empty text leaves the label's current text.
            if (!TextUtils.isEmpty(txt))
                title_left_btn_text.setText(txt);
        }
    }

    @Override
    public void setLeft_btn_text(String text) {
        if (title_left_btn_text != null) {
            title_left_btn_text.setText(text);
        }
    }

    @Override
    public void displayRightBtn1(int visib) {
        if (right_btn_1 != null)
            right_btn_1.setVisibility(visib);
    }

    @Override
    public void displayRightBtn2(int visib) {
        if (right_btn_2 != null)
            right_btn_2.setVisibility(visib);
    }

    @Override
    public void displayRightBtnText(int visib) {
        displayRightBtnText(visib, null);
    }

    public void displayRightBtnText(int visib, String txt) {
        if (right_btn_text != null) {
            right_btn_text.setVisibility(visib);
            // Whenever the text button is shown its width is reset to WRAP_CONTENT, whatever the
            // layout set.
            if (View.VISIBLE == visib) {
                ViewGroup.LayoutParams layoutParams = right_btn_text.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                right_btn_text.setLayoutParams(layoutParams);
            }
            if (!TextUtils.isEmpty(txt))
                right_btn_text.setText(txt);
        }
    }

    public TextView getRight_btn_text() {
        return right_btn_text;
    }

    public ImageView getRight_btn_2() {
        return right_btn_2;
    }

    public ImageView getRight_btn_1() {
        return right_btn_1;
    }

    public void setCustomTitle(String title){
        if(title_text!=null)
            title_text.setText(title);
    }

    public void setCustomTitle(int title) {
        if(title_text!=null)
            title_text.setText(title);
    }

    protected void setTitle(String title){
        setCustomTitle(title);
    }

    public void overrideLeftPendingTransition() {
    }

    public void overrideRightPendingTransition() {
    }

    @Override
    public void startActivity(Intent comeIntent) {
        super.startActivity(comeIntent);
        boolean isUp = comeIntent.getBooleanExtra("isUp", false);
        // Animation is on unless the intent sets "enableAnim" to false; "isUp" defaults to false.
        if (comeIntent.getBooleanExtra("enableAnim", true)) {
            enterAnimation(isUp);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks for which CommonUtils.isFastClick returns true are dropped before dispatch.
        if (CommonUtils.isFastClick()) return;
        switch (v.getId()) {
            // All three left-side views lead to the same back action.
            case R.id.title_left_btn_text:
            case R.id.title_back_close_img:
            case R.id.back_btn_img:
                backClick(v);
                break;
            case R.id.right_btn_1:
                onRight1Click(v);
                break;
            case R.id.right_btn_2:
                onRight2Click(v);
                break;
            case R.id.right_btn_text:
                onRightTextClick(v);
                break;
        }
    }

    public void onRight1Click(View v) {
    }

    public void onRight2Click(View v) {
    }

    public void onRightTextClick(View v) {

    }

    public void setIsPageSuccess(boolean isPageSuccess) {
        this.isPageSuccess = isPageSuccess;
    }


    public void setPageStatus(int status) {
        if (multiStateView != null) {
            // The state is set only when it differs from the current one; isPageSuccess and the
            // animation are updated either way. Example: VIEW_STATE_LOADING makes isPageSuccess
            // false and starts the animation, and VIEW_STATE_CONTENT sets it true and stops it.
            if (multiStateView.getViewState() != MultiStateView.toViewState(status)) {
                multiStateView.setViewState(status);
            }
            isPageSuccess = status == MultiStateView.VIEW_STATE_CONTENT;
            toggleLoadingAnimation(status == MultiStateView.VIEW_STATE_LOADING);
        }
    }

    /** The same page status given as MultiStateView's state (as BaseFragment takes it). */
    public void setPageStatus(MultiStateView.ViewState viewState) {
        // CONTENT and any other state fall to the default branch and show the content.
        switch (viewState) {
            case ERROR:
                setPageStatus(MultiStateView.VIEW_STATE_ERROR);
                break;
            case EMPTY:
                setPageStatus(MultiStateView.VIEW_STATE_EMPTY);
                break;
            case LOADING:
                setPageStatus(MultiStateView.VIEW_STATE_LOADING);
                break;
            default:
                setPageStatus(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    /**
     * Only switches to the loading state; nothing is fetched here.
     */
    public void pageReload() {
        setPageStatus(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // ButterKnife binds first, then the manual lookups set the same fields again from the
        // layout.
        butterknife.ButterKnife.bind(this);
        replaceButterKnifeBindView();
        if (multiStateView != null) {

            // The loading view must contain iv_loading.
            mLoadingLottieAnimView = (LottieAnimationView) multiStateView.getView(MultiStateView.VIEW_STATE_LOADING).findViewById(R.id.iv_loading);

            // Taps on the error view reload the page.
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(v -> pageReload());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A page that comes back still in the loading state gets its animation restarted.
        if (multiStateView != null && multiStateView.getViewState() == MultiStateView.ViewState.LOADING) {
            toggleLoadingAnimation(true);
        }
    }

    /**
     * Idempotent: starting a playing animation or stopping an idle one does nothing.
     */
    public final void toggleLoadingAnimation(boolean toggle) {
        if (mLoadingLottieAnimView != null) {
            if (toggle && !mLoadingLottieAnimView.isAnimating()) {
                mLoadingLottieAnimView.playAnimation();
            }
            else if (!toggle && mLoadingLottieAnimView.isAnimating()){
                mLoadingLottieAnimView.cancelAnimation();
            }
        }
    }

}
