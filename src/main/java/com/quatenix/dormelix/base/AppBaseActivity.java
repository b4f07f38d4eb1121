/*
 * Base screen that adds lifecycle tracing, a saved night-mode overlay, membership in a shared
 * activity list, optional EventBus registration, a title bar and a multi-state view to its
 * subclasses. onCreate traces the start, applies the saved night mode, sets the status bar and
 * only then calls the subclass's onCreateInit. onStart and onDestroy are paired: the first adds
 * this activity to the shared list and may register with EventBus, the second removes and
 * unregisters it. The title bar delegate exists only after getTitleView has run, and the state
 * methods act only after addMultiStateView has created the view.
 */
package com.quatenix.dormelix.base;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.quatenix.modulebase.util.ExceptionUtils;
import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglerListActivity;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.base.BaseActivity;
import com.quatenix.modulebase.page.MultiStateView2;
import com.umeng.pagesdk.PageManger;

import utils.AppUtils;

import app.theme.ActivityStackManager;
import app.theme.StatefulPage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import ui.titlebar.CommonTitleBar;
import ui.titlebar.TitleBarListener;

import multistate.MultiStateCallback;

@Deprecated
public abstract class AppBaseActivity extends BaseActivity implements StatefulPage, TitleBarListener, MultiStateCallback {

    private CommonTitleBar titlebarDelegate;

    private MultiStateView2 multiStateView;

    private View nightModeLayerView;

    /**
     * 是否启用EventBus
     */
    @Override
    public boolean enableEventBus() {
        // Only instances of NearAnglerListActivity or its subclasses register with EventBus; every
        // other screen skips it in both onStart and onDestroy.
        return this instanceof NearAnglerListActivity;
    }

    /**
     * 是否自动切换夜间模式
     */
    public boolean enableAutoChangeNightMode() {
        // When true, onCreate applies the saved mode and toggleNightMode skips its fade-in, so the
        // overlay appears at once on page open.
        return true;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    public abstract void onCreateInit(Bundle savedInstanceState);

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        //页面启动性能监控
        LaunchManager.onTracePage(this, "page_onCreate", true);
        //页面启动耗时统计
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        // 应用保存的夜间模式
        if (enableAutoChangeNightMode()) {
            ActivityStackManager.getInstance();
            SharedPreferences sp = getSharedPreferences("night_mode", MODE_PRIVATE);
            // With nothing saved the default is 2, which toggleNightMode treats as the light
            // theme, so no overlay is added.
            int nightMode = sp.getInt("mode", 2);
            toggleNightMode(nightMode);
        }
        // 设置状态栏颜色
        initStatusBar();
        // Runs after the night mode and status bar are set, so subclass setup sees the page
        // already styled.
        onCreateInit(savedInstanceState);
        //页面启动耗时统计
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    // 设置状态栏颜色
    public void initStatusBar() {
        // Only API level 26 exactly takes the first branch; every other level, older or newer,
        // uses white.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            AppUtils.setStatusBarColor(this, R.color.mColorPrimaryDark, false);
        } else {
            AppUtils.setStatusBarColor(this, R.color.white, true);
        }
        // The page (title bar and content) starts below the status-bar strip drawn over its top.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight((View) mCoreContentView.getParent());
    }

