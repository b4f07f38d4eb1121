/*
 * Callback for one sent message: on success it marks that message through
 * MessageHelper.createCommentSuccessMsg and refreshes the fragment's message list; progress and
 * errors change nothing.
 */
package com.quatenix.dormelix.module.kefu.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.MessageHelper;

public final class MessageSendCallback implements EMCallBack {
    public final Message message;
    public final ServiceChatFragment fragment;


    public MessageSendCallback(ServiceChatFragment serviceChatFragment, Message message) {
        this.message = message;
        this.fragment = serviceChatFragment;
    }

    @Override
    public final void onSuccess() {
        MessageHelper.createCommentSuccessMsg(message, "");
        ServiceChatFragment.getMessageListAlt(fragment).refresh();
    }

    @Override
    public final void onProgress(int progress, String status) {

    }

    /**
     * On failure the list is not refreshed.
     */
    @Override
    public final void onError(int error, String errorMsg) {
    }
}
