/*
 * Holds an EMChatManager, an int index, a name and an EMValueCallBack so that a static
 * EMChatManager call can run later on whichever thread executes this Runnable. The constructor
 * sets every field once and they are final, so a task replays the same arguments each time it
 * runs.
 */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

public final class ChatManagerValueTask implements Runnable {
    public final int mode;
    public final EMChatManager manager;
    public final int index;
    public final String name;
    public final EMValueCallBack callback;

    public ChatManagerValueTask(EMChatManager manager, int index, String name, EMValueCallBack callback, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.index = index;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Mode 0 calls EMChatManager.g, and any other mode calls EMChatManager.h.
        switch (this.mode) {
            case 0:
                String firstName = this.name;
                EMValueCallBack firstCallback = this.callback;
                EMChatManager.g(this.manager, this.index, firstName, firstCallback);
                return;
            default:
                String otherName = this.name;
                EMValueCallBack otherCallback = this.callback;
                EMChatManager.h(this.manager, this.index, otherName, otherCallback);
        }
    }
}
