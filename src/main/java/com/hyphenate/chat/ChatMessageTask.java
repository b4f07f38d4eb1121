/*
 * Defers a static a call on either EMChatManager or EMChatThreadManager behind one Runnable. Owner
 * and item are kept as Object and cast back in run according to mode.
 */
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.List;

public final class ChatMessageTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object item;
    public final EMValueCallBack callback;

    public ChatMessageTask(Object owner, Object item, EMValueCallBack callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                // Mode 0 needs an EMChatManager owner and an EMMessage item, and every other mode
                // needs an EMChatThreadManager and a List; a mismatch only surfaces as a
                // ClassCastException when run executes.
                EMChatManager chatManager = (EMChatManager) this.owner;
                EMMessage message = (EMMessage) this.item;
                EMValueCallBack messageCallback = this.callback;
                EMChatManager.a(chatManager, message, messageCallback);
                return;
            default:
                EMChatThreadManager threadManager = (EMChatThreadManager) this.owner;
                List list = (List) this.item;
                EMValueCallBack threadCallback = this.callback;
                EMChatThreadManager.a(threadManager, list, threadCallback);
        }
    }

}
