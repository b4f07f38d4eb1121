package com.quatenix.dormelix.module.kefu.chat;

import app.kefu.chatrow.OrderChatRow;

import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;

/**
 * Re-binds an order row's list once its message's send status changes: the chat's message adapter
 * refreshes, any other list adapter is told its data changed.
 */
public final class OrderRowRefreshTask implements Runnable {
    public final LoginCallback callback;

    public OrderRowRefreshTask(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        OrderChatRow chatRow = (OrderChatRow) callback.target;
        if (OrderChatRow.getAdapterOf(chatRow) instanceof MessageAdapter) {
            ((MessageAdapter) OrderChatRow.getAdapterOf(chatRow)).refresh();
        } else {
            OrderChatRow.getListAdapter(chatRow).notifyDataSetChanged();
        }
    }
}
