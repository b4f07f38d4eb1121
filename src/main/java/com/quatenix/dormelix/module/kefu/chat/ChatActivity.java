/*
 * Hosts the customer-service chat screen. onCreate lays out an edge-to-edge window with a
 * transparent status bar, reads the service IM number from the extras and, only when the fragment
 * manager holds no fragment tagged "chatFragment", adds a ServiceChatFragment and sends the
 * reserved message carried in the intent. onNewIntent keeps this screen for the same IM number and
 * restarts it for another one. The lifecycle overrides wrap each super call in LaunchManager and
 * PageManger tracing, and onDestroy releases MediaManager.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.efs.sdk.launch.LaunchManager;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.ui.BaseActivity;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;
import com.quatenix.dormelix.R;
import com.umeng.pagesdk.PageManger;

import app.chat.model.OrderMessage;
import com.blankj.utilcode.util.BarUtils;

import java.util.Objects;

public class ChatActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;
    public ChatFragment chatFragment;
    /**
     * Recipient of every message built in sendMessageFromIntent and the value onNewIntent compares
     * against; stays null when the intent has no extras or no such key.
     */
    public String serviceImNumber;

    @Override
    public final void onBackPressed() {
        // The fragment handles back first, then super closes the screen.
        if (chatFragment != null) {
            chatFragment.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);

        // The keyboard stays hidden on entry and the window resizes when it opens, so the input
        // area is not covered.
        BarUtils.setStatusBarLightMode(getWindow(), false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.hd_activity_chat);

        final View container = findViewById(R.id.container);

        //使状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status-bar color applies only because the flag above was added, so the white
        // container shows through the transparent bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        container.setBackgroundColor(Color.WHITE);

        WindowInsetsControllerCompat insetsController = WindowCompat
                .getInsetsController(getWindow(), getWindow().getDecorView());
        // Dark status-bar icons, which stay readable over that white background.
        insetsController.setAppearanceLightStatusBars(true);
        // Returns the insets untouched, consuming none, and requestApplyInsets then asks for a
        // fresh dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(container, (v, windowInsets) -> windowInsets);
        ViewCompat.requestApplyInsets(container);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            serviceImNumber = bundle.getString("extra_service_im_number");
        }

        // After recreation the fragment manager restores the tagged fragment, so it is reused
        // instead of a second one being added, and the reserved message is sent only on the first
        // creation.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("chatFragment");
        if (chatFragment == null) {
            chatFragment = new ServiceChatFragment();
            // The fragment gets the same extras, including the IM number.
            chatFragment.setArguments(getIntent().getExtras());
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, chatFragment, "chatFragment");
            transaction.commit();
            // commit() only schedules the transaction, so the fragment is not yet attached when
            // this runs.
            sendMessageFromIntent();
        }
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy, so the fragment's own destroy runs first.
        MediaManager.release();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Saves the new intent so getIntent and sendMessageFromIntent see its extras from now on.
        setIntent(intent);
        String serviceImNumber = intent.getStringExtra("extra_service_im_number");
        // Objects.equals counts two nulls as equal. With "A" open and "A" arriving, the screen
        // stays; with "B" arriving, it finishes and starts afresh, so onCreate builds a new
        // fragment for B.
        if (Objects.equals(this.serviceImNumber, serviceImNumber)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    public final void sendMessageFromIntent() {
        Bundle bundle = getIntent().getBundleExtra("extra_bundle");
        // Returns quietly if the bundle, the key or its value is missing.
        if (bundle == null || !bundle.containsKey("chat_message_info")) {
            return;
        }
        OrderMessage reservedMessageInfo = (OrderMessage) bundle.getSerializable("chat_message_info");
        if (reservedMessageInfo == null) {
            return;
        }
        // A null type throws NullPointerException in this switch; an unknown type falls to default
        // and nothing is sent.
        switch (reservedMessageInfo.type) {
            case "text": {
                com.hyphenate.chat.Message textMsg = com.hyphenate.chat.Message.createTxtSendMessage(reservedMessageInfo.desc, serviceImNumber);
                // attachMessageAttrs runs before every send or save, so each message carries the
                // fragment's attributes; for plain text, desc is the body.
                chatFragment.attachMessageAttrs(textMsg);
                ChatClient.getInstance().chatManager().sendMessage(textMsg);
                break;
            }
            case "goods_send": {
                OrderInfo order = orderInfoOf(reservedMessageInfo);
                com.hyphenate.chat.Message textMsg = com.hyphenate.chat.Message.createTxtSendMessage(reservedMessageInfo.ext_msg, serviceImNumber);
                textMsg.addContent(order);
                chatFragment.attachMessageAttrs(textMsg);
                // This case uses saveMessage rather than sendMessage, unlike the other three.
                ChatClient.getInstance().chatManager().saveMessage(textMsg);
                break;
            }
            case "goods": {
                // Product card built as a visitor track, field by field; ext_msg is the message
                // body.
                VisitorTrack visitorTrack = ContentFactory.createVisitorTrack(null);
                visitorTrack.title(reservedMessageInfo.title);
                visitorTrack.desc(reservedMessageInfo.desc);
                visitorTrack.price(reservedMessageInfo.price);
                visitorTrack.imageUrl(reservedMessageInfo.img_url);
                visitorTrack.itemUrl(reservedMessageInfo.item_url);
                com.hyphenate.chat.Message textMsg = com.hyphenate.chat.Message.createTxtSendMessage(reservedMessageInfo.ext_msg, serviceImNumber);
                textMsg.addContent(visitorTrack);
                chatFragment.attachMessageAttrs(textMsg);
                ChatClient.getInstance().chatManager().sendMessage(textMsg);
                break;
            }
            case "order": {
                com.hyphenate.chat.Message textMsg = com.hyphenate.chat.Message.createTxtSendMessage(reservedMessageInfo.ext_msg, serviceImNumber);
                OrderInfo order = orderInfoOf(reservedMessageInfo);
                // The title joins the order number and status with a space, e.g. "SN1" and "paid"
                // give "SN1 paid"; both raw values also go into ext.
                order.orderTitle(reservedMessageInfo.order_sn + " " + reservedMessageInfo.order_status);
                textMsg.addContent(order);
                textMsg.ext().put("order_sn", reservedMessageInfo.order_sn);
                textMsg.ext().put("order_status", reservedMessageInfo.order_status);
                chatFragment.attachMessageAttrs(textMsg);
                ChatClient.getInstance().chatManager().sendMessage(textMsg);
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    public final void onPause() {
        // Tracing begins before and ends after super, so the trace spans just the framework
        // callback.
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }

    /** The order card of a reserved message: its goods title, description, price, image and link. */
    private static OrderInfo orderInfoOf(OrderMessage message) {
        // Shared by goods_send and order; order sets its own title afterwards.
        return ContentFactory.createOrderInfo(null)
                .title(message.title)
                .desc(message.desc)
                .price(message.price)
                .imageUrl(message.img_url)
                .itemUrl(message.item_url);
    }
}
