/*
 * Base fragment that inflates its layout lazily once, binds views and shows loading, error or
 * content through an optional MultiStateView. onCreate gets the local broadcast manager and
 * registers a receiver for "CONNECTION_CHANGE". Each lazy view creation registers that receiver
 * again and subscribes to EventBus, and the view teardown methods undo both. After each lazy view
 * creation a worker thread schedules a delayed message on a Handler that holds the fragment
 * through a soft reference, and that message ends in onDataLoaded. contentShown, kept by
 * setViewState, decides whether a connection broadcast with a positive STATE restarts loading.
 */
package com.quatenix.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife6.ButterKnife;

import com.kennyc.view.MultiStateView;
import com.quatenix.common.util.TypeFaceEvent;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.BaseActivity;
import com.welrinix.ui.fragment.LazyFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

/**
 * 自定义封装的BaseFragment，继承自LazyFragment，方便处理懒加载
 */

public abstract class BaseFragment extends LazyFragment {
    /**
     * 是否已经显示。如果没有因为任何原因导致页面加载失败,这个值为true
     */
    protected boolean contentShown = true;
    /**
     * Set in the constructor from ProjectApplication.appContext rather than from the host
     * activity.
     */
    protected Context context;
    /**
     * Created once per instance; its delayed message drives onDataLoaded after each lazy view
     * creation.
     */
    private LCFragmentHandle handle;
    /**
     * Assigned on the worker thread started in onCreateViewLazy before that thread sends the
     * message, so it is set by the time the handler reads it.
     */
    private ThreadDataCallBack callback;

    @Deprecated
    protected abstract int getLayoutId();

    @Deprecated
    protected View rootView;

    /**
     * Obtained in onCreate; a register or unregister before that fails inside the try blocks, and
     * the failure is ignored.
     */
    LocalBroadcastManager broadcastManager;
    private ConnectStateReceiver connectReceiver;
    /**
     * Filled by the view injector only when the layout has an R.id.multiStateView view, so every
     * use checks it for null.
     */
    public MultiStateView multiStateView;
    @Deprecated
    protected LayoutInflater inflater;

    /**
     * Changes the view only when the state differs. ERROR records contentShown as false and
     * CONTENT records it as true, while other states such as LOADING leave it unchanged. Nothing
     * happens, contentShown included, when multiStateView is null.
     */
    public void setViewState(MultiStateView.ViewState viewState) {
        if (multiStateView != null) {
            if (multiStateView.getViewState() != viewState) {
                multiStateView.setViewState(viewState);
            }

            if (viewState == MultiStateView.ViewState.ERROR) {
                contentShown = false;
            } else if (viewState == MultiStateView.ViewState.CONTENT) {
                contentShown = true;
            }
        }
    }

    public void setContentShown(boolean contentShown) {
        this.contentShown = contentShown;
    }

    /**
     * Builds the handler and receiver up front so the lifecycle methods can register and send
     * without checking them for null.
     */
    public BaseFragment() {
        context = ProjectApplication.appContext;
        handle = new LCFragmentHandle(this);
        connectReceiver = new ConnectStateReceiver();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before registerConnectReceiver, which uses broadcastManager.
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        try {
            registerConnectReceiver();
        } catch (Exception e) {

        }
    }

