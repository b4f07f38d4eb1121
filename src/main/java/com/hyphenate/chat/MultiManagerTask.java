/*
 * Packs three deferred chat and group manager calls into one Runnable. Each of the three typed
 * constructors fixes the mode and decides what the shared Object fields hold. Mode 0 passes an
 * EMChatManager, a value callback, a List, a ChatType and groupId to EMChatManager.c. Mode 1
 * passes an EMGroupManager, groupId, a String, a Map and an EMCallBack to EMGroupManager.c. Mode
 * 2, and any other value, reaches EMGroupManager.a. groupId is the one field typed as String, and
 * every mode passes it.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;

import java.util.List;
import java.util.Map;

public final class MultiManagerTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object listener;
    public final Object values;
    public final Object extra;
    public final String groupId;

    public MultiManagerTask(EMChatManager chatManager, EMValueCallBack valueCallback, List list, EMMessage.ChatType chatType, String groupId) {
        this.mode = 0;
        this.owner = chatManager;
        this.listener = valueCallback;
        this.values = list;
        this.extra = chatType;
        this.groupId = groupId;
    }

    /**
     * Unlike mode 0, groupId comes before the two lists here, which is the order in which
     * EMGroupManager.a receives them in run.
     */
    public MultiManagerTask(EMGroupManager groupManager, EMValueCallBack valueCallback, String groupId, List firstList, List secondList) {
        this.mode = 2;
        this.owner = groupManager;
        this.listener = valueCallback;
        this.groupId = groupId;
        this.values = firstList;
        this.extra = secondList;
    }
    /**
     * In mode 1 the listener field holds a plain String and extra holds the EMCallBack, so the
     * field names do not describe their contents for this mode.
     */
    public MultiManagerTask(EMGroupManager groupManager, String groupId, String text, Map map, EMCallBack callBack) {
        this.mode = 1;
        this.owner = groupManager;
        this.groupId = groupId;
        this.listener = text;
        this.values = map;
        this.extra = callBack;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                EMChatManager chatManager = (EMChatManager) this.owner;
                EMValueCallBack chatCallback = (EMValueCallBack) this.listener;
                List chatList = (List) this.values;
                EMMessage.ChatType chatType = (EMMessage.ChatType) this.extra;
                EMChatManager.c(chatManager, chatCallback, chatList, chatType, this.groupId);
                return;
            case 1:
                EMGroupManager groupManager = (EMGroupManager) this.owner;
                String text = (String) this.listener;
                Map map = (Map) this.values;
                EMCallBack groupCallback = (EMCallBack) this.extra;

                EMGroupManager.c(groupManager, this.groupId, text, map, groupCallback);
                return;
            default:
                groupManager = (EMGroupManager) this.owner;
                EMValueCallBack valueCallback = (EMValueCallBack) this.listener;
                List firstList = (List) this.values;
                List secondList = (List) this.extra;
                EMGroupManager.a(groupManager, valueCallback, this.groupId, firstList, secondList);
        }
    }


}
