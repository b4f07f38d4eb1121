package com.hyphenate.chat;

import android.text.TextUtils;

import com.baidu.platform.comapi.map.AppHelpers;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.httpclient.HttpClient;
import com.hyphenate.helpdesk.httpclient.HttpRequestBuilder;
import com.hyphenate.helpdesk.httpclient.HttpResponse;
import com.hyphenate.helpdesk.util.AESUtils;
import com.hyphenate.helpdesk.util.Log;
import com.hyphenate.util.EMLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; the private constructor below rules out instances, so every call goes
 * through the class name.
 */
final class MarketingHttpClient {

    /**
     * Throwing here stops instantiation even through reflection that bypasses the private
     * modifier.
     */
    private MarketingHttpClient() {
         throw new IllegalAccessError("not support constructor new object");
     }

    /**
     * Set by getLastestSession to the conversation whose latest session carried a session_id; it
     * is public, static and unsynchronized, so it holds whatever value any thread wrote last.
     */
    public static String currentConversationId;

     private static final String TAG = "MarketingHttpClient";
     /**
      * Connect timeout in milliseconds, 20 × 1000 = 20 000 ms; the read timeout below is 2 × 60 ×
      * 1000 = 120 000 ms. Both are mutable statics read when each request is built, so changing
      * them affects every later request that uses them.
      */
     public static int DEFAULT_CONNECTION_TIMEOUT = 20 * 1000;
     /**
      * Used as the read timeout by almost every request here; only asyncFileConvertedProgress and
      * uploadVecFile pass their own longer values.
      */
     public static int DEFAULT_READ_TIMEOUT = 2 * 60 * 1000;
     /**
      * 线程池
      */
     private static ExecutorService sendThreadPool = Executors.newFixedThreadPool(10);

     /**
      * Guards the check-cache-then-fetch sequence for visitor ids in getLastestSession,
      * getSystemOfficialAccount and sendMarketingStatusChanged, so two threads that miss the cache
      * cannot both run the remote lookup at the same moment.
      */
     private static final Object lock = new Object();


     /**
      * Returns the latest service session between this visitor and an official account, or null.
      * It resolves the visitor id (cache first, then server), sends an authenticated GET, and on a
      * parsed entity attaches the ConversationInfo to the local conversation. As a static
      * synchronized method it shares the class monitor with getSystemOfficialAccount and
      * getVisitorIdFromRemote, so these run one at a time, each blocking its caller.
      */
     public static synchronized ConversationInfo getLastestSession(String tenantId, String currentConversationId) {
         String imServiceNumber = currentConversationId;
         // Conversation ids may carry a suffix after "#|"; only the text before it is sent as the
         // IM service number. For "acct#|extra" indexOf gives 4 and the substring is "acct"; an id
         // without the separator is used whole.
         if(currentConversationId.contains("#|")){
             imServiceNumber = currentConversationId.substring(0, currentConversationId.indexOf("#|"));
         }

         String visitorId;
         synchronized (lock) {

             // The cache is read with the full conversation id, suffix included, while a miss is
             // fetched with the stripped number, which getVisitorIdFromRemote saves under that
             // shorter key.
             String cacheIMNumber = KefuDBManager.getInstance().getVisitorUserId(currentConversationId);
             if (TextUtils.isEmpty(cacheIMNumber)) {

                 // Runs while holding both the class monitor and lock; the monitor is reentrant,
                 // so the synchronized getVisitorIdFromRemote enters without waiting.
                 visitorId = getVisitorIdFromRemote(imServiceNumber);

             }else {

                 visitorId = cacheIMNumber;
             }

         }

         // An empty id covers every lookup failure (not logged in, no tenant, HTTP or JSON error),
         // so no session request is attempted.
         if (TextUtils.isEmpty(visitorId)) return null;


         try {

             // The client's own tenant fills the tenants segment of the path.
             String curTenantId = ChatClient.getInstance().tenantId();
             // The tenantId argument fills the official-accounts segment, not the tenants one; the
             // order of the format arguments decides which id lands where.
             String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/visitors/%3$s/official-accounts/%4$s/latest-session",
                     ChatClient.getInstance().kefuRestServer(), curTenantId, visitorId, tenantId);
             String appKey = ChatClient.getInstance().appKey();
             String token = ChatClient.getInstance().accessToken();
             String userName = ChatClient.getInstance().currentUserName();
             // A new HttpClient is built for each call, so timeouts set on it affect only this
             // request.
             HttpClient httpClient = new HttpClient(EMClient.getInstance().getContext());
             httpClient.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
             httpClient.setReadTimeout(DEFAULT_READ_TIMEOUT);

             HttpRequestBuilder requestBuilder = httpClient.get(remoteUrl);
             // appKey is expected as "org#app": index 0 becomes orgName ("org") and index 1
             // appName ("app"). A null key or one without '#' throws, and the outer catch turns
             // that into a null return.
             requestBuilder.param("orgName", appKey.split("#")[0]);
             requestBuilder.param("appName", appKey.split("#")[1]);
             // userName and token travel as query parameters next to org and app; the same four
             // parameters recur in the other authenticated GETs of this class.
             requestBuilder.param("userName", userName);
             requestBuilder.param("token", token);
             // A null response ends the lookup with null, like every other failure here.
             HttpResponse httpResponse = requestBuilder.execute();
             if (httpResponse == null) return null;

             int code = httpResponse.getStatusCode();
             EMLog.d(TAG, "getLastestSession status_code:" + code);
             // Only 2xx bodies are parsed; any other status is logged above and falls through to
             // the final return null.
             if (code >= 200 && code < 300) {
                 StringBuffer responseBody = new StringBuffer();
                 httpResponse.read(responseBody);
                 String result = responseBody.toString();

                 try {
                     JSONObject resultObj = new JSONObject(result);

                     // A missing or JSON-null entity means there is no session for this account;
                     // the method then returns null without touching the conversation.
                     if (resultObj.has("entity") && !resultObj.isNull("entity")) {

                         JSONObject sessionObj = resultObj.getJSONObject("entity");

                         ConversationInfo conversationInfo = new ConversationInfo();
                         // Each field is optional, and absent keys keep the ConversationInfo
                         // defaults. A non-numeric skill_group_id makes getLong throw, and the
                         // inner catch then drops the whole result.
                         if (sessionObj.has("session_id"))
                             conversationInfo.session_id = sessionObj.getString("session_id");

                         if (sessionObj.has("visitor_id"))
                             conversationInfo.visitor_id = sessionObj.getString("visitor_id");

                         if (sessionObj.has("skill_group_id"))
                             conversationInfo.skill_group_id = sessionObj.getLong("skill_group_id");

                         if (sessionObj.has("state"))
                             conversationInfo.state = sessionObj.getString("state");


                         // The object is attached to the conversation and recorded as current only
                         // when session_id is present; without it the object is still returned,
                         // just not stored.
                         if (conversationInfo.session_id != null) {
                             // Uses the full id, with any "#|" suffix, as the conversation key
                             // rather than the stripped service number.
                             ChatClient.getInstance().chatManager().getConversation(currentConversationId).setConversationInfo(conversationInfo);

                             // Class-qualified because the parameter of the same name shadows the
                             // static field.
                             MarketingHttpClient.currentConversationId = currentConversationId;
                         }

                         return conversationInfo;
                     }

                 } catch (Exception e) {
                     // Parse errors are only printed; control then reaches the closing return
                     // null.
                     e.printStackTrace();
                 }


             }

         } catch (Exception e) {
             e.printStackTrace();
         }


