// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: the chat screen's input, built in code. Its body holds the primary menu (voice button, text field, emoji
// and "more" toggles, send button), the emoji panel and the extend menu of attach items that the fragment
// registers. The app may put its own views beside the body or swap the primary menu. Voice recording needs a
// microphone, which is not rebuilt: the voice button (the app's id btn_set_mode_voice) is there but disabled.
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.helpdesk.easeui.emojicon.EmojiconMenu;

public class InputMenu extends LinearLayout {

    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    public interface ExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private final FrameLayout primaryMenuContainer;
    private final EditText editText;
    private final EmojiconMenu emojiconMenu;
    private final LinearLayout extendMenu;
    private final HorizontalScrollView extendMenuContainer;
    private View primaryMenu;
    private ChatInputMenuListener listener;

    public InputMenu(Context context) {
        this(context, null);
    }

    public InputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout primary = new LinearLayout(context);
        primary.setGravity(Gravity.CENTER_VERTICAL);
        Button voice = new Button(context);
        voice.setId(getResources().getIdentifier("btn_set_mode_voice", "id", context.getPackageName()));
        voice.setText("\uD83C\uDFA4");
        voice.setEnabled(false);
        primary.addView(voice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        editText = new EditText(context);
        primary.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button emoji = new Button(context);
        emoji.setText("\u263A");
        emoji.setOnClickListener(v -> toggle(getEmojiconMenu()));
        primary.addView(emoji);
        Button more = new Button(context);
        more.setText("+");
        primary.addView(more);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        primary.addView(send);
        primaryMenu = primary;
        primaryMenuContainer = new FrameLayout(context);
        primaryMenuContainer.addView(primary);
        body.addView(primaryMenuContainer);

        emojiconMenu = new EmojiconMenu(context);
        emojiconMenu.setEmojiconMenuListener(editText::append);
        emojiconMenu.setVisibility(GONE);
        body.addView(emojiconMenu);

        extendMenu = new LinearLayout(context);
        int pad = (int) (8 * density);
        extendMenu.setPadding(pad, pad, pad, pad);
        extendMenuContainer = new HorizontalScrollView(context);
        extendMenuContainer.addView(extendMenu);
        extendMenuContainer.setVisibility(GONE);
        body.addView(extendMenuContainer);
        more.setOnClickListener(v -> toggle(extendMenuContainer));
    }

    private void toggle(View panel) {
        boolean show = panel.getVisibility() != VISIBLE;
        hideExtendMenuContainer();
        panel.setVisibility(show ? VISIBLE : GONE);
    }

    private void sendText() {
        String content = editText.getText().toString();
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        editText.setText("");
        if (listener != null) {
            listener.onSendMessage(content);
        }
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public View getPrimaryMenu() {
        return primaryMenu;
    }

    /** Puts the app's own primary menu in place of the built-in one. */
    public void setCustomPrimaryMenu(View customPrimaryMenu) {
        primaryMenuContainer.removeAllViews();
        primaryMenuContainer.addView(customPrimaryMenu);
        primaryMenu = customPrimaryMenu;
    }

    public View getEmojiconMenu() {
        return emojiconMenu;
    }

    public void setInputMessage(String message) {
        editText.setText(message);
        editText.setSelection(editText.length());
    }

    /** Adds an attach item (name and icon resources) that hands its item id to the listener when tapped. */
    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, int viewId, ExtendMenuItemClickListener clickListener) {
        TextView item = new TextView(getContext());
        item.setId(viewId);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.DKGRAY);
        if (nameRes != 0) {
            item.setText(nameRes);
        }
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, 0, pad, 0);
        item.setOnClickListener(v -> {
            hideExtendMenuContainer();
            clickListener.onClick(itemId, v);
        });
        extendMenu.addView(item);
    }

    /** Closes the emoji panel and the extend menu; true when one was open. */
    public boolean hideExtendMenuContainer() {
        boolean open = emojiconMenu.getVisibility() == VISIBLE || extendMenuContainer.getVisibility() == VISIBLE;
        emojiconMenu.setVisibility(GONE);
        extendMenuContainer.setVisibility(GONE);
        return open;
    }
}
