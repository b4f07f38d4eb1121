/*
 * Uploads one finished daily log file and deletes the older ones. uploadLogs sorts the directory's
 * file names and picks the newest one that is not today's. It wraps what b.a returns for that file
 * with buildErrorJson and hands the result to the listener's logCollect. It then deletes older
 * files, keeping the target if the upload failed. startUpload runs UploadTask on a new thread,
 * upload is a static entry to uploadLogs, and uploadLogs is synchronized so calls on one manager
 * never overlap.
 */
package com.alipay.sdk.m.log;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.alipay.sdk.m.l0.a;
import com.alipay.sdk.m.d0.b;
import s.NameUtils;

public class LogManager {
    public File logDir = null;

    public a logCollectListener = null;

    public LogManager(String dir, a listener) {
        logDir = new File(dir);
        logCollectListener = listener;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTodayLogName() {
        Date date = Calendar.getInstance().getTime();
        // uploadLogs compares file names against this output, so today's file is recognized only
        // when its name matches it exactly.
        return NameUtils.concat(new SimpleDateFormat("").format(date), ".log");
    }

    /**
     * 分析日志文件，将最近一个非当天的日志内容组织成JSON串上传，并删除较早的日志文件
     *
     * @throws JSONException
     */
    public final synchronized void uploadLogs() throws JSONException {

        if (logDir == null) {
            return;
        }
        if (!logDir.exists() || !logDir.isDirectory() || logDir.list().length == 0) {
            return;
        }

        List<String> logFiles = new ArrayList<String>();

        String[] files = logDir.list();// 获取日志文件列表
        for (String file : files) {//日志文件名排好队，最近日期的放在最后
            logFiles.add(file);
        }

        // Names are sorted as strings, so the last entry is the newest only if the file names sort
        // by date.
        Collections.sort(logFiles);

        String logFileName = logFiles.get(logFiles.size() - 1);// 最近日期的日志文件
        // logsNum is how many files, counted from the oldest, are deleted at the end.
        int logsNum = logFiles.size();

        if (logFileName.equals(getTodayLogName())) {
            if (logFiles.size() < 2) {
                return;
            }

            logFileName = logFiles.get(logFiles.size() - 2);
            logsNum--;
        }

        String filePath = logDir.getAbsolutePath();
        String errorContent = b.a(filePath, logFileName);
        errorContent = buildErrorJson(errorContent);

        // 上传失败时保留待上传的文件
        if (!logCollectListener.logCollect(errorContent)) {
            // Example with [a, b, today]: the target is b and logsNum is 2, so success deletes a
            // and b, while failure lowers logsNum to 1 and deletes only a, leaving b for the next
            // run.
            logsNum--;
        }

        //删除较早的日志文件
        for (int i = 0; i < logsNum; i++) {
            String fileName = logFiles.get(i);
            File file = new File(logDir, fileName);
            file.delete();
        }
    }

    /**
     * 将错误的内容放入JSON结构中，随日志采集接口一并上传
     */
    public static String buildErrorJson(String error) {
        JSONObject errObj = new JSONObject();
        try {
            errObj.put("type", "");
            errObj.put("error", error);
        }
        catch (Exception e) {
            // A failed put yields an empty string instead of an exception.
            return "";
        }
        return errObj.toString();
    }

    /**
     * 开启一个新的线程异步上传
     */
    public void startUpload(final Context context) {
        new Thread(new UploadTask(this)).start();
    }

    public static void upload(LogManager manager) throws JSONException {
        manager.uploadLogs();
    }

}