    @Override
    public void onStart() {
        //页面启动性能监控
        LaunchManager.onTracePage(this, "page_onStart", true);
        //页面启动耗时统计
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        ActivityStackManager ins = ActivityStackManager.getInstance();
        ArrayList activities = ins.transcoders;
        // onStart runs each time the page becomes visible again, so the check keeps the activity
        // in the shared list once rather than once per start.
        if (!activities.contains(this)) {
            activities.add(this);
        }

        // EventBus throws if a subscriber registers twice, so the isRegistered check is needed
        // because onStart repeats.
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //页面启动耗时统计
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public void onStop() {
        //页面启动性能监控
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    @Override
    public View getTitleView(LayoutInflater inflater, ViewGroup parent) {
        //布局，自定义复杂页面可以重写自定义
        View customTitleView = inflater.inflate(R.layout.app_titlebar_layout, parent, false);
        // The delegate is built from the inflated view here, so getTitlebarDelegate returns null
        // until the title view has been requested.
        createTitlebarDelegate(customTitleView);
        return customTitleView;
    }

    public CommonTitleBar getTitlebarDelegate() {
        return titlebarDelegate;
    }

    public void createTitlebarDelegate(View customTitleView) {
        titlebarDelegate = new CommonTitleBar(customTitleView, this);
    }

    public MultiStateView2 getMultiStateView() {
        return multiStateView;
    }

    @Override
    public void showLoading() {
        // Before addMultiStateView runs the field is null, so every show method silently does
        // nothing.
        if (multiStateView != null) {
            multiStateView.showLoading();
        }
    }

    @Override
    public void showContent() {
        if (multiStateView != null) {
            multiStateView.showContent();
        }
    }

    @Override
    public void showEmpty() {
        if (multiStateView != null) {
            multiStateView.showEmpty();
        }
    }

    public void showCustomStateView(View customView) {
        if (multiStateView != null) {
            multiStateView.showCustomView(customView);
        }
    }

    @Override
    public void addMultiStateView(ViewGroup parentView, RelativeLayout.LayoutParams lp) {
        multiStateView = (MultiStateView2) LayoutInflater.from(this)
                .inflate(R.layout.layout_multistate2, parentView, false);
        // The error view's retry button calls onPageErrorRetry, which subclasses can override; by
        // default it only returns the view to loading.
        multiStateView.setPageErrorRetryListener(v -> onPageErrorRetry());
        parentView.addView(multiStateView, lp);
    }

    @Override
    public void showError() {
        if (multiStateView != null) {
            multiStateView.showError();
        }
    }

    /**
     * Unlike the no-argument showError, this overload also puts the throwable's message into the
     * error view.
     */
    public void showError(Throwable throwable) {
        if (multiStateView != null) {
            // The error message derived from the throwable is placed through setErrorText before
            // the error state is shown.
            multiStateView.setErrorText(ExceptionUtils.getErrorMessage(throwable));
            multiStateView.showError();
        }
    }

    public void onPageErrorRetry() {
        if (multiStateView != null) {
            multiStateView.showLoading();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean result;
        // The key is read from the event, not the keyCode parameter; back is always consumed and
        // routed to the same close path as the title bar's back icon.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            onClickClosePage();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, keyEvent);
        }
        return result;
    }

    // 对应页面上的关闭按钮操作
    public void onClickClosePage() {
        boolean isSoftInputVisible = com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(this);
        if (isSoftInputVisible) {
            // The keyboard is hidden before finish so it does not stay open over the next screen.
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this);
        }
        finish();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Null or empty titles are ignored, so this cannot clear a title; a non-empty one needs
        // getTitleView to have run first, since the delegate is read without a null check.
        if (!TextUtils.isEmpty(title)) {
            getTitlebarDelegate().setTitle(title.toString());
        }
    }

    @Override
    public void onResume() {
        //页面启动耗时统计
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        //页面启动耗时统计
        PageManger.onTracePageEnd(this, "onResume", true);
        //页面启动性能监控
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    /**
     * Empty defaults; subclasses override the title bar buttons they use.
     */
    @Override
    public void onTitleRightTextViewClick(View v) {

    }

    @Override
    public void onTitleR1BadgeImageViewClick(View v) {

    }

    @Override
    public void onTitleR2BadgeImageViewClick(View v) {

    }

    @Override
    public void onTitleLeftBackImageViewClick(View v) {
        onClickClosePage();
    }

    @Override
    public void onPause() {
        //页面启动耗时统计
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        //页面启动耗时统计
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStackManager ins = ActivityStackManager.getInstance();
        ArrayList activityStack = ins.transcoders;
        activityStack.remove(this);

        if (enableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (multiStateView != null) {
            multiStateView.setLoadingAnimation(false);
        }
        // The overlay was added to the WindowManager rather than to the layout, so it must be
        // removed explicitly or the window would outlive the activity.
        if (nightModeLayerView != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(nightModeLayerView);
            nightModeLayerView = null;
        }
    }

    @Override
    public void onRestart() {
        //页面启动性能监控
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    public int getState() {
        // 0 is returned when no multi-state view exists, so callers cannot tell that case from a
        // view that reports 0.
        int state = 0;
        if (multiStateView != null) {
            state = multiStateView.getState();
        }
        return state;
    }

    public void setPageErrorHintText(String text) {
        if (multiStateView != null) {
            multiStateView.setErrorText(text);
        }
    }

    /**
     * Mode 2 removes any overlay and mode 1 adds one; any other value leaves the window unchanged.
     */
    @Override
    public void toggleNightMode(int nightMode) {
        // 处理夜间模式切换
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // 处理亮色主题切换
        if (nightMode == 2) {
            if (nightModeLayerView != null) {
                windowManager.removeView(nightModeLayerView);
                nightModeLayerView = null;
            }

            return;
        }

        // 处理暗色主题切换
        if (nightMode == 1) {
            // The overlay is its own application window over the page; the not-focusable and
            // not-touchable flags let input pass through to the activity underneath.
            WindowManager.LayoutParams layerLayoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT
            );
            layerLayoutParams.gravity = Gravity.TOP;
            // With top gravity, y shifts the layer 10 pixels down from the top edge.
            layerLayoutParams.y = 10;
            // Any earlier layer is removed before its reference is replaced, so only one stays.
            if (nightModeLayerView != null) {
                windowManager.removeView(nightModeLayerView);
            }
            nightModeLayerView = new View(this);
            // The colour carries its own alpha, so the page stays visible under the
            // semi-transparent black layer.
            nightModeLayerView.setBackgroundColor(Color.parseColor("#99000000"));
            windowManager.addView(nightModeLayerView, layerLayoutParams);
            // The fade only runs for screens that turn off the automatic mode and call this method
            // themselves, going from transparent to opaque over 500 ms.
            if (!enableAutoChangeNightMode()) {
                // 添加动画
                ObjectAnimator.ofFloat(nightModeLayerView, View.ALPHA, 0f, 1f)
                        .setDuration(500)
                        .start();
            }
        }
    }
}
