/*
 * Runs a started Android service that takes a JSON map of upload parameters from the intent,
 * optionally records it as a row in the upload table, uploads any local images, then submits the
 * remaining parameters to a server path and reports the result. startUpload parses the map into
 * shared fields (params, imagePaths, uploadedImages, pid, platform flags), posts a start event,
 * shows an ongoing notification keyed by pid and calls uploadImages. uploadImages moves the
 * network work onto a new thread, where submitInfo runs either directly or after every image has a
 * URL. submitInfo ends in finishUpload or failUpload, which cancel the notification, update the
 * draft and GlobalCache.uploadingPids, send the result event and a toast through the main-thread
 * handler, and stop the service.
 */
package com.quatenix.common.upload;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import cache.GlobalCache;

import com.quatenix.dormelix.R;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dbflow5.config.FlowManager;
import com.dbflow5.query.SQLite;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.util.AppDirUtils;
import com.quatenix.dormelix.Classes.draft.DraftManager;
import com.quatenix.dormelix.common.database.main.MainDBManager;
import com.quatenix.dormelix.common.database.main.UploadTable;
import com.quatenix.dormelix.common.database.main.UploadTable_Table;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.network.HttpRequest;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.utils.TinyUtils;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 此类基本废弃
 */
@Deprecated
public class UploadService extends Service {
    /**
     * Log tag used by failUpload and logInfo.
     */
    private static final String TAG = "PondUploadIntentService";

    /**
     * Codes handled by handler: MSG_START, MSG_SUCCESS and MSG_FAILED post an UploadEvent carrying
     * 1, 3 or 4, and MSG_TOAST shows msg.obj as a short toast.
     */
    private static final int MSG_START = 1;
    private static final int MSG_TOAST = 2;
    private static final int MSG_SUCCESS = 3;
    private static final int MSG_FAILED = 4;


    /**
     * Set true once a start command carries the uploadInfo extra, and reset only in onDestroy,
     * which follows the stopSelf call at the end of each upload.
     */
    public static boolean isRunning = false;

    /**
     * Maps each local image path to its uploaded URL; seeded from upload_image_result so that
     * images uploaded on an earlier attempt are not sent again.
     */
    private Map<String,String> uploadedImages = new HashMap<>();
    private List<String> imagePaths           = new ArrayList<>();
    private String compressDir;
    /**
     * When true, the parameters are stored in the upload table, a failure writes its message
     * there, and success deletes the draft.
     */
    private boolean saveDraft = true;
    private Context context;
    /**
     * Each is 1 unless its params value is exactly "2"; imagePlatform goes to ImageUploader and
     * submitPlatform to the request builder.
     */
    private int imagePlatform = 1;
    private int submitPlatform = 1;
    /**
     * Identifies this upload in the table, as the notification id and in
     * GlobalCache.uploadingPids.
     */
    private int pid = 0;

    private String uploadFailedMsg = "图片上传失败，请稍后重试！";
    private HashMap<String, String> params;
    private NotificationManager notificationManager;
    private Tiny.FileCompressOptions tinyOptions;

