// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served; the served hyphenate-chat IM
// SDK needs native code (libhyphenate.so) and Easemob's servers. The chat manager keeps every conversation in memory on this machine. Sending puts the message into the
// conversation with its receiver and marks it sent; receiveMessage is how the other side (an agent, or a test)
// delivers a message, which arrives unread. Message listeners hear both.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatManager {

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onMessageSent();
    }

    private static final ChatManager INSTANCE = new ChatManager();

    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<MessageListener> listeners = new ArrayList<>();
    private final Map<String, Boolean> robotQuality = new HashMap<>();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    /** The conversation with this id, made empty when there is none yet. */
    public synchronized Conversation getConversation(String id) {
        Conversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new Conversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized void addMessageListener(MessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /** Keeps the message in its conversation without sending it. */
    public void saveMessage(Message message) {
        prepareOutgoing(message);
        getConversation(message.to()).add(message);
    }

    public void sendMessage(Message message) {
        prepareOutgoing(message);
        EMCallBack callback = message.getMessageStatusCallback();
        String user = ChatClient.getInstance().currentUserName();
        if (user == null) {
            message.setStatus(Message.Status.FAIL);
            getConversation(message.to()).add(message);
            if (callback != null) {
                callback.onError(201, "User is not logged in");
            }
            return;
        }
        message.setStatus(Message.Status.INPROGRESS);
        getConversation(message.to()).add(message);
        message.setStatus(Message.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
        for (MessageListener listener : listenersCopy()) {
            listener.onMessageSent();
        }
    }

    public void resendMessage(Message message) {
        sendMessage(message);
    }

    /** Delivers a message from the other side of the conversation: it is kept unread and listeners hear it. */
    public void receiveMessage(Message message) {
        String other = message.to();
        message.setDirection(Message.Direct.RECEIVE);
        message.setFrom(other);
        message.setTo(ChatClient.getInstance().currentUserName());
        message.setUnread(true);
        message.setStatus(Message.Status.SUCCESS);
        if (message.getOfficialAccount() == null) {
            message.setOfficialAccount(new OfficialAccount(other, null));
        }
        getConversation(other).add(message);
        List<Message> delivered = new ArrayList<>();
        delivered.add(message);
        for (MessageListener listener : listenersCopy()) {
            listener.onMessage(delivered);
        }
    }

    public void clearConversation(String id) {
        getConversation(id).clear();
    }

    /** Records whether the robot's answer in this message solved the visitor's problem. */
    public void postRobotQuality(Message message, boolean solved, String suggestion, EMCallBack callback) {
        synchronized (this) {
            robotQuality.put(message.messageId(), solved);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void prepareOutgoing(Message message) {
        message.setDirection(Message.Direct.SEND);
        message.setFrom(ChatClient.getInstance().currentUserName());
        message.setUnread(false);
    }

    private synchronized List<MessageListener> listenersCopy() {
        return new ArrayList<>(listeners);
    }
}
