/*
 * Keeps a singleton, sorted, in-memory cache of the current VEC session's messages, filled from
 * the database and from addMessage calls. mIsOpen gates the work: addMessage and loadMessages do
 * nothing while it is false, and clear resets it together with the session id and the list. check
 * re-reads the session id before database loads, and every list change made in this class happens
 * under the messages monitor.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.umeng.analytics.pro.a0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VecConversation {
    private static VecConversation sVecConversation;
    public boolean mIsOpen;
    private String mRtcSessionId;
    /**
     * Kept in the natural order of Message, re-sorted after each insertion.
     */
    private final List<Message> messages = new ArrayList<>();
    private final List<Message> tempMessages = new ArrayList<>();

    /**
     * Refreshes the session id from the chat manager; if it is empty, it reports through a0_2.reportMisuse
     * that the page must be bound first.
     */
    private void check() {
        if (mIsOpen) {
            mRtcSessionId = ChatClient.getInstance().vecChatManager().mRtcSessionId;
            if (!TextUtils.isEmpty(mRtcSessionId)) return;
            a0_2.reportMisuse("请先调用ChatClient.getInstance().vecChatManager().bindVecChat()绑定聊天页面！");
        }
    }

    public static VecConversation getInstance() {
        if (sVecConversation == null) {
            synchronized (VecDatabaseManager.class){
                if (sVecConversation == null){
                    sVecConversation = new VecConversation();
                }
            }
        }
        return sVecConversation;
    }

    public void addMessage(Message message) {
        if (!mIsOpen) return;
        check();
        synchronized (messages) {
            // The newest entry is compared first as a quick exit, then the whole list is scanned,
            // so a message whose id is already present anywhere is ignored.
            if (messages.size() > 0) {
                Message message1 = messages.get(messages.size() - 1);
                if (message.messageId() != null && message1.messageId() != null &&
                        message.messageId().equals(message1.messageId())) {
                    return;
                }
            }
            for (Message msg : messages) {
                if (msg.messageId().equals(message.messageId())) {
                    return;
                }
            }
            messages.add(message);
            // Sorting after every single add costs O(n log n) per message, while addMessageToList
            // sorts once per batch.
            Collections.sort(messages);
        }
    }

    /**
     * Unlike addMessage, this ignores mIsOpen and does not refresh the session id; it merges by
     * message id and sorts once at the end.
     */
    public void addMessageToList(List<Message> mess) {
        synchronized (messages) {
            for (Message m1 : mess) {
                boolean hasId = false;
                for (Message m2 : messages) {
                    if (m2.messageId().equals(m1.messageId())) {
                        hasId = true;
                        break;
                    }
                }
                if (!hasId) {
                    messages.add(m1);
                }
            }
            Collections.sort(messages);
        }
    }

    /**
     * Clears the list under the messages lock, as the other methods do.
     */
    public void clear() {
        mIsOpen = false;
        mRtcSessionId = null;
        synchronized (messages) {
            messages.clear();
        }
    }

    /**
     * Reads from the database only when the cache is empty, using the session id just refreshed by
     * check. Otherwise count is ignored and the cache is returned as is. The result is the live
     * list, not a copy.
     */
    public List<Message> getAllMessages(int count) {
        synchronized (messages) {
            if (messages.size() == 0) {
                check();
                List<Message> msgList = VecDatabaseManager.getInstance().getMessages(mRtcSessionId, count);
                messages.addAll(msgList);
            }
        }
        return messages;
    }

    public Message getMessage(String messageId) {
        synchronized (messages) {
            for (Message m : messages) {
                if (m.messageId().equals(messageId)) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Returns all rows read from the database, including ones already cached, but merges only
     * unseen ids into the cache. When the conversation is closed it returns an empty list without
     * querying.
     */
    public List<Message> loadMessages(Message message, int number) {
        if (!mIsOpen) return new ArrayList<>();
        check();
        synchronized (messages) {
            //从数据库取未取到的消息
            List<Message> loadMessages = KefuDBManager.getInstance().findVecMessages(mRtcSessionId, message, number);
            if (loadMessages.size() > 0) {
                for (Message msg : loadMessages) {
                    boolean hasId = false;
                    for (Message eMessage : messages) {
                        if (msg.messageId().equals(eMessage.messageId())) {
                            hasId = true;
                            break;
                        }
                    }
                    if (!hasId) {
                        messages.add(msg);
                    }
                }
                Collections.sort(messages);
            }
            return loadMessages;
        }
    }

    /**
     * Returns the live cache without loading or locking.
     */
    public List<Message> getAllMessages() {
        return messages;
    }

}
