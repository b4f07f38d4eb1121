/*
 * Defers a static EMClient.MyMultiDeviceListener call to whichever thread runs this Runnable,
 * passing the captured index and name through unchanged. The payload is cast by mode: 0 treats it
 * as an EMConversationType for MyMultiDeviceListener.b, and every other mode treats it as a List
 * for MyMultiDeviceListener.a.
 */
package com.hyphenate.chat;

import java.util.List;

public final class MultiDeviceTask implements Runnable {
    public final int mode;
    public final EMClient.MyMultiDeviceListener listener;
    public final int index;
    public final String name;
    public final Object payload;

    public MultiDeviceTask(EMClient.MyMultiDeviceListener listener, int index, String name, Object payload, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.index = index;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                EMConversation.EMConversationType conversationType = (EMConversation.EMConversationType) this.payload;
                EMClient.MyMultiDeviceListener.b(this.listener, this.index, this.name, conversationType);
                return;
            default:
                List list = (List) this.payload;
                EMClient.MyMultiDeviceListener.a(this.listener, this.index, this.name, list);
        }
    }
}