    /**
     * Bound to the main looper, so events and toasts sent from the worker threads are delivered on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case MSG_TOAST:
                    ToastUtils.showShort(msg.obj.toString());
                    break;
                case MSG_START:
                    EventBus.getDefault().post(new UploadEvent(1));
                    break;
                case MSG_SUCCESS:
                    EventBus.getDefault().post(new UploadEvent(3));
                    break;
                case MSG_FAILED:
                    EventBus.getDefault().post(new UploadEvent(4));
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // finishUpload deletes this directory again after a successful submission.
        compressDir = AppDirUtils.getExternalDir() + File.separator +
                AppUtils.getAppPackageName() + File.separator + "compress";
        FileUtils.createOrExistsDir(compressDir);
        tinyOptions = TinyUtils.getTinyOptions();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Parsing, database work and the notification run on the main thread; only the network
        // steps move to worker threads.
        startUpload(intent);
        // The default return lets the system restart the service with a null intent, which
        // startUpload ignores at its first check.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }

    private void startUpload(Intent intent) {
        if (intent == null || !intent.hasExtra("uploadInfo")) {
            return;
        }

        isRunning = true;

        // uploadInfo holds the JSON of a String-to-String map, as start2 writes it.
        params = GsonUtils.getGson().fromJson(intent.getStringExtra("uploadInfo"), new TypeToken<HashMap<String, String>>() {
        }.getType());

        if (params == null) return;

        // Boolean.parseBoolean turns any value other than a case-insensitive "true" into false;
        // without the key, drafts stay enabled.
        saveDraft = true;
        if (params.containsKey("upload_save_draft")) {
            saveDraft = Boolean.parseBoolean(params.get("upload_save_draft"));
        }
        imagePlatform = 1;
        submitPlatform = 1;
        if (String.valueOf(2).equals(params.get("api_platform_upload_image"))) {
            imagePlatform = 2;
        }
        if (String.valueOf(2).equals(params.get("api_platform_submit_info"))) {
            submitPlatform = 2;
        }

        // Without local_image_path_list the list stays empty and uploadImages goes straight to
        // submission.
        imagePaths = new ArrayList<>();
        String assetsStr = params.get("local_image_path_list");
        if (assetsStr != null) {
            List<String> assets = GsonUtils.getGson().fromJson(assetsStr, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (assets != null) {
                imagePaths.addAll(assets);
            }
        }

        // Holds the path-to-URL map saved by an earlier attempt.
        String resultStr = params.get("upload_image_result");
        if (resultStr != null) {
            Map<String, String> assets = GsonUtils.getGson().fromJson(resultStr, new TypeToken<HashMap<String, String>>() {
            }.getType());
            uploadedImages.putAll(assets);
        }

        // A non-empty upload_pid must be a decimal integer or parseInt throws; otherwise a new id
        // is drawn. Writing it back keeps the id in the params stored with the draft.
        String pidStr = params.get("upload_pid");
        if (!TextUtils.isEmpty(pidStr)) {
            pid = Integer.parseInt(pidStr);
        } else {
            pid = generateId(pid);
        }
        params.put("upload_pid", String.valueOf(pid));

        // Inserts a row when none has this pid; otherwise the existing row gets draft type "0" and
        // fresh params and image list.
        if (saveDraft) {
            if (SQLite.selectCountOf().from(UploadTable.class)
                    .where(UploadTable_Table.pid.eq(String.valueOf(pid)))
                    .count(MainDBManager.getDatabaseWrapper()) == 0) {
                UploadTable table = UploadTableMapper.fromParams(params);
                FlowManager.getModelAdapter(UploadTable.class).save(table, MainDBManager.getDatabaseWrapper());
            } else {
                UploadTable table = SQLite.select()
                        .from(UploadTable.class)
                        .where(UploadTable_Table.pid.eq(params.get("upload_pid")))
                        .querySingle(MainDBManager.getDatabaseWrapper());

                if (table != null) {
                    table.setDarft_type("0");
                    table.setParams(GsonUtils.toJson(params));
                    table.setImagePath(GsonUtils.toJson(imagePaths));
                    FlowManager.getModelAdapter(UploadTable.class).update(table, MainDBManager.getDatabaseWrapper());
                }
            }
        }

        if (GlobalCache.uploadingPids == null) {
            GlobalCache.uploadingPids = new ArrayList<>();
        }
        // Added before uploading starts; finishUpload and failUpload remove it again.
        GlobalCache.uploadingPids.add(String.valueOf(pid));

        handler.sendEmptyMessage(MSG_START);
        // The pid doubles as the notification id so finishUpload and failUpload can cancel it;
        // FLAG_NO_CLEAR stops the user dismissing it while sending.
        final Notification n = NotificationUtils.getNotification(
                NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG,
                (NotificationCompat.Builder mBuilder) -> configureNotification(mBuilder)
        );
        n.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(pid, n);

        uploadImages();
    }

    /**
     * Draws from 0 to 99998 and draws again only when the result equals the given pid; e.g. with
     * pid 0, a draw of 0 repeats and a draw of 42 returns 42.
     */
    private int generateId(int pid) {
        int id = new Random().nextInt(99999);
        if (id == pid) {
            return generateId(pid);
        }
        return id;
    }

