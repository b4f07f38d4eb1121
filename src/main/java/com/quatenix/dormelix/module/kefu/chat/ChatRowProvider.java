/*
 * Supplies custom chat rows for the message list of a ServiceChatFragment. Only text messages
 * qualify. The message's extension type picks an order row, a visitor-track row or a link-aware
 * text row, each built with the fragment's activity. A matching row-type id is given for each
 * direction.
 */
package com.quatenix.dormelix.module.kefu.chat;

import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.model.MessageHelper;

import app.kefu.chatrow.OrderChatRow;
import app.kefu.chatrow.TextRowWithLink;
import app.kefu.chatrow.VisitorTrackRow;

public final class ChatRowProvider implements CustomChatRowProvider {
    public final ServiceChatFragment fragment;

    @Override
    public ChatRow getCustomChatRow(Message message, int position, BaseAdapter adapter) {
        if (message.getType() != Message.Type.TXT) {
            return null;
        }
        // 按扩展消息类型的序号选择自定义消息行
        switch (MessageHelper.getMessageExtType(message).ordinal()) {
            // Cases match the extension enum by ordinal, so reordering that enum changes which row
            // is built.
            case 1:
                return new OrderChatRow(fragment.getActivity(), message, position, adapter);
            case 2:
                return new VisitorTrackRow(fragment.getActivity(), message, position, adapter);
            case 14:
                return new TextRowWithLink(fragment.getActivity(), message, position, adapter);
        }
        return null;
    }

    @Override
    public int getCustomChatRowType(Message message) {
        if (message.getType() != Message.Type.TXT) {
            return -1;
        }
        if (MessageHelper.getMessageExtType(message).ordinal() == 14) {
            // Ids come in sent/received pairs: ordinal 14 gives 11 or 12, OrderMsg gives 3 or 4,
            // and TrackMsg gives 7 or 8. -1 means no custom type.
            return message.direct() == Message.Direct.RECEIVE ? 12 : 11;
        }
        switch (MessageHelper.getMessageExtType(message)) {
            case OrderMsg:
                return message.direct() == Message.Direct.RECEIVE ? 4 : 3;
            case TrackMsg:
                return message.direct() == Message.Direct.RECEIVE ? 8 : 7;
            default:
                return -1;
        }
    }

    @Override
    public int getCustomChatRowTypeCount() {
        // Must be larger than the biggest id returned above, which is 12, so 13 types cover ids 0
        // through 12.
        return 13;
    }

    public ChatRowProvider(ServiceChatFragment fragment) {
        this.fragment = fragment;
    }
}