         return null;
     }

    /**
     * Fetches the visitor's official accounts and returns the first of type SYSTEM, or null. The
     * visitor id is resolved as in getLastestSession (cache under lock, then server), and the
     * found account is also attached to the conversation keyed by the full code. Shares the class
     * monitor with getLastestSession, so the two never overlap.
     */
    public static synchronized OfficialAccount getSystemOfficialAccount(String code) {
        String orgName = code;
        // Strips any "#|" suffix; the stripped value is used only for the remote visitor lookup.
        if(code.contains("#|")){
            orgName = code.substring(0, code.indexOf("#|"));
        }
        String cacheIMNumber;
        synchronized (lock) {
            // A cache miss leaves cacheIMNumber empty, and the remote result, which may itself be
            // empty, replaces it.
            cacheIMNumber = KefuDBManager.getInstance().getVisitorUserId(code);
            if (TextUtils.isEmpty(cacheIMNumber)) {

                cacheIMNumber = getVisitorIdFromRemote(orgName);

            }
        }

        // Without a visitor id there is nothing to put in the path, so the method returns null at
        // once.
        if (TextUtils.isEmpty(cacheIMNumber)) return null;


        try {

            String tenantId = ChatClient.getInstance().tenantId();
            // Only the client's tenant and the visitor id appear in this path; the code argument
            // serves solely as the conversation key below.
            String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/visitors/%3$s/official-accounts",
                    ChatClient.getInstance().kefuRestServer(), tenantId, cacheIMNumber);
            String appKey = ChatClient.getInstance().appKey();
            String token = ChatClient.getInstance().accessToken();
            String userName = ChatClient.getInstance().currentUserName();
            HttpClient httpClient = new HttpClient(EMClient.getInstance().getContext());
            httpClient.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
            httpClient.setReadTimeout(DEFAULT_READ_TIMEOUT);

                // Same org, app, user and token query parameters as in getLastestSession, with the
                // same failure on an appKey lacking '#'.
                HttpRequestBuilder requestBuilder = httpClient.get(remoteUrl);
                requestBuilder.param("orgName", appKey.split("#")[0]);
                requestBuilder.param("appName", appKey.split("#")[1]);
                requestBuilder.param("userName", userName);
                requestBuilder.param("token", token);
                HttpResponse httpResponse = requestBuilder.execute();
                if (httpResponse == null) return null;

                // Named code1 because code is the method parameter, still needed below for
                // getConversation.
                int code1 = httpResponse.getStatusCode();
                EMLog.d(TAG, "getSystemOfficialAccount status_code:" + code1);
                if (code1 >= 200 && code1 < 300) {
                    StringBuffer responseBody = new StringBuffer();
                    httpResponse.read(responseBody);
                    String result = responseBody.toString();

                try {
                    JSONObject jsonArrayObj = new JSONObject(result);

                    // Without a non-null entities array the method ends with null.
                    if (jsonArrayObj.has("entities") && !jsonArrayObj.isNull("entities")) {


                    JSONArray jsonArray = jsonArrayObj.getJSONArray("entities");

                    // Entries are scanned in server order.
                    for(int i = 0;i < jsonArray.length();i++){

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // getString throws when an entry has no type, and the catch below then
                        // abandons the remaining entries, so the method returns null.
                        String type = jsonObject.getString("type");

                        // The first SYSTEM entry ends the search; later entries are never
                        // examined.
                        if(type != null && type.equals("SYSTEM")){

                            OfficialAccount officialAccount = new OfficialAccount();
                            // official_account_id is required and throws when absent; img and name
                            // are copied only when present, and the type is fixed to SYSTEM.
                            officialAccount.setId(jsonObject.getString("official_account_id"));
                            if (jsonObject.has("img"))
                                officialAccount.setImg(jsonObject.getString("img"));

                            if (jsonObject.has("name"))
                                officialAccount.setName(jsonObject.getString("name"));

                            officialAccount.setType("SYSTEM");

                            // Attaches the account to the conversation stored under the full code,
                            // so code reading that conversation sees it.
                            ChatClient.getInstance().chatManager().getConversation(code).setOfficialAccount(officialAccount);


                            return officialAccount;
                        }
                    }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }


    /**
     * Resolves a visitor id for the tenant part of techChannelInfo and reports it through back on
     * the calling thread. It goes through getVisitorId, which neither reads nor fills the
     * KefuDBManager cache, and passes only the visitor id to onSuccess. An empty id becomes
     * onError(-1, ...); a null back is allowed and silences both outcomes.
     */
    public static void getVisitorIdAndVecSessionId(String techChannelInfo, final ValueCallBack<String> back){

        String tenantId = techChannelInfo;
        // For "42#|vec" the tenant part is "42"; a string without the separator is used whole.
        if(techChannelInfo.contains("#|")){
            tenantId = techChannelInfo.substring(0, techChannelInfo.indexOf("#|"));
        }

        // This is a blocking network call; asyncVisitorId wraps the same method in a pool task.
        String visitorId = getVisitorId(tenantId);
        if(TextUtils.isEmpty(visitorId)){
            if(back != null){
                back.onError(-1, "visitorId = null");
            }
        }else{
            if(back != null){
                back.onSuccess(visitorId);
            }
        }
    }


     /**
      * Sends the same request as getVisitorIdFromRemote but is not synchronized and does not save
      * the result, so each call goes to the server. Every failure path returns the empty string
      * rather than null.
      */
     private static String getVisitorId(String tenantId) {

         // A visitor who never logged in has no token to send, so no request is made.
         if (!ChatClient.getInstance().isLoggedInBefore()) {

             EMLog.e(TAG, "get visitor but not login");
             return "";
         }

         String curTenantId = ChatClient.getInstance().tenantId();
         // The path needs the client's tenant; without one the lookup returns empty.
         if (TextUtils.isEmpty(curTenantId)) return "";
         try {
             String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/visitors",
                     ChatClient.getInstance().kefuRestServer(), curTenantId);
             String appKey = ChatClient.getInstance().appKey();
             String token = ChatClient.getInstance().accessToken();
             String userName = ChatClient.getInstance().currentUserName();
             // Joins the app key and the requested tenant with '#': for appKey "org#app" and
             // tenant "42" this is "org#app#42".
             String techChannelInfo = appKey + "#" + tenantId;
             HttpClient httpClient = new HttpClient(EMClient.getInstance().getContext());
             httpClient.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
             httpClient.setReadTimeout(DEFAULT_READ_TIMEOUT);

             HttpRequestBuilder requestBuilder = httpClient.get(remoteUrl);
             requestBuilder.param("orgName", appKey.split("#")[0]);
             requestBuilder.param("appName", appKey.split("#")[1]);
             requestBuilder.param("userName", userName);
             requestBuilder.param("token", token);
             requestBuilder.param("techChannelInfo",  techChannelInfo);
             HttpResponse httpResponse = requestBuilder.execute();
             // Null response, non-2xx status and parse errors all end at the final return of the
             // empty string.
             if (httpResponse == null) return "";

             int code = httpResponse.getStatusCode();
             EMLog.d(TAG, "getVisitorIdFromRemote status_code:" + code);
             if (code >= 200 && code < 300) {
                 StringBuffer responseBody = new StringBuffer();
                 httpResponse.read(responseBody);
                 String result = responseBody.toString();


                 try {
                     JSONObject resultObj = new JSONObject(result);
                     // Only has() is checked: a JSON-null entity or a missing userId throws, and
                     // the catch leads to the empty result.
                     if(resultObj.has("entity")){

                         JSONObject entitytObj = resultObj.getJSONObject("entity");
                         return entitytObj.getString("userId");
                     }

                 } catch (Exception e) {
                     e.printStackTrace();
                 }


             }

         } catch (Exception e) {
             e.printStackTrace();
         }
         return "";
     }


     /**
      * Fetches the visitor id for tenantId and caches it through KefuDBManager.saveVisitorInfo,
      * returning empty on any failure. The class monitor makes callers take turns;
      * getLastestSession and getSystemOfficialAccount already hold that monitor and re-enter
      * without blocking.
      */
     private static synchronized String getVisitorIdFromRemote(String tenantId) {

         if (!ChatClient.getInstance().isLoggedInBefore()) {

             EMLog.e(TAG, "get visitor but not login");
             return "";
         }

         String curTenantId = ChatClient.getInstance().tenantId();
         if (TextUtils.isEmpty(curTenantId)) return "";
         try {
             String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/visitors",
                     ChatClient.getInstance().kefuRestServer(), curTenantId);
             String appKey = ChatClient.getInstance().appKey();
             String token = ChatClient.getInstance().accessToken();
             String userName = ChatClient.getInstance().currentUserName();
             // Same composition as in getVisitorId: app key, '#', then the requested tenant.
             String techChannelInfo = appKey + "#" + tenantId;
             HttpClient httpClient = new HttpClient(EMClient.getInstance().getContext());
             httpClient.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
             httpClient.setReadTimeout(DEFAULT_READ_TIMEOUT);

             HttpRequestBuilder requestBuilder = httpClient.get(remoteUrl);
             requestBuilder.param("orgName", appKey.split("#")[0]);
             requestBuilder.param("appName", appKey.split("#")[1]);
             requestBuilder.param("userName", userName);
             requestBuilder.param("token", token);
             requestBuilder.param("techChannelInfo",  techChannelInfo);
             HttpResponse httpResponse = requestBuilder.execute();
             if (httpResponse == null) return "";

             int code = httpResponse.getStatusCode();
             EMLog.d(TAG, "getVisitorIdFromRemote status_code:" + code);
             if (code >= 200 && code < 300) {
                 StringBuffer responseBody = new StringBuffer();
                 httpResponse.read(responseBody);
                 String result = responseBody.toString();


                 try {
                     JSONObject resultObj = new JSONObject(result);
                     // As in getVisitorId, a JSON-null entity or missing userId throws and yields
                     // the empty result, with nothing saved.
                     if(resultObj.has("entity")){

                         JSONObject entitytObj = resultObj.getJSONObject("entity");
                         String visitorId = entitytObj.getString("userId");


                         // Saving before returning lets the next cache lookup for this key succeed
                         // without a request; the key is the tenantId argument exactly as passed.
                         KefuDBManager.getInstance().saveVisitorInfo(tenantId, visitorId);
                         return visitorId;
                     }

                 } catch (Exception e) {
                     e.printStackTrace();
                 }


             }

         } catch (Exception e) {
             e.printStackTrace();
         }


         return "";
     }

     /**
      * close Vec session
      *
      * @param tenantId
      * @param sessionId
      * @param rtcSessionId
      * @param callback
      */
    public static void closeVec(String tenantId, String sessionId, String rtcSessionId, ValueCallBack<String> callback) {
         // Runs on the caller's thread and reports non-2xx statuses through onError with the HTTP
         // code, unlike the silent asyncCloseVec. A null tenantId is rejected before any request,
         // and that onError call is wrapped so an exception thrown by the callback itself is
         // caught here.
         if (tenantId == null) {
             if (callback != null) {
                 try {
                     callback.onError(-1, "tenantid is null");
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callback != null) {
                         AppHelpers.t("error->", e, callback, -1);
                     }
                 }
             }
             return;
         }
         try {
             // sessionId fills the session segment and rtcSessionId the visitor segment; both are
             // inserted as given, so a null becomes the text "null" in the path.
             String remoteUrl = String.format("%1$s/v1/kefurtc/tenant/%2$s/session/%3$s/visitor/%4$s/close",
                     ChatClient.getInstance().kefuRestServer(), tenantId, sessionId, rtcSessionId);
             EMLog.d(TAG, "asyncCloseVec request url:" + remoteUrl);
             HttpClient client = new HttpClient(EMClient.getInstance().getContext());
             // Connect timeout is a fixed 8000 ms here rather than DEFAULT_CONNECTION_TIMEOUT.
             client.setConnectTimeout(8000);
             client.setReadTimeout(DEFAULT_READ_TIMEOUT);
             // POST without a body; only the form content type header is set.
             HttpRequestBuilder requestBuilder = client.post(remoteUrl);
             requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");

             HttpResponse httpResponse = requestBuilder.execute();
             if (httpResponse == null) {
                 if (callback != null) {
                     callback.onError(-1, "response is null");
                 }
                 return;
             } else {
                 int code = httpResponse.getStatusCode();
                 // A 2xx reply passes the raw body to onSuccess; any other code reaches onError
                 // with that code.
                 if (code >= 200 && code < 300) {
                     StringBuffer responseBody = new StringBuffer();
                     httpResponse.read(responseBody);
                     String result = responseBody.toString();
                     if (callback != null) {
                         callback.onSuccess(result);
                     }
                     return;
                 } else if (callback != null) {
                     callback.onError(code, "status_code = " + code);
                 }
             }

         }
         catch (Exception e) {
             e.printStackTrace();
             if (callback != null) {
                 AppHelpers.t("error->", e, callback, -1);
             }
         }
     }


     /**
      * Asks the server, on a pool thread, to store the region for visitorId under the client's
      * current tenant, using the same org, app, user and token query parameters as the session
      * lookups. Unlike most async calls here, non-2xx statuses reach onError with the HTTP code
      * and exceptions reach onError(-1, message).
      */
     public static void saveVisitorRegion(String visitorId, final ValueCallBack<String> callBack) {


         // visitorId and callBack are captured by the Runnable, so the caller returns before any
         // network work starts.
         sendThreadPool.execute(new Runnable() {

             @Override
             public void run() {

                 try {
                     String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/visitors/%3$s/saveVisitorRegion",
                             ChatClient.getInstance().kefuRestServer(), ChatClient.getInstance().tenantId(), visitorId);
                     EMLog.e(TAG, "asyncGetReportTimer request url:" + remoteUrl);
                     Log.e("ppppppppppp","saveVisitorRegion remoteUrl = " + remoteUrl);


                     // appKey must contain '#'; otherwise index 1 throws and the catch reports
                     // onError(-1, ...).
                     String appKey = ChatClient.getInstance().appKey();
                     String token = ChatClient.getInstance().accessToken();
                     String userName = ChatClient.getInstance().currentUserName();
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);

                     HttpRequestBuilder httpRequestBuilder = client.get(remoteUrl);
                     httpRequestBuilder.param("orgName", appKey.split("#")[0]);
                     httpRequestBuilder.param("appName", appKey.split("#")[1]);
                     httpRequestBuilder.param("userName", userName);
                     httpRequestBuilder.param("token", token);
                     HttpResponse httpResponse = httpRequestBuilder.execute();
                     // A null response is reported as onError(-1, ...) rather than left silent.
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "httpResponse = null.");
                         }
                     } else {
                         int code = httpResponse.getStatusCode();
                         Log.e("ppppppppppp","saveVisitorRegion = " + code);
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             Log.e("ppppppppppp","saveVisitorRegion result = " + result);
                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }else{
                             if (callBack != null) {
                                 callBack.onError(code,"status_code = " + code);
                             }
                         }
                     }

                 } catch (Exception e) {
                     Log.e("ppppppppppp","saveVisitorRegion error = " + e.getMessage());
                     e.printStackTrace();
                     if (callBack != null) {
                         callBack.onError(-1, e.getMessage());
                     }
                     Log.e("MarketingHttpClient","saveVisitorRegion error = " + e.getMessage());
                 }
             }
         });
     }


     /**
      * Reads the visitorKeepaliveHeartbeatDelay option from tenant 0 on a pool thread and hands
      * the raw body to callBack. A non-2xx status calls neither onSuccess nor onError; exceptions
      * are passed to AppHelpers.t.
      */
     public static void asyncGetReportTimer(final ValueCallBack<String> callBack) {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     // Tenant 0 is fixed in the path, so the option is read the same way whatever
                     // tenant is logged in.
                     String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/0/options/visitorKeepaliveHeartbeatDelay",
                             ChatClient.getInstance().kefuRestServer());
                     EMLog.d(TAG, "asyncGetReportTimer request url:" + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(8000);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpResponse httpResponse = client.get(remoteUrl).execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     } else {
                         int code = httpResponse.getStatusCode();
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }

     /**
      * Same request as the callback overload, but the body goes to parseReportTimer, which pushes
      * the delay into ChatClient; failures are only logged and nothing is reported back.
      */
     public static void asyncGetReportTimer() {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     String kefuServer = ChatClient.getInstance().kefuRestServer();
                     ChatClient.getInstance().tenantId();
                     String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/0/options/visitorKeepaliveHeartbeatDelay", kefuServer);
                     EMLog.d(TAG, "asyncGetReportTimer request url:" + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(8000);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpResponse httpResponse = client.get(remoteUrl).execute();
                     if (httpResponse != null) {
                         int code = httpResponse.getStatusCode();
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             // Parsing runs on the same pool thread right after the read.
                             parseReportTimer(responseBody.toString());
                         }
                     }
                 }
                 catch (Exception e) {
                     Log.e(TAG, AppHelpers.concat("parseReportTimer error = ", e).append(e.getMessage()).toString());
                 }
             }
         });
     }


     /**
      * Expects {"status":"OK","entities":[{"optionValue":n}]}; status is compared ignoring case
      * and only the first entity is read. For {"status":"ok","entities":[{"optionValue":30}]}
      * setReportTimer receives 30L. Missing keys or an empty array leave the timer unchanged, and
      * parse errors are caught and logged rather than thrown.
      */
     private static void parseReportTimer(String response) throws RuntimeException {
         Log.e(TAG,"parseReportTimer = " + response);
         try {
             JSONObject jsonObject = new JSONObject(response);
             if (jsonObject.has("status")) {
                 if ("OK".equalsIgnoreCase(jsonObject.getString("status"))) {

                     if(jsonObject.has("entities")){

                         JSONArray entitiesArray = jsonObject.getJSONArray("entities");
                         // An empty array skips the update, keeping whatever timer ChatClient
                         // already had.
                         if(entitiesArray.length() > 0){

                             JSONObject resultObj = entitiesArray.getJSONObject(0);

                             // getLong throws for a non-numeric value, which the catch logs.
                             long timer = resultObj.getLong("optionValue");

                             ChatClient.getInstance().setReportTimer(timer);
                         }
                     }
                 }
             }

         }
         catch (Exception e) {
             Log.e(TAG, AppHelpers.concat("getSettingShareScreen error = ", e).append(e.getMessage()).toString());
         }
     }

     /**
      * @param tenantId
      * @param serviceSessionId
      * @param callBack
      */
     public static void asyncGreetingMsgEnquiryInvite(String tenantId, String serviceSessionId, ValueCallBack<String> callBack) {
         // Reads the GreetingMsgEnquiryInvite option for a service session on a pool thread. The
         // tenantId check runs inside the task, so a null is reported on the pool thread, not the
         // caller's. Only 2xx bodies reach onSuccess; other statuses call nothing, and exceptions
         // go to AppHelpers.t.
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     if (tenantId == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "tenantid is null");
                         }
                         return;
                     }
                     // serviceSessionId is pasted into the query string as given, with no URL
                     // encoding.
                     String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/options/GreetingMsgEnquiryInvite?serviceSessionId=%3$s",
                             ChatClient.getInstance().kefuRestServer(), tenantId,serviceSessionId);
                     EMLog.d(TAG, "asyncProblemSolvingOnServiceSessionResolved request url:" + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(8000);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder httpRequestBuilder = client.get(remoteUrl);
                     HttpResponse httpResponse = httpRequestBuilder.execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     } else {
                         int code = httpResponse.getStatusCode();
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }

     /**
      * 解决问题调用接口
      * @param tenantId
      * @param callBack
      */
     public static void asyncProblemSolvingOnServiceSessionResolved(String tenantId, ValueCallBack<String> callBack) {
         // Reads the tenant's problemSolvingOnServiceSessionResolved option on a pool thread with
         // the same rules as the other option reads: null tenant to onError(-1, ...), 2xx body to
         // onSuccess, other statuses silent, exceptions to AppHelpers.t.
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     if (tenantId == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "tenantid is null");
                         }
                         return;
                     }
                     String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/options/problemSolvingOnServiceSessionResolved",
                             ChatClient.getInstance().kefuRestServer(), tenantId);
                     EMLog.d(TAG, "asyncProblemSolvingOnServiceSessionResolved request url:" + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(8000);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder httpRequestBuilder = client.get(remoteUrl);
                     HttpResponse httpResponse = httpRequestBuilder.execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     } else {
                         int code = httpResponse.getStatusCode();
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }


     /**
      * 解决问题调用接口
      * @param tenantId
      * @param serviceSessionId
      * @param callBack
      */
      public static void  asyncEvalSolveWord(String tenantId, String serviceSessionId, ValueCallBack<String> callBack) {
          // Reads the evaluteSolveWord option for one service session on a pool thread;
          // serviceSessionId goes into the query string as given, and the callback rules match the
          // other option reads.
          sendThreadPool.execute(new Runnable() {
              @Override
              public void run() {
                  try {
                      if (tenantId == null) {
                          if (callBack != null) {
                              callBack.onError(-1, "tenantid is null");
                          }
                          return;
                      }
                      String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/options/evaluteSolveWord?serviceSessionId=%3$s",
                              ChatClient.getInstance().kefuRestServer(), tenantId, serviceSessionId);
                      EMLog.d(TAG, "asyncProblemSolvingOnServiceSessionResolved request url:" + remoteUrl);
                      HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                      client.setConnectTimeout(8000);
                      client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                      HttpRequestBuilder httpRequestBuilder = client.get(remoteUrl);
                      HttpResponse httpResponse = httpRequestBuilder.execute();
                      if (httpResponse == null) {
                          if (callBack != null) {
                              callBack.onError(-1, "response is null");
                          }
                      } else {
                          int code = httpResponse.getStatusCode();
                          if (code >= 200 && code < 300) {
                              StringBuffer responseBody = new StringBuffer();
                              httpResponse.read(responseBody);
                              String result = responseBody.toString();
                              if (callBack != null) {
                                  callBack.onSuccess(result);
                              }
                          }
                      }
                  }
                  catch (Exception e) {
                      e.printStackTrace();
                      if (callBack != null) {
                          AppHelpers.t("error->", e, callBack, -1);
                      }
                  }
              }
          });
      }

     /**
      * read message
      *
      * @param tenantId
      * @param callBack
      */
     public static void asyncMarkAllMessagesAsRead(String tenantId, String sessionId, ValueCallBack<String> callBack) {
         // Marks a service session's messages read with a body-less POST on a pool thread; a 2xx
         // reply body goes to onSuccess, anything else is silent.
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     if (tenantId == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "tenantid is null");
                         }
                         return;
                     }
                     // sessionId is placed in the path unchecked; a null becomes the text "null".
                     String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/servicesessions/%3$s/read",
                             ChatClient.getInstance().kefuRestServer(), tenantId, sessionId);
                     EMLog.d(TAG, "asyncMarkAllMessagesAsRead request url:" + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(8000);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder httpRequestBuilder = client.post(remoteUrl);
                     HttpResponse httpResponse = httpRequestBuilder.execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     } else {
                         int code = httpResponse.getStatusCode();
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }


     /**
      * Loads the style configuration identified by configId on a pool thread. tenantId only gates
      * the call: null yields onError(-1, ...), but the path is built from configId alone. A 2xx
      * body goes to onSuccess and is logged; other statuses return without a callback.
      */
     public static void asyncInitStyle(String tenantId, String configId, final ValueCallBack<String> callBack) {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     if (tenantId == null) {
                         if (callBack != null) {
                             // The log line sits inside the callBack check, so a null callBack
                             // leaves no trace of the rejection.
                             EMLog.e(TAG, "asyncInitStyle tenantId is null");
                             callBack.onError(-1, "tenantid is null");
                         }
                         return;
                     }
                     String remoteUrl = String.format("%1$s/v1/kefurtc/visitor/plugin/webim/%2$s",
                             ChatClient.getInstance().kefuRestServer(), configId);
                     EMLog.e(TAG, "asyncInitStyle request url:" + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(8000);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder requestBuilder = client.get(remoteUrl);
                     // Only a content type header is set; the GET carries no credentials.
                     requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");

                     HttpResponse httpResponse = requestBuilder.execute();
                     if (httpResponse == null) {

                         if (callBack != null) {
                             EMLog.e(TAG, "asyncInitStyle httpResponse: requestBuilder.execute() result is null.");
                             callBack.onError(-1, "response is null");
                         }
                         return;
                     } else {
                         int code = httpResponse.getStatusCode();

                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();

                             if (callBack != null) {
                                 EMLog.e(TAG, "asyncInitStyle result:" + result);
                                 callBack.onSuccess(result);
                             }
                             return;
                         }
                     }
                 }
                 catch (Exception e) {
                     EMLog.e(TAG, AppHelpers.concat("asyncInitStyle error:", e).append(e.toString()).toString());
                     if (callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }

     /**
      * Fetches resolution parameters for a service session on a pool thread, carrying org, app,
      * user and token in the query string itself rather than through param. A null tenantId gives
      * onError(-1, ...) and a null appKey gives onError(100, ...).
      */
     public static void asyncResolutionParams(String tenantId, String serviceSessionId,  final ValueCallBack<String> callBack) {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     if (tenantId == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "tenantid is null");
                         }
                         return;
                     }
                     // Despite the variable name, this holds the app key, not a tenant id.
                     String curTenantId = ChatClient.getInstance().appKey();

                     if (curTenantId == null) {
                         EMLog.e(TAG, "appkey is not set");

                         if (callBack != null) {
                             callBack.onError(100, "appkey is not set");
                         }

                         return;
                     }

                     // Splits on '#': for "org#app" index 0 is "org" and index 1 "app"; a key
                     // without '#' throws at index 1 and reaches the catch.
                     String orgName = curTenantId.split("#")[0];
                     String appName = curTenantId.split("#")[1];
                     String userName = ChatClient.getInstance().currentUserName();
                     String token = ChatClient.getInstance().accessToken();
                     // All six values are inserted as given, with no URL encoding.
                     String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/resolutionparams?serviceSessionId=%3$s&orgName=%4$s&appName=%5$s&userName=%6$s&token=%7$s",
                             ChatClient.getInstance().kefuRestServer(), tenantId, serviceSessionId,orgName,appName,userName,token);
                     // the query string carries the access token, so only the path is logged
                     EMLog.d(TAG, "asyncResolutionParams request url:" + remoteUrl.substring(0, remoteUrl.indexOf('?')));
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(8000);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder httpRequestBuilder = client.get(remoteUrl);
                     HttpResponse httpResponse = httpRequestBuilder.execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     } else {
                         int code = httpResponse.getStatusCode();
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }


     /**
      * initLanguage
      *
      * @param tenantId
      * @param language
      * @param appKey
      * @param visitorUserName
      * @param callBack
      */
     public static void asyncInitLanguage(String tenantId, String language,String appKey, String visitorUserName, final ValueCallBack<String> callBack) {
         // Posts the visitor's initial language on a pool thread as JSON {language, appkey,
         // visitorUserName}. tenantId is not checked, so a null becomes the text "null" in the
         // path. Exceptions are reported as onError(-1, "error->" + e), and non-2xx statuses are
         // only logged.
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/visitors/init-language/set",
                             ChatClient.getInstance().kefuRestServer(), tenantId);
                     EMLog.d(TAG, "asyncInitLanguage request url:" + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder requestBuilder = client.post(remoteUrl);
                     // The content type is set both as a header here and again by content() below.
                     requestBuilder.header("Content-Type", "application/json");
                     JSONObject body = new JSONObject();
                     body.put("language",language);
                     body.put("appkey",appKey);
                     body.put("visitorUserName",visitorUserName);
                     // getBytes() uses the platform default charset, which on Android is UTF-8.
                     requestBuilder.content(body.toString().getBytes(), "application/json");
                     HttpResponse httpResponse = requestBuilder.execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     } else {
                         int code = httpResponse.getStatusCode();
                         EMLog.d(TAG, "asyncInitLanguage status_code:" + code);
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }

                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         callBack.onError(-1, "error->" + e.toString());
                     }
                 }
             }
         });
     }

     /**
      * file conversion
      *
      * @param filePath
      * @param token
      * @param callId
      * @param tenantId
      * @param type
      * @param callBack
      */
     public static void asyncFileConverted(String filePath, String token, int callId, String tenantId, String type, final ValueCallBack<String> callBack) {
         // Asks the whiteboard service to convert an uploaded resource, on a pool thread. The
         // token is the whole Authorization header value, and the body is {"resource": filePath,
         // "type": type}. Non-2xx statuses are logged and otherwise silent.
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     // callId fills a %d slot, so it appears in decimal, for example
                     // call/17/conversion.
                     String remoteUrl = String.format("%1$s/v1/agorartc/tenant/%2$s/whiteboard/call/%3$d/conversion", ChatClient.getInstance().kefuRestServer(),
                             tenantId, callId);

                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder requestBuilder = client.post(remoteUrl);
                     requestBuilder.header("Content-Type", "application/json");
                     requestBuilder.header("Authorization", token);
                     JSONObject body = new JSONObject();
                     body.put("resource", filePath);
                     body.put("type", type);
                     requestBuilder.content(body.toString().getBytes(), "application/json");
                     HttpResponse httpResponse = requestBuilder.execute();

                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     }
                     else {
                         int code = httpResponse.getStatusCode();
                         EMLog.d(TAG, "asyncGetWhiteboardRoomId status_code:" + code);
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();

                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         callBack.onError(-1, "error->" + e.toString());
                     }
                 }
             }
         });
     }

     /**
      * convertion progress
      *
      * @param tenantId
      * @param token
      * @param callId
      * @param callback
      */
     public static void asyncFileConvertedProgress(String tenantId, String token, int callId, String type, String conversionId, final ValueCallBack<String> callback) {

         // Despite the async name, runs on the calling thread and may block for the connect
         // timeout plus a read timeout of 180 000 ms (three minutes). conversionId goes into the
         // path and type into the query, both unencoded. 2xx bodies reach onSuccess; other
         // statuses call nothing.
         try {
             String remoteUrl = String.format("%1$s/v1/agorartc/tenant/%2$s/whiteboard/call/%3$d/conversion/%4$s?type=%5$s", ChatClient.getInstance().kefuRestServer(),
                     tenantId, callId, conversionId, type);

             EMLog.d(TAG, "asyncFileConvertedProgress request url:" + remoteUrl);
             HttpClient client = new HttpClient(EMClient.getInstance().getContext());
             client.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
             client.setReadTimeout(180000);
             HttpRequestBuilder requestBuilder = client.get(remoteUrl);
             requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");
             // The token is sent unchanged as the Authorization value, with no scheme prefix
             // added.
             requestBuilder.header("Authorization", token);

             HttpResponse httpResponse = requestBuilder.execute();
             if (httpResponse == null) {
                 if (callback != null) {
                     callback.onError(-1, "response is null");
                 }

             }
             else {
                 int code = httpResponse.getStatusCode();

                 if (code >= 200 && code < 300) {
                     StringBuffer responseBody = new StringBuffer();
                     httpResponse.read(responseBody);
                     String result = responseBody.toString();

                     if (callback != null) {
                         callback.onSuccess(result);
                     }
                 }
             }
         }
         catch (Exception e) {
             e.printStackTrace();
             if (callback != null) {
                 AppHelpers.t("error->", e, callback, -1);
             }
         }
     }

     /**
      * Closes a video session on a pool thread; the path has the same shape as in closeVec, with
      * rtcSessionId in the session slot and visitorId in the visitor slot. Unlike closeVec,
      * non-2xx replies produce no callback.
      */
     public static void asyncCloseVec(String tenantId, String rtcSessionId, String visitorId, final ValueCallBack<String> callBack) {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     if (tenantId == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "tenantid is null");
                         }
                         return;
                     }
                     String remoteUrl = String.format("%1$s/v1/kefurtc/tenant/%2$s/session/%3$s/visitor/%4$s/close",
                             ChatClient.getInstance().kefuRestServer(), tenantId, rtcSessionId, visitorId);
                     EMLog.d(TAG, "asyncCloseVec request url:" + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(8000);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder requestBuilder = client.post(remoteUrl);
                     requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");

                     HttpResponse httpResponse = requestBuilder.execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     }
                     else {
                         int code = httpResponse.getStatusCode();
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }

     /**
      * upload file
      */
     public static void asyncUploadFile(String filePath, String token, int callId, String tenantId, final ValueCallBack<String> callBack) {
         // Uploads a local file for whiteboard conversion as a hand-built multipart POST on a pool
         // thread, using the shared lineEnd, twoHyphens and boundary fields. The body is --*****,
         // the part headers, the raw file bytes, then --*****-- with CRLF line ends. The token is
         // the whole Authorization value, and any exception, including a failed read of the reply,
         // becomes onError(-1, "error->" + e).
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     String remoteUrl = String.format("%1$s/v1/agorartc/tenant/%2$s/whiteboard/call/%3$d/conversion/upload",
                             ChatClient.getInstance().kefuRestServer(), tenantId, callId);
                     EMLog.d(TAG, "asyncUploadFile request url:" + remoteUrl);

                     // A missing file shows up only when FileInputStream opens it, after the part
                     // headers have already been written.
                     File file = new File(filePath);
                     URL url = new URL(remoteUrl);
                     HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                     conn.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                     conn.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     conn.setUseCaches(false);
                     conn.setRequestProperty("Connection", "Keep-Alive");
                     conn.setRequestMethod("POST");
                     conn.setRequestProperty("Authorization", token);
                     conn.setRequestProperty("Charset", "utf-8");
                     conn.setDoInput(true);
                     // The boundary declared in this header must equal the one written between
                     // parts; both read the same static field.
                     conn.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);
                     // The local absolute path is also sent as a request header named file.
                     conn.setRequestProperty("file", file.getAbsolutePath());

                     DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                     DataInputStream fis = null;
                     try {
                     // Opening boundary line: "--" plus "*****" plus CRLF.
                     dos.write((twoHyphens + boundary + lineEnd).getBytes());

                     // The form field is named file and the filename is the bare name, inserted
                     // without escaping quotes.
                     String content = "Content-Disposition: form-data; name=\"file\";filename=\"" + file.getName() + "\"" + lineEnd;
                     dos.write(content.getBytes());
                     // The part's Content-Type comes from CommonUtils.getMIMEType; the blank line
                     // after it separates part headers from the file bytes.
                     String fileType = CommonUtils.getMIMEType(file);
                     content = "Content-Type: " + fileType + lineEnd + lineEnd;
                     dos.write(content.getBytes());
                     fis = new DataInputStream(new FileInputStream(file));
                     // Copies in 1024-byte chunks until read returns -1 at end of file.
                     byte[] buffer = new byte[1024];
                     int len;
                     while ((len = fis.read(buffer)) != -1) {
                         dos.write(buffer, 0, len);
                     }
                     // Closing delimiter: CRLF, then "--*****--", then a final CRLF.
                     dos.write((lineEnd + twoHyphens + boundary + twoHyphens + lineEnd).getBytes());
                     dos.flush();
                     } finally {
                     if (fis != null) fis.close();
                     dos.close();
                     }
                     // For an error status HttpURLConnection.getInputStream throws IOException, so
                     // such replies reach the catch rather than onSuccess.
                     InputStream is = conn.getInputStream();
                     conn.connect();
                     conn.getResponseCode();
                     StringBuilder sb = new StringBuilder();
                     // Lines are joined without separators, so line breaks in the reply are
                     // dropped.
                     BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
                     String temp = null;
                     while (null != (temp = br.readLine())) {
                         sb.append(temp);
                     }
                     br.close();
                     is.close();

                     if (callBack != null) {
                         callBack.onSuccess(sb.toString());
                         Log.e("","");
                     }

                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         callBack.onError(-1, "error->" + e.toString());
                     }
                 }
             }
         });
     }

     /**
      * Requests signed names for converted whiteboard files on a pool thread. The tenant in the
      * path is ChatClient's current tenant, and the request is a GET that also carries a JSON body
      * {"urls": filePath} and the token as Authorization. 2xx bodies reach onSuccess; other
      * statuses are silent.
      */
     public static void asyncFileSignName(String tenantId, String token, int callId, String filePath, final ValueCallBack<String> callBack) {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     String curTenantId = ChatClient.getInstance().tenantId();

                     // Only null is rejected; an empty tenant string passes and is inserted into
                     // the path.
                     if (curTenantId == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "tenantid is null");
                         }
                         return;
                     }

                     String remoteUrl = String.format("%1$s/v1/agorartc/tenant/%2$s/whiteboard/call/%3$d/conversion/sign",
                             ChatClient.getInstance().kefuRestServer(), curTenantId, callId);
                     EMLog.d(TAG, "asyncFileSignName request url:" + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder requestBuilder = client.get(remoteUrl);
                     requestBuilder.header("Content-Type", "application/json");
                     requestBuilder.header("Authorization", token);
                     JSONObject body = new JSONObject();
                     body.put("urls", filePath);
                     requestBuilder.content(body.toString().getBytes(), "application/json");
                     HttpResponse httpResponse = requestBuilder.execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     }
                     else {
                         int code = httpResponse.getStatusCode();
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();

                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }

     //壳app应用相关技能组列表接口
    public static void getAppRelevanceSkillGroupMenuWithVisitorUserName(String easeMobIMNumber, String visitorUserName, final ValueCallBack<String> callBack) {
        // Loads the skill-group menu for an app-linked IM number on a pool thread. Tenant and
        // appKey must both be non-empty, each empty value giving onError(-1, ...) before any
        // request. org and app come from splitting appKey on '#', and all six values go into the
        // path and query unencoded.
        sendThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try  {
                    String curTenantId = ChatClient.getInstance().tenantId();
                    if(TextUtils.isEmpty(curTenantId)){
                        if(callBack != null) {
                            callBack.onError(-1, "tenantid is null");
                        }
                        return;
                    }

                    String appKey = ChatClient.getInstance().appKey();
                    if(TextUtils.isEmpty(appKey)){

                        if(callBack != null) {
                            callBack.onError(-1, "appkey is null");
                        }
                        return;
                    }


                    // For appKey "org#app" the query begins orgName=org&appName=app; a key without
                    // '#' throws at index 1 and reaches the catch.
                    String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/skillgroup-menu?orgName=%3$s&appName=%4$s&easeMobIMNumber=%5$s&visitorUserName=%6$s", ChatClient.getInstance().kefuRestServer(), curTenantId,appKey.split("#")[0],appKey.split("#")[1], easeMobIMNumber,visitorUserName);
                    EMLog.d(TAG, "asyncInitStyle request url:" + remoteUrl);

                    HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                    client.setConnectTimeout(8000);
                    client.setReadTimeout(DEFAULT_READ_TIMEOUT);


                    HttpRequestBuilder requestBuilder = client.get(remoteUrl);
                    HttpResponse httpResponse = requestBuilder.execute();
                    if(httpResponse == null) {
                        if(callBack != null) {
                            callBack.onError(-1, "response is null");
                        }
                    } else {
                        int code = httpResponse.getStatusCode();
                        if(code >= 200 && code < 300) {
                            StringBuffer responseBody = new StringBuffer();
                            httpResponse.read(responseBody);
                            String result = responseBody.toString();
                            if(callBack != null) {
                                callBack.onSuccess(result);
                            }
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    if(callBack != null) {
                        AppHelpers.t("error->", e, callBack, -1);
                    }
                }
            }
        });
    }

     //获取技能组列表接口
    public static void getSkillGroupMenuWithVisitorUserName(String tenantId, String visitorUserName, final ValueCallBack<String> callBack) {
        // Loads the skill-group menu for the given tenant on a pool thread; unlike the app-linked
        // variant it needs no appKey and sends only visitorUserName in the query. A null tenantId
        // yields onError(-1, ...).
        sendThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if(tenantId == null) {
                        if(callBack != null) {
                            callBack.onError(-1, "tenantid is null");
                        }
                        return;
                    }
                    String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/skillgroup-menu?visitorUserName=%3$s", ChatClient.getInstance().kefuRestServer(), tenantId, visitorUserName);
                    EMLog.d(TAG, "asyncInitStyle request url:" + remoteUrl);

                    HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                    client.setConnectTimeout(8000);
                    client.setReadTimeout(DEFAULT_READ_TIMEOUT);


                    HttpRequestBuilder requestBuilder = client.get(remoteUrl);
                    HttpResponse httpResponse = requestBuilder.execute();
                    if(httpResponse == null) {
                        if(callBack != null) {
                            callBack.onError(-1, "response is null");
                        }
                    } else {
                        int code = httpResponse.getStatusCode();
                        if(code >= 200 && code < 300) {
                            StringBuffer responseBody = new StringBuffer();
                            httpResponse.read(responseBody);
                            String result = responseBody.toString();
                            if(callBack != null) {
                                callBack.onSuccess(result);
                            }
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    if(callBack != null) {
                        AppHelpers.t("error->", e, callBack, -1);
                    }
                }
            }
        });
    }



     /**
      * get waiting info of a session
      *
      * @param tenantId
      * @param sessionId
      * @param callback
      */
     public static void getWaitNumber(String tenantId, String sessionId, ValueCallBack<String> callback) {
         // Reads the waiting-queue information of a session on the calling thread; a null tenantId
         // is reported through a guarded onError and the method returns. 2xx bodies reach
         // onSuccess; other statuses call nothing.
         if (tenantId == null) {
             if (callback != null) {
                 try {
                     callback.onError(-1, "tenantid is null");
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callback != null) {
                         AppHelpers.t("error->", e, callback, -1);
                     }
                 }
             }
             return;
         }
         try {
             String remoteUrl = String.format("%1$s/v1/kefurtc/tenant/%2$s/webim/session/%3$s/waiting",
                     ChatClient.getInstance().kefuRestServer(), tenantId, sessionId);
             EMLog.d(TAG, "asyncGetWaitNumber request url:" + remoteUrl);
             HttpClient client = new HttpClient(EMClient.getInstance().getContext());
             client.setConnectTimeout(8000);
             client.setReadTimeout(DEFAULT_READ_TIMEOUT);
             HttpRequestBuilder requestBuilder = client.get(remoteUrl);
             requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");

             HttpResponse httpResponse = requestBuilder.execute();
             if (httpResponse == null) {
                 if (callback != null) {
                     callback.onError(-1, "response is null");
                 }
             }
             else {
                 int code = httpResponse.getStatusCode();
                 if (code >= 200 && code < 300) {
                     StringBuffer responseBody = new StringBuffer();
                     httpResponse.read(responseBody);
                     String result = responseBody.toString();
                     if (callback != null) {
                         callback.onSuccess(result);
                     }
                 }
             }
         }
         catch (Exception e) {
             e.printStackTrace();
             if (callback != null) {
                 AppHelpers.t("error->", e, callback, -1);
             }
         }
     }

    /**
     * Blocking alias of getVisitorIdAndVecSessionId; it shares its name with the private
     * one-argument getVisitorId but is a separate overload.
     */
    public static void getVisitorId(String techChannelInfo, final ValueCallBack<String> back){

        getVisitorIdAndVecSessionId(techChannelInfo, back);
    }


     /**
      * Reads the settingShareScreen option for a tenant on a pool thread, with the same null check
      * and callback rules as the other option reads.
      */
     public static void asyncGetSettingShareScreen(String tenantId, final ValueCallBack<String> callBack) {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     if (tenantId == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "tenantid is null");
                         }
                         return;
                     }
                     String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/options/settingShareScreen",
                             ChatClient.getInstance().kefuRestServer(), tenantId);
                     EMLog.d(TAG, "asyncGetSettingShareScreen request url:" + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(8000);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpResponse httpResponse = client.get(remoteUrl).execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     }
                     else {
                         int code = httpResponse.getStatusCode();
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }

    /**
     * get tenantId Function Icons
     *
     * @param tenantId
     */
    public static void asyncGetTenantIdFunctionIcons(String tenantId, final ValueCallBack<String> callBack) {
        // Fetches the tenant's grayscale feature list on a pool thread; asyncGetEnableReport
        // parses it. The URL is assembled before the null check by concatenation, so a null
        // tenantId reads as "null" there, but the check then stops the request. Exceptions skip
        // printing and go straight to AppHelpers.t.
        sendThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String remoteUrl = String.format("%1$s/v1/grayscale/tenants/" + tenantId,
                            ChatClient.getInstance().kefuRestServer());
                    if (tenantId == null) {
                        if (callBack != null) {
                            callBack.onError(-1, "tenantid is null");
                        }
                    } else {
                        EMLog.d(TAG, "asyncGetTenantIdFunctionIcons remoteUrl:" + remoteUrl);
                        HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                        client.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                        client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                        HttpRequestBuilder requestBuilder = client.get(remoteUrl);
                        HttpResponse httpResponse = requestBuilder.execute();
                        if (httpResponse == null) {
                            if (callBack != null) {
                                callBack.onError(-1, "response is null");
                            }
                        } else {
                            int code = httpResponse.getStatusCode();
                            EMLog.d(TAG, "asyncGetTenantIdFunctionIcons status_code:" + code);
                            if (code >= 200 && code < 300) {
                                StringBuffer responseBody = new StringBuffer();
                                httpResponse.read(responseBody);
                                String result = responseBody.toString();
                                if (callBack != null) {
                                    callBack.onSuccess(result);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    if (callBack != null) {
                        AppHelpers.t("error->", e, callBack, -1);
                    }
                }
            }
        });
    }

     /**
      * Reads the tenant info document on a pool thread: null tenant to onError(-1, ...), 2xx body
      * to onSuccess, other statuses silent.
      */
     public static void asyncGetInfo(String tenantId, final ValueCallBack<String> callBack) {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     if (tenantId == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "tenantid is null");
                         }
                         return;
                     }
                     String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/info",
                             ChatClient.getInstance().kefuRestServer(), tenantId);
                     EMLog.d(TAG, "asyncGetInfo request url:" + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(8000);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpResponse httpResponse = client.get(remoteUrl).execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     }
                     else {
                         int code = httpResponse.getStatusCode();
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }

     /**
      * Guesses a MIME type from the path with the JDK's file-name map; a null lookup or any
      * exception yields application/octet-stream, so the result is never null.
      */
     private static String guessMimeType(String path) {
         FileNameMap fileNameMap = URLConnection.getFileNameMap();


         String contentTypeFor = null;
         try {
             contentTypeFor = fileNameMap.getContentTypeFor(path);
             if(contentTypeFor == null) {
                 return "application/octet-stream";
             }
             return contentTypeFor;
         } catch (Exception e) {
             return "application/octet-stream";
         }
     }


    /**
     * Posts an SDK report JSON string to the upload endpoint of remoteTenantId on the calling
     * thread. Returns true only for a 2xx status; a null tenant, null response, other status or
     * exception yields false.
     */
    public static boolean reportSdk(String remoteTenantId, String jsonObj) {

        try {
            if (remoteTenantId == null)
                return false;


            String remoteUrl = String.format("%1$s/v1/appvc/tenants/%2$s/upload",
                    ChatClient.getInstance().kefuRestServer(), remoteTenantId);
            EMLog.e(TAG, "reportSdk request url:" + remoteUrl);
            HttpClient httpClient = new HttpClient(EMClient.getInstance().getContext());
            httpClient.setConnectTimeout(8000);
            httpClient.setReadTimeout(DEFAULT_READ_TIMEOUT);
            HttpRequestBuilder requestBuilder = httpClient.post(remoteUrl);
            requestBuilder.header("Content-Type", "application/json");
            // jsonObj is sent as is; a null string throws here and the method returns false.
            requestBuilder.content(jsonObj.getBytes(), "application/json");
            HttpResponse httpResponse = requestBuilder.execute();
            if (httpResponse == null) {

                EMLog.e(TAG, "reportSdk error httpResponse is null.");
                return false;
            } else {
                int code = httpResponse.getStatusCode();
                if (code >= 200 && code < 300) {
                    StringBuffer responseBody = new StringBuffer();
                    httpResponse.read(responseBody);
                    String result = responseBody.toString();

                    EMLog.e(TAG, "reportSdk result:" + result);
                    return true;
                }
            }


        } catch (Exception e) {

            AppHelpers.logError(e, AppHelpers.concat("reportSdk error:", e), TAG);
        }
        return false;
    }



    /**
     * Produces an AES key of keySize bits: with strenc null the generator uses its default
     * randomness, otherwise a SecureRandom built from strenc's bytes in the platform charset.
     * Returns null only when AES is unavailable.
     */
    private static byte[] getSecretKey(String strenc, int keySize) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            if(strenc == null) {
                kgen.init(keySize);
            } else {
                kgen.init(keySize, new SecureRandom(strenc.getBytes()));
            }
            byte[] secretBytes = kgen.generateKey().getEncoded();

            return secretBytes;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Encrypts source as UTF-8 with a 128-bit key from getSecretKey and the provider's default AES
     * transformation, returning the cipher bytes. Each listed checked exception is printed and
     * turns into a null return.
     */
    public static byte[] encrypt(String source, String strenc) {
        try {
            int TARGET_LENGTH = 128;
            byte[] key = getSecretKey(strenc, TARGET_LENGTH);
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            byte[] srcBytes = source.getBytes("utf-8");
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            byte[] encode = cipher.doFinal(srcBytes);
            return encode;
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        catch (BadPaddingException e) {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }



     /**
      * Uploads a signature image as multipart on a pool thread, then reports its URL as an
      * elecsign result. Only HTTP 200 continues: the reply must hold uuid, contentType, url and
      * fileName, and a missing one throws and reaches onError(-1, ...). callBack then receives the
      * outcome of resultReporting, which runs on the same pool thread, not the raw upload reply;
      * any other status gives onError(code, ...).
      */
     public static void asyncUploadSignatureImage(File file, String token, String tenantId, String flowId, ValueCallBack<String> callBack) {

         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {

                 try {

                     // The tenantId argument fills the path here, while the later report uses
                     // ChatClient's tenant.
                     String remoteUrl = String.format("%1$s/v1/Service/vec/visitor/Tenant/%2$s/MediaFiles",
                             ChatClient.getInstance().kefuRestServer(), tenantId);
                     EMLog.d(TAG, "asyncUploadSignatureImage request url:" + remoteUrl);

                     URL url = new URL(remoteUrl);
                     HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                     conn.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                     conn.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     conn.setUseCaches(false);
                     conn.setRequestProperty("Connection", "Keep-Alive");
                     conn.setRequestMethod("POST");
                     conn.setRequestProperty("Authorization", token);
                     conn.setRequestProperty("Charset", "utf-8");
                     conn.setDoInput(true);
                     conn.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);
                     // As in asyncUploadFile, the local path also goes out as a header named file.
                     conn.setRequestProperty("file", file.getAbsolutePath());

                     DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                     DataInputStream fis = null;
                     try {
                     // Same multipart layout as asyncUploadFile: opening boundary, part headers,
                     // blank line, file bytes, closing delimiter.
                     dos.write((twoHyphens + boundary + lineEnd).getBytes());

                     String form = "Content-Disposition: form-data; name=\"file\";filename=\"" + file.getName() + "\"" + lineEnd;
                     dos.write(form.getBytes());
                     String fileType = CommonUtils.getMIMEType(file);
                     form = "Content-Type: " + fileType + lineEnd + lineEnd;
                     dos.write(form.getBytes());
                     fis = new DataInputStream(new FileInputStream(file));
                     byte[] buffer = new byte[1024];
                     int len;
                     while ((len = fis.read(buffer)) != -1) {
                         dos.write(buffer, 0, len);
                     }
                     dos.write((lineEnd + twoHyphens + boundary + twoHyphens + lineEnd).getBytes());
                     dos.flush();
                     } finally {
                     if (fis != null) fis.close();
                     dos.close();
                     }

                     // getOutputStream already connected, so this connect() is ignored;
                     // getResponseCode then waits for the reply.
                     conn.connect();

                     int code = conn.getResponseCode();
                     // Only exactly 200 counts here; 201 or any other code goes to onError with
                     // that code.
                     if (code == 200) {

                         InputStream is = conn.getInputStream();

                         StringBuilder sb = new StringBuilder();
                         BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
                         String temp = null;
                         while (null != (temp = br.readLine())) {
                             sb.append(temp);
                         }
                         br.close();
                         is.close();

                         String result = sb.toString();

                         JSONObject resultObj = new JSONObject(result);

                         // These getString calls discard their values but still throw when a key
                         // is missing, so they enforce the reply's shape.
                         resultObj.getString("uuid");
                         resultObj.getString("contentType");
                         String fileURL = resultObj.getString("url");
                         resultObj.getString("fileName");

                         // The reported result is {"flowId": flowId, "action": "elecsign_end",
                         // "url": fileURL}.
                         JSONObject entityObj = new JSONObject();
                         entityObj.put("flowId", flowId);
                         entityObj.put("action","elecsign_end");
                         entityObj.put("url", fileURL);


                         // The visitor id comes from VecConfig rather than from this method's
                         // arguments.
                         String visitorId = VecConfig.newVecConfig().getVisitorId();
                         MarketingHttpClient.resultReporting(ChatClient.getInstance().tenantId(), visitorId, "elecsign",
                                 entityObj,
                                 callBack);

                         return;
                     } else {

                         if (callBack != null) {
                             callBack.onError(code, "responseCode = " + code);
                         }
                         return;

                     }



                 } catch (Exception e) {

                     e.printStackTrace();
                     if (callBack != null) {
                         callBack.onError(-1, e.toString());
                     }
                 }
             }
         });
     }

     /**
      * Posts a business result for a visitor on the calling thread; asyncResultReporting is the
      * same call on the pool. The body wraps the arguments as {"type": type, "result": resultObj}:
      * for type elecsign and result {"url":"u"} it becomes
      * {"type":"elecsign","result":{"url":"u"}}. Non-2xx statuses call nothing.
      */
     public static void resultReporting(String tenantId, String visitorId, String type, JSONObject resultObj, ValueCallBack<String> callback) {
         if (tenantId == null) {
             if (callback != null) {
                 try {
                     callback.onError(-1, "tenantid is null");
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callback != null) {
                         AppHelpers.t("error->", e, callback, -1);
                     }
                 }
             }
             return;
         }
         try {

             // visitorId precedes tenantId in this path, so the format arguments run visitor then
             // tenant, the reverse of the method's parameter order.
             String remoteUrl = String.format("%1$s/v1/kefurtc/visitor/%2$s/tenant/%3$s/business/report",
                     ChatClient.getInstance().kefuRestServer(), visitorId, tenantId);
             EMLog.d(TAG, "resultReporting request url:" + remoteUrl);
             HttpClient client = new HttpClient(EMClient.getInstance().getContext());
             client.setConnectTimeout(8000);
             client.setReadTimeout(DEFAULT_READ_TIMEOUT);
             HttpRequestBuilder requestBuilder = client.post(remoteUrl);
             requestBuilder.header("Content-Type", "application/json");
             JSONObject body = new JSONObject();
             body.put("type", type);
             body.put("result", resultObj);
             requestBuilder.content(body.toString().getBytes(), "application/json");

             HttpResponse httpResponse = requestBuilder.execute();
             if (httpResponse == null) {
                 if (callback != null) {
                     callback.onError(-1, "response is null");
                 }
             }
             else {
                 int code = httpResponse.getStatusCode();

                 if (code >= 200 && code < 300) {
                     StringBuffer responseBody = new StringBuffer();
                     httpResponse.read(responseBody);
                     String result = responseBody.toString();
                     if (callback != null) {
                         callback.onSuccess(result);
                     }
                 }
             }
         }
         catch (Exception e) {
             e.printStackTrace();
             if (callback != null) {
                 AppHelpers.t("error->", e, callback, -1);
             }
         }
     }

     /**
      * Pool-thread version of resultReporting with the same URL, body and callback rules; the null
      * tenant check happens on the pool thread.
      */
     public static void asyncResultReporting(String tenantId, String visitorId, String type, JSONObject resultObj, final ValueCallBack<String> callBack) {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     if (tenantId == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "tenantid is null");
                         }
                         return;
                     }
                     String remoteUrl = String.format("%1$s/v1/kefurtc/visitor/%2$s/tenant/%3$s/business/report",
                             ChatClient.getInstance().kefuRestServer(), visitorId, tenantId);
                     EMLog.d(TAG, "asyncResultReporting request url:" + remoteUrl);
                     Log.e("rrrrrrrr", "asyncResultReporting remoteUrl = " + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(8000);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder requestBuilder = client.post(remoteUrl);
                     requestBuilder.header("Content-Type", "application/json");
                     JSONObject body = new JSONObject();
                     body.put("type", type);
                     body.put("result", resultObj);
                     requestBuilder.content(body.toString().getBytes(), "application/json");

                     HttpResponse httpResponse = requestBuilder.execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     }
                     else {
                         int code = httpResponse.getStatusCode();

                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }

     /**
      * Returns the file's extension when it is one of twelve known lowercase types, otherwise the
      * empty string. The extension is everything after the last dot; with no dot lastIndexOf gives
      * -1, so the whole name is compared. Matching is case-sensitive: "a.PNG" yields "" and
      * "report.v2.pdf" yields "pdf".
      */
     public static String getFileTypeByFilePath(File file) {

         String fileName = file.getName();

         String stringType = fileName.substring(fileName.lastIndexOf(".") + 1);


         try
         {
             if ("png".equals(stringType))
             {
                 return "png";
             }
             else if ("jpg".equals(stringType))
             {
                 return "jpg";
             }
             else if ("mp4".equals(stringType))
             {
                 return "mp4";
             }
             else if ("mp3".equals(stringType))
             {
                 return "mp3";
             }
             else
             {

                 // The nested else branches continue the same chain, each matching one more
                 // extension and returning it unchanged.
                 if ("pptx".equals(stringType))
                 {
                     return "pptx";
                 }
                 else {
                     if ("ppt".equals(stringType))
                     {
                         return "ppt";
                     }
                     else {
                         if ("pdf".equals(stringType))
                         {
                             return "pdf";
                         }
                         else {
                             if ("doc".equals(stringType))
                             {
                                 return "doc";
                             }
                             else {
                                 if ("docx".equals(stringType))
                                 {
                                     return "docx";
                                 }
                                 else {
                                     if ("xlsx".equals(stringType))
                                     {
                                         return "xlsx";
                                     }
                                     else {
                                         if ("txt".equals(stringType))
                                         {
                                             return "txt";
                                         }
                                         else {
                                             if ("webp".equals(stringType))
                                             {
                                                 return "webp";
                                             }
                                         }

                                                 // Reached when none of the twelve names matched.
                                                 return "";
                                         }
                                 }
                             }
                         }
                     }
                 }

             }


         }
         catch (Exception e)
         {
             e.printStackTrace();
             // The catch returns a MIME-style value rather than an extension.
             return "application/octet-stream";
         }


     }



        /**
         * Sends a multipart POST to urlParams on the calling thread and returns the reply text, or
         * null on any exception. Text fields come from params, each value URL-encoded with the
         * encode charset; imageBytes, when non-empty, become a part named uploadFile whose
         * filename is the last segment of filePath. A non-200 reply is not read, so the result is
         * then the empty string.
         */
        public static String doPostSubmitBody(String urlParams, Map<String, String> params, String filePath, byte[] imageBytes, String encode) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            HttpURLConnection conn = null;
            BufferedInputStream in = null;
            DataOutputStream out = null;

            try {
                String NEWLINE = "\r\n";
                String SEPARATOR = "--";
                // The boundary token is a single '#': the header declares boundary=#, each part
                // opens with --# and CRLF, and the body ends with --#-- and CRLF.
                String boundaryString = "#";
                String boundary = SEPARATOR + boundaryString + NEWLINE;
                String endData = SEPARATOR + boundaryString + SEPARATOR + NEWLINE;
                URL url = new URL(urlParams);
                conn = (HttpURLConnection) (url.openConnection());
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setUseCaches(false);
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Accept", "*/*");
                conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
                conn.setRequestProperty("Cache-Control", "no-cache");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundaryString);
                conn.setRequestProperty("User-Agent","Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30)");
                // connect() opens the connection first; getOutputStream right after writes the
                // body on it.
                conn.connect();
                out = new DataOutputStream(conn.getOutputStream());
                if (params != null && !params.isEmpty()) {
                    Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

                    while(iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        String key = entry.getKey();
                        // Reads through params.get(key) rather than entry.getValue(); a null value
                        // makes toString throw and the method return null.
                        String value = params.get(key);
                        out.writeBytes(boundary);
                        out.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"" + NEWLINE);
                        out.writeBytes(NEWLINE);
                        // URL-encoding turns a value "a b&c" into a+b%26c, and its output is plain
                        // ASCII, which writeBytes sends byte for byte.
                        out.writeBytes(URLEncoder.encode(value.toString(), encode));
                        out.writeBytes(NEWLINE);
                    }
                }


                if (imageBytes != null && imageBytes.length > 0) {
                    out.writeBytes(boundary);
                    // filePath must be non-null when imageBytes is given; the substring after the
                    // last separator turns "/sdcard/x.jpg" into "x.jpg". This part carries no
                    // Content-Type header.
                    out.writeBytes("Content-Disposition: form-data; name=\"uploadFile\"; " + "filename=\"" + filePath.substring(filePath.lastIndexOf(File.separatorChar) + 1) + "\"" + NEWLINE);

                    out.writeBytes(NEWLINE);
                    out.write(imageBytes);
                    out.writeBytes(NEWLINE);

                }

                out.writeBytes(endData);
                out.flush();
                // 8192-byte buffer for copying the reply into bos.
                byte[] buffer = new byte[8192];

                int count;
                if (conn.getResponseCode() == 200) {
                    in = new BufferedInputStream(conn.getInputStream());

                    while((count = in.read(buffer)) != -1) {
                        bos.write(buffer, 0, count);
                        bos.flush();
                    }
                }

                // Decoded with the same charset used to encode the fields.
                String result = new String(bos.toByteArray(), encode);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The three closes share one try: the first that throws stops the rest, and the
                // exception is only printed.
                try {
                    out.close();
                    in.close();
                    bos.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }

            }

            return null;
        }



    /**
     * Submits an evaluation on a pool thread; jsonData is posted as the raw JSON body, so the
     * caller builds its full content. A null tenantId gives onError(-1, ...); a null jsonData
     * throws and reaches the catch.
     */
    public static void asyncSubmitEvaluate(String tenantId, String jsonData, final ValueCallBack<String> callBack){
        sendThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (tenantId == null) {
                        if (callBack != null) {
                            callBack.onError(-1, "tenantid is null");
                        }
                        return;
                    }
                    String remoteUrl = String.format("%1$s/v1/kefurtc/tenant/%2$s/enquiry/visitor/submit",
                            ChatClient.getInstance().kefuRestServer(), tenantId);
                    EMLog.d(TAG, "asyncSubmitEvaluate request url:" + remoteUrl);
                    HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                    client.setConnectTimeout(8000);
                    client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                    HttpRequestBuilder requestBuilder = client.post(remoteUrl);
                    requestBuilder.header("Content-Type", "application/json");
                    requestBuilder.content(jsonData.getBytes(), "application/json");

                    HttpResponse httpResponse = requestBuilder.execute();
                    if (httpResponse == null) {
                        if (callBack != null) {
                            callBack.onError(-1, "response is null");
                        }
                    }
                    else {
                        int code = httpResponse.getStatusCode();

                        if (code >= 200 && code < 300) {
                            StringBuffer responseBody = new StringBuffer();
                            httpResponse.read(responseBody);
                            String result = responseBody.toString();
                            if (callBack != null) {
                                callBack.onSuccess(result);
                            }
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        AppHelpers.t("error->", e, callBack, -1);
                    }
                }
            }
        });
    }


    /**
     * Starts whiteboard conversion for callId on a pool thread with an empty JSON object body and
     * the token as Authorization. The path uses the tenantId argument, while the null check reads
     * ChatClient's tenant; callId is a string here, filled through %s.
     */
    public static void asyncWhiteboardFileConversion(String token, String tenantId, String callId,
                                                    final ValueCallBack<String> callBack) {
        sendThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String remoteUrl = String.format("%1$s/v1/agorartc/tenant/%2$s/whiteboard/call/%3$s/conversion",
                            ChatClient.getInstance().kefuRestServer(), tenantId, callId);
                    if (ChatClient.getInstance().tenantId() == null) {
                        if (callBack != null) {
                            callBack.onError(-1, "tenantid is null");
                        }
                        return;
                    }
                    HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                    client.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                    client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                    HttpRequestBuilder requestBuilder = client.post(remoteUrl);

                    requestBuilder.header("Content-Type", "application/json");
                    requestBuilder.header("Authorization", token);

                    // The body is the literal "{}", an empty JSON object.
                    requestBuilder.content("{}".getBytes(), "application/json");
                    HttpResponse httpResponse = requestBuilder.execute();

                    if (httpResponse == null) {
                        if (callBack != null) {
                            callBack.onError(-1, "response is null");
                        }
                    }
                    else {
                        int code = httpResponse.getStatusCode();
                        EMLog.d(TAG, "asyncGetWhiteboardRoomId status_code:" + code);
                        if (code >= 200 && code < 300) {
                            StringBuffer responseBody = new StringBuffer();
                            httpResponse.read(responseBody);
                            String result = responseBody.toString();

                            if (callBack != null) {
                                callBack.onSuccess(result);
                            }
                        }
                    }
                }
                catch (Exception e) {
                    if (callBack != null) {
                        AppHelpers.t("error->", e, callBack, -1);
                    }
                }
            }
        });
    }



    //访客下线
    public static void asyncVecOfflineReport(String tenantId, String appKey, String username, final ValueCallBack<String> callBack){
        // Reports on a pool thread that the visitor went offline from a video channel, posting the
        // app key as techChannelInfo and the user as username in the query.
        sendThreadPool.execute(new Runnable() {
            @Override
            public void run() {

                try {

                    if (tenantId == null) {

                        if (callBack != null) {
                            callBack.onError(-1, "tenantid is null");
                        }
                        return;
                    }

                    // URL-encodes the app key so its '#' does not start a URL fragment: "org#app"
                    // becomes "org%23app". The one-argument encode uses the platform default
                    // charset; username below is inserted without encoding.
                    String urlEncode = URLEncoder.encode(appKey);

                    String remoteUrl = String.format("%1$s/v1/kefurtc/tenant/%2$s/visitors/closechat?techChannelInfo=%3$s&username=%4$s", ChatClient.getInstance().kefuRestServer(), tenantId,urlEncode,username);
                    EMLog.e(TAG,"asyncVecOfflineReport request url:" + remoteUrl);

                    HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                    client.setConnectTimeout(8000);
                    client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                    HttpRequestBuilder requestBuilder = client.post(remoteUrl);
                    requestBuilder.header("Content-Type", "application/json");

                    HttpResponse httpResponse = requestBuilder.execute();
                    if (httpResponse == null) {
                        if (callBack != null) {
                            callBack.onError(-1, "response is null");
                        }
                    }
                    else {
                        int code = httpResponse.getStatusCode();
                        if (code >= 200 && code < 300) {
                            StringBuffer responseBody = new StringBuffer();
                            httpResponse.read(responseBody);
                            String result = responseBody.toString();
                            if (callBack != null) {
                                callBack.onSuccess(result);
                            }
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        AppHelpers.t("error->", e, callBack, -1);
                    }
                }
            }
        });
    }





 //访客下线
    public static void asyncCecOfflineReport(String tenantId, String appKey, String username, final ValueCallBack<String> callBack){


        // Chat-channel counterpart of asyncVecOfflineReport with the same encoding and callback
        // rules, but the path lies under webimplugin/tenants and the user goes in a parameter
        // spelled userName.
        sendThreadPool.execute(new Runnable() {
            @Override
            public void run() {

                try {

                    if (tenantId == null) {

                        if (callBack != null) {
                            callBack.onError(-1, "tenantid is null");
                        }
                        return;
                    }

                    String urlEncode = URLEncoder.encode(appKey);

                    String remoteUrl = String.format("%1$s/v1/webimplugin/tenants/%2$s/visitors/closechat?techChannelInfo=%3$s&userName=%4$s", ChatClient.getInstance().kefuRestServer(), tenantId,urlEncode,username);
                    EMLog.d(TAG,"asyncCecOfflineReport request url:" + remoteUrl);

                    HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                    client.setConnectTimeout(8000);
                    client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                    HttpRequestBuilder requestBuilder = client.post(remoteUrl);
                    requestBuilder.header("Content-Type", "application/json");

                    HttpResponse httpResponse = requestBuilder.execute();
                    if (httpResponse == null) {
                        if (callBack != null) {
                            callBack.onError(-1, "response is null");
                        }
                    }
                    else {
                        int code = httpResponse.getStatusCode();
                        if (code >= 200 && code < 300) {
                            StringBuffer responseBody = new StringBuffer();
                            httpResponse.read(responseBody);
                            String result = responseBody.toString();
                            if (callBack != null) {
                                callBack.onSuccess(result);
                            }
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        AppHelpers.t("error->", e, callBack, -1);
                    }
                }
            }
        });
    }

     /**
      * positive close session
      *
      * @param tenantId
      * @param visitorId
      * @param serviceSessionId
      * @param callBack
      */
     public static void asyncCecClose(String tenantId, String visitorId, String serviceSessionId, final ValueCallBack<String> callBack) {

         // Stops a service session on a pool thread. The ids appear both in the path and in the
         // JSON body {"visitorId", "serviceSessionId"}; a null tenantId gives onError(-1, ...)
         // before anything is built. 2xx bodies reach onSuccess; other statuses are silent.
         sendThreadPool.execute(new Runnable() {

             @Override
             public void run() {

                 try {

                     if (tenantId == null) {

                         if (callBack != null) {
                             callBack.onError(-1, "tenantid is null");
                         }
                         return;
                     }

                     JSONObject body = new JSONObject();
                     body.put("visitorId", visitorId);
                     body.put("serviceSessionId", serviceSessionId);

                     String remoteUrl = String.format("%1$s/v1/webim/kefuim/tenants/%2$s/visitors/%3$s/servicesessions/%4$s/stop",
                             ChatClient.getInstance().kefuRestServer(), tenantId, visitorId, serviceSessionId);
                     EMLog.d(TAG, "asyncSubmitEvaluate request url:" + remoteUrl);
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(8000);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder requestBuilder = client.post(remoteUrl);
                     requestBuilder.header("Content-Type", "application/json");
                     requestBuilder.content(body.toString().getBytes(), "application/json");

                     HttpResponse httpResponse = requestBuilder.execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     } else {
                         int code = httpResponse.getStatusCode();

                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             if (callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 } catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }


     /**
      * Reads waiting-queue counts for info's skill group and session on a pool thread, sent as
      * tenantId, queueId and serviceSessionId query parameters. info must be non-null; a null
      * throws inside the try and goes to AppHelpers.t.
      */
     public static void asyncGetWaitCount(ConversationInfo info, final ValueCallBack<String> callBack) {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try  {
                     String remoteUrl = String.format("%1$s/v1/visitors/waitings/data", ChatClient.getInstance().kefuRestServer());
                     // The tenant is checked after the URL is built because the URL itself carries
                     // no tenant; it travels as a query parameter.
                     String tenantId = ChatClient.getInstance().tenantId();
                     if(tenantId == null) {
                         if(callBack != null) {
                             callBack.onError(-1, "tenantid is null");
                         }
                         return;
                     }


                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder requestBuilder = client.get(remoteUrl);

                     requestBuilder.param("tenantId", tenantId);
                     // The skill group id is turned into text with String.valueOf and sent as
                     // queueId.
                     requestBuilder.param("queueId", String.valueOf(info.skill_group_id));
                     requestBuilder.param("serviceSessionId", info.session_id);
                     HttpResponse httpResponse = requestBuilder.execute();
                     if(httpResponse == null) {
                         if(callBack != null) {
                             callBack.onError(-1, "response is null");
                         }
                     } else {
                         int code = httpResponse.getStatusCode();
                         EMLog.d(TAG,"asyncGetWaitCount status_code:" + code);
                         if(code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             if(callBack != null) {
                                 callBack.onSuccess(result);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     if(callBack != null) {
                         AppHelpers.t("error->", e, callBack, -1);
                     }
                 }
             }
         });
     }


     /**
      * Fetches the agent's input state for info's session on a pool thread and gives onSuccess
      * only entity.input_state_tips. optString yields the empty string when the tips key is
      * absent, while a missing entity throws and becomes onError(-1, "error:" + message).
      */
     public static void asyncGetAgentState(ConversationInfo info, final ValueCallBack<String> callBack) {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {
                     String remoteUrl = String.format("%1$s/v1/webimplugin/sessions/%2$s/agent-input-state",
                             ChatClient.getInstance().kefuRestServer(), info.session_id);
                     String appKey = ChatClient.getInstance().appKey();
                     String token = ChatClient.getInstance().accessToken();
                     String userName = ChatClient.getInstance().currentUserName();
                     HttpClient client = new HttpClient(EMClient.getInstance().getContext());
                     client.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                     client.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder requestBuilder = client.get(remoteUrl);
                     // Same org, app, user and token parameters as the session lookups, plus the
                     // client's tenantId.
                     requestBuilder.param("orgName", appKey.split("#")[0]);
                     requestBuilder.param("appName", appKey.split("#")[1]);
                     requestBuilder.param("userName", userName);
                     requestBuilder.param("token", token);
                     requestBuilder.param("tenantId", ChatClient.getInstance().tenantId());
                     HttpResponse httpResponse = requestBuilder.execute();
                     if (httpResponse == null) {
                         if (callBack != null) {
                             callBack.onError(-1, "error: response is null");
                         }
                     } else {
                         int code = httpResponse.getStatusCode();
                         EMLog.d(TAG, "asyncGetAgentState status_code:" + code);
                         if (code >= 200 && code < 300) {
                             StringBuffer responseBody = new StringBuffer();
                             httpResponse.read(responseBody);
                             String result = responseBody.toString();
                             String inputStateTips = new JSONObject(result).getJSONObject("entity").optString("input_state_tips");
                             if (callBack != null) {
                                 callBack.onSuccess(inputStateTips);
                             }
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         callBack.onError(-1, "error:" + e.getMessage());
                     }
                 }
             }
         });
     }


     /**
      * Sends the visitor's typed text for message prediction on a pool thread. Login and a
      * non-empty tenant are checked first, each failing with onError(-1, ...). The body is
      * {visitor_user_id, content, timestamp} with the current time in milliseconds, and only
      * status 200 counts as success; every other code reaches onError(-1, "statusCode:" + code).
      */
     public static void postMessagePredict(String content, ConversationInfo info, final ValueCallBack<String> callback) {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 if (!ChatClient.getInstance().isLoggedInBefore()) {
                     if (callback != null) {
                         callback.onError(-1, "no login");
                     }
                     return;
                 }
                 if (TextUtils.isEmpty(ChatClient.getInstance().tenantId())) {
                     if (callback != null) {
                         callback.onError(-1, "tenantId is null");
                     }
                     return;
                 }
                 try {
                     String remoteUrl = String.format("%1$s/v1/webimplugin/servicesessions/%2$s/messagePredict",
                             ChatClient.getInstance().kefuRestServer(), info.session_id);
                     // No timeouts are set on this client, so HttpClient's own defaults apply.
                     HttpRequestBuilder requestBuilder = new HttpClient(EMClient.getInstance().getContext()).post(remoteUrl);
                     // The access token is sent in the Authorization header behind a fixed scheme
                     // word, not as a query parameter.
                     requestBuilder.header("Authorization", "Easemob IM " + ChatClient.getInstance().accessToken());
                     requestBuilder.header("Content-Type", "application/json");
                     JSONObject body = new JSONObject();
                     body.put("visitor_user_id", info.visitor_id);
                     body.put("content", content);
                     body.put("timestamp", System.currentTimeMillis());
                     requestBuilder.content(body.toString().getBytes(), "application/json");
                     HttpResponse httpResponse = requestBuilder.execute();
                     // A null response surfaces as a NullPointerException here, which the catch
                     // reports through onError(-1, message).
                     int code = httpResponse.getStatusCode();
                     if (code == 200) {
                         StringBuffer responseBody = new StringBuffer();
                         httpResponse.read(responseBody);
                         if (callback != null) {
                             callback.onSuccess(responseBody.toString());
                         }
                     } else {
                         if (callback != null) {
                             callback.onError(-1, "statusCode:" + code);
                         }
                     }
                 }
                 catch (Exception e) {
                     e.printStackTrace();
                     if (callback != null) {
                         callback.onError(-1, e.getMessage());
                     }
                 }
             }
         });
     }




     /**
      * Multipart pieces shared by asyncUploadFile, asyncUploadSignatureImage and uploadVecFile:
      * CRLF line ends, the "--" prefix and the boundary token. They are mutable statics, so a
      * change applies to all three uploads at once, and the boundary must not occur inside
      * uploaded bytes.
      */
     private static String lineEnd = "\r\n";

     private static String twoHyphens = "--";

     private static String boundary = "*****";

     /**
      * upload file
      */
     public static void uploadVecFile(String remoteUrl, String filePath,  final ValueCallBack<String> callback) {
         // Uploads a file as multipart to a caller-supplied URL on the calling thread, without an
         // Authorization header, and passes the joined reply lines to onSuccess. The read timeout
         // is 360 000 ms (six minutes). Error statuses make getInputStream throw, so they arrive
         // as onError(-1, "error->" + e).
         try {
             EMLog.d(TAG, "uploadVecFile request url:" + remoteUrl);

             File file = new File(filePath);
             URL url = new URL(remoteUrl);
             HttpURLConnection conn = (HttpURLConnection) url.openConnection();
             conn.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
             conn.setReadTimeout(360000);
             conn.setUseCaches(false);
             conn.setRequestProperty("Connection", "Keep-Alive");
             conn.setRequestMethod("POST");
             conn.setRequestProperty("Charset", "utf-8");
             conn.setDoInput(true);
             conn.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundary);
             conn.setRequestProperty("file", file.getAbsolutePath());

             DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
             DataInputStream fis = null;
             try {
             // Same multipart layout as asyncUploadFile, closed in the finally below even when
             // writing fails.
             dos.write((twoHyphens + boundary + lineEnd).getBytes());

             String content = "Content-Disposition: form-data; name=\"file\";filename=\"" + file.getName() + "\"" + lineEnd;
             dos.write(content.getBytes());
             String fileType = CommonUtils.getMIMEType(file);
             content = "Content-Type: " + fileType + lineEnd + lineEnd;
             dos.write(content.getBytes());
             fis = new DataInputStream(new FileInputStream(file));
             byte[] buffer = new byte[1024];
             int len;
             while ((len = fis.read(buffer)) != -1) {
                 dos.write(buffer, 0, len);
             }
             dos.write((lineEnd + twoHyphens + boundary + twoHyphens + lineEnd).getBytes());
             dos.flush();
             } finally {
             if (fis != null) fis.close();
             dos.close();
             }
             // getInputStream waits for the reply, so the connect() and getResponseCode() calls
             // that follow find it already received.
             InputStream is = conn.getInputStream();
             conn.connect();
             conn.getResponseCode();
             StringBuilder sb = new StringBuilder();
             BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
             String temp = null;
             while (null != (temp = br.readLine())) {
                 sb.append(temp);
             }
             br.close();
             is.close();

             if (callback != null) {
                 callback.onSuccess(sb.toString());

             }
         }
         catch (Exception e) {
             e.printStackTrace();
             if (callback != null) {
                 callback.onError(-1, "error->" + e.toString());
             }
         }
     }

     /**
      * Decides whether visitor-leave reporting is enabled for a tenant by reading its grayscale
      * features through asyncGetTenantIdFunctionIcons, so the callback runs on a pool thread. An
      * empty tenantId is only logged, and callBack is never called in that case.
      */
     public static void asyncGetEnableReport(String tenantId, final ValueCallBack<Boolean> callBack){

        if(TextUtils.isEmpty(tenantId)){
             EMLog.e(TAG, "init asyncGetTenantIdFunctionIcons tenantId is null.");
         return;
        }
         // Errors from the fetch, including a null tenant or response, are logged and passed
         // through unchanged.
         MarketingHttpClient.asyncGetTenantIdFunctionIcons(tenantId, new ValueCallBack<String>() {
             @Override
             public void onError(int error, String errorMsg) {
                 EMLog.e(TAG, "asyncGetTenantIdFunctionIcons --> error = " +  error + ", errorMsg = " + errorMsg);
                 if (callBack != null) {
                     callBack.onError(error,errorMsg);
                 }
             }

             @Override
             public void onSuccess(String result) {
                 try {
                     // Expected shape: {"status":"ok","entities":[{"grayName":...,
                     // "status":...}]}, with both status comparisons ignoring case.
                     JSONObject resultObj = new JSONObject(result);

                     if (resultObj.has("status")) {
                         if ("ok".equalsIgnoreCase(resultObj.getString("status"))) {

                             if(resultObj.has("entities")){

                                 JSONArray entitiesObj = resultObj.getJSONArray("entities");

                                 // Starts false, so a reply without a visitorLeave entry reports
                                 // false and leaves VecConfig unchanged.
                                 boolean enableReport = false;

                                 for(int i = 0; i < entitiesObj.length(); i++){

                                     JSONObject entityObj = entitiesObj.getJSONObject(i);

                                     if(entityObj!= null && entityObj.has("grayName")){

                                         String grayName = entityObj.getString("grayName");
                                         // The first visitorLeave entry decides and ends the loop.
                                         // For {"grayName":"visitorLeave","status":"Enable"}
                                         // equalsIgnoreCase gives true, which is stored in
                                         // VecConfig and reported; an entry without status breaks
                                         // with false and no store.
                                         if ("visitorLeave".equalsIgnoreCase(grayName)) {
                                             if(entityObj.has("status")){
                                                 String status = entityObj.getString("status");
                                                 enableReport = ("enable".equalsIgnoreCase(status));

                                                 VecConfig.newVecConfig().setEnableReport(enableReport);

                                             }
                                             break;
                                         }
                                     }
                                 }

                                 if(callBack != null){
                                     callBack.onSuccess(enableReport);
                                     return;
                                 }
                             }else{

                                 // A reply with status ok but no entities array reports
                                 // onError(-1, ...) rather than false.
                                 if(callBack != null){
                                     callBack.onError(-1, "entities is error.");
                                     return;
                                 }
                             }

                         }else{

                             // A status other than ok reports onError(-1, ...) instead of false.
                             if(callBack != null){
                                 callBack.onError(-1, "status is no.");
                             }

                             return;
                         }

                     }else{

                         if(callBack != null){
                             callBack.onError(-1, "status is error.");
                         }

                         return;
                     }

                 } catch (JSONException e) {
                     // Only JSONException is caught here; every other outcome above already
                     // reached the callback.
                     e.printStackTrace();
                     if(callBack != null){
                         callBack.onError(-1, e.getMessage());
                     }

                     EMLog.e(TAG, "asyncGetTenantIdFunctionIcons --> JSONException e = " + e.toString());
                 }

             }



         });
     }


     /**
      * Asks the server on a pool thread whether the visitor should log in and reports a boolean.
      * The query is sent over HTTPS as a single encrypted form field named sign, and the raw reply
      * is kept in VecConfig.value when a callBack is given. A non-200 status reaches onError with
      * that code; a reply without status, or with a status other than ok, gives false; with ok the
      * entity boolean is passed on.
      */
     public static void asyncGetLoginFlag(String userName, String tenantId, final ValueCallBack<Boolean> callBack) {
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 BufferedReader reader = null;
                 try {
                     String kefuServer = ChatClient.getInstance().kefuRestServer();
                     // Builds "username=u1&tenantId=42" for userName u1 and tenant 42, or just
                     // "tenantId=42" when userName is empty; a null tenantId becomes
                     // tenantId=null.
                     String value = (!TextUtils.isEmpty(userName) ? "username=" + userName + "&" : "") + "tenantId=" + tenantId;
                     // URL-encoding as UTF-8 keeps reserved characters in the AESUtils output,
                     // such as '+' or '&', from being read as form syntax.
                     String sign = URLEncoder.encode(AESUtils.aesEncrypt(value), "utf-8");
                     String remoteUrl = String.format("%1$s/v1/kefurtc/app/checkBeforLogin", kefuServer);
                     EMLog.e(TAG, "asyncGetLoginFlag url = " + remoteUrl);
                     EMLog.e(TAG, "asyncGetLoginFlag value = " + value);
                     // The cast requires an https server URL; an http one throws
                     // ClassCastException, which the outer catch reports as onError(-1, ...).
                     HttpsURLConnection conn = (HttpsURLConnection) new URL(remoteUrl).openConnection();
                     conn.setConnectTimeout(8000);
                     conn.setReadTimeout(8000);
                     conn.setUseCaches(false);
                     conn.setDoInput(true);
                     conn.setDoOutput(true);
                     conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                     conn.setRequestMethod("POST");
                     // connect() is explicit here; getOutputStream then writes the body on that
                     // connection.
                     conn.connect();
                     OutputStream os = conn.getOutputStream();
                     EMLog.e(TAG, "asyncGetLoginFlag sign = " + String.format("sign=%1$s", sign));
                     // The form body is exactly sign= followed by the encoded value, matching the
                     // urlencoded content type.
                     os.write(String.format("sign=%1$s", sign).getBytes("utf-8"));
                     os.flush();
                     os.close();
                     int responseCode = conn.getResponseCode();
                     EMLog.e(TAG, "asyncGetLoginFlag responseCode = " + responseCode);
                     // Only exactly 200 proceeds; any other code, 2xx included, is passed to
                     // onError.
                     if (responseCode != 200) {
                         if (callBack != null) {
                             callBack.onError(responseCode, "responseCode = " + responseCode);
                         }
                         return;
                     }

                     InputStream is = conn.getInputStream();
                     // InputStreamReader without a charset uses the platform default, UTF-8 on
                     // Android.
                     reader = new BufferedReader(new InputStreamReader(is));
                     StringBuilder sb = new StringBuilder();
                     String temp;
                     while ((temp = reader.readLine()) != null) {
                         sb.append(temp);
                     }

                     if (callBack != null) {
                         try {
                             JSONObject resultObj = new JSONObject(sb.toString());
                             // Stored only when callBack is non-null, because parsing happens
                             // inside that check.
                             VecConfig.value = resultObj.toString();
                             EMLog.e(TAG, "asyncGetLoginFlag onSuccess = " + resultObj);
                             Log.e(TAG, "asyncGetLoginFlag onSuccess = " + resultObj);
                             if (!resultObj.has("status")) {
                                 callBack.onSuccess(Boolean.FALSE);
                             } else if ("ok".equalsIgnoreCase(resultObj.getString("status"))) {
                                 // getBoolean throws for a missing or non-boolean entity, which
                                 // the inner catch reports as an error.
                                 callBack.onSuccess(resultObj.getBoolean("entity"));
                             } else {
                                 callBack.onSuccess(Boolean.FALSE);
                             }
                         } catch (Exception e) {
                             e.printStackTrace();
                             // Parse failures report the HTTP code, which is 200 at this point,
                             // rather than -1.
                             callBack.onError(responseCode, e.getMessage());
                         }
                     }
                 } catch (Exception e) {
                     e.printStackTrace();
                     if (callBack != null) {
                         callBack.onError(-1, e.getMessage());
                     }
                     Log.e("ppppppppppp", "error = " + e.getMessage());
                 } finally {
                     // The reader is closed in finally on every path once it was opened.
                     if (reader != null) {
                         try {
                             reader.close();
                         } catch (IOException e) {
                             e.printStackTrace();
                         }
                     }
                 }
             }
         });
     }



     /**
      * Builds the delivered URL for marketingId under the client's tenant and hands it to
      * sendMarketingStatusChanged. An empty tenant gives onError(-1, ...) on the calling thread,
      * which lets asyncDelivered store a retry.
      */
     private static void sendMarketingDelivered(String marketingId, String toUser, ValueCallBack<String> callBack) {
         String tenantId = ChatClient.getInstance().tenantId();
         if (TextUtils.isEmpty(tenantId)) {
             if (callBack != null) {
                 callBack.onError(-1, "tenantid isnot nullable");
             }
             return;
         }


         // The concatenated pattern reads
         // %1$s/v1/webimplugin/tenants/%2$s/marketing-tasks/%3$s/delivered; asyncDelivered
         // rebuilds the same string for its retry record, so both must change together.
         final String url = String.format("%1$s/v1/webimplugin/" + "tenants/" + "%2$s/marketing-tasks/" + "%3$s/" + "delivered", ChatClient.getInstance().kefuRestServer(), tenantId, marketingId);
         sendMarketingStatusChanged(url, toUser, callBack);
     }

     /**
      * Same as sendMarketingDelivered with the final segment opened; asyncOpened rebuilds this URL
      * for retries.
      */
     private static void sendMarketingOpened(String marketingId, String toUser, ValueCallBack<String> callBack) {
         String tenantId = ChatClient.getInstance().tenantId();
         if (TextUtils.isEmpty(tenantId)) {
             if (callBack != null) {
                 callBack.onError(-1, "tenantid isnot nullable");
             }
             return;
         }


         final String url = String.format("%1$s/v1/webimplugin/" + "tenants/" + "%2$s/marketing-tasks/" + "%3$s/" + "opened", ChatClient.getInstance().kefuRestServer(), tenantId, marketingId);
         sendMarketingStatusChanged(url, toUser, callBack);
     }

     /**
      * Same as sendMarketingDelivered with the final segment replied; asyncReplied rebuilds this
      * URL for retries.
      */
     private static void sendMarketingReplied(String marketingId, String toUser, ValueCallBack<String> callBack) {
         String tenantId = ChatClient.getInstance().tenantId();
         if (TextUtils.isEmpty(tenantId)) {
             if (callBack != null) {
                 callBack.onError(-1, "tenantid isnot nullable");
             }
             return;
         }



         final String url = String.format("%1$s/v1/webimplugin/" + "tenants/" + "%2$s/marketing-tasks/" + "%3$s/" + "replied", ChatClient.getInstance().kefuRestServer(), tenantId, marketingId);
         sendMarketingStatusChanged(url, toUser, callBack);
     }

     /**
      * Sends one marketing status change as an authenticated PUT on a pool thread. The login check
      * runs first on the caller's thread; then the visitor id for toUser is resolved from cache or
      * server under lock and sent as {"visitor_id": id}, and only a 2xx reply counts as success.
      * Every failure, including a null response that throws, reaches onError(-1, ...), which the
      * marketing callers use to store a retry.
      */
     private static void sendMarketingStatusChanged(final String remoteUrl, final String toUser, final ValueCallBack<String> callBack) {
         if (!ChatClient.getInstance().isLoggedInBefore()) {
             if (callBack != null) {
                 callBack.onError(-1, "please login first");
             }
             return;
         }

         // The work runs on the pool even when the caller is already a pool task, as in
         // asyncDelivered, so each change costs two pool submissions.
         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {
                 try {

                     String userId = "";
                     // Holding lock makes the cache check and the remote fetch a single step with
                     // respect to the other lookups that take lock.
                     synchronized (lock) {

                         // Keyed by toUser as passed, which the marketing callers have already
                         // stripped of any "#|" suffix.
                         String cacheIMNumber = KefuDBManager.getInstance().getVisitorUserId(toUser);
                         if (TextUtils.isEmpty(cacheIMNumber)) {

                             userId = getVisitorIdFromRemote(toUser);

                         }
                         else {

                             userId = cacheIMNumber;
                         }

                     }

                     // No visitor id means the server cannot match the task, so the change fails
                     // here and is left to the caller's retry handling.
                     if (TextUtils.isEmpty(userId)) {
                         if (callBack != null) {
                             callBack.onError(-1, "visitorid is null");
                         }

                         return;
                     }

                     String userName = ChatClient.getInstance().currentUserName();
                     String token = ChatClient.getInstance().accessToken();
                     String appKey = ChatClient.getInstance().appKey();

                     JSONObject body = new JSONObject();
                     body.put("visitor_id", userId);

                     HttpClient httpClient = new HttpClient(EMClient.getInstance().getContext());
                     httpClient.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                     httpClient.setReadTimeout(DEFAULT_READ_TIMEOUT);
                     HttpRequestBuilder requestBuilder = httpClient.put(remoteUrl);
                     // Same org, app, user and token query parameters as the GET lookups; an
                     // appKey without '#' throws and reaches onError.
                     requestBuilder.param("orgName", appKey.split("#")[0]);
                     requestBuilder.param("appName", appKey.split("#")[1]);
                     requestBuilder.param("userName", userName);
                     requestBuilder.param("token", token);

                     requestBuilder.content(body.toString().getBytes(), "application/json");
                     HttpResponse httpResponse = requestBuilder.execute();

                     int code = httpResponse.getStatusCode();
                     EMLog.d(TAG, "marketing status_code:" + code);
                     if (code >= 200 && code < 300) {

                         StringBuffer responseBody = new StringBuffer();
                         httpResponse.read(responseBody);
                         String result = responseBody.toString();

                         if (callBack != null) {
                             callBack.onSuccess(result);
                         }
                     }
                     else {

                         if (callBack != null) {
                             callBack.onError(-1, "send marketing status fail");
                         }
                     }
                 }
                 catch (Exception e) {

                     if (callBack != null) {
                         callBack.onError(-1, "error:" + e.getMessage());
                     }
                 }
             }
         });
     }


     /**
      * Runs the blocking getVisitorIdAndVecSessionId on a pool thread, so callBack fires there.
      */
     public static void asyncVisitorId(String toUser, final ValueCallBack<String> callBack){

         sendThreadPool.execute(new Runnable() {
             @Override
             public void run() {

                 getVisitorIdAndVecSessionId(toUser, callBack);
             }
         });
     }

    /**
     * Reports replied for every marketing task of the conversation that is currently in opened
     * state. The local rows are deleted before any request is sent, so a later call finds nothing;
     * a failed send is kept instead as a RequestInfo for asyncRequest. Each task gets its own pool
     * task, which in turn queues the actual PUT in sendMarketingStatusChanged.
     */
    public static void asyncReplied(String convasartionId) {

        if (!TextUtils.isEmpty(convasartionId)) {

            // Strips the "#|" suffix for the server-side visitor lookup; the DB queries below
            // still use the full conversation id.
            String orgName = convasartionId;
            if(convasartionId.contains("#|")){
                orgName = convasartionId.substring(0, convasartionId.indexOf("#|"));
            }

            List<String> marketingIds = KefuDBManager.getInstance().getMarketingIdsByConversationId(convasartionId, "opened");
            // No opened tasks for this conversation means nothing is sent and nothing is deleted.
            if (marketingIds == null || marketingIds.isEmpty()) return;

            KefuDBManager.getInstance().deleteMarketingInfoByConversationId(convasartionId, "opened");

            for (String s : marketingIds) {

                // Copied into finals so the anonymous Runnable and callback can capture them per
                // iteration.
                final String tempToUser = orgName;
                final String marketingId = s;
                sendThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {

                        MarketingHttpClient.sendMarketingReplied(marketingId, tempToUser, new ValueCallBack<String>() {
                            @Override
                            public void onError(int error, String errorMsg) {

                                // Rebuilds the URL sendMarketingReplied formed, reading the tenant
                                // again when the failure arrives; params holds the stripped
                                // visitor key so a replay resolves the same visitor.
                                final String url = String.format("%1$s/v1/webimplugin/" + "tenants/" + "%2$s/marketing-tasks/" + "%3$s/" + "replied", ChatClient.getInstance().kefuRestServer(),
                                        ChatClient.getInstance().tenantId(), marketingId);
                               RequestInfo requestInfo = new RequestInfo();
                               requestInfo.key = "marketing";
                               requestInfo.url = url;
                               requestInfo.params = tempToUser;

                                // Failures are stored under key marketing, the key asyncRequest
                                // reads back.
                                KefuDBManager.getInstance().addRequestInfo(requestInfo);
                            }

                            // Nothing to do on success; the status row was already removed.
                            @Override
                            public void onSuccess(String result) {

                            }
                        });
                    }
                });
            }


        }

    }

    /**
     * Reports opened for every task of the conversation still in delivered state. The rows move
     * from delivered to opened before sending, so asyncReplied can find them later whatever this
     * request's outcome; failures are stored as RequestInfo retries.
     */
    public static void asyncOpened(String convasartionId) {
        if (!TextUtils.isEmpty(convasartionId)) {

            String orgName = convasartionId;
            if(convasartionId.contains("#|")){
                orgName = convasartionId.substring(0, convasartionId.indexOf("#|"));
            }

            List<String> marketingIds = KefuDBManager.getInstance().getMarketingIdsByConversationId(convasartionId, "delivered");
            // No delivered tasks means no status change and no request.
            if (marketingIds == null || marketingIds.isEmpty()) return;

            KefuDBManager.getInstance().updateMarketingInfoStatusByConversationId(convasartionId, "delivered", "opened");

            for (String s : marketingIds) {

                final String tempToUser = orgName;
                final String marketingId = s;
                sendThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {

                        MarketingHttpClient.sendMarketingOpened(marketingId, tempToUser, new ValueCallBack<String>() {
                            @Override
                            public void onError(int error, String errorMsg) {

                                // Same retry record as in asyncReplied, built for the opened URL.
                                final String url = String.format("%1$s/v1/webimplugin/" + "tenants/" + "%2$s/marketing-tasks/" + "%3$s/" + "opened", ChatClient.getInstance().kefuRestServer(),
                                        ChatClient.getInstance().tenantId(), marketingId);
                                RequestInfo info = new RequestInfo();
                                info.key = "marketing";
                                info.url = url;
                                info.params = tempToUser;
                                KefuDBManager.getInstance().addRequestInfo(info);
                            }

                            @Override
                            public void onSuccess(String result) {

                            }
                        });
                    }
                });

            }


        }
    }

    /**
     * Records a delivered marketing task for toUser and reports it to the server on a pool thread;
     * an empty taskId or toUser does nothing. The local row uses the full toUser so asyncOpened
     * and asyncReplied can find it by conversation id, while the server call uses the part before
     * "#|".
     */
    public static void asyncDelivered(String taskId, String toUser) {
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(toUser)) return;

        // The row is written before the request, so the task is tracked locally even when the
        // report fails.
        KefuDBManager.getInstance().addMarketingInfo(taskId, toUser, "delivered");


        // For "acct#|x" tempToUser is "acct"; without the separator it is toUser unchanged.
        final String tempToUser = (toUser.contains("#|") ? toUser.substring(0, toUser.indexOf("#|")) : toUser);

        sendThreadPool.execute(new Runnable() {
            @Override
            public void run() {

                MarketingHttpClient.sendMarketingDelivered(taskId, tempToUser, new ValueCallBack<String>() {
                    @Override
                    public void onError(int error, String errorMsg) {

                        // Retry record for the delivered URL, with the tenant read again when the
                        // failure arrives.
                        final String url = String.format("%1$s/v1/webimplugin/" + "tenants/" + "%2$s/marketing-tasks/" + "%3$s/" + "delivered", ChatClient.getInstance().kefuRestServer(),
                                ChatClient.getInstance().tenantId(), taskId);
                        RequestInfo info = new RequestInfo();
                        info.key = "marketing";
                        info.url = url;
                        info.params = tempToUser;
                        KefuDBManager.getInstance().addRequestInfo(info);
                    }

                    @Override
                    public void onSuccess(String result) {

                    }
                });
            }
        });


    }



    /**
     * Replays every stored marketing request from the calling thread: each stored URL and visitor
     * key is passed again to sendMarketingStatusChanged, which queues the PUT on the pool. A row
     * is deleted only when its replay succeeds; a failed replay keeps the row and adds no new one,
     * since this onError does nothing. Any exception, such as from the DB read, is swallowed.
     */
    public static void asyncRequest(){


        try {
            List<RequestInfo> requestInfoList = KefuDBManager.getInstance().getRequestInfoByKey("marketing");
            if(requestInfoList == null || requestInfoList.isEmpty()){
                return;
            }

            // info is a fresh variable on each iteration, so each success callback deletes the row
            // of its own request.
            for (RequestInfo info : requestInfoList) {

                sendMarketingStatusChanged(info.url, info.params, new ValueCallBack<String>() {
                    @Override
                    public void onError(int error, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(String result) {

                        // Deletion by id removes just this replayed record, leaving others still
                        // pending.
                        KefuDBManager.getInstance().deleteRequestInfoById(info.id);
                    }
                });

            }


        } catch (Exception e) {

        }


    }
}
