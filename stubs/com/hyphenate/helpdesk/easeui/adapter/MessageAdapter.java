// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: the message list's adapter. It shows the conversation's messages as the in-memory chat core keeps them,
// each through the app's custom row when its CustomChatRowProvider gives one, else through ChatRowText; refresh()
// takes the conversation's messages again.
package com.hyphenate.helpdesk.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.MessageList;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowText;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {
    /** Sent and received rows of the built-in kind; custom row types come after them. */
    private static final int BUILT_IN_TYPES = 2;

    private final Context context;
    private final String conversationId;
    private final CustomChatRowProvider customRowProvider;
    private MessageList.MessageListItemClickListener itemClickListener;
    private List<Message> messages = new ArrayList<>();

    public MessageAdapter(Context context, String conversationId, CustomChatRowProvider customRowProvider) {
        this.context = context;
        this.conversationId = conversationId;
        this.customRowProvider = customRowProvider;
        messages = new ArrayList<>(ChatClient.getInstance().chatManager().getConversation(conversationId).getAllMessages());
    }

    public void refresh() {
        messages = new ArrayList<>(ChatClient.getInstance().chatManager().getConversation(conversationId).getAllMessages());
        notifyDataSetChanged();
    }

    public void setItemClickListener(MessageList.MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public MessageList.MessageListItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return BUILT_IN_TYPES + (customRowProvider != null ? customRowProvider.getCustomChatRowTypeCount() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        Message message = getItem(position);
        if (customRowProvider != null) {
            int custom = customRowProvider.getCustomChatRowType(message);
            if (custom >= 0) {
                return BUILT_IN_TYPES + custom;
            }
        }
        return message.direct() == Message.Direct.RECEIVE ? 1 : 0;
    }

    /** A row is made for each bind: the provider may give different row classes for one type. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = getItem(position);
        ChatRow row = customRowProvider != null ? customRowProvider.getCustomChatRow(message, position, this) : null;
        if (row == null) {
            row = new ChatRowText(context, message, position, this);
        }
        return row;
    }
}