    /**
     * Routes the handler's message to onDataLoaded, which subclasses override.
     */
    private void initCallback() {
        callback = new ThreadDataCallBack() {

            @Override
            public void call() {
                onDataLoaded();
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            unregisterConnectReceiver();
        } catch (Exception e) {

        }

        // Checked first because registration happens only in onCreateViewLazy, and
        // onDestroyViewLazy may already have unregistered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void initView() {
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // Inflate only once per instance; later lazy view creations reuse rootView and only inject
        // again, and initView is not called again.
        if (rootView == null) {
            rootView = super.inflater.inflate(getLayoutId(), container, false);
            // Keeps the deprecated inflater field in step with LazyFragment's inflater for code
            // that still reads it.
            inflater = super.inflater;
            setContentView(rootView);

            // Injection must follow setContentView so the fields can be found, and must precede
            // initView, which may use them.
            ButterKnife.inject(this, getContentView());

            initView();

            if (multiStateView != null) {
                // Tapping the error view calls showLoading, which subclasses may override to
                // reload.
                multiStateView.getView(MultiStateView.ViewState.ERROR).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                    }
                });
            }
        } else {
            // Rebinds the fields to the kept rootView, since onDestroyViewLazy reset them to null.
            ButterKnife.inject(this, rootView);
        }

        // The view teardown unregisters the connection receiver, so register it again here once.
        unregisterConnectReceiver();
        registerConnectReceiver();

        // Guarded so a second lazy creation without a teardown in between does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A new thread and a new delayed message come with every lazy view creation, so
        // onDataLoaded can run once per creation, after R.integer.sys_page_load_duration
        // milliseconds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initCallback();
                handle.sendEmptyMessageDelayed(10028327, getResources().getInteger(R.integer.sys_page_load_duration));
            }
        }).start();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Clears injected fields such as multiStateView, which the next lazy creation injects
        // again.
        ButterKnife.reset(this);
        try {
            unregisterConnectReceiver();
        } catch (Exception e) {

        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only switches the view and keeps contentShown. After an ERROR it therefore stays false, and
     * a later connection broadcast still retries.
     */
    protected void showLoading() {
        setViewState(MultiStateView.ViewState.LOADING);
    }

    /**
     * Reached through the handler after the page load delay; empty by default.
     */
    protected void onDataLoaded() {
    }

    /**
     * Does nothing unless the host activity is a BaseActivity.
     */
    protected void notifyActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onFragmentNotified();
        }
    }

    /**
     * Acts only when STATE is above 0 (a missing extra reads as 0) and the last recorded state was
     * ERROR. For example, STATE 1 with contentShown false calls showLoading, and STATE 0 does
     * nothing.
     */
    private class ConnectStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra("STATE", 0);
            if (state > 0) {
                if (!contentShown) {
                    showLoading();
                }
            }
        }
    }

    private void registerConnectReceiver() {
        try {
            // 注册广播
            IntentFilter filter = new IntentFilter();
            filter.addAction("CONNECTION_CHANGE");
            broadcastManager.registerReceiver(connectReceiver, filter);
        } catch (Exception e) {

        }
    }

    private void unregisterConnectReceiver() {
        try {
            // Any exception, including the one from a null broadcastManager before onCreate, is
            // swallowed, so callers can unregister unconditionally.
            broadcastManager.unregisterReceiver(connectReceiver);
        } catch (Exception e) {

        }
    }

    private interface ThreadDataCallBack {
        void call();
    }

    /**
     * Holds the fragment through a soft reference, so a pending delayed message keeps no strong
     * reference to it. If the reference has been cleared, the message is dropped.
     */
    private static class LCFragmentHandle extends Handler {
        private final SoftReference<BaseFragment> fragmentRef;

        LCFragmentHandle(BaseFragment fragment) {
            fragmentRef = new SoftReference<BaseFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Must match the code sent in onCreateViewLazy; any other message is ignored.
            if (msg.what == 10028327) {
                if (fragmentRef.get() != null) {
                    fragmentRef.get().callback.call();
                }
            }
        }
    }

    /**
     * Default no-op handler for TypeFaceEvent over EventBus; subclasses may override it.
     */
    @Subscribe
    public void onEventTypeFace(TypeFaceEvent event) {

    }
    @Override
    public void onDetach() {

        super.onDetach();

        try {
            // Clears Fragment's private mChildFragmentManager by reflection after detach. The
            // lookup depends on that exact field name and becomes a RuntimeException when the
            // field cannot be found or set.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");

            childFragmentManager.setAccessible(true);

            childFragmentManager.set(this, null);


        } catch (NoSuchFieldException e) {

            throw new RuntimeException(e);

        } catch (IllegalAccessException e) {

            throw new RuntimeException(e);

        }
    }
}
