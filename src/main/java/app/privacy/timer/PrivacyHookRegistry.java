package app.privacy.timer;

import androidx.lifecycle.e0_2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared static state. The CopyOnWriteArrayList lists allow iteration while other threads add or
 * remove entries.
 */
public abstract class PrivacyHookRegistry {
    public static final CopyOnWriteArrayList foregroundListeners = new CopyOnWriteArrayList();
    public static final e0_2 liveState = new e0_2();
    public static final CopyOnWriteArrayList pendingCallbacks = new CopyOnWriteArrayList();
}
