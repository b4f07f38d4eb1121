/*
 * Customizes the chat fragment that ChatActivity creates: it registers itself as its own
 * ChatFragmentListener, restyles the title bar, installs a custom primary input menu and adds a
 * send button to the emoji tab bar. Its inner row provider maps each message to a row type id and
 * builds the matching row view. getCustomChatRowType and getCustomChatRow test the same message
 * type and ext type, so they must change together. On first creation it asks the host ChatActivity
 * to dispatch any entry message, and the title bar's right button opens a dialog that clears the
 * conversation. The listener callbacks that return a boolean return false, and the rest do
 * nothing, so base handling stays in place.
 */
package com.quatenix.kefu.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.emojicon.EmojiconMenu;
import com.hyphenate.helpdesk.easeui.emojicon.EmojiconScrollTabBar;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.widget.AlertDialogFragment;
import com.hyphenate.helpdesk.easeui.widget.MessageList;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.quatenix.kefu.ChatConfig;
import com.quatenix.kefu.R;
import com.quatenix.kefu.view.chatrow.KefuEvaluationRow;
import com.quatenix.kefu.view.chatrow.KefuFormRow;
import com.quatenix.kefu.view.chatrow.KefuGeneralRow;
import com.quatenix.kefu.view.chatrow.KefuLocationRow;
import com.quatenix.kefu.view.chatrow.KefuOrderRow;
import com.quatenix.kefu.view.chatrow.KefuRobotMenuRow;
import com.quatenix.kefu.view.chatrow.KefuTrackRow;
import com.quatenix.kefu.view.menu.KefuPrimaryMenu;
import com.quatenix.kefu.widget.titlebar.CustomTitleBar;

public class CustomChatFragment extends ChatNewFragment implements ChatNewFragment.ChatFragmentListener {

    /**
     * Row type ids come in SENT/RECV pairs, 1 to 14. getCustomChatRowType returns them.
     */
    public static final int MESSAGE_TYPE_SENT_MAP = 1;
    public static final int MESSAGE_TYPE_RECV_MAP = 2;
    public static final int MESSAGE_TYPE_SENT_ORDER = 3;
    public static final int MESSAGE_TYPE_RECV_ORDER = 4;
    public static final int MESSAGE_TYPE_SENT_EVAL = 5;
    public static final int MESSAGE_TYPE_RECV_EVAL = 6;
    public static final int MESSAGE_TYPE_SENT_TRACK = 7;
    public static final int MESSAGE_TYPE_RECV_TRACK = 8;
    public static final int MESSAGE_TYPE_SENT_FORM = 9;
    public static final int MESSAGE_TYPE_RECV_FORM = 10;
    public static final int MESSAGE_TYPE_SENT_GENERAL = 11;
    public static final int MESSAGE_TYPE_RECV_GENERAL = 12;
    public static final int MESSAGE_TYPE_SENT_ROBOT_MENU = 13;
    public static final int MESSAGE_TYPE_RECV_ROBOT_MENU = 14;

