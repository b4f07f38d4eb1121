/*
 * Downloads an update APK in the background and installs it once the file is complete.
 * onHandleIntent checks the url and version extras, posts a progress notification and streams the
 * file into the public Downloads directory under a temporary .lock name. The download callbacks
 * then drop the notification and call finalizeDownload, which renames the file on an IO thread and
 * hands it to the installer. The notification builder, manager and id live in fields shared by
 * these callbacks.
 */
package com.quatenix.dormelix.Classes.Common.version;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.quatenix.dormelix.R;

import java.io.File;
import java.util.Random;

/**
 * app version update Service
 */
public class AppUpdateService extends IntentService {

    /**
     * Every download uses the same channel id, so the channel is registered once and then reused.
     */
    private static final String CHANNEL_ID = "update_channel_id";
    private static final String CHANNEL_NAME = "应用升级通知";
    private static final String CHANNEL_DESCRIPTION = "app update notification";
    private Context context; // 上下文
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager; // 通知栏管理器
    private int notificationId; // 每次更新应该重新生成id 通知栏会重新通知
    private NotificationChannel notificationChannel; // 通知栏样式


    /**
     * A constructor is required, and must call the super {@code IntentService(String)}
     * constructor with a name for the worker thread.
     */
    public AppUpdateService() {
        super("AppUpdateService");
    }


    /**
     * 安装下载的apk文件
     *
     * @param context  上下文
     * @param filePath 下载apk文件地址
     */
    public static void deleteFile(Context context, String filePath) {
        // Passes the path straight to AppUtils.installApp, which starts the install of that APK.
        AppUtils.installApp(filePath);
    }

    /**
     * 下载完成后对 .lock 文件的剥离和处理
     */
    private void finalizeDownload(final String filePath) {
        // The copy runs on an IO pool thread, and onSuccess and onFail are delivered back on the
        // main thread, where the install and the toast happen.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                // 移除末尾后缀
                if (FileUtils.isFileExists(filePath + ".lock")) {
                    // The replace listener returns true, so an existing file at filePath is
                    // overwritten. The .lock file is deleted only after a successful copy, so a
                    // failed copy leaves it in place.
                    if (FileUtils.copy(filePath + ".lock", filePath, (srcFile, destFile) -> {
                        return true;
                    })) {
                        FileUtils.delete(filePath + ".lock");
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {

                // Checked again because the background step may have copied nothing.
                if (FileUtils.isFileExists(filePath)) {
                    // 处理下载好的 apk 文件
                    AppUpdateService.deleteFile(context, filePath);

                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils.showLong("下载失败");
            }
        });

    }

    // 服务创建调用
    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The range is 0 to 99998, so successive downloads usually get separate notifications.
        notificationId = new Random().nextInt(99999); // 每次更新应该重新生成id 通知栏会重新通知

        final String url = intent.getStringExtra("url");
        final String version = intent.getStringExtra("version");
        // Both extras are required, and the download is skipped if either is missing.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(version))
            return;

        // saveTo
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        if (!storageDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            storageDir.mkdirs();
        }

        //  notification channel
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later a notification needs a channel. The channel object is
            // cached in a field and registered with the manager only if the system does not
            // already know the id.
            notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setDescription(CHANNEL_DESCRIPTION);
            }
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null)
                notificationManager.createNotificationChannel(notificationChannel);
        } else {
            notificationBuilder = new NotificationCompat.Builder(context);
        }

        notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
        notificationBuilder.setContentTitle("钓鱼人");
        notificationBuilder.setContentText("版本升级");
        notificationBuilder.setTicker("钓鱼人" + "版本升级");

        // Max 0 with progress 0 shows no bar at first. The real bar appears with the first
        // throttled progress update.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setSound(null);
        notificationBuilder.setAutoCancel(true);
        Notification notification = notificationBuilder.build();
        // FLAG_NO_CLEAR stops the user from swiping away or clearing the notification while the
        // download runs.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notificationManager.notify(notificationId, notification);

        String fileName = FileUtils.getFileName(url);
        final String filePath = storageDir.getAbsolutePath() + File.separator + fileName;
        // The file is written as name.lock, for example app.apk.lock, so a partial download never
        // sits at the final path. finalizeDownload strips the suffix.
        String temp = fileName + ".lock";// 临时文件
        try {
            AndroidNetworking.download(url,
                    storageDir.getAbsolutePath(), // 保存到全局的下载地址
                    // 文件名末尾拼接 .lock，下载完成后再去掉
                    temp)
                    .build()
                    .setDownloadProgressListener(new DownloadProgressListener() {
                        // Starts at listener creation, so the first notification update comes only
                        // after 800 ms of downloading.
                        long lastProgressTime = System.currentTimeMillis();

                        @Override
                        public void onProgress(long bytesDownloaded, long totalBytes) {
                            long nowTime = System.currentTimeMillis();
                            // 约 800ms 更新一下
                            if (nowTime - lastProgressTime > 800) {
                                // Example: callbacks at 300 ms and 700 ms are skipped, and one at
                                // 850 ms updates the bar and resets the clock. The next update
                                // then needs a callback after 1650 ms.
                                notificationBuilder.setProgress((int) totalBytes, (int) bytesDownloaded, false);
                                notificationBuilder.setSound(null);
                                Notification notification = notificationBuilder.build();
                                notification.flags |= Notification.FLAG_NO_CLEAR;
                                notificationManager.notify(notificationId, notification);
                                lastProgressTime = nowTime;
                            }
                        }
                    })
                    .startDownload(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Removes the progress notification before the rename and install
                            // begin.
                            notificationManager.cancel(notificationId);
                            finalizeDownload(filePath);

                        }

                        @Override
                        public void onError(ANError anError) {
                            notificationManager.cancel(notificationId);
                            ToastUtils.showLong("下载失败");
                        }
                    });
        } catch (Exception e) {
            // 进度条消失
            notificationManager.cancel(notificationId);
            // Only exceptions thrown while building or starting the request land here. Failures
            // during the transfer arrive in onError.
            e.printStackTrace();
        }


    }


}
