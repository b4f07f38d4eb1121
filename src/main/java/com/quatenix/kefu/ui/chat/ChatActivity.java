/*
 * Hosts the customer-service chat: onCreate stores the service IM number from the launch extras
 * and adds a CustomChatFragment under the tag "chatFragment" unless one is already there. That
 * fragment calls dispatchChatMessage on its first creation. The dispatch reads a ChatMessageModel
 * from the nested "extra_bundle" and, by its type, sends a text, goods or order message or saves a
 * goods_send one, all addressed to that IM number. A new intent for the same number re-runs the
 * dispatch, and any other number restarts the screen.
 */
package com.quatenix.kefu.ui.chat;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.ui.BaseActivity;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;
import com.quatenix.kefu.ChatMessageType;
import com.quatenix.kefu.MessageConverter;
import com.quatenix.kefu.R;
import com.quatenix.kefu.model.ChatMessageModel;

public class ChatActivity extends BaseActivity {

    private ChatNewFragment chatFragment;

    String serviceImNumber;

    public static ChatActivity current = null;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.hd_activity_chat);
        current = this;
        Bundle bundle = getIntent().getExtras();
        if (null != bundle)
            serviceImNumber = bundle.getString("extra_service_im_number");

        // After recreation the fragment manager already holds the fragment, so looking it up by
        // tag first avoids adding a second copy.
        chatFragment = (ChatNewFragment) getSupportFragmentManager().findFragmentByTag("chatFragment");
        if (null == chatFragment) {
            // 传入参数
            chatFragment = new CustomChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment, "chatFragment").commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
        // The identity check stops an older instance being destroyed from clearing current after a
        // newer instance has set it.
        if (current == this) {
            current = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (chatFragment != null) {
            chatFragment.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because dispatchChatMessage reads getIntent(), not the
        // parameter.
        setIntent(intent);

        String serviceImNumber = intent.getStringExtra("extra_service_im_number");
        if (this.serviceImNumber.equals(serviceImNumber)) {
            dispatchChatMessage();
        } else {
            // Finishing and then starting the same intent gives the other service number a fresh
            // instance instead of reusing this one.
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    public void dispatchChatMessage() {

        Bundle extras = getIntent().getBundleExtra("extra_bundle");
        // Returns quietly when no nested bundle or no chat_message_info entry was passed, so a
        // plain launch sends nothing.
        if (null == extras || !extras.containsKey("chat_message_info")) return;
        ChatMessageModel chatMessage = (ChatMessageModel) extras.getSerializable("chat_message_info");//获取进入聊天页所传的数据

        if (null == chatMessage) return;
        switch (chatMessage.type) {
            case ChatMessageType.TEXT:
                sendTextMessage(chatMessage.desc);
                break;
            case ChatMessageType.GOODS:
                sendGoodsMessage(chatMessage);
                break;
            case ChatMessageType.ORDER:
                sendOrderMessage(chatMessage);
                break;
            case ChatMessageType.GOODS_SEND:
                saveGoodsSendMessage(chatMessage);
                break;
        }
    }

    private void saveGoodsSendMessage(ChatMessageModel chatMessage) {
        OrderInfo info = MessageConverter.toOrderInfo(chatMessage);
        // Built like an order message but without the title or ext fields, and handed to
        // saveMessage rather than sendMessage.
        Message msg = Message.createTxtSendMessage(chatMessage.ext_msg, serviceImNumber);
        msg.addContent(info);
        chatFragment.attachMessageAttrs(msg);
        ChatClient.getInstance().chatManager().saveMessage(msg);
    }

    private void sendOrderMessage(ChatMessageModel chatMessage) {
        OrderInfo info = MessageConverter.toOrderInfo(chatMessage);
        // The title joins order number and status with a space, e.g. order_sn "1024" and status
        // "paid" give "1024 paid"; a null field appears as the text null.
        info.orderTitle(chatMessage.order_sn + " " + chatMessage.order_status);
        Message msg = Message.createTxtSendMessage(chatMessage.ext_msg, serviceImNumber);
        msg.addContent(info);
        msg.ext().put("order_sn", chatMessage.order_sn);
        msg.ext().put("order_status", chatMessage.order_status);
        // attachMessageAttrs runs before sendMessage so whatever it sets on msg goes out with it.
        chatFragment.attachMessageAttrs(msg);
        ChatClient.getInstance().chatManager().sendMessage(msg);
    }

    private void sendGoodsMessage(ChatMessageModel chatMessage) {
        VisitorTrack track = MessageConverter.toVisitorTrack(chatMessage);
        Message msg = Message.createTxtSendMessage(chatMessage.ext_msg, serviceImNumber);
        msg.addContent(track);
        chatFragment.attachMessageAttrs(msg);
        ChatClient.getInstance().chatManager().sendMessage(msg);

    }

    private void sendTextMessage(String text) {
        Message msg = Message.createTxtSendMessage(text, serviceImNumber);
        chatFragment.attachMessageAttrs(msg);
        ChatClient.getInstance().chatManager().sendMessage(msg);
    }

    private String getCustomMessageText(int messageIndex) {
        return "自定义消息内容";
    }
}
