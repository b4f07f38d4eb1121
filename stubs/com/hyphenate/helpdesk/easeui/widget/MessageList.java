// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: the chat screen's list of messages, a ListView over MessageAdapter. refresh() shows the conversation as it
// is now; refreshSelectLast() also scrolls to its last message.
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;

public class MessageList extends FrameLayout {

    /** What a tap on a part of a message row asks for. */
    public enum ItemAction { ITEM_RESOLVED }

    public interface MessageListItemClickListener {
        /** True when the click is handled, so the row does not handle it too. */
        boolean onBubbleClick(Message message);

        void onBubbleLongClick(Message message);

        void onUserAvatarClick(String username);

        void onMessageItemClick(Message message, ItemAction action);
    }

    private final ListView listView;
    private MessageAdapter adapter;

    public MessageList(Context context) {
        this(context, null);
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversation with this user, with the app's custom rows. */
    public void init(String toChatUsername, CustomChatRowProvider customChatRowProvider) {
        adapter = new MessageAdapter(getContext(), toChatUsername, customChatRowProvider);
        listView.setAdapter(adapter);
        refreshSelectLast();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        adapter.setItemClickListener(listener);
    }

    public void refresh() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public void refreshSelectLast() {
        refresh();
        if (adapter != null && adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }
}
