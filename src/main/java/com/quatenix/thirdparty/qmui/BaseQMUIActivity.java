/*
 * Assembles each page through a PageLayoutDelegate built from this activity's PageLayoutConfig
 * answers and a lazily created MultiStateView2. onCreate runs in a fixed order: window setup,
 * delegate creation, an optional TitleBarDelegate, setContentView, and finally the subclass's
 * initViews, so the views already exist when initViews runs. The show methods forward to the state
 * view. Back key presses and the title bar back button both go through closeActivity. When
 * enableEventBus returns true, EventBus registration follows onStart and onDestroy. getResources
 * holds the font scale at 1 whatever the system setting.
 */
package com.quatenix.thirdparty.qmui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.page.MultiStateController;
import com.quatenix.modulebase.page.MultiStateView2;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import pagelayout.PageLayoutConfig;
import pagelayout.PageLayoutDelegate;
import titlebar.OnTitleBarClickListener;
import titlebar.TitleBarDelegate;

/**
 * 页面基类
 */
public abstract class BaseQMUIActivity extends QMUIActivity
                                        implements 
                                                PageLayoutConfig,
                                                MultiStateController<MultiStateView2>, 
                                                OnTitleBarClickListener,
                                                View.OnClickListener {

    @Override
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * Called last in onCreate, after setContentView, so subclasses can look up their views and
     * read the restored state here.
     */
    protected abstract void initViews(@Nullable Bundle savedInstanceState);

    protected TitleBarDelegate titleBarDelegate;
    private PageLayoutDelegate pageLayoutDelegate;
    protected View rootView;


    
    private MultiStateView2 multiStateView;

    /**
     * 是否包装页面状态视图
     */
    @Override
    public boolean enableWrapperMultiStateView() {
        return true;
    }

    public MultiStateView2 createMultiStateView() {

        multiStateView = (MultiStateView2)
                LayoutInflater.from(this).inflate(com.quatenix.dormelix.R.layout.layout_multistate2, null);
        // A retry tap goes through onPageRetryClick to the abstract onPageErrorRetry, which every
        // concrete subclass must implement.
        multiStateView.setPageErrorRetryListener(v -> onPageRetryClick(v));
        return multiStateView;
    }

    @Override
    public MultiStateView2 getMultiStateView() {
        if (multiStateView == null) {
            multiStateView = createMultiStateView();
        }
        return multiStateView;
    }

    @Override
    public int getTopBarLayoutResId() {
        return com.quatenix.dormelix.R.layout.app_titlebar_layout;
    }

    /**
     * 状态页类型
     *
     */
    @Override
    public int getState() {
        // Goes through getMultiStateView, so reading the state creates the state view on first
        // use.
        if (getMultiStateView() != null) {
            return getMultiStateView().getState();
        }
        return 0;
    }

    protected void closeActivity() {

        // Hides the soft keyboard only when it is showing, then finishes the activity.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        finish();
    }

    protected void initWindow() {
        // Light status bar mode means dark status bar icons. Subclasses override this method to
        // change the window setup, which runs before the page is built.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * 接收事件
     * 示例：EventBus.getDefault().register(this);
     */
    protected boolean enableEventBus() {
        return false;
    }

    protected boolean enableInitTitleBarDelegate() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 初始化 window
        initWindow();
        
        // 初始化 page
        pageLayoutDelegate = createPageLayoutDelegate();
        
        rootView = pageLayoutDelegate.getRootView();

        // titleBarDelegate stays null when the hook returns false or the layout has no title bar,
        // which is why setTitleBarTitle checks it before use.
        if (enableInitTitleBarDelegate() && pageLayoutDelegate.getTitleBarView() != null) {
            titleBarDelegate = new TitleBarDelegate(pageLayoutDelegate.getTitleBarView(), this);
        }
        setContentView(rootView);

        // 初始化 view
        initViews(savedInstanceState);
    }

    protected PageLayoutDelegate createPageLayoutDelegate() {
        // Evaluating getMultiStateView() here creates the state view before the delegate is built,
        // so the delegate is handed an existing view.
        PageLayoutDelegate delegate = new PageLayoutDelegate(this, this, getMultiStateView());
        return delegate;
    }

    protected PageLayoutDelegate getPageLayoutDelegate() {
        return pageLayoutDelegate;
    }

    
    @Override
    protected void onStart() {
        super.onStart();
        if (enableEventBus()) {
            // onStart can run many times while unregistering happens only in onDestroy. Checking
            // isRegistered avoids the exception EventBus throws on a second register.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    protected void onDestroy() {

        if (enableEventBus()) EventBus.getDefault().unregister(this);

        // Deactivates the state view before the activity is destroyed.
        if (getMultiStateView() != null) {
            getMultiStateView().setActive(false);
        }
        super.onDestroy();
    }

    public void setTitleBarTitle(String text) {
        if (titleBarDelegate != null) {
            titleBarDelegate.setTitle(text);
        }
    }

    @Override
    public void onTitleLeftBackImageViewClick(@Nullable View v) {
        closeActivity();
    }

    @Override
    public void onTitleRightTextViewClick(@Nullable View v) {

    }

    @Override
    public void onTitleR1BadgeImageViewClick(@Nullable View v) {

    }

    @Override
    public void onTitleR2BadgeImageViewClick(@Nullable View v) {

    }

    @Override
    public void showLoading() {
        if (getMultiStateView() != null) getMultiStateView().showLoading();
    }

    @Override
    public void showContent() {
        if (getMultiStateView() != null) getMultiStateView().showContent();
    }

    @Override
    public void showEmpty() {
        if (getMultiStateView() != null) getMultiStateView().showEmpty();
    }

    @Override
    public void showError() {
        if (getMultiStateView() != null) getMultiStateView().showError();
    }


    @Override
    public void showError(Throwable error) {
        if (getMultiStateView() != null) getMultiStateView().showError(error);
    }

    @Override
    public void showCustomStateView(View customView) {
        if (getMultiStateView() != null) getMultiStateView().showCustomStateView(customView);
    }

    @Override
    public void setPageErrorHintText(String hintText) {
        if (getMultiStateView() != null) getMultiStateView().setErrorText(hintText);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checks the event's own key code, not the keyCode argument. Back is consumed here and
        // routed to closeActivity, so the default back handling does not run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 页面重试的回调
     */
    @Override
    public abstract void onPageErrorRetry();

    @Override
    public void onClick(View v) {

    }

    private void onPageRetryClick(View view) {
        onPageErrorRetry();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // With a font scale of 1 the resources are returned untouched. Otherwise they are updated
        // with a default Configuration, whose fontScale is 1, so text in sp ignores the user's
        // font size setting. Example: a system scale of 1.3 triggers the update, and later calls
        // see 1.0 and return early.
        if (resources == null || resources.getConfiguration().fontScale == 1.0f) {
            return resources;
        }
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A change carrying a scale other than 1 makes getResources reset the scale again before
        // the superclass handles the change.
        if (newConfig != null && newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
}
