/*
 * Lazy-loading base fragment that inflates its layout once, binds its views and wires a
 * MultiStateView for its page states before deferred data setup. onCreateViewLazy starts a thread
 * that sets an empty FragmentCallback and posts WHICH_MSG to a DataInitHandler on the main looper.
 * That handler later calls threadDataInited on the main thread. setPageStatus keeps isPageSuccess
 * and the loading animation in step with the page state. Event-bus registration is opt-in through
 * enableEventBus and is undone when the view goes.
 */
package com.welrinix.ui.fragment;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.Utils;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.BaseActivity;
import com.welrinix.ui.activity.ParentActivity;

@Deprecated
public abstract class BaseFragment extends LazyFragment {


    protected boolean isPageSuccess = true; //页面加载是否报错
    protected ParentActivity baseActivity;
    /** The application, set when the fragment is constructed (subclasses use it in field initializers). */
    protected final Application mApp = Utils.getApp();
    @Deprecated
    protected LayoutInflater root_inflater;
    @Deprecated
    protected View rootView;
    public MultiStateView multiStateView; //多状态布局
    private FragmentCallback callback; //交互回调
    public static final int WHICH_MSG = 10028327;

    /**
     * 0 means unset, and getInit_data_time then returns 200.
     */
    private int init_data_time = 0;

    /**
     * This handler is created with the fragment, runs on the main looper and holds the fragment
     * only weakly.
     */
    private DataInitHandler threadHandle = new DataInitHandler(BaseFragment.this);
    private ViewModelProvider mFragmentProvider;

    private LottieAnimationView mLoadingLottieAnimView;

    protected boolean enableEventBus() {
        return false;
    }

    /**
     * 获取ViewModel对象，所有权和fragment的生命周期保持一致
     *
     * @param modelClass 泛型类
     * @param <T>        泛型
     * @return T
     */
    public <T extends ViewModel> T getFragmentScopeViewModel(@NonNull Class<T> modelClass) {
        // The provider is made on first use and reused, so the same class returns the same
        // instance from this fragment's store.
        if (mFragmentProvider == null) {
            mFragmentProvider = new ViewModelProvider(getViewModelStore(),
                    getDefaultViewModelProviderFactory());
        }
        return mFragmentProvider.get(modelClass);
    }

    protected abstract int getContentLayout();

    /**
     * 该方法会在thread执行完成后同步调用
     */
    protected void threadDataInited() {
    }

    /**
     * 初始化布局
     */
    protected void initView() {
    }

    public void closeActivity() {
        FragmentActivity activity = getActivity();
        // Only a BaseActivity host is closed; with any other host this does nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).activityBack();
        }
    }

    public int getInit_data_time() {
        int initDataTime = init_data_time;

        // Example: unset (0) gives a 200 ms delay, while 500 gives 500.
        if (init_data_time == 0) {
            initDataTime = 200;
        }
        return initDataTime;
    }

    public ParentActivity getBaseActivity() {
        return baseActivity;
    }

    public void setBaseActivity(ParentActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void setInit_data_time(int init_data_time) {
        this.init_data_time = init_data_time;
    }

    public void setIsPageSuccess(boolean isPageSuccess) {
        this.isPageSuccess = isPageSuccess;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // baseActivity stays null when the host is not a ParentActivity.
        if (getActivity() instanceof ParentActivity) {
            setBaseActivity((ParentActivity) getActivity());
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getContentLayout(), container, false);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The view is inflated only once, and a kept rootView is reused when the lazy view is
        // built again.
        if (rootView == null) {
            rootView = onCreateView(inflater, container);
        }
        root_inflater = inflater;
        setContentView(rootView);
        // Binding comes before initView so subclasses see bound views and multiStateView.
        replaceButterKnifeBindView();
        initView();
        if (multiStateView != null) {
            // View 1 gets the reload click, and view 3 holds the animation that setLoadingVisible
            // drives.
            multiStateView.getView(1).setOnClickListener(v -> pageReload());//点击重新加载监听
            mLoadingLottieAnimView = (LottieAnimationView) multiStateView.getView(3).findViewById(R.id.iv_loading);
        }
        if (enableEventBus()) {
            CommonUtils.registerEventBus(this);
        }
        // The thread only sets the callback and schedules the message; threadDataInited runs
        // getInit_data_time ms later on the main thread.
        new Thread(() -> {
            initCallback(this);
            getThreadHandle(this).sendEmptyMessageDelayed(WHICH_MSG, (long) getInit_data_time());
        }).start();
    }

    protected void replaceButterKnifeBindView() {
        butterknife.ButterKnife.bind(this, rootView);
        multiStateView = (MultiStateView) findViewById(R.id.multiStateView);
    }

    @Override
    protected void onResumeLazy() {
        // Restarts the animation on resume while the page is still loading.
        if (multiStateView != null && multiStateView.getViewState() == MultiStateView.ViewState.LOADING) {
            setLoadingVisible(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onDestroyViewLazy() {
        if (mLoadingLottieAnimView != null) {
            if (mLoadingLottieAnimView.isAnimating()) {
                mLoadingLottieAnimView.cancelAnimation();
            }
        }
        if (enableEventBus()) {
            CommonUtils.unregisterEventBus(this);
        }
    }

    public final void setLoadingVisible(boolean isIt) {
        // Play and cancel run only when the state changes, so a repeated value changes nothing.
        if (mLoadingLottieAnimView == null) return;
        if (isIt && !mLoadingLottieAnimView.isAnimating()) {
            mLoadingLottieAnimView.playAnimation();
        } else if (!isIt && mLoadingLottieAnimView.isAnimating()) {
            mLoadingLottieAnimView.cancelAnimation();
        }
    }

    protected void pageReload() {
        setPageStatus(3);
    }

    /**
     * The same page status given as MultiStateView's state rather than its VIEW_STATE_ number.
     */
    public void setPageStatus(MultiStateView.ViewState viewState) {
        // CONTENT and any state not listed fall to the content status.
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
     * 设置页面加载状态,例如内容,加载中,加载错误页面
     *
     * @param pageStatus 页面状态
     */
    public void setPageStatus(int pageStatus) {
        if (multiStateView != null) {
            // With no multiStateView nothing changes, not even isPageSuccess. Otherwise the view
            // updates only on a change, but both flags are set on every call: 0 makes
            // isPageSuccess true, and 3 plays the animation and makes it false.
            if (multiStateView.getViewState() != MultiStateView.toViewState(pageStatus)) {
                multiStateView.setViewState(pageStatus);
            }
            isPageSuccess = pageStatus == 0;
            setLoadingVisible(pageStatus == 3);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When enableEventBus is true, both this method and onDestroyViewLazy unregister.
        if (enableEventBus()) {
            CommonUtils.unregisterEventBus(this);
        }
    }

    public static FragmentCallback getCallback(BaseFragment fragment) {
        return fragment.callback;
    }

    public static void initCallback(BaseFragment fragment) {
        // This runs on the background thread started in onCreateViewLazy.
        fragment.callback = new FragmentCallback() {
        };
    }

    public static DataInitHandler getThreadHandle(BaseFragment fragment) {
        return fragment.threadHandle;
    }
}
