/*
 * Delivers in-process broadcasts to registered callbacks on the main thread, matching only on the
 * intent's action. Receivers live in a map keyed by callback class name and guarded by the class
 * lock, which both registration and dispatch take; sendBroadcast posts the dispatch to a
 * main-looper Handler, so callbacks run later and while that lock is held.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.util.EMLog;

import java.util.HashMap;
import java.util.Iterator;

public class CustomBroadcastManager {

    private static final String TAG = "CustomBroadcastManager";

    private static volatile CustomBroadcastManager sCustomBroadcastManager = null;

    private final Handler mHandler;

    private HashMap<String, BroadcastObj> mHashMap = new HashMap<>();


    /**
     * Double-checked locking on the volatile field creates the shared instance once.
     */
    public static CustomBroadcastManager getCustomBroadcastManager() {
        if (sCustomBroadcastManager == null) {
            synchronized (CustomBroadcastManager.class) {
                if (sCustomBroadcastManager == null) {
                    sCustomBroadcastManager = new CustomBroadcastManager();
                }
            }
        }
        return sCustomBroadcastManager;
    }

    public CustomBroadcastManager() {
        mHandler = new Handler(Looper.getMainLooper());
    }


    public void registerReceiver(IBroadcastCallback broadcastCallback, IntentFilter intentFilter) {
        EMLog.e(TAG, "registerReceiver 自定义广播");
        if (mHashMap == null) {
            return;
        }
        if (broadcastCallback == null) {
            return;
        }
        synchronized (CustomBroadcastManager.class) {
            // One entry per callback class: registering another instance of the same class
            // replaces the earlier entry, whose clear is then called.
            BroadcastObj broadcastObj = mHashMap.put(broadcastCallback.getClass().getName(), new BroadcastObj(broadcastCallback, intentFilter));
            if (broadcastObj != null) {
                broadcastObj.clear();
            }
        }
    }

    public void sendBroadcast(final Context context, final Intent intent) {
        if (mHashMap == null) {
            return;
        }
        if (intent == null) {
            return;
        }
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        // The checks above run on the caller's thread; the lookup and the callbacks run on the
        // main thread.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                EMLog.e(TAG, "sendBroadcast 自定义广播 to onReceive");
                synchronized (CustomBroadcastManager.class) {
                    Iterator<BroadcastObj> iterator = mHashMap.values().iterator();
                    while (iterator.hasNext()) {
                        BroadcastObj broadcastObj = iterator.next();
                        IntentFilter intentFilter = broadcastObj.intentFilter;
                        // Each filter action equal to the intent's action triggers onReceive, so a
                        // filter listing that action twice delivers twice; the filter must be
                        // non-null.
                        for (int i = 0; i < intentFilter.countActions(); i++) {
                            String action = intentFilter.getAction(i);
                            if (intent.getAction().equals(action)) {
                                broadcastObj.broadcastCallback.onReceive(context, intent);
                            }
                        }
                    }
                }
            }
        });
    }

    public void unregisterReceiver(IBroadcastCallback broadcastCallback) {
        EMLog.e(TAG, "unregisterReceiver 自定义广播");
        if (mHashMap == null) {
            return;
        }
        if (broadcastCallback == null) {
            return;
        }
        synchronized (CustomBroadcastManager.class) {
            BroadcastObj broadcastObj = mHashMap.get(broadcastCallback.getClass().getName());
            // Removes the entry only if it holds this exact instance, so a newer registration of
            // the same class is left in place.
            if (broadcastObj != null && broadcastObj.broadcastCallback == broadcastCallback) {
                mHashMap.remove(broadcastCallback.getClass().getName());
                broadcastObj.clear();
            }
        }
    }
}
