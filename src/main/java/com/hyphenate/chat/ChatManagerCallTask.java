/*
 * Captures an EMChatManager, an id, a name and an EMCallBack so that a static EMChatManager call
 * runs later on whichever thread executes this Runnable. Mode 0 forwards to EMChatManager.e, and
 * any other mode passes the same arguments to EMChatManager.f.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public final class ChatManagerCallTask implements Runnable {
    public final int mode;
    public final EMChatManager manager;
    public final String id;
    public final String name;
    public final EMCallBack callback;

    public ChatManagerCallTask(EMChatManager manager, String id, String name, EMCallBack callback, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.id = id;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Every mode except 0, negative values included, takes the default branch.
        switch (this.mode) {
            case 0:
                String firstName = this.name;
                EMCallBack firstCallback = this.callback;
                EMChatManager.e(this.manager, this.id, firstName, firstCallback);
                return;
            default:
                String otherName = this.name;
                EMCallBack otherCallback = this.callback;
                EMChatManager.f(this.manager, this.id, otherName, otherCallback);
        }
    }
}
