// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: the row of a text message (and of an image, shown from its local file above its name, or any other
// message without a row of its own): avatar and nick from
// UIProvider's profile provider, the text in a bubble, and for a sent message its sending state. Views are built in
// code; the text view takes the app's id tv_chatcontent, which rows that extend this one look up.
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.hyphenate.helpdesk.easeui.widget.MessageList;

public class ChatRowText extends ChatRow {

    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected TextView contentView;
    protected TextView statusView;

    public ChatRowText(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        boolean received = message.direct() == Message.Direct.RECEIVE;
        float density = getResources().getDisplayMetrics().density;
        LinearLayout line = new LinearLayout(context);
        line.setGravity(received ? Gravity.START : Gravity.END);
        userAvatarView = new ImageView(context);
        int avatar = (int) (40 * density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        usernickView = new TextView(context);
        usernickView.setTextSize(12);
        contentView = new TextView(context);
        contentView.setId(getResources().getIdentifier("tv_chatcontent", "id", context.getPackageName()));
        int pad = (int) (10 * density);
        contentView.setPadding(pad, pad, pad, pad);
        contentView.setTextColor(received ? Color.BLACK : Color.WHITE);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(8 * density);
        bubble.setColor(received ? Color.parseColor("#EEEEEE") : Color.parseColor("#3997FF"));
        contentView.setBackground(bubble);
        column.addView(usernickView);
        column.addView(contentView);
        statusView = new TextView(context);
        statusView.setTextColor(Color.RED);
        if (received) {
            line.addView(userAvatarView, avatar, avatar);
            line.addView(column);
        } else {
            line.addView(statusView);
            line.addView(column);
            line.addView(userAvatarView, avatar, avatar);
        }
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onUpdateView() {
        handleTextMessage();
    }

    @Override
    protected void onSetUpView() {
        EMMessageBody body = message.body();
        if (body instanceof EMTextMessageBody) {
            contentView.setText(((EMTextMessageBody) body).getMessage());
        } else if (body instanceof EMImageMessageBody) {
            String path = ((EMImageMessageBody) body).getLocalUrl();
            contentView.setText(((EMImageMessageBody) body).getFileName());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            Bitmap image = BitmapFactory.decodeFile(path, options);
            if (image != null) {
                contentView.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), image), null, null);
            }
        } else {
            contentView.setText("[" + message.getType().name().toLowerCase() + "]");
        }
        handleTextMessage();
    }

    @Override
    protected void onBubbleClick() {
    }

    /** Shows the avatar (a tap on it goes to the list's listener) and nick, and for a sent message whether it is still sending or failed. */
    protected void handleTextMessage() {
        UIProvider.getInstance().setNickAndAvatar(context, message, userAvatarView, usernickView);
        if (adapter instanceof MessageAdapter && ((MessageAdapter) adapter).getItemClickListener() != null) {
            MessageList.MessageListItemClickListener listener = ((MessageAdapter) adapter).getItemClickListener();
            userAvatarView.setOnClickListener(v -> listener.onUserAvatarClick(message.from()));
        }
        if (message.direct() == Message.Direct.RECEIVE) {
            return;
        }
        switch (message.status()) {
            case INPROGRESS:
                statusView.setText("…");
                statusView.setVisibility(View.VISIBLE);
                break;
            case FAIL:
                statusView.setText("!");
                statusView.setVisibility(View.VISIBLE);
                break;
            default:
                statusView.setVisibility(View.GONE);
                break;
        }
    }
}
