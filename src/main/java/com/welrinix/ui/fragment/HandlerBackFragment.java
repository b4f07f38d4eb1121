/*
 * Fragment base that requires its activity to implement HandlerBackInterface, throwing in onCreate
 * otherwise. It registers itself with that activity from onStart and unregisters from
 * onDestroyView.
 */
package com.welrinix.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.quatenix.common.BaseFragment;

/**
 * 可以监听返回事件的Fragment
 */
abstract public class HandlerBackFragment extends BaseFragment {
    private HandlerBackInterface listener;
    private boolean registered = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!(getActivity() instanceof HandlerBackInterface))  {
            throw new RuntimeException("current activity must be extends HandlerBackActivity");
        }

        listener = (HandlerBackInterface) getActivity();
    }

    @Override
    public void onDestroyView() {
        if(listener != null) {
            listener.unregisterFragment(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        // There is no unregister in onStop, so a stop and restart registers the same fragment
        // again before onDestroyView.
        if(listener != null) {
            listener.registerFragment(this);
        }
        super.onStart();
    }
}
