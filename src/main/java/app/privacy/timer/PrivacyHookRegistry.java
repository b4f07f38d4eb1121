/*
 * Holds three static fields shared across the process: two raw CopyOnWriteArrayLists, which can be
 * iterated while other threads add to them, and a raw MutableLiveData.
 */
package app.privacy.timer;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class PrivacyHookRegistry {
    public static final CopyOnWriteArrayList foregroundListeners = new CopyOnWriteArrayList();
    public static final MutableLiveData liveState = new MutableLiveData();
    public static final CopyOnWriteArrayList pendingCallbacks = new CopyOnWriteArrayList();
}
