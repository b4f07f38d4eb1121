/*
 * Runs the chat that goes along with a call session: it sends outgoing messages over a REST call,
 * pulls history from the server and turns its JSON into Message objects, downloads thumbnails and
 * attachments on a cached thread pool, and prunes old downloaded files. The session id and service
 * number set by bindVecChat are shared state; the two-argument sendMessage, saveFilePath and
 * deleteFilePath read the session id. A send first stores the message as INPROGRESS, then fires
 * onMessageSent, then posts it, and the REST result sets SUCCESS or FAIL. Parsed history is
 * checked against the database by msgId, saved, reversed and handed to listeners. Database writes
 * on the send and parse paths are serialized on the class lock.
 */
package com.hyphenate.chat;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.platform.comapi.map.AppHelpers;
import com.hyphenate.EMCallBack;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.httpclient.HttpClient;
import com.hyphenate.helpdesk.httpclient.HttpRequestBuilder;
import com.hyphenate.helpdesk.httpclient.HttpResponse;
import com.hyphenate.helpdesk.httpclient.ProgressListener;
import com.hyphenate.helpdesk.util.HtmlUtil;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.ImageUtils;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.UriUtils;
import com.umeng.analytics.pro.a0_2;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is public, so instances other than the getInstance singleton can exist; the
 * calls to getInstance() and ChatClient's vecChatManager() inside this class reach those objects,
 * not necessarily this one.
 */
public class VecChatManager {
    /**
     * Guarded by synchronizing on the list itself in add, remove and all three notify loops.
     * Callbacks run inside the for-each loops, so a callback that adds or removes a listener
     * changes the ArrayList during iteration, which its iterator reports with
     * ConcurrentModificationException.
     */
    private final List<MessageListener> messageListeners;
    /**
     * A cached pool makes a new thread when none is idle, so several downloads and a prune can run
     * at once. The tasks share message objects and the database with the calling threads.
     */
    private final ExecutorService downloadThreadPool;
    /**
     * Both fields are set together by bindVecChat. unbindVecChat clears only mImServiceNum, so
     * mRtcSessionId keeps the last bound session for sendMessage(visitorId, message), saveFilePath
     * and deleteFilePath.
     */
    String mRtcSessionId,mImServiceNum;
    private final String SEND_EXT_MSG_ID_FOR_ACK = "msg_id_for_ack";
    /**
     * The field is volatile so the double-checked locking in getInstance works: a thread that
     * reads a non-null value also sees a fully built object.
     */
    private static volatile VecChatManager sVecChatManager;
    private static final String TAG = "VecChatManager";


    /**
     * Each callback runs on the thread that triggers the notification, while the listener-list
     * lock is held. Slow work in a callback therefore blocks add, remove and the other
     * notifications.
     */
    public interface MessageListener {
        /**
         * 新消息通知
         */
        void onNewChatMessageNotify();

        /**
         * Receives one batch parsed from a history response, in reverse response order. It is the
         * same list object that publishNewMessage adds to the conversation.
         */
        void onMessage(List<Message> messages);

        /**
         * Fires before the REST request is made, so at that moment the message is INPROGRESS and
         * not yet delivered; the final state arrives later through the message's status callback.
         */
        void onMessageSent();
    }

