// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served; the served hyphenate-chat IM
// SDK needs native code (libhyphenate.so) and Easemob's servers. A message as this machine keeps it: its type, direction, sender and receiver, status, read flag, body and
// extension attributes (ext). Kefu content (order, track, visitor info) is added to ext under "msgtype". A parcelled
// message carries only its id and conversation, and unparcels to the same message kept by the ChatManager.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;
import com.hyphenate.helpdesk.callback.Callback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Message implements Parcelable {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    /** Kefu content that can be added to a message's ext. */
    public interface Content {
        /** The key under ext's "msgtype" object. */
        String getParentName();

        JSONObject getContent();
    }

    private final Type type;
    private String msgId = UUID.randomUUID().toString();
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    private String from;
    private String to;
    private boolean unread;
    private long msgTime = System.currentTimeMillis();
    private EMMessageBody body;
    private OfficialAccount officialAccount;
    private EMCallBack statusCallback;
    private final Map<String, Object> ext = new HashMap<>();

    private Message(Type type) {
        this.type = type;
    }

    public static Message createTxtSendMessage(String content, String to) {
        Message message = new Message(Type.TXT);
        message.body = new EMTextMessageBody(content);
        message.to = to;
        return message;
    }

    public static Message createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        Message message = new Message(Type.IMAGE);
        message.body = new EMImageMessageBody(new File(filePath), sendOriginalImage);
        message.to = to;
        return message;
    }

    public static Message createVideoSendMessage(String videoPath, int durationSeconds, String to) {
        Message message = new Message(Type.VIDEO);
        message.body = new EMVideoMessageBody(new File(videoPath), durationSeconds);
        message.to = to;
        return message;
    }

    public Type getType() {
        return type;
    }

    public String messageId() {
        return msgId;
    }

    public Direct direct() {
        return direct;
    }

    void setDirection(Direct value) {
        direct = value;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status value) {
        status = value;
    }

    public String from() {
        return from;
    }

    void setFrom(String value) {
        from = value;
    }

    public String to() {
        return to;
    }

    void setTo(String value) {
        to = value;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean value) {
        unread = value;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody body() {
        return body;
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        ext.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = ext.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public JSONObject getJSONObjectAttribute(String key) {
        Object value = ext.get(key);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    /** Adds kefu content to ext's "msgtype" object. */
    public void addContent(Content content) {
        JSONObject msgtype = getJSONObjectAttribute("msgtype");
        if (msgtype == null) {
            msgtype = new JSONObject();
            ext.put("msgtype", msgtype);
        }
        try {
            msgtype.put(content.getParentName(), content.getContent());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public OfficialAccount getOfficialAccount() {
        return officialAccount;
    }

    void setOfficialAccount(OfficialAccount account) {
        officialAccount = account;
    }

    public void setMessageStatusCallback(Callback callback) {
        statusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }

    /** The id of the conversation this message belongs to: the other side of the chat. */
    String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(conversationId());
        out.writeString(msgId);
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            String conversationId = in.readString();
            String messageId = in.readString();
            return ChatManager.getInstance().getConversation(conversationId).getMessage(messageId, false);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
