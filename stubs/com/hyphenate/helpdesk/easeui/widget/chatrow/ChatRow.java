// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: one row of the message list. It shows the message's time and lets the subclass inflate, find and bind its
// own views; a click on the row goes to the list's item listener first, then to onBubbleClick.
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.hyphenate.helpdesk.easeui.widget.MessageList;

public abstract class ChatRow extends LinearLayout {
    public static final String TAG = "ChatRow";

    protected final Context context;
    protected final Activity activity;
    protected final LayoutInflater inflater;
    protected final BaseAdapter adapter;
    protected Message message;
    protected int position;
    protected final TextView timeStampView;

    public ChatRow(Context context, Message message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.activity = activityOf(context);
        this.inflater = LayoutInflater.from(context);
        this.adapter = adapter;
        this.message = message;
        this.position = position;
        setOrientation(VERTICAL);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        timeStampView = new TextView(context);
        timeStampView.setGravity(Gravity.CENTER);
        timeStampView.setTextSize(12);
        addView(timeStampView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        onInflatView();
        onFindViewById();
        setUpView(message, position);
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Binds the row to a message: the time, the subclass's views and the click handlers. */
    public void setUpView(Message message, int position) {
        this.message = message;
        this.position = position;
        timeStampView.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getMsgTime()));
        onSetUpView();
        final MessageList.MessageListItemClickListener listener =
                adapter instanceof MessageAdapter ? ((MessageAdapter) adapter).getItemClickListener() : null;
        setOnClickListener(v -> {
            if (listener == null || !listener.onBubbleClick(this.message)) {
                onBubbleClick();
            }
        });
        setOnLongClickListener(v -> {
            if (listener == null) {
                return false;
            }
            listener.onBubbleLongClick(this.message);
            return true;
        });
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    /** Shows a change of the message's status. */
    protected abstract void onUpdateView();

    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
