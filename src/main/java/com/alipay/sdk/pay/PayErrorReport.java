/*
 * Sends one payment error with device details to the server's error-report endpoint. reportError
 * gathers the app version from the package manager and every static field of Build, read through
 * reflection, into a Properties table. From it, it picks the model, version and fingerprint, then
 * adds the error text and a network flag. It posts the map on the IO scheduler and ignores both
 * the response and any error.
 */
package com.alipay.sdk.pay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.quatenix.common.util.IntentUtil;
import com.quatenix.modulebase.network.HttpResult;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import utils.AppUtils;
import utils.LogUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Properties;

import app.layout2.ApiRequestHelper;

import mainthread.MainScheduler;

import app.net.api.ApiRequest;

import schedulers.IoScheduler;

import app.net.api.ProgressSubscriber;

public class PayErrorReport {
    /**
     * Free-form description of the failed payment; AlipayHelper passes a prefix, result, memo and
     * order string joined by underscores.
     */
    private final String pay_type;
    private final String error_code;

    private PayErrorReport(String pay_type, String error_code) {
        this.pay_type = pay_type;
        this.error_code = error_code;
    }

    public static PayErrorReport getInstance(String pay_type, String error_code) {
        return new PayErrorReport(pay_type, error_code);
    }

    public void reportError() {
        HashMap<String, String> reportMap = new HashMap<>();
        Context context = AppUtils.getAppContext();
        Properties deviceProps = new Properties();
        try {
            PackageInfo packageInfo = PrivacyProxyCall.Proxy.getPackageInfo(context.getPackageManager(), context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                // The ternary covers the whole concatenation: a null versionName gives "not set",
                // otherwise the name plus "_" and the build tag.
                deviceProps.put("versionName", packageInfo.versionName == null ? "not set" : packageInfo.versionName + "_" + ApiRequestHelper.getBuildTag());
                deviceProps.put("versionCode", "" + packageInfo.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logError("Error while collect package info", e);
        }

        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                // Each value is turned into a string, so a null field becomes the text "null"
                // instead of failing Properties.put, which rejects null values.
                deviceProps.put(field.getName(), "" + field.get(null));
            } catch (Exception e) {
                LogUtils.logError("Error while collect crash info", e);
            }
        }
        // getProperty returns null for keys that were not collected, for example when the package
        // lookup failed, and the HashMap keeps such null values.
        reportMap.put("device_model", deviceProps.getProperty("MODEL"));
        reportMap.put("app_version", deviceProps.getProperty("versionName"));
        reportMap.put("system_version", deviceProps.getProperty("FINGERPRINT"));
        reportMap.put("error_content", pay_type + "-->" + error_code);
        reportMap.put("network_type", IntentUtil.checkNetwork(AppUtils.getAppContext()) ? "2" : "1");

        ApiRequest request = ApiRequest.forModule("/app/log/errorreport");
        request.method = 2;
        request.putParams(reportMap);
        // The request runs off the main thread and both callbacks are empty, so a failed report is
        // dropped without notice.
        request.createObservable()
                .subscribeOn(IoScheduler.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>() {
                    @Override
                    public void _onError(String message) {
                    }

                    @Override
                    public void _onNext(HttpResult httpResult) {
                    }
                });
    }
}
