/*
 * Thin singleton facade over KefuDBManager for VEC messages, with a conversation id on every call.
 * getMessages, saveMessage, saveVecPathMessage and updateMessageBodyContent catch exceptions and
 * print the stack trace, turning a failure into null, false or nothing. The delete, path query,
 * existence check and state update methods let exceptions propagate to the caller.
 */
package com.hyphenate.chat;

import android.content.ContentValues;

import com.hyphenate.util.EMLog;

import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

public class VecDatabaseManager {
    private static final String TAG = "VecConversationManager";
    private static VecDatabaseManager sVecDatabaseManager;

    private Hashtable<String, Message> allMessages = new Hashtable<String, Message>();

    /**
     * Double-checked lazy init guarded by the class monitor.
     */
    public static VecDatabaseManager getInstance() {
        if (sVecDatabaseManager == null) {
            synchronized (VecDatabaseManager.class){
                if (sVecDatabaseManager == null){
                    sVecDatabaseManager = new VecDatabaseManager();
                }
            }
        }
        return sVecDatabaseManager;
    }


    public void deleteMessage(String conversationId, Message message) {
        KefuDBManager.getInstance().deleteVecMessage(conversationId, message);
    }

    /**
     * FilePathMessage rows are deleted through a KefuDBManager method separate from the one for
     * ordinary messages.
     */
    public void deletePathMessage(String conversationId, FilePathMessage message) {
        KefuDBManager.getInstance().deletePathMessage(conversationId, message);
    }

    public void deleteVecAllMessage(String conversationId) {
        KefuDBManager.getInstance().deleteVecAllMessage(conversationId);
    }

    /**
     * Returns null rather than an empty list when the query throws, so callers must handle both
     * results.
     */
    public List<Message> getMessages(String conversationId, int limit) {
        try {
            return KefuDBManager.getInstance().findVecMessages(conversationId, limit);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<FilePathMessage> getVecPathMessage(String conversationId, long timestamp) {
        return KefuDBManager.getInstance().getVecPathMessage(conversationId, timestamp);
    }

    /**
     * Looks the message up by its ext message id, not by messageId.
     */
    public boolean isMessageExistedByExtMsgId(String conversationId, String extMsgId) {
        return KefuDBManager.getInstance().isVecMessageExistedByExtMsgId(conversationId, extMsgId);
    }

    /**
     * The id is logged before the write, so the log records attempts rather than successes; a
     * thrown exception maps to false.
     */
    public boolean saveMessage(String conversationId, Message message) {
        EMLog.e(TAG, "save vec message:" + message.messageId());
        try {
            return KefuDBManager.getInstance().saveVecMessage(conversationId, message);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void saveVecPathMessage(String conversationId, Message message) {
        EMLog.e(TAG, "save vec path message:" + message.messageId());
        try {
            KefuDBManager.getInstance().saveVecPathMessage(conversationId, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void updateMessageBodyContent(String conversationId, Message message, JSONObject object) {
        try {
            KefuDBManager.getInstance().updateMessageBodyContent(conversationId, message, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * The status is stored as the enum's ordinal, so reordering the enum constants would change
     * the meaning of rows already written.
     */
    public void updateMessageState(String converId, Message message) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", message.status().ordinal());
        KefuDBManager.getInstance().updateVecMessage(converId, message.messageId(), contentValues);
    }

    /**
     * Like updateMessageState, but also writes messageTime into the servertime column in the same
     * update.
     */
    public void updateMessageStateAndTime(String converId, Message message) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status", message.status().ordinal());
        contentValues.put("servertime", message.messageTime());
        KefuDBManager.getInstance().updateVecMessage(converId, message.messageId(), contentValues);
    }

}