    public VecChatManager() {
        this.messageListeners = new ArrayList<>();
        this.downloadThreadPool = Executors.newCachedThreadPool();
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static VecChatManager getInstance() {
        if (sVecChatManager == null) {
            synchronized (VecChatManager.class) {
                if (sVecChatManager == null) {
                    sVecChatManager = new VecChatManager();
                }
            }
        }
        return sVecChatManager;
    }

    /**
     * contains relies on equals, so a listener equal to one already registered is ignored, and
     * null is ignored as well.
     */
    public void addMessageListener(VecChatManager.MessageListener listener) {
        synchronized(this.messageListeners) {
            if (listener != null && !this.messageListeners.contains(listener)) {
                this.messageListeners.add(listener);
            }
        }
    }

    public void removeMessageListener(VecChatManager.MessageListener listener) {
        synchronized(this.messageListeners) {
            if (listener != null) {
                this.messageListeners.remove(listener);
            }
        }
    }

    /**
     * Returns the VecConversation singleton, so every manager instance shares one conversation.
     */
    public VecConversation getVecConversation() {
        return VecConversation.getInstance();
    }

    /**
     * Appends "#|" plus the official account id to the sender when weichat.official_account has a
     * non-empty id and a type other than SYSTEM. For example, from "agent1" with id "42" and type
     * "CUSTOM" becomes "agent1#|42". Any failure is swallowed and the sender stays unchanged, such
     * as a missing key, which makes getString throw, or a missing weichat attribute.
     */
    private static void checkOfficialAccount(Message messageS) {
        try {
            JSONObject weichatjson = null;
            weichatjson = messageS.getJSONObjectAttribute("weichat");
            if ((weichatjson != null)){
                if (weichatjson.has("official_account")) {
                    JSONObject officialJson = weichatjson.getJSONObject("official_account");
                    String offficialId = officialJson.getString("official_account_id");
                    String officialType = officialJson.getString("type");
                    if (!TextUtils.isEmpty(offficialId) && !officialType.equals("SYSTEM")) {
                        messageS.setFrom(messageS.from() + "#|" + offficialId);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps a server-supplied name to a single path segment inside the target directory. For
     * example, "a/b\c.png" becomes "a_b_c.png".
     */
    private static String localFileName(String name) {
        return name.replace('/', '_').replace('\\', '_');
    }

    /**
     * Copies only the top-level keys; nested objects and arrays stay as JSONObject or JSONArray
     * values. A JSON null is stored as JSONObject.NULL rather than Java null, which Hashtable
     * would reject. On a JSONException it returns null, and callers assign that result straight to
     * message attributes.
     */
    private static Hashtable<String,Object> json2Map(JSONObject json){
        Hashtable<String,Object> hashtable = null;
        try {
            Iterator<String> it = json.keys();
            hashtable = new Hashtable<String,Object>();
            while (it.hasNext()) {
                String key = it.next();
                hashtable.put(key, json.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return hashtable;
    }

    /**
     * Runs on the download pool and returns at once. The cutoff is in seconds: with
     * numberDayBefore 7 it is (now in ms - 604800000) / 1000. The 24L makes the product long; with
     * int math, 30 days would be 2592000000 ms, which overflows an int.
     */
    public void deleteFilePath(final int numberDayBefore,final boolean allRtcSessionId) {
        if (this.downloadThreadPool != null) {
            this.downloadThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        long deleteTime = (System.currentTimeMillis()-numberDayBefore*24L*60*60*1000)/1000;
                        // Passes an empty id in place of the bound session id when all sessions
                        // are requested. The same value, bound or empty, goes to every
                        // deletePathMessage call below.
                        String rtcSessionId = allRtcSessionId ? "" : mRtcSessionId;
                        List<FilePathMessage> messagePathList = VecDatabaseManager.getInstance().getVecPathMessage(rtcSessionId,deleteTime);
                        if(messagePathList.size()>0){
                            for(FilePathMessage fileMessage:messagePathList){
                                // Only records whose localtype is 0 are touched; all others are
                                // left in the database and on disk.
                                if(fileMessage.getLocaltype()!=0){
                                    continue;
                                }
                                // Types 0 and 1 remove both the main file and the thumbnail, type
                                // 2 removes only the main file, and any other type is ignored. The
                                // record is deleted after each successful file delete, so for
                                // types 0 and 1 it can be deleted twice. If neither file exists
                                // the record stays and is found again on the next run.
                                int type = fileMessage.getType();
                                if(type==0){
                                    //删除图片和缩略图
                                    String localurl = fileMessage.getLocalurl();
                                    // A null path throws here. The outer catch then ends the whole
                                    // loop, so the remaining records wait for a later call.
                                    File imgFile = new File(localurl);
                                    if(imgFile.exists()){
                                        if(imgFile.delete()){
                                            VecDatabaseManager.getInstance().deletePathMessage(rtcSessionId,fileMessage);
                                        }
                                    }
                                    String localthumburl = fileMessage.getLocalthumburl();
                                    File thumbFile = new File(localthumburl);
                                    if(thumbFile.exists()){
                                        if(thumbFile.delete()){
                                            VecDatabaseManager.getInstance().deletePathMessage(rtcSessionId,fileMessage);
                                        }
                                    }
                                }else if(type==1){
                                    //删除视频
                                    String localurl = fileMessage.getLocalurl();
                                    File imgFile = new File(localurl);
                                    if(imgFile.exists()){
                                        if(imgFile.delete()){
                                            VecDatabaseManager.getInstance().deletePathMessage(rtcSessionId,fileMessage);
                                        }
                                    }
                                    String localthumburl = fileMessage.getLocalthumburl();
                                    File thumbFile = new File(localthumburl);
                                    if(thumbFile.exists()){
                                        if(thumbFile.delete()){
                                            VecDatabaseManager.getInstance().deletePathMessage(rtcSessionId,fileMessage);
                                        }
                                    }
                                }else if(type==2){
                                    //删除文件
                                    String localurl = fileMessage.getLocalurl();
                                    File imgFile = new File(localurl);
                                    if(imgFile.exists()){
                                        if(imgFile.delete()){
                                            VecDatabaseManager.getInstance().deletePathMessage(rtcSessionId,fileMessage);
                                        }
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        // Any failure is logged, and the records not yet visited in this run are
                        // left untouched.
                        AppHelpers.logError(e, AppHelpers.concat("删除私有目录图片/视频/文件 失败 error = ", e), TAG);
                    }
                }
            });
        }
    }

    /**
     * Records the downloaded message under the bound session id so that deleteFilePath can later
     * find and remove its local files. If no session is bound, the value passed is null.
     */
    private void saveFilePath(Message message){
        VecDatabaseManager.getInstance().saveVecPathMessage(mRtcSessionId,message);
    }

    /**
     * For an image it requests the full image URL with thumbnail=true added; for a video it
     * requests the body's thumbnail URL, which also gets that parameter. Other body types are
     * logged and skipped. Nothing is queued when either URL or local path is empty.
     */
    public void downloadThumbnail(final Message message){
        final String remoteUrl;
        final String localPath;
        if(message.body() instanceof EMImageMessageBody) {
            EMImageMessageBody body = (EMImageMessageBody) message.body();
            remoteUrl = body.getRemoteUrl();
            localPath = body.thumbnailLocalPath();
        } else if(message.body() instanceof EMVideoMessageBody) {
            EMVideoMessageBody body = (EMVideoMessageBody)message.body();
            remoteUrl = body.getThumbnailUrl();
            localPath = body.getLocalThumb();
        } else {
            EMLog.d(TAG, "download file msg body is not ImageMessageBody or EMVideoMessageBody");
            return;
        }
        if(!TextUtils.isEmpty(remoteUrl) && !TextUtils.isEmpty(localPath)) {
            final File localFile = new File(localPath);
            // The download lands beside the target under a "tmp_" name and is renamed only on a
            // 2xx reply, so the final path never holds a partial file.
            final File tempLocalFile = new File(localFile.getParent(), "tmp_" + localFile.getName());
            // Sets the status in memory only; the database is not written until the request ends.
            // updateMessageBodyDownloadStatus handles only FILE, VOICE and IMAGE, so a video
            // message's status does not change here or below.
            this.updateMessageBodyDownloadStatus(message, EMFileMessageBody.EMDownloadStatus.DOWNLOADING, true);
            this.downloadThreadPool.execute(new Runnable() {
                public void run() {
                    HttpClient httpClient = new HttpClient(EMClient.getInstance().getContext());
                    HttpRequestBuilder requestBuilder = httpClient.get(remoteUrl);

                    requestBuilder.param("thumbnail", "true");
                    try {
                        requestBuilder.to(tempLocalFile);
                        HttpResponse response = requestBuilder.execute();
                        // With no response, only the status callback hears about it, with 403. The
                        // download status stays DOWNLOADING and the database is not updated.
                        if(response == null) {
                            Callback messageStatusCallBack =
                                    message.messageStatusCallBack;
                            if(messageStatusCallBack != null) {
                                messageStatusCallBack.onError(403, "rfile download failed");
                            }
                        } else {
                            int code = response.getStatusCode();
                            // Integer division accepts the whole 2xx range: 206 / 100 is 2, so it
                            // succeeds, while 304 / 100 is 3, so it fails.
                            if(code / 100 == 2) {
                                tempLocalFile.renameTo(localFile);
                                updateMessageBodyDownloadStatus(message, EMFileMessageBody.EMDownloadStatus.SUCCESSED, true);
                                // The body is persisted first, then the path is recorded for
                                // pruning, and only after that does the status callback hear of
                                // success.
                                updateMessageBody(message);
                                saveFilePath(message);//用于删除目录图片等
                                Callback messageStatusCallBack = message.messageStatusCallBack;
                                if(messageStatusCallBack != null) {
                                    messageStatusCallBack.onSuccess();
                                }
                            } else {
                                updateMessageBodyDownloadStatus(message, EMFileMessageBody.EMDownloadStatus.FAILED, true);
                                updateMessageBody(message);
                                Callback messageStatusCallBack = message.messageStatusCallBack;
                                if (messageStatusCallBack != null) {
                                    messageStatusCallBack.onError(403, "file download failed");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // An exception during the request or the transfer ends the same way as a
                        // non-2xx reply: status FAILED, body persisted, error 403.
                        e.printStackTrace();
                        updateMessageBodyDownloadStatus(message, EMFileMessageBody.EMDownloadStatus.FAILED, true);
                        updateMessageBody(message);
                        Callback messageStatusCallBack =
                                message.messageStatusCallBack;
                        if(messageStatusCallBack != null) {
                            messageStatusCallBack.onError(403, "file download failed");
                        }
                    }
                }
            });
        } else {
            EMLog.d(TAG, "download file remoteUrl or localPath is empty");
        }
    }

    /**
     * Downloads the full attachment of any EMFileMessageBody to a temporary file, and renames it
     * to the body's local URL only on a 2xx reply. It uses the main download status, not the
     * thumbnail status, with the same success and failure handling as downloadThumbnail.
     */
    public void downloadAttachment(final Message message) {
        if(!(message.body() instanceof EMFileMessageBody)) {
            EMLog.d(TAG, "vec download file msg body is not FileMessageBody");
        } else {
            EMFileMessageBody fileMessageBody = (EMFileMessageBody)message.body();
            final String remoteUrl = fileMessageBody.getRemoteUrl();
            final String localPath = fileMessageBody.getLocalUrl();
            if(!TextUtils.isEmpty(remoteUrl) && !TextUtils.isEmpty(localPath)) {
                final File localFile = new File(localPath);
                final File tempLocalFile = new File(localFile.getParent(), "tmp_" + localFile.getName());
                this.updateMessageBodyDownloadStatus(message, EMFileMessageBody.EMDownloadStatus.DOWNLOADING, false);
                this.downloadThreadPool.execute(new Runnable() {
                    public void run() {
                        HttpClient httpClient = new HttpClient(EMClient.getInstance().getContext());
                        HttpRequestBuilder requestBuilder = httpClient.get(remoteUrl);

                        try {
                            requestBuilder.to(tempLocalFile, new ProgressListener() {
                                @Override
                                public void loadProgress(long l) {
                                    Callback messageStatusCallBack = message.messageStatusCallBack;
                                    // Only values below 100 are forwarded, so the status callback
                                    // never sees 100; completion is reported only through
                                    // onSuccess.
                                    if (messageStatusCallBack != null && l < 100) {
                                        messageStatusCallBack.onProgress((int) l, "progress");
                                    }
                                }
                            });
                            HttpResponse response = requestBuilder.execute();
                            if(response == null) {
                                Callback messageStatusCallBack = message.messageStatusCallBack;
                                if(messageStatusCallBack != null) {
                                    messageStatusCallBack.onError(403, "rfile download failed");
                                }
                            } else {
                                int code = response.getStatusCode();
                                if(code / 100 == 2) {
                                    tempLocalFile.renameTo(localFile);
                                    updateMessageBodyDownloadStatus(message, EMFileMessageBody.EMDownloadStatus.SUCCESSED, false);
                                    updateMessageBody(message);
                                    saveFilePath(message);//用于删除目录图片等
                                    Callback messageStatusCallBack = message.messageStatusCallBack;
                                    if(messageStatusCallBack != null) {
                                        messageStatusCallBack.onSuccess();
                                    }
                                } else {
                                    updateMessageBodyDownloadStatus(message, EMFileMessageBody.EMDownloadStatus.FAILED, false);
                                    updateMessageBody(message);
                                    Callback messageStatusCallBack = message.messageStatusCallBack;
                                    if (messageStatusCallBack != null) {
                                        messageStatusCallBack.onError(403, "file download failed");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            updateMessageBodyDownloadStatus(message, EMFileMessageBody.EMDownloadStatus.FAILED, false);
                            updateMessageBody(message);
                            Callback messageStatusCallBack =
                                    message.messageStatusCallBack;
                            if(messageStatusCallBack != null) {
                                messageStatusCallBack.onError(403, "file download failed");
                            }
                        }
                    }
                });
            } else {
                EMLog.d(TAG, "vec download file remoteUrl or localPath is empty");
            }
        }
    }

    /**
     * Picks between the thumbnail download and the full attachment download; parseMessage uses the
     * thumbnail path for incoming images.
     */
    public void downloadAttachments(Message message,boolean isThumbnail) {
        if(isThumbnail){
            downloadThumbnail(message);
        }else{
            downloadAttachment(message);
        }
    }

    /**
     * An empty or null visitorId is reported through a0_2.reportMisuse and nothing is sent.
     * Exceptions from the send are logged and not rethrown, so the caller learns the outcome only
     * through the message's status callback.
     */
    public void sendMessage(String rtcSessionId,String visitorId,Message message){
        if (!TextUtils.isEmpty(visitorId)) {
            try{
                sendMessage(rtcSessionId,visitorId,message,true,null);
            }catch (Exception e){
                AppHelpers.logError(e, AppHelpers.concat("sendMessage error = ", e), TAG);
            }
        } else {
            a0_2.reportMisuse("vec sendMessage 参数 visitorId 不能为空！");
        }
    }

    /**
     * Same checks as the overload above, but the given callback also receives onSuccess or onError
     * from the send.
     */
    public void sendMessage(String rtcSessionId,String visitorId,Message message,Callback callback){
        if (!TextUtils.isEmpty(visitorId)) {
            try{
                sendMessage(rtcSessionId,visitorId,message,true,callback);
            }catch (Exception e){
                AppHelpers.logError(e, AppHelpers.concat("sendMessage error = ", e), TAG);
            }
        } else {
            a0_2.reportMisuse("vec sendMessage 参数 visitorId 不能为空！");
        }
    }

    /**
     * The log line runs after any return from resendMessage, including the early returns that mark
     * an image message FAIL. It is skipped only when the call throws.
     */
    public void resendMessage(String rtcSessionId,String visitorId,Message msg){
        try{
            resendMessage(rtcSessionId,visitorId,msg,null);
            EMLog.e(TAG, "vec聊天 重发消息 resendMessage messageId = "+msg.messageId());
        }catch (Exception e){
            AppHelpers.logError(e, AppHelpers.concat("resendMessage error = ", e), TAG);
        }
    }


    /**
     * The session id comes from the manager held by ChatClient, which must have been bound with
     * bindVecChat first; otherwise misuse is reported. This overload does not check visitorId.
     */
    public void sendMessage(String visitorId,Message message){
        String rtcSessionId = ChatClient.getInstance().vecChatManager().mRtcSessionId;
        if (!TextUtils.isEmpty(rtcSessionId)) {
            try{
                sendMessage(rtcSessionId,visitorId,message,true,null);
            }catch (Exception e){
                AppHelpers.logError(e, AppHelpers.concat("sendMessage error = ", e), TAG);
            }
        } else {
            a0_2.reportMisuse("请先调用ChatClient.getInstance().vecChatManager().bindVecChat()绑定聊天页面！");
        }
    }

    /**
     * Fixed order: stamp time, nickname and visitor info; give the message an id if it has none;
     * write the id into weichat; validate the body, login, text length and image file; store the
     * message as INPROGRESS; notify listeners; and only then post it. Every validation failure
     * returns before anything is stored or posted.
     */
    private void sendMessage(final String rtcSessionId,final String visitorId, Message message,
                             boolean isUdpdateDB,final Callback callback) {
        // Message times in this class are in seconds, not milliseconds.
        message.setMessageTime(System.currentTimeMillis()/1000);
        message.setVecUserName(AgoraMessage.newAgoraMessage().getNickname());
        AgoraMessage.newAgoraMessage().addVisitorInfoToMessage(message);
        if(message.messageId() == null) {
            message.setMsgId(UUID.randomUUID().toString());
        }
        // An existing weichat attribute is reused so its other keys survive. A missing attribute,
        // or a failed read, starts from an empty object.
        JSONObject weichatjson = null;
        try {
            weichatjson = message.getJSONObjectAttribute("weichat");
        } catch (Exception e) {
        }
        if(weichatjson == null) {
            weichatjson = new JSONObject();
        }
        try {
            // msg_id_for_ack is added only when the second channel is on; msgId is always written.
            // Both carry the same message id.
            if(ChatClient.getInstance().hasSecondChannel) {
                weichatjson.put("msg_id_for_ack", message.messageId());
            }
            weichatjson.put("msgId", message.messageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("weichat", weichatjson);
        EMMessageBody body = message.body();
        // With no body, both callbacks get error 1, the status is left unchanged, and nothing is
        // stored or sent.
        if(body == null) {
            EMLog.e(TAG, "messagebody is nulll");
            if(callback != null) {
                callback.onError(1, "body is null");
            }
            Callback messageStatusCallBack = message.messageStatusCallBack;
            if(messageStatusCallBack != null) {
                messageStatusCallBack.onError(1, "body is null");
            }
        } else {
            String currentUserName = ChatClient.getInstance().currentUserName();
            // A sender name is required. Without one, both callbacks get error 1 and the message
            // is neither stored nor sent.
            if(!TextUtils.isEmpty(currentUserName)) {
                message.setFrom(currentUserName);
                if(message.getType() == Message.Type.TXT ) {
                    EMTextMessageBody textMessageBody = (EMTextMessageBody)body;
                    // More than 1500 characters fails with 502: a 1501-character text is rejected
                    // and exactly 1500 passes. The status is not set to FAIL on this path.
                    if(textMessageBody.getMessage() != null && textMessageBody.getMessage().length() > 1500) {
                        if(callback != null) {
                            callback.onError(502, "text message length could not more than 1500");
                        }
                        Callback messageStatusCallBack = message.messageStatusCallBack;
                        if(messageStatusCallBack != null) {
                            messageStatusCallBack.onError(502, "text message length could not more than 1500");
                        }
                        return;
                    }
                }

                String requestURL = null;
                // For an image, the local file must be readable through its URI, or the send fails
                // with 401 and status FAIL. Unless the original image was requested, a scaled copy
                // replaces it when ImageUtils returns a different URL. The file name always comes
                // from the URL that is finally used.
                if(message.getType() == Message.Type.IMAGE ) {
                    EMImageMessageBody imageMessageBody = (EMImageMessageBody)message.body();
                    if(imageMessageBody == null) {
                        message.setStatus(Message.Status.FAIL);
                        if(callback != null) {
                            callback.onError(1, "Message body cannot be null");
                        }
                        return;
                    }
                    Uri uri = imageMessageBody.getLocalUri();
                    if(!UriUtils.isFileExistByUri(EMClient.getInstance().getContext(), uri)) {
                        message.setStatus(Message.Status.FAIL);
                        if(callback != null) {
                            callback.onError(401, "File not exists or can not be read");
                        }
                        return;
                    }
                    String originalLocalUrl = uri.toString();
                    requestURL = originalLocalUrl;
                    if(!imageMessageBody.isSendOriginalImage()) {
                        String scaledImageUrl = ImageUtils.getScaledImageByUri(EMClient.getInstance().getContext(), requestURL);
                        // An equal URL means no scaled copy was made, so the body keeps its
                        // original URI and the size check is skipped.
                        if(!scaledImageUrl.equals(requestURL)) {
                            long originalFileLength = ImageUtils.getFileLength(EMClient.getInstance().getContext(), requestURL);
                            // A zero length for the original image fails with 401 and status FAIL
                            // before the body is switched to the scaled copy.
                            if(originalFileLength == 0L) {
                                EMLog.d(TAG, "original image size:" + originalFileLength);
                                message.setStatus(Message.Status.FAIL);
                                if(callback != null) {
                                    callback.onError(401, "original image size is 0");
                                }
                                return;
                            }

                            imageMessageBody.setLocalUrl(UriUtils.getLocalUriFromString(scaledImageUrl));
                            requestURL = scaledImageUrl;
                        }
                    }

                    // The thumbnail size uses outWidth and outHeight from the options read for the
                    // thumbnail file; this is skipped when no file path resolves.
                    String thumbpath = UriUtils.getFilePath(EMClient.getInstance().getContext(), imageMessageBody.getThumbnailUrl());
                    if(!TextUtils.isEmpty(thumbpath)) {
                        BitmapFactory.Options options = ImageUtils.getBitmapOptions(thumbpath);
                        imageMessageBody.setThumbnailSize(options.outWidth, options.outHeight);
                    }

                    imageMessageBody.setFileName(ImageUtils.getFilename(EMClient.getInstance().getContext(), requestURL));
                }
                // INPROGRESS is set before the save, so the stored row starts in progress;
                // sendRESTMessage later writes SUCCESS or FAIL over it.
                message.setStatus(Message.Status.INPROGRESS);
                // CMD messages are never stored or added to the conversation. Every public
                // overload passes true for isUdpdateDB.
                if (isUdpdateDB && message.getType() != Message.Type.CMD) {
                    // The class lock is shared with history parsing, so storing the message and
                    // adding it to the conversation cannot interleave with a parse that is writing
                    // the same tables.
                    synchronized(VecChatManager.class) {
                        VecDatabaseManager.getInstance().saveMessage(rtcSessionId,message);
                        getInstance().getVecConversation().addMessage(message);
                    }
                }
                EMLog.e(TAG, "send vecChat message isLoggedInBefore() = " + ChatClient.getInstance().isLoggedInBefore());
                // Listeners hear about the send before the network call, so a list refresh there
                // shows the message as in progress.
                notifyMessageSent();
                sendRESTMessage(false,rtcSessionId,visitorId,message,callback);
                CountDownUtils.getInstance().sendBroadcast();
            } else {
                EMLog.e(TAG, "sendMessage vec currentUserName is empty");
                if(callback != null) {
                    callback.onError(1,
                            "please login before");
                }
                Callback messageStatusCallBack = message.messageStatusCallBack;
                if(messageStatusCallBack != null) {
                    messageStatusCallBack.onError(1,
                            "please login before");
                }

            }
        }
    }



    /**
     * On success it parses the response and calls the caller's callback, both while holding the
     * class lock, so the callback runs inside that lock. On error the server's code is replaced
     * with -1 and only the message text is passed on.
     */
    public void asyncGetVecChatMessage(final String rtcSessionId, final String visitorId, final ValueCallBack<String> callBack){
        KefuHttpClient.asyncGetVecChatMessage(rtcSessionId, visitorId, new ValueCallBack<String>() {
            @Override
            public void onSuccess(final String value) {
                AppHelpers.logDebug("asyncGetVecChatMessage onSuccess = ", value, TAG);
                synchronized(VecChatManager.class) {
                    parseMessage(value);
                    if(callBack!=null){
                        callBack.onSuccess(value);
                    }
                }
            }

            @Override
            public void onError(int error, final String errorMsg) {
                AppHelpers.logDebug("asyncGetVecChatMessage errorMsg = ", errorMsg, TAG);
                if(callBack!=null){
                    callBack.onError(-1,errorMsg);
                }

            }
        });
    }



    /**
     * Decodes HTML entities in the whole body first, then requires status "OK". For each entity it
     * skips messages sent by the current user and messages already stored, builds a typed message,
     * saves it when a service session id exists, and collects it. The batch is reversed and
     * published. A JSONException anywhere ends the whole batch: messages saved before it stay in
     * the database, but none are published.
     */
    public void parseMessage(String value){
        try{
            JSONObject jsonValue = new JSONObject(HtmlUtil.htmlspecialchars_decode_END_NOQUOTES(value));
            EMLog.e(TAG, "parseMessage jsonValue = " + jsonValue);
            EMLog.e(TAG, "parseMessage 当前用户名 = " + ChatClient.getInstance().currentUserName());
            // A missing status becomes "", which is not "OK", so the response is ignored; the
            // match ignores case.
            String status = jsonValue.optString("status","");
            if(!status.equalsIgnoreCase("OK")){
                return;
            }
            JSONArray entitiesArray = jsonValue.getJSONArray("entities");
            if(entitiesArray.length() == 0) {
                return;
            }

            List<Message> kefuHistoryList = new ArrayList<>();
            for(int i = 0; i < entitiesArray.length(); ++i) {
                JSONObject jsonMessage = entitiesArray.getJSONObject(i);
                // bodies, ext and ext.weichat are required and make the parse throw if missing;
                // only the first body of each message is used.
                JSONArray jsonMsgBodyArray = jsonMessage.getJSONArray("bodies");
                JSONObject jsonexts = jsonMessage.getJSONObject("ext");
                JSONObject weichat = jsonexts.getJSONObject("weichat");
                JSONObject jsonMsgBody = jsonMsgBodyArray.getJSONObject(0);
                String msgType = jsonMsgBody.getString("type");
                //从message中取from，判断是否是自己发的
                String from = jsonMessage.optString("from");
                // Without service_session, imServiceNum stays null. The duplicate check then runs
                // with null, and the message is published but not saved.
                JSONObject messageService = weichat.optJSONObject("service_session");
                String imServiceNum = null;
                if(messageService != null) {
                    imServiceNum = messageService.optString("serviceSessionId");
                }
                // getString throws when agentUsername is missing. A JSON null comes back as the
                // text "null", which the check below turns into an empty name.
                String userName = weichat.getString("agentUsername");//客服账号

                if (TextUtils.isEmpty(userName)) {
                    userName = "";
                }

                if (userName.equals("null")) {
                    userName = "";
                }
                //消息发送时间
                long mMessageTime =0;
                // A missing timestamp gives 0. Otherwise milliseconds become seconds, so 1234567
                // becomes 1234.
                long time = jsonMessage.optLong("timestamp");
                mMessageTime = time / 1000;
                // msgId is required. Together with the service number it is the duplicate key
                // checked below.
                String msgId = weichat.getString("msgId");
                //当前为自己的seesionId 如果不是重复接受自己发的消息
                if(!from.equals(ChatClient.getInstance().currentUserName())) {
                    synchronized(VecChatManager.class) {
                        //判断数据库存在相同msgId消息
                        boolean isExist = VecDatabaseManager.getInstance().isMessageExistedByExtMsgId(msgId,imServiceNum);
                        if(isExist){
                            EMLog.e(TAG, "asyncGetVecChatMessage isExist = true 跳过 json = " + jsonMessage);
                            continue;
                        }
                    }
                    //文本消息
                    if(msgType.equalsIgnoreCase("txt")) {
                        String message = jsonMsgBody.getString("msg");
                        Message textMsg = new Message(Message.Type.TXT);
                        if(from.equals(ChatClient.getInstance().currentUserName())) {
                            textMsg.setDirection(Message.Direct.SEND);
                            textMsg.setKefuReceived(false);
                        } else {
                            textMsg.setDirection(Message.Direct.RECEIVE);
                            textMsg.setKefuReceived(true);
                        }
                        textMsg.setBody(new EMTextMessageBody(message));
                        // The message's attributes are replaced by a copy of the whole ext object,
                        // or by null if that copy fails.
                        textMsg.attributes = json2Map(jsonexts);//Ext
                        textMsg.setMsgId(msgId);
                        textMsg.setStatus(Message.Status.SUCCESS);
                        textMsg.setFrom(from);
                        textMsg.setMessageTime(mMessageTime);
                        textMsg.setVecUserName(userName);
                        checkOfficialAccount(textMsg);
                        //存入数据库
                        if (!TextUtils.isEmpty(imServiceNum)) {
                            synchronized(VecChatManager.class) {
                                VecDatabaseManager.getInstance().saveMessage(imServiceNum,textMsg);
                            }
                        }
                        kefuHistoryList.add(textMsg);

                        //图片消息
                    } else if(msgType.equalsIgnoreCase("img")) {
                        String localUrl = jsonMsgBody.getString("url");
                        // A URL not starting with "http" is taken as relative and prefixed with
                        // the REST server address.
                        if(!localUrl.startsWith("http")){
                            localUrl = ChatClient.getInstance().kefuRestServer() + jsonMsgBody.getString("url");
                        }
                        String mediaId = "";
                        if(jsonMsgBody.has("mediaId")) {
                            mediaId = jsonMsgBody.getString("mediaId");
                        } else {
                            // Without a mediaId, the current time in milliseconds stands in, so
                            // the default name becomes "<millis>.png".
                            mediaId = "" + System.currentTimeMillis();
                        }
                        String filename = "";
                        if(jsonMsgBody.has("filename")) {
                            filename = jsonMsgBody.getString("filename");
                        } else {
                            filename = mediaId + ".png";
                        }
                        long time1 = System.currentTimeMillis();
                        // The local name joins the current time, the sender and the file name,
                        // then flattens slashes. For example, time 123, sender "a/b" and file
                        // "p.png" give "123_a_b_p.png".
                        filename = localFileName(time1 + "_" + from + "_" + filename);
                        // The unprefixed path goes first to the EMImageMessageBody constructor and
                        // the "thumb_"-prefixed path second; both are inside the image directory.
                        String afterThumb = (new File(PathUtil.getInstance().getImagePath(), filename)).getPath();
                        String thumbFileName = "thumb_" + filename;
                        String afterOrigin = (new File(PathUtil.getInstance().getImagePath(), thumbFileName)).getPath();

                        Message kefuTxtMessage = new Message(Message.Type.IMAGE);
                        if(from.equals(ChatClient.getInstance().currentUserName())) {
                            kefuTxtMessage.setDirection(Message.Direct.SEND);
                            kefuTxtMessage.setKefuReceived(false);
                        } else {
                            kefuTxtMessage.setDirection(Message.Direct.RECEIVE);
                            kefuTxtMessage.setKefuReceived(true);
                        }

                        //设置消息的来源(customer ,admin)
                        kefuTxtMessage.setFrom(from);
                        Uri beforeUri = UriUtils.getLocalUriFromString(afterThumb);
                        if(beforeUri == null) {
                            // When the path cannot become a URI, an empty Uri stands in so the
                            // constructor never receives null for its first argument.
                            beforeUri = Uri.parse("");
                        }

                        Uri afterUri = UriUtils.getLocalUriFromString(afterOrigin);
                        EMImageMessageBody kefuImageMessageBody = new EMImageMessageBody(beforeUri, afterUri);
                        kefuImageMessageBody.setRemoteUrl(localUrl);
                        kefuImageMessageBody.setFileName(filename);
                        String thumbRemoteUrl,secret,thumbSecret;
                        // A non-empty thumb replaces localUrl only after the remote URL was set,
                        // so the remote URL stays the full image. With an empty thumb, the
                        // thumbnail URL equals the image URL; with no thumb key, none is set.
                        if(jsonMsgBody.has("thumb")) {
                            thumbRemoteUrl = jsonMsgBody.getString("thumb");
                            if(!TextUtils.isEmpty(thumbRemoteUrl)) {
                                localUrl = thumbRemoteUrl;
                            }
                            kefuImageMessageBody.setThumbnailUrl(localUrl);
                        }

                        if(jsonMsgBody.has("secret")) {
                            secret = jsonMsgBody.getString("secret");
                            kefuImageMessageBody.setSecret(secret);
                        }

                        if(jsonMsgBody.has("thumb_secret")) {
                            thumbSecret = jsonMsgBody.getString("thumb_secret");
                            kefuImageMessageBody.setThumbnailSecret(thumbSecret);
                        }

                        // Height is read only when a width key exists, and a JSON null in either
                        // field leaves 0. For example, {"width":320,"height":null} gives 320 by 0.
                        if(jsonMsgBody.has("size")) {
                            JSONObject size = jsonMsgBody.getJSONObject("size");
                            int width = 0;
                            int height = 0;
                            if(size.has("width")) {
                                if(!size.isNull("width")) {
                                    width = size.getInt("width");
                                }
                                if(!size.isNull("height")) {
                                    height = size.getInt("height");
                                }
                            }
                            kefuImageMessageBody.setSize(width, height);
                        }

                        kefuTxtMessage.setBody(kefuImageMessageBody);

                        kefuTxtMessage.attributes = json2Map(jsonexts);//Ext

                        kefuTxtMessage.setMsgId(msgId);

                        kefuTxtMessage.setStatus(Message.Status.SUCCESS);
                        //消息发生时间
                        kefuTxtMessage.setMessageTime(mMessageTime);
                        kefuTxtMessage.setVecUserName(userName);
                        checkOfficialAccount(kefuTxtMessage);

                        //缩略图下载
                        ChatClient.getInstance().vecChatManager().downloadAttachments(kefuTxtMessage,true);

                        if (!TextUtils.isEmpty(imServiceNum)) {
                            synchronized(VecChatManager.class) {
                                VecDatabaseManager.getInstance().saveMessage(imServiceNum,kefuTxtMessage);
                            }
                        }

                        kefuHistoryList.add(kefuTxtMessage);
                    } else if(msgType.equalsIgnoreCase("file")) {
                        String localUrl = jsonMsgBody.optString("url");
                        // An empty url, or the text "null", falls back to localurl; a relative
                        // result is then prefixed with the REST server address.
                        if (TextUtils.isEmpty(localUrl) || localUrl.equals("null")) {
                            localUrl = jsonMsgBody.optString("localurl");//url为空的情况下
                        }
                        if(!localUrl.startsWith("http")){
                            localUrl = ChatClient.getInstance().kefuRestServer() + localUrl;//这里由于后台返回有可能是全路径
                        }
                        // The full URL is passed as the constructor's second argument. A secret
                        // key later sets the body's secret separately, and the constructor's
                        // argument is left unchanged.
                        String shareSecret = localUrl;
                        String filename = jsonMsgBody.optString("filename");
                        if(!TextUtils.isEmpty(filename)) {
                            // The one-argument URLDecoder.decode uses the platform's default
                            // charset. "a%20b.pdf" becomes "a b.pdf", and a "+" also becomes a
                            // space.
                            filename = URLDecoder.decode(filename);
                        }

                        long fileSize = 0;
                        // A missing file_length leaves the size at 0.
                        if(jsonMsgBody.has("file_length")) {
                            fileSize = jsonMsgBody.getLong("file_length");
                        }

                        long time1 = System.currentTimeMillis();
                        String fileNameWithoutPath = localFileName(time1 + "_" + from + "_" + filename);
                        String beforeUrl = (new File(PathUtil.getInstance().getFilePath(), fileNameWithoutPath)).getPath();
                        Uri afterFileUri = UriUtils.getLocalUriFromString(beforeUrl);
                        Message kefuFileMessage = new Message(Message.Type.FILE);
                        if(from.equals(ChatClient.getInstance().currentUserName())) {
                            kefuFileMessage.setDirection(Message.Direct.SEND);
                            kefuFileMessage.setKefuReceived(false);
                        }else {
                            kefuFileMessage.setDirection(Message.Direct.RECEIVE);
                            kefuFileMessage.setKefuReceived(true);
                        }

                        //设置消息的来源(customer ,admin)
                        kefuFileMessage.setFrom(from);
                        EMNormalFileMessageBody kefuFileMessageBody = new EMNormalFileMessageBody(localUrl,shareSecret);
                        // When the path cannot become a URI, the plain path string is stored as
                        // the local URL instead.
                        if(afterFileUri == null) {
                            kefuFileMessageBody.setLocalUrl(beforeUrl);
                        } else {
                            kefuFileMessageBody.setLocalUrl(afterFileUri);
                        }
                        kefuFileMessageBody.setFileLength(fileSize);
                        kefuFileMessageBody.setFileName(filename);
                        if(jsonMsgBody.has("secret")){
                            shareSecret = jsonMsgBody.getString("secret");
                            kefuFileMessageBody.setSecret(shareSecret);
                        }
                        kefuFileMessage.setBody(kefuFileMessageBody);
                        kefuFileMessage.attributes = json2Map(jsonexts);//Ext
                        kefuFileMessage.setMsgId(msgId);
                        kefuFileMessage.setStatus(Message.Status.SUCCESS);
                        //消息发生时间
                        kefuFileMessage.setMessageTime(mMessageTime);
                        kefuFileMessage.setVecUserName(userName);
                        checkOfficialAccount(kefuFileMessage);

                        if (!TextUtils.isEmpty(imServiceNum)) {
                            synchronized(VecChatManager.class) {
                                VecDatabaseManager.getInstance().saveMessage(imServiceNum,kefuFileMessage);
                            }
                        }

                        kefuHistoryList.add(kefuFileMessage);
                    } else if(msgType.equalsIgnoreCase("video")) {
                        String beforUrl = jsonMsgBody.optString("url");
                        if (TextUtils.isEmpty(beforUrl) || beforUrl.equals("null")) {
                            beforUrl = jsonMsgBody.optString("localurl");//url为空的情况下
                        }
                        if(!beforUrl.startsWith("http")){
                            beforUrl = ChatClient.getInstance().kefuRestServer() + beforUrl;
                        }
                        // Unlike image and file messages, a video must carry a filename; a missing
                        // one throws and ends the whole batch.
                        String filename = jsonMsgBody.getString("filename");

                        long time1 = System.currentTimeMillis();
                        String filenameWithTime = localFileName(time1 + "_" + from + "_" + filename);
                        // The unprefixed path becomes the body's local URL, while the
                        // "thumb_"-prefixed path is passed as the constructor's third argument.
                        String afterThumPath = (new File(PathUtil.getInstance().getImagePath(), filenameWithTime)).getPath();
                        String thumbFileName = "thumb_" + filenameWithTime;
                        String afterVideoPath = (new File(PathUtil.getInstance().getImagePath(), thumbFileName)).getPath();
                        Message kefuVideo = new Message(Message.Type.VIDEO);
                        if(from.equals(ChatClient.getInstance().currentUserName())) {
                            kefuVideo.setDirection(Message.Direct.SEND);
                            kefuVideo.setKefuReceived(false);
                        }else {
                            kefuVideo.setDirection(Message.Direct.RECEIVE);
                            kefuVideo.setKefuReceived(true);
                        }

                        //设置消息的来源(customer ,admin)
                        kefuVideo.setFrom(from);
                        Uri beforeUri = UriUtils.getLocalUriFromString(afterThumPath);
                        if(beforeUri == null) {
                            beforeUri = Uri.parse("");
                        }

                        int duration = 0;
                        if(jsonMsgBody.has("length")) {
                            // A missing length leaves the duration at 0.
                            duration = jsonMsgBody.getInt("length");
                        }

                        EMVideoMessageBody kefuVideoMessageBody = new EMVideoMessageBody(filename,beforUrl,afterVideoPath,duration);
                        kefuVideoMessageBody.setRemoteUrl(beforUrl);
                        kefuVideoMessageBody.setFileName(filename);
                        if(beforeUri == null) {
                            kefuVideoMessageBody.setLocalUrl(afterThumPath);
                        } else {
                            kefuVideoMessageBody.setLocalUrl(beforeUri);
                        }
                        if(jsonMsgBody.has("thumb")) {
                            // A relative thumb is prefixed with the REST server address; a missing
                            // thumb key sets an empty thumbnail URL.
                            String thumbRemoteUrl = jsonMsgBody.getString("thumb");
                            if(!thumbRemoteUrl.startsWith("http")){
                                thumbRemoteUrl = ChatClient.getInstance().kefuRestServer() + thumbRemoteUrl;
                            }
                            if(TextUtils.isEmpty(thumbRemoteUrl)) {
                                thumbRemoteUrl = "";
                            }
                            kefuVideoMessageBody.setThumbnailUrl(thumbRemoteUrl);
                        }else{
                            kefuVideoMessageBody.setThumbnailUrl("");
                        }

                        if(jsonMsgBody.has("secret")) {
                            // beforUrl is reused here to hold the secret; the remote URL was
                            // already set from it above.
                            beforUrl = jsonMsgBody.getString("secret");
                            kefuVideoMessageBody.setSecret(beforUrl);
                        }

                        if(jsonMsgBody.has("thumb_secret")) {
                            beforUrl = jsonMsgBody.getString("thumb_secret");
                            kefuVideoMessageBody.setThumbnailSecret(beforUrl);
                        }
                        kefuVideo.setBody(kefuVideoMessageBody);
                        kefuVideo.attributes = json2Map(jsonexts);//Ext

                        kefuVideo.setMsgId(msgId);
                        kefuVideo.setStatus(Message.Status.SUCCESS);
                        //消息发生时间
                        kefuVideo.setMessageTime(mMessageTime);
                        kefuVideo.setVecUserName(userName);
                        checkOfficialAccount(kefuVideo);

                        if (!TextUtils.isEmpty(imServiceNum)) {
                            synchronized(VecChatManager.class) {
                                VecDatabaseManager.getInstance().saveMessage(imServiceNum,kefuVideo);
                            }
                        }

                        kefuHistoryList.add(kefuVideo);
                    } else{
                        // Any other type is logged and left out of both the database and the
                        // published list.
                        EMLog.e(TAG, "vec jsonMsgBody-else:"+jsonMsgBody.toString());
                    }
                }
            }

            if(kefuHistoryList.size() <= 0) {
                return;
            }
            // Listeners and the conversation receive the messages in the reverse of the response
            // order.
            Collections.reverse(kefuHistoryList);
            publishNewMessage(kefuHistoryList);
        } catch (JSONException jsonError) {
            jsonError.printStackTrace();
            EMLog.e(TAG, "jsonError:" + Log.getStackTraceString(jsonError));
            EMLog.e(TAG, "jsonError value:" + value);
        }
    }
    public void publishNewMessage(List<Message> msgList) {
        // Listener iteration, add and remove all lock the list. The conversation gets the batch
        // once per listener, so with no listeners nothing is added to it.
        synchronized(this.messageListeners) {
            for (VecChatManager.MessageListener listener: this.messageListeners) {
                getInstance().getVecConversation().addMessageToList(msgList);
                // The same list object goes both to the conversation and to the listener.
                listener.onMessage(msgList);
            }
        }
    }

    /**
     * Returns true as soon as one command message carries the action "vecNewChatMsg"; an empty
     * list, or a list with no command messages, gives false.
     */
    public boolean isVecChatMessage(List<EMMessage> messages){
        for (EMMessage msg:messages){
            if((msg.getBody() instanceof EMCmdMessageBody) && "vecNewChatMsg".equals((((EMCmdMessageBody)msg.getBody()).action()))){
                return true;
            }
        }
        return false;
    }

    /**
     * The contents of the list are ignored; listeners are only told that new chat messages exist,
     * so they can fetch them, for example through asyncGetVecChatMessage.
     */
    public void onVecChatCmdMessageNotify(List<EMMessage> cmdMsgList){
        synchronized (this.messageListeners) {
            for (MessageListener listener : this.messageListeners){
                listener.onNewChatMessageNotify();
            }
        }
    }

    private void notifyMessageSent() {
        synchronized(this.messageListeners) {
            for (VecChatManager.MessageListener listener : messageListeners){
                listener.onMessageSent();
            }
        }
    }

    /**
     * Clears the shared conversation and the service number. The session id and the conversation's
     * open flag are not reset here.
     */
    public void unbindVecChat(){
        EMLog.e(TAG, "unbindVecChat mImServiceNum = " + null);
        getVecConversation().clear();
        mImServiceNum = null;
    }

    /**
     * Must run before the two-argument sendMessage and before saveFilePath or deleteFilePath
     * depend on the session id. It marks the shared conversation as open.
     */
    public void bindVecChat(String imServiceNum,String rtcSessionId) {
        this.mImServiceNum = imServiceNum;
        this.mRtcSessionId = rtcSessionId;
        getVecConversation().mIsOpen = true;
        EMLog.e(TAG, "bindVecChat rtcSessionId = " + rtcSessionId + ", imServiceNum = " + imServiceNum);
    }

    public String getRtcSessionId(){
        return this.mRtcSessionId;
    }

    /**
     * Persists the body through KefuDBManager, a different store from the VecDatabaseManager used
     * for saving and state updates.
     */
    public boolean updateMessageBody(Message message) {
        return KefuDBManager.getInstance().updateVecMessageBody(message);
    }

    /**
     * Only FILE, VOICE and IMAGE bodies change; VIDEO and other types are left as they are. For
     * FILE and VOICE, isThumbnail is ignored, and for IMAGE it picks the thumbnail status or the
     * main status.
     */
    private void updateMessageBodyDownloadStatus(Message message, EMFileMessageBody.EMDownloadStatus status, boolean isThumbnail) {
        switch(message.getType()) {
            case FILE:
            case VOICE:
                EMFileMessageBody fileMessageBody = (EMFileMessageBody)message.body();
                fileMessageBody.setDownloadStatus(status);
                break;
            case IMAGE:
                EMImageMessageBody imageMessageBody = (EMImageMessageBody)message.body();
                if(isThumbnail) {
                    imageMessageBody.setThumbnailDownloadStatus(status);
                } else {
                    imageMessageBody.setDownloadStatus(status);
                }
        }

    }

    /**
     * Writes the message's current status under the given session; it is called from both branches
     * of the REST result.
     */
    private void updateMessageState(String rtcSessionId,Message message) {
        VecDatabaseManager.getInstance().updateMessageState(rtcSessionId,message);
    }

    /**
     * Compared with sendMessage, it keeps the existing message id and weichat data, does not check
     * the body, the login or the text length, and updates the stored row's state and time instead
     * of inserting one. It also tells the REST call that this is a resend. Image messages go
     * through the same file checks and scaling as a first send.
     */
    public void resendMessage(String rtcSessionId,String visitorId, Message msg, EMCallBack callback){
        msg.setStatus(Message.Status.INPROGRESS);
        msg.setMessageTime(System.currentTimeMillis()/1000);
        msg.setVecUserName(AgoraMessage.newAgoraMessage().getNickname());
        String requestURL = null;
        if(msg.getType() == Message.Type.IMAGE ) {
            EMImageMessageBody imageMessageBody = (EMImageMessageBody)msg.body();
            if(imageMessageBody == null) {
                msg.setStatus(Message.Status.FAIL);
                if(callback != null) {
                    callback.onError(1, "Message body cannot be null");
                }
                return;
            }
            Uri uri = imageMessageBody.getLocalUri();
            if(!UriUtils.isFileExistByUri(EMClient.getInstance().getContext(), uri)) {
                msg.setStatus(Message.Status.FAIL);
                if(callback != null) {
                    callback.onError(401, "File not exists or can not be read");
                }
                return;
            }
            String originalLocalUrl = uri.toString();
            requestURL = originalLocalUrl;
            if(!imageMessageBody.isSendOriginalImage()) {
                String scaledImageUrl = ImageUtils.getScaledImageByUri(EMClient.getInstance().getContext(), requestURL);
                if(!scaledImageUrl.equals(requestURL)) {
                    long originalFileLength = ImageUtils.getFileLength(EMClient.getInstance().getContext(), requestURL);
                    long scaledFileLength = ImageUtils.getFileLength(EMClient.getInstance().getContext(), scaledImageUrl);
                    if(originalFileLength == 0L) {
                        EMLog.d(TAG, "original image size:" + originalFileLength);
                        msg.setStatus(Message.Status.FAIL);
                        if(callback != null) {
                            callback.onError(401, "original image size is 0");
                        }
                        return;
                    }

                    imageMessageBody.setLocalUrl(UriUtils.getLocalUriFromString(scaledImageUrl));
                    requestURL = scaledImageUrl;
                }
            }

            String thumbpath = UriUtils.getFilePath(EMClient.getInstance().getContext(), imageMessageBody.getThumbnailUrl());
            if(!TextUtils.isEmpty(thumbpath)) {
                BitmapFactory.Options options = ImageUtils.getBitmapOptions(thumbpath);
                imageMessageBody.setThumbnailSize(options.outWidth, options.outHeight);
            }

            imageMessageBody.setFileName(ImageUtils.getFilename(EMClient.getInstance().getContext(), requestURL));
        }
        // CMD messages skip the database, matching the first-send path.
        if(msg.getType() != Message.Type.CMD){
            synchronized(VecChatManager.class) {
                VecDatabaseManager.getInstance().updateMessageStateAndTime(rtcSessionId,msg);
            }
        }
        EMLog.e(TAG, "send vecChat message isLoggedInBefore() = " + ChatClient.getInstance().isLoggedInBefore());
        notifyMessageSent();
        sendRESTMessage(true,rtcSessionId, visitorId, msg, callback);
        CountDownUtils.getInstance().sendBroadcast();
    }

    /**
     * The outcome sets SUCCESS or FAIL and writes it to the database; then the message's own
     * status callback runs, and the caller's callback after it. Progress reports from the request
     * are ignored.
     */
    private void sendRESTMessage(boolean isResend,final String rtcSessionId, final String visitorId, final Message msg, final EMCallBack callback) {
        EMLog.e(TAG, "vec sendRESTMessage type = " + msg.getType());
        KefuHttpClient.sendVecMessageByKefuRest(isResend,rtcSessionId, visitorId, msg, new EMCallBack() {
            public void onSuccess() {
                EMLog.e(TAG, "vec sendRESTMessage onSuccess");
                msg.setStatus(Message.Status.SUCCESS);
                updateMessageState(rtcSessionId,msg);
                Callback messageStatusCallBack = msg.messageStatusCallBack;
                if(messageStatusCallBack != null) {
                    messageStatusCallBack.onSuccess();
                }
                if(callback != null) {
                    callback.onSuccess();
                }
            }

            public void onProgress(int progress, String status) {
            }

            public void onError(int error, String errorMsg) {
                AppHelpers.logDebug("vec send kefu message:", errorMsg, TAG);
                msg.setStatus(Message.Status.FAIL);
                updateMessageState(rtcSessionId,msg);
                Callback messageStatusCallBack = msg.messageStatusCallBack;
                if(messageStatusCallBack != null) {
                    messageStatusCallBack.onError(error, errorMsg);
                }

                if(callback != null) {
                    callback.onError(error, errorMsg);
                }

            }
        });
    }

    /**
     * Moves matching messages out of the given list in place through iterator.remove and returns
     * them, so the caller's list keeps only the rest. Each body is cast to EMCmdMessageBody
     * without a check, so the input must hold command messages only, or the cast throws
     * ClassCastException.
     */
    public List<EMMessage> getVecChatMessage(List<EMMessage> messageList){
        List<EMMessage> cmdMsgList = new ArrayList<>();
        for (Iterator iterator = messageList.iterator(); iterator.hasNext();) {
            EMMessage msg = (EMMessage) iterator.next();
            if ("vecNewChatMsg".equals(((EMCmdMessageBody) msg.body).action())) {
                cmdMsgList.add(msg);
                iterator.remove();
            }
        }
        return cmdMsgList;
    }
}
