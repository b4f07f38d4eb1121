/*
 * Sends log and data reports through two RPC service proxies obtained once in the constructor,
 * both built with an option that carries the app name. logCollect sends an encoded JSON string and
 * returns the response's success flag. report runs a ReportTask on a new thread and polls the
 * static lastResult until it is set or about five minutes pass. getInstance keeps one shared
 * instance, and the static lastResult is the only channel through which report sees an outcome.
 */
package com.alipay.sdk.m.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.x;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import com.alipay.sdk.m.util.StringUtils;

public class LogReporter implements ReportClient {

    public static LogReporter singleton = null;

    public x rpcClient = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;
    public static DataReportResult lastResult = null;

    public LogReporter(Context context, String appName) {
        super();

        ab rpcOption = new ab();
        rpcOption.a(appName);

        rpcClient = new h(context);
        bugTrackService = rpcClient.a(BugTrackMessageService.class, rpcOption);
        dataReportService = rpcClient.a(DataReportService.class, rpcOption);
    }

    /**
     * 上报日志
     */
    @Override
    public boolean logCollect(String logJson) throws JSONException {
        if (StringUtils.isEmpty(logJson)) {
            return false;
        }
        if (bugTrackService != null) {
            String result = null;
            try {
                // Any error from the call is swallowed, leaving result null so the method returns
                // false.
                result = bugTrackService.logCollect(StringUtils.encode(logJson));
            }
            catch (Throwable t) {
            }
            if (!StringUtils.isEmpty(result)) {
                // A response that is not valid JSON throws JSONException to the caller.
                JSONObject jsonObj = new JSONObject(result);
                return (Boolean) jsonObj.get("success");
            }
            return false;
        }
        return false;
    }

    /**
     * 集成方框架里，应单例模式调用
     */
    public synchronized static LogReporter getInstance(Context context, String appName) {
        // Only the first call's context and app name are used; later arguments are ignored.
        if (singleton == null) {
            singleton = new LogReporter(context, appName);
        }
        return singleton;
    }

    /**
     * 上报数据，最多等待5分钟
     *
     * @throws InterruptedException
     */
    @Override
    public DataReportResult report(DataReportRequest reportRequest) throws InterruptedException {
        if (reportRequest == null) {
            return null;
        }
        if (dataReportService != null) {
            // lastResult is cleared first so a result left by an earlier call cannot end the wait.
            setLastResult(null);
            Thread task = new Thread(new ReportTask(this, reportRequest));
            task.start();

            // The budget is 300000 ms, used up 50 ms per sleep; because the loop also runs at
            // exactly 0, it can sleep 6001 times before giving up and returning null.
            int input = 1000 * 60 * 5;
            while (getLastResult() == null && input >= 0) {
                Thread.sleep(50);
                input = input - 50;
            }
        }
        // When dataReportService is null there is no wait, and whatever lastResult already holds
        // is returned.
        return getLastResult();
    }

    public static DataReportService getDataReportService(LogReporter logReporter) {
        return logReporter.dataReportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static DataReportResult setLastResult(DataReportResult paramDataReportResult) {
        // Returns its argument so a caller can set and use the value in one expression.
        LogReporter.lastResult = paramDataReportResult;
        return paramDataReportResult;
    }

}
