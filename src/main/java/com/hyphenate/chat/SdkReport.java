/*
 * Sends a one-time SDK usage record per user name through MarketingHttpClient.reportSdk, building
 * the JSON body from device, app, SDK and preference data. loginReport checks a per-user flag in
 * PreferenceUtil, sends once on the caller's thread, and sets the flag only on success. A failed
 * first send schedules up to two more attempts on a two-thread pool, each after a two-second sleep
 * and only while ChatClient still reports a prior login. getContent returns an empty string when
 * no user name is stored, and loginReport still sends that empty string.
 */
package com.hyphenate.chat;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.hyphenate.helpdesk.util.Log;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

class SdkReport {

    /**
     * Written by loginReport on the caller's thread and read by the retry task on a pool thread.
     * The retry uses whatever value is current when it runs, not one captured at scheduling.
     */
    private volatile String mUserName;
    private static final String TAG = "SdkReport";
    private static SdkReport sSdkReport;
    //重试间隔 2s
    private static final int sTime = 2000;
    /**
     * Two fixed threads are created once with the singleton, and retry tasks from repeated
     * loginReport calls queue here.
     */
    private final ExecutorService mSendThreadPool;

    private SdkReport() {
        mSendThreadPool = Executors.newFixedThreadPool(2);
    }

    /**
     * 获取SdkReport对象
     */
    public static SdkReport getSdkReport() {
        // Double-checked lazy init on SdkReport.class, so the first caller creates the instance
        // together with its thread pool.
        if (sSdkReport == null) {
            synchronized (SdkReport.class) {
                if (sSdkReport == null) {
                    sSdkReport = new SdkReport();
                }
            }
        }
        return sSdkReport;
    }

    /**
     * 组装上报用的json内容，用户名为空时返回空字符串
     */
    public String getContent() throws Exception {
        String username = PreferenceUtil.getInstance().getUsername();
        if (TextUtils.isEmpty(username)) {
            Log.e(TAG, "SdkReport getContent username = null.");
            return "";
        }
        JSONObject content = new JSONObject();
        //系统版本
        content.put("sys_version", Build.VERSION.SDK_INT);
        //客户引入我们sdk的app包名
        if (ChatClient.getInstance().getContext() != null) {
            content.put("packageName", ChatClient.getInstance().getContext().getPackageName());
        }
        //平台id 目前为 android：10
        content.put("platform_id", 10);
        //获取客服sdk当前版本
        if (ChatClient.getInstance() != null) {
            content.put("sdk_versions", ChatClient.getInstance().getReportSdkVersion());
        }
        //添加时间戳
        content.put("timestamp", System.currentTimeMillis());
        //判断对象是否为空
        if (PreferenceUtil.getInstance() != null) {
            // The id is resolved in order: a stored report UUID, then the stored unique id, then a
            // new random UUID. Only the random case is saved with setSdkReportUUid, so an id taken
            // from getUniqueId is looked up again on every call.
            String sdkReportUUid = PreferenceUtil.getInstance().getSdkReportUUid();
            if (TextUtils.isEmpty(sdkReportUUid)) {
                //先取已有的唯一id
                sdkReportUUid = PreferenceUtil.getInstance().getUniqueId();
                if (TextUtils.isEmpty(sdkReportUUid)) {
                    sdkReportUUid = UUID.randomUUID().toString();
                    //将这个uuid记录起来，以后就不用每次都生成
                    PreferenceUtil.getInstance().setSdkReportUUid(sdkReportUUid);
                }
            }
            content.put("platform_uuid", sdkReportUUid);
        }
        //设备型号
        content.put("equipment", Build.MODEL);
        //客户当前的登陆名 客户在自己的系统登陆，需要客户登陆名
        content.put("visitorUserName", username);
        //AppKey
        content.put("appKey",ChatClient.getInstance().appKey());
        Log.e(TAG, "content = " + content);
        return content.toString();
    }

    public void loginReport() throws Exception {
        mUserName = PreferenceUtil.getInstance().getUsername();
        // A true flag means this user was already reported, so nothing is sent again.
        boolean isReporting = PreferenceUtil.getInstance().getSdkReport(mUserName);
        if (isReporting) {
            return;
        }
        String tenantId = ChatClient.getInstance().tenantId();
        String content = getContent();
        // The first attempt runs on the caller's thread, and its boolean result decides between
        // marking the user reported and scheduling retries.
        boolean isOK = MarketingHttpClient.reportSdk(tenantId,content);
        if (isOK) {
            PreferenceUtil.getInstance().setSdkReport(mUserName, isOK);
        } else {
            if (mSendThreadPool != null) {
                mSendThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each sleep has a login check before and after it, so logging out
                            // during the wait stops any further attempts.
                            if (!ChatClient.getInstance().isLoggedInBefore()){
                                Log.e(TAG, "loginReport isLoggedInBefore = false");
                                return;
                            }
                            String mName = mUserName;
                            boolean reporting = PreferenceUtil.getInstance().getSdkReport(mName);
                            if (reporting) {
                                return;
                            }
                            SystemClock.sleep(sTime);
                            if (!ChatClient.getInstance().isLoggedInBefore()){
                                Log.e(TAG, "loginReport isLoggedInBefore = false");
                                return;
                            }
                            String retryTenantId = ChatClient.getInstance().tenantId();
                            // The content is rebuilt once here with a fresh timestamp, and the
                            // third attempt reuses it unchanged.
                            String retryContent = getContent();
                            boolean isOK = MarketingHttpClient.reportSdk(retryTenantId,retryContent);
                            Log.e(TAG, "loginReport setSdkReport 2 mame = " + mName + "，isOK = " + isOK);
                            if (isOK) {
                                PreferenceUtil.getInstance().setSdkReport(mName, isOK);
                                return;
                            }
                            SystemClock.sleep(sTime);
                            if (!ChatClient.getInstance().isLoggedInBefore()){
                                Log.e(TAG, "loginReport isLoggedInBefore = false");
                                return;
                            }
                            isOK = MarketingHttpClient.reportSdk(retryTenantId,retryContent);
                            Log.e(TAG, "loginReport setSdkReport 3 mame = " + mName + "，isOK = " + isOK);
                            if (isOK) {
                                PreferenceUtil.getInstance().setSdkReport(mName, isOK);
                            }
                        } catch (Exception e) {
                            // Any exception, including one thrown by getContent, ends the retries
                            // with only this log line, and the reported flag stays unset.
                            Log.e(TAG, "loginReport setSdkReport error = " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

}
