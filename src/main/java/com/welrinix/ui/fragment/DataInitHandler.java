/*
 * Main-thread Handler that, on message 10028327 (BaseFragment.WHICH_MSG), calls threadDataInited
 * on a weakly held BaseFragment. It skips a collected fragment and logs any exception.
 */
package com.welrinix.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import utils.LogUtils;

import java.lang.ref.WeakReference;

public final class DataInitHandler extends Handler {

    public final WeakReference fragmentRef;

    public DataInitHandler(BaseFragment fragment) {
        // Messages run on the main thread whichever thread posts them.
        super(Looper.getMainLooper());
        fragmentRef = new WeakReference(fragment);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 10028327 && fragmentRef.get() != null) {
            try {
                ((BaseFragment) fragmentRef.get()).threadDataInited();
            } catch (Exception e) {
                LogUtils.logError("BaseFragment", e);
            }
        }

    }
}