    /**
     * Both branches use a new thread because uploadImage and submitInfo make blocking network
     * calls.
     */
    private void uploadImages() {
        if (imagePaths.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    submitInfo();
                }
            }).start();
            return;
        }
        logInfo("正在上传图片");
        final List<String> paths = imagePaths;
        new Thread(new Runnable() {
            public void run() {
                List<String> pathList = new ArrayList();

                // Cached URLs are reused; a failed image is left out of pathList but the loop
                // continues, so later images are still uploaded and cached.
                for (String imagePath : paths) {
                    if (uploadedImages.get(imagePath) != null) {
                        pathList.add(uploadedImages.get(imagePath));
                        continue;
                    }
                    String uploadPath = uploadImage(imagePath);
                    if (uploadPath != null) {
                        pathList.add(uploadPath);
                        uploadedImages.put(imagePath, uploadPath);
                    }
                }

                // Stored before the success check, so failUpload saves partial results in the
                // draft and a retry with these params skips finished images.
                params.put("upload_image_result", GsonUtils.toJson(uploadedImages));
                // Submission needs a URL for every path; e.g. three paths with one failure give a
                // pathList size of 2 and the upload fails. The URLs join in path order with
                // commas.
                if (pathList.size() == paths.size()) {
                    StringBuilder imgStr = new StringBuilder();
                    for (String url : pathList) {
                        if (imgStr.length() > 0) {
                            imgStr.append(",");
                        }
                        imgStr.append(url);
                    }

                    params.put("images", imgStr.toString());
                    submitInfo();
                } else {
                    failUpload(uploadFailedMsg);
                }
            }
        }).start();
    }

    /**
     * Returns the uploaded URL, or null when ImageUploader throws or returns null; the local map,
     * which shadows the field, only carries upload_image_domain as type.
     */
    private String uploadImage(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("type", this.params.get("upload_image_domain"));

        UploadImageResult result = null;
        try {
            result = ImageUploader.upload(url, imagePlatform, params);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result != null) {
            return ImageUploader.toUrl(result);
        } else {
            return null;
        }
    }

    /**
     * Sends a copy of params so the stored draft keeps its bookkeeping keys, which are removed
     * only from what goes to the server.
     */
    private void submitInfo() {
        Map<String, String> uploadParams = new HashMap(params);

        uploadParams.remove("upload_pid");
        uploadParams.remove("local_image_path_list");
        uploadParams.remove("upload_image_result");
        uploadParams.remove("upload_image_domain");
        uploadParams.remove("upload_draft_tag");
        uploadParams.remove("upload_info_url_path");
        uploadParams.remove("upload_notification_title");
        uploadParams.remove("draft_edit_page_class_name");
        uploadParams.remove("draft_lable");
        uploadParams.remove("draft_edit_page_extras");
        uploadParams.remove("api_platform_submit_info");
        uploadParams.remove("api_platform_upload_image");

        HttpRequest request = HttpRequestBuilder.create(params.get("upload_info_url_path"))
                .platform(submitPlatform)
                .params(uploadParams)
                .mode(2)
                .build();
        final HttpResponse<String> response = SyncHttpClient.execute(request.getCall(), request.getConfig());
        // A positive code counts as success and its message becomes the toast; a code of zero or
        // less, a parse exception or an unsuccessful response leads to failUpload.
        if (response.isSuccessful()) {
            try {
                HttpResult ret = new HttpResult();
                ret.parse(response.body());
                if (ret.code > 0) {
                    finishUpload(ret.message);
                } else {
                    failUpload(ret.message);
                }
            } catch (Exception e) {
                LogUtils.e(e);
                failUpload("提交失败，请稍后重试！");
            }
        } else {
            LogUtils.e(response.error());
            failUpload("提交失败，请稍后重试！");
        }
    }

    private void configureNotification(NotificationCompat.Builder builder) {
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(TextUtils.isEmpty(params.get("upload_notification_title")) ? "钓鱼人" : params.get("upload_notification_title"))
                .setContentText("发送中")
                .setTicker("发送中");
    }

    /**
     * Runs on a worker thread, so UI work goes through handler; MSG_SUCCESS is queued before the
     * toast.
     */
    private void finishUpload(String msg) {
        notificationManager.cancel(pid);
        FileUtils.delete(compressDir);
        if (saveDraft) {
            DraftManager.delete(params.get("upload_pid"));
        }
        GlobalCache.uploadingPids.remove(params.get("upload_pid"));
        handler.sendEmptyMessage(MSG_SUCCESS);

        Message message = handler.obtainMessage();
        message.obj = msg;
        message.what = MSG_TOAST;

        handler.sendMessage(message);
        stopSelf();
    }

    /**
     * The draft row keeps the error message and the latest params, including upload_image_result,
     * so a later attempt can resume.
     */
    private void failUpload(String msg) {
        LogUtils.e(TAG, msg);
        notificationManager.cancel(pid);
        // This local string shadows the int field, which the cancel call above has already used.
        String pid = params.get("upload_pid");
        if (saveDraft) {
            UploadTable table = SQLite.select()
                    .from(UploadTable.class)
                    .where(UploadTable_Table.pid.eq(pid))
                    .querySingle(MainDBManager.getDatabaseWrapper());
            if (table != null) {
                table.setError_msg(msg);
                table.setParams(GsonUtils.toJson(params));
                FlowManager.getModelAdapter(UploadTable.class).update(table, MainDBManager.getDatabaseWrapper());
            }
        }

        GlobalCache.uploadingPids.remove(pid);
        handler.sendEmptyMessage(MSG_FAILED);

        Message message = handler.obtainMessage();
        message.obj = msg;
        message.what = MSG_TOAST;
        handler.sendMessage(message);
        stopSelf();
    }

    private void logInfo(String msg) {
        LogUtils.i(TAG, msg);
    }

    /**
     * Serialises the map to JSON under uploadInfo, the only extra startUpload reads.
     */
    public static void start2(Activity activity, Map<String, String> uploadParams) {
        Intent intent = new Intent(activity, UploadService.class);
        intent.putExtra("uploadInfo", GsonUtils.toJson(uploadParams));
        activity.startService(intent);
    }
}