    /**
     * Fifteen is one above the largest id, 14, and is returned as the row type count; a new
     * SENT/RECV pair needs its ids and this count raised together.
     */
    public static final int MESSAGE_TYPE_COUNT = 15;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hd_fragment_chat_custom, container, false);
        return view;
    }

    @Override
    protected void setUpView() {
        // The listener is set before super.setUpView so the base setup runs with this fragment
        // already registered.
        setChatFragmentListener(this);
        super.setUpView();
        initTitleBar();

    }

    private void initTitleBar() {
        // The custom title text is only applied when the bar is a CustomTitleBar; the icon and
        // colour changes below apply to any title bar.
        if (titleBar instanceof CustomTitleBar) {
            CustomTitleBar customTitleBar = (CustomTitleBar) titleBar;
            customTitleBar.setCustomTitle("钓鱼人客服");
        }
        // The back icon is tinted to match the dark title text, and tapping the left layout
        // finishes the host activity.
        ImageView backBtn = (ImageView) titleBar.findViewById(R.id.left_image);
        backBtn.setImageResource(R.drawable.hd_icon_title_back);
        backBtn.setColorFilter(Color.parseColor("#333333"));
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The right icon opens the clear-chat confirmation dialog.
        ImageView removeBtn = (ImageView) titleBar.findViewById(R.id.right_image);
        removeBtn.setImageResource(R.drawable.hd_chat_delete_icon);
        removeBtn.setColorFilter(Color.parseColor("#333333"));
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialog();
            }
        });

        TextView titleText = (TextView) titleBar.findViewById(R.id.title);
        titleText.setTextColor(Color.parseColor("#333333"));
        // 0xFFFFFFFF is opaque white in ARGB.
        titleBar.setBackgroundColor(0xFFFFFFFF);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null savedInstanceState means the fragment was restored, so skipping the dispatch
        // stops the entry message from being sent again after recreation.
        if (savedInstanceState == null && getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).dispatchChatMessage();
        }
    }

    private void showAlertDialog() {
        // Any dialog still shown under the same tag is removed in the same transaction that shows
        // the new one, so only one confirmation is on screen.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        final AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setTitleText(getString(R.string.prompt));
        dialog.setContentText(getString(R.string.Whether_to_empty_all_chats));
        dialog.setupLeftButton(null, null);
        dialog.setupRightBtn(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm the conversation with toChatUsername is cleared, then the list is
                // refreshed so the removed messages disappear, the dialog closes and MediaManager
                // is released.
                ChatClient.getInstance().chatManager().clearConversation(toChatUsername);
                messageList.refresh();
                dialog.dismiss();
                MediaManager.release();
            }
        });
        dialog.show(ft, "dialogFragment");
    }

    @Override
    public void onMessageSent() {
        // Refreshes the list through refreshSelectLast after each sent message.
        messageList.refreshSelectLast();
    }

    @Override
    public boolean onMessageBubbleClick(Message message) {
        //消息框点击事件，这里不做覆盖，如需覆盖，return true
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(Message message) {
        //消息框长按事件，这里不做处理
    }


    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        //扩展菜单点击事件，这里不做覆盖
        return false;
    }

    @Override
    public void onMessageItemClick(Message message, MessageList.ItemAction itemAction) {
        //消息Item点击事件，这里不做处理
    }

    @Override
    public CustomChatRowProvider onSetCustomChatRowProvider() {
        // A new provider is made per call; it holds no state of its own.
        return new ChatRowProviderImpl();
    }

    @Override
    public void onAvatarClick(String username) {
    }

    @Override
    protected void registerExtendMenuItem() {

        //customMenu
        KefuPrimaryMenu customMenu = new KefuPrimaryMenu(getActivity());
        // The primary menu gets no send button of its own; the button added to the emoji tab bar
        // in initView calls its sendTextMsg.
        customMenu.setHasSendButton(false);
        LinearLayout menuLayout = (LinearLayout) customMenu.findViewById(R.id.ll_custom_bottom_menu);

        // An app-level callback, when set, can fill the bottom menu layout before the menu is
        // installed on inputMenu.
        ChatConfig.Callback callback = ChatConfig.getInstance().getCallback();
        if (callback != null) {
            callback.onMenuCreated(menuLayout);
        }

        //set menu
        inputMenu.setCustomPrimaryMenu(customMenu);


        super.registerExtendMenuItem();

    }

    @Override
    protected void initView() {
        super.initView();
        // The send button is only added when the emoji menu is an EmojiconMenu; otherwise the tab
        // bar stays as the base built it.
        if (inputMenu.getEmojiconMenu() instanceof EmojiconMenu) {
            EmojiconMenu emojiconMenu = (EmojiconMenu) inputMenu.getEmojiconMenu();
            EmojiconScrollTabBar tabBar = (EmojiconScrollTabBar) emojiconMenu.findViewById(R.id.tab_bar);
            // Padding is cleared so the right-aligned button sits flush with the bar's edge.
            tabBar.setPadding(0, 0, 0, 0);
            TextView view = new TextView(getActivity());
            view.setText("发送");
            view.setBackgroundColor(Color.parseColor("#b81616"));
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap does nothing unless the primary menu is the KefuPrimaryMenu
                    // installed in registerExtendMenuItem.
                    if (inputMenu.getPrimaryMenu() instanceof KefuPrimaryMenu) {
                        KefuPrimaryMenu primaryMenu = (KefuPrimaryMenu) inputMenu.getPrimaryMenu();
                        primaryMenu.sendTextMsg();
                    }

                }
            });
            // 62 by 35 dp are converted to pixels and truncated by the int cast, e.g. at a density
            // of 2.0 this gives 124 by 70 px.
            int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62, getResources().getDisplayMetrics());
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tabBar.addView(view, params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 5 refreshes the message list; anything else is left
        // to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5) {
                messageList.refresh();
            }
        }
    }


    private final class ChatRowProviderImpl implements CustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            //自定义Row type(types)的总数，请注意不要越界
            return MESSAGE_TYPE_COUNT;
        }

        /**
         * LOCATION messages map to the map pair, TXT messages map by their ext type, and direction
         * picks within the pair, e.g. a received OrderMsg gives 4 and a sent one 3.
         */
        @Override
        public int getCustomChatRowType(Message message) {
            //根据Message的类型(内容或扩展)等判断Row type
            if (message.getType() == Message.Type.LOCATION) {
                return message.direct() == Message.Direct.RECEIVE ?
                        MESSAGE_TYPE_RECV_MAP : MESSAGE_TYPE_SENT_MAP;
            } else if (message.getType() == Message.Type.TXT) {
                switch (MessageHelper.getMessageExtType(message)) {
                    case EvaluationMsg:
                        return message.direct() == Message.Direct.RECEIVE ?
                                MESSAGE_TYPE_RECV_EVAL : MESSAGE_TYPE_SENT_EVAL;
                    case OrderMsg:
                        return message.direct() == Message.Direct.RECEIVE ?
                                MESSAGE_TYPE_RECV_ORDER : MESSAGE_TYPE_SENT_ORDER;
                    case TrackMsg:
                        return message.direct() == Message.Direct.RECEIVE ?
                                MESSAGE_TYPE_RECV_TRACK : MESSAGE_TYPE_SENT_TRACK;
                    case FormMsg:
                        return message.direct() == Message.Direct.RECEIVE ?
                                MESSAGE_TYPE_RECV_FORM : MESSAGE_TYPE_SENT_FORM;
                    case GeneralMsg:
                        return message.direct() == Message.Direct.RECEIVE ?
                                MESSAGE_TYPE_RECV_GENERAL : MESSAGE_TYPE_SENT_GENERAL;
                    case RobotMenuMsg:
                        return message.direct() == Message.Direct.RECEIVE ?
                                MESSAGE_TYPE_RECV_ROBOT_MENU : MESSAGE_TYPE_SENT_ROBOT_MENU;
                }
            }
            // Any other message type, or a TXT message whose ext type is none of the six listed,
            // gets -1.
            return -1;// invalid
        }

        @Override
        public ChatRow getCustomChatRow(Message message, int position, BaseAdapter adapter) {
            ChatRow row = null;
            // One row class serves both directions of each type; only the row type id differs by
            // direction.
            if (message.getType() == Message.Type.LOCATION) {
                row = new KefuLocationRow(getActivity(), message, position, adapter);
            } else if (message.getType() == Message.Type.TXT) {
                switch (MessageHelper.getMessageExtType(message)) {
                    case EvaluationMsg:
                        row = new KefuEvaluationRow(getActivity(), message, position, adapter);
                        break;
                    case OrderMsg:
                        row = new KefuOrderRow(getActivity(), message, position, adapter);
                        break;
                    case TrackMsg:
                        row = new KefuTrackRow(getActivity(), message, position, adapter);
                        break;
                    case FormMsg:
                        row = new KefuFormRow(getActivity(), message, position, adapter);
                        break;
                    case GeneralMsg:
                        row = new KefuGeneralRow(getActivity(), message, position, adapter);
                        break;
                    case RobotMenuMsg:
                        row = new KefuRobotMenuRow(getActivity(), message, position, adapter);
                        break;
                }
            }
            return row;
        }
    }


}
