/*
 * Queues uploads of a post made of form parameters plus image files, and shows each upload's
 * progress and result in a status-bar notification. onStartCommand runs startUpload on the main
 * thread first: it settles a numeric pid and notification id, writes or refreshes the UploadTable
 * row, posts a waiting notification and records its builder, then lets IntentService queue the
 * intent for onHandleIntent on the worker thread. The worker uploads each image not yet known in
 * imageInfoMap, folds the results into an images parameter and posts the form. Both paths end in
 * onUploadFinished, which updates the draft row, the notification and the shared
 * ConfigManager.uploadingPids list.
 */
package com.quatenix.dormelix.Classes.Common.upload;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dbflow5.config.FlowManager;
import com.dbflow5.query.SQLite;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.upload.UploadResultEvent;
import com.quatenix.common.upload.UploadHelper;
import com.quatenix.common.upload.UploadHttpClient;
import com.quatenix.common.upload.UploadImageResult;
import com.quatenix.common.upload.UploadResponse;
import com.quatenix.common.util.StringUtils;
import com.quatenix.dormelix.Classes.draft.DraftUtils;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.database.main.MainDBManager;
import com.quatenix.dormelix.common.database.main.UploadTable;
import com.quatenix.dormelix.common.database.main.UploadTable_Table;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.modulebase.network.HttpRequest;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.util.ExceptionUtils;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import config.ConfigManager;
import events.DraftUpdateEvent;

/**
 * Instance fields hold the state of the intent being handled; onHandleIntent clears them at the
 * start of each intent, since IntentService handles one intent at a time.
 */
public class UploadService extends IntentService {

    public static final String NOTIFICATION_TAG = "notification_upload_image";
    public static final String UPLOAD_TITLE = "上传图片";

    private static final int MSG_SUCCESS = 0;
    private static final int MSG_FAILURE = 1;
    private static final int MSG_START = 2;
    private static final int MSG_FINISH = 3;

    private Context context;
    private NotificationManager notificationManager;
    private int notificationId = 0;
    private String uploadTag;

    private final String notificationIdKey = "notificationId";
    /**
     * Notification builders keyed by notification id; startUpload adds one per intent, and
     * showProgress and onUploadFinished look it up again through the current notificationId.
     */
    private final ArrayMap<Integer, NotificationCompat.Builder> notificationBuilders = new ArrayMap<>();

    private Map<String, String> params = new HashMap<>();
    /**
     * Maps each image path to the string fields of its upload result, which buildImagesParam reads
     * as fileId, filePath, width and height.
     */
    private Map<String, Map<String, String>> imageInfoMap = new HashMap<>();
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Number of distinct paths in imagePaths, used as the divisor in updateProgress.
     */
    private int imageCount = 0;
    private int clientType = 1;

    /**
     * Outcome of one upload step; isSuccessful starts false and tipMessage carries the failure
     * text that is rethrown as an exception message.
     */
    private class ResultApi extends HAModel {
        public boolean isSuccessful;
        public String tipMessage;
    }

    /**
     * Built with no Looper while the service is created on the main thread, so messages sent from
     * the worker are handled on the main thread, where toasts and EventBus posts happen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START:
                    EventBus.getDefault().post(new UploadResultEvent(1));
                    break;
                case MSG_FINISH:
                    DraftUpdateEvent event = new DraftUpdateEvent();
                    EventBus.getDefault().post(event);
                    break;
                case MSG_SUCCESS:
                    ToastUtils.showLong("发送成功");
                    EventBus.getDefault().post(new UploadResultEvent(3));
                    break;
                case MSG_FAILURE:
                    ToastUtils.showLong(msg.obj!=null? msg.obj.toString() : "发送失败");
                    EventBus.getDefault().post(new UploadResultEvent(4));
                    break;
            }
        }
    };

    public UploadService() {
        super("UploadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = UploadService.this;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A fresh list on each creation of the service; onDestroy sets it to null, which is why
        // onUploadFinished checks it for null.
        ConfigManager.uploadingPids = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConfigManager.uploadingPids = null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            imageInfoMap.clear();
            imagePaths.clear();
            params.clear();
            // The id was stored in the intent by startUpload before the intent was queued, so this
            // matches the key used in notificationBuilders.
            notificationId = intent.getIntExtra(notificationIdKey, 0);
            if (!TextUtils.isEmpty(intent.getStringExtra("params"))) {
                Map<String, String> param = GsonUtils.getGson().fromJson(intent.getStringExtra("params"), new TypeToken<Map<String, String>>() {
                }.getType());
                params.putAll(param);
            }
            if (intent.getStringArrayListExtra("listImagePath") != null) {
                imagePaths.addAll(intent.getStringArrayListExtra("listImagePath"));
            }
            // 上传去重, 相同照片只上传一次
            imageCount = countUniqueImages(imagePaths);
            if (!TextUtils.isEmpty(intent.getStringExtra("imageUploadResult"))) {
                Map<String, Map<String, String>> imageInfoMapTmp = GsonUtils.getGson()
                        .fromJson(intent.getStringExtra("imageUploadResult"), new TypeToken<Map<String, Map<String, String>>>() {
                        }.getType());
                Map<String, Map<String, String>> imageInfoMap2 = new HashMap<>();

                // Only results for paths in this upload are kept, so stale entries from the
                // passed-in map never count toward allImagesUploaded or the progress.
                for (String path : imagePaths) {
                    if (imageInfoMapTmp.containsKey(path)) {
                        imageInfoMap2.put(path, imageInfoMapTmp.get(path));
                    }
                }
                imageInfoMap.putAll(imageInfoMap2);
            }
            // With no images, or with every image already uploaded, the form is posted right away;
            // the images parameter is added only in the second case.
            if (imagePaths.size() == 0 || allImagesUploaded(imagePaths, imageInfoMap)) {
                // 判断不需要上传图片或者图片全部已上传
                if (imagePaths.size() > 0 && allImagesUploaded(imagePaths, imageInfoMap)) {
                    params.put("images", buildImagesParam());
                }
                // 进度更新后, 上传参数
                updateProgress();
                submitUpload(intent);
                return;
            }

            updateProgress();
            String imageType = intent.getStringExtra("imageType");
            for (String path : imagePaths) {
                // 已上传的不重复上传
                if (imageInfoMap.containsKey(path)) {
                    continue;
                }
                // 上传图片
                ResultApi resultApi = uploadImage(path, imageType);
                if (!resultApi.isSuccessful) {
                    // The first failed image stops the loop; the catch below records the error
                    // with whatever images finished before it.
                    throw new Exception(resultApi.tipMessage);
                }
            }
            // 上传参数
            params.put("images", buildImagesParam());
            submitUpload(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // A null or empty exception message falls back to a generic network error text.
            onUploadFinished(false, intent, TextUtils.isEmpty(e.getMessage()) ? "上传失败,请检查网络连接!" : e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs before super so the pid and notification id are written into the intent before
        // IntentService queues it for onHandleIntent.
        startUpload(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * On success, shows 100 percent, removes the notification and deletes the draft for the pid.
     * On failure, unless the upload is a mall refund, it saves the error text and the image info
     * gathered so far into the UploadTable row and turns the notification into a tappable one that
     * opens FailureProActivity with that row. In every case it removes the pid from
     * ConfigManager.uploadingPids, posts the toast message and drops the builder.
     */
    private void onUploadFinished(boolean isSuccess, Intent intent, String msg) {
        if (isSuccess) {
            // 上传成功并进度100%才取消Notification
            showProgress(100);
            notificationManager.cancel(notificationId);
            DraftUtils.delete(intent.getStringExtra("pid"));
        } else {
            // 商城退回不更新数据库
            if (!isMallRefund()) {
                // The row is looked up by the pid that startUpload wrote into the intent, and the
                // result is used without a null check.
                UploadTable uploadTable = SQLite.select().from(UploadTable.class).where(UploadTable_Table.pid.eq(intent.getStringExtra("pid"))).querySingle(MainDBManager.getDatabaseWrapper());
                uploadTable.setError_msg(msg);
                uploadTable.setUploadedImageInfo(GsonUtils.toJson(imageInfoMap));
                FlowManager.getModelAdapter(UploadTable.class).update(uploadTable, MainDBManager.getDatabaseWrapper());

                Bundle bundle = new Bundle();
                bundle.putParcelable("data", uploadTable);

                // The builder may be missing; then only the draft update event and the toast are
                // sent.
                NotificationCompat.Builder builder = notificationBuilders.get(notificationId);
                if (builder != null) {
                    builder.setContentTitle("钓鱼人");
                    builder.setContentText(msg);
                    builder.setTicker(msg);
                    // Zero max with zero progress removes the progress bar from the notification.
                    builder.setProgress(0, 0, false);
                    builder.setAutoCancel(true);
                    builder.setDefaults(NotificationCompat.DEFAULT_ALL);

                    ClickPendingIntentActivity notificationIntent = new ClickPendingIntentActivity(
                            FailureProActivity.class,
                            bundle,
                            notificationId
                    );
                    builder.setContentIntent(notificationIntent.buildPendingIntent());
                    Notification notification = builder.build();
                    notificationManager.notify(notificationId, notification);
                }
                handler.sendEmptyMessage(MSG_FINISH);
            } else {
                notificationManager.cancel(notificationId);
            }
        }
        if (ConfigManager.uploadingPids != null) {
            ConfigManager.uploadingPids.remove(intent.getStringExtra("pid"));
        }

        // 显示Toast提示
        Message msgMessage = new Message();
        msgMessage.what = isSuccess ? MSG_SUCCESS : MSG_FAILURE;
        msgMessage.obj = msg;
        handler.sendMessage(msgMessage);
        notificationBuilders.remove(notificationId);
    }

    /**
     * A numeric pid is reused as the notification id. A non-numeric or empty pid gets a random id,
     * and an existing row under the old pid is moved to the new one. The row for the final pid is
     * then created, or refreshed with the current params and image paths.
     */
    private void startUpload(Intent intent) {
        try {
            // Any exception while reading the extra is ignored, so clientType keeps its earlier
            // value.
            clientType = intent.getIntExtra("client", 1);
        } catch (Exception e) {
        }
        int id;
        String pid = intent.getStringExtra("pid");
        if (!TextUtils.isEmpty(pid)) {
            if (StringUtils.isNumeric(pid)) {
                id = Integer.parseInt(pid);
            } else {
                // 非数字pid换成新的数字id
                id = generateNotificationId(notificationId);
                // The row is renamed to the new numeric pid so the lookup below finds it rather
                // than creating a duplicate.
                if (SQLite.selectCountOf().from(UploadTable.class).where(UploadTable_Table.pid.eq(intent.getStringExtra("pid"))).count(MainDBManager.getDatabaseWrapper()) > 0) {
                    UploadTable uploadTable = SQLite.select().from(UploadTable.class).where(UploadTable_Table.pid.eq(intent.getStringExtra("pid"))).querySingle(MainDBManager.getDatabaseWrapper());
                    uploadTable.setPid(String.valueOf(id));
                    uploadTable.setParams(intent.getStringExtra("params"));
                    uploadTable.setImagePath(GsonUtils.toJson(intent.getStringArrayListExtra("listImagePath")));
                    FlowManager.getModelAdapter(UploadTable.class).update(uploadTable, MainDBManager.getDatabaseWrapper());
                }
            }
        } else {
            id = generateNotificationId(notificationId);
        }
        // Later steps, including onUploadFinished and the database queries, use this numeric pid.
        intent.putExtra("pid", String.valueOf(id));
        if (SQLite.selectCountOf().from(UploadTable.class).where(UploadTable_Table.pid.eq(intent.getStringExtra("pid"))).count(MainDBManager.getDatabaseWrapper()) <= 0) {
            UploadTable uploadTable = createDraftTable(intent);
            // 商城退回不保存数据库
            if (!isMallRefund()) {
                FlowManager.getModelAdapter(UploadTable.class).save(uploadTable, MainDBManager.getDatabaseWrapper());
            }
        } else {
            UploadTable uploadTable = SQLite.select().from(UploadTable.class).where(UploadTable_Table.pid.eq(intent.getStringExtra("pid"))).querySingle(MainDBManager.getDatabaseWrapper());
            // Resets the draft type to the same value createDraftTable sets for a new row.
            uploadTable.setDarft_type("0");
            uploadTable.setParams(intent.getStringExtra("params"));
            uploadTable.setImagePath(GsonUtils.toJson(intent.getStringArrayListExtra("listImagePath")));
            FlowManager.getModelAdapter(UploadTable.class).update(uploadTable, MainDBManager.getDatabaseWrapper());
        }
        intent.putExtra(notificationIdKey, id);

        // The lambda needs an effectively final copy, because id is assigned in several branches.
        int id2 = id;
        Notification notification = NotificationUtils.getNotification(NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG, builder -> {
            builder.setSmallIcon(R.drawable.ic_launcher);
            builder.setContentTitle("钓鱼人");
            builder.setContentText("等待发送");
            builder.setTicker("正在发送");
            notificationBuilders.put(id2, builder);
        });

        // FLAG_NO_CLEAR keeps the user from swiping the notification away while the upload is
        // pending.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(id, notification);
        ConfigManager.uploadingPids.add(intent.getStringExtra("pid"));
        handler.sendEmptyMessage(MSG_START);
    }

    /**
     * 计算去重后的图片数量
     */
    private int countUniqueImages(List<String> paths) {
        // Counts entries of the imagePaths field as keys of a map, so repeats count once; for
        // example a, b, a gives 2. A null argument gives 0.
        if (paths == null) {
            return 0;
        }
        Map<String, String> countMap = new HashMap<>();
        for (String path : imagePaths) {
            countMap.put(path, path);
        }
        return countMap.size();
    }

    /**
     * Draws from 0 to 99998 and draws again whenever the result equals the id passed in.
     */
    private int generateNotificationId(int notificationId) {
        int id = new Random().nextInt(99999);
        if (id == notificationId) {
            return generateNotificationId(notificationId);
        }
        return id;
    }

    /**
     * Joins each path's fileId, filePath, width and height with a pipe and the images with commas,
     * in imagePaths order and repeating duplicate paths; for example two images give
     * id1|path1|w1|h1,id2|path2|w2|h2. Each path must have an entry in imageInfoMap.
     */
    private String buildImagesParam() {
        StringBuilder paramBuilder = new StringBuilder();
        for (String path : imagePaths) {
            Map<String, String> imageInfo = imageInfoMap.get(path);
            paramBuilder.append(imageInfo.get("fileId"));
            paramBuilder.append("|");
            paramBuilder.append(imageInfo.get("filePath"));
            paramBuilder.append("|");
            paramBuilder.append(imageInfo.get("width"));
            paramBuilder.append("|");
            paramBuilder.append(imageInfo.get("height"));
            paramBuilder.append(",");
        }
        String images = paramBuilder.toString();
        if (!"".equals(images)) {
            // Drops the trailing comma; an empty list gives an empty string.
            images = images.substring(0, images.lastIndexOf(","));
        }
        return images;
    }

    private UploadTable createDraftTable(Intent intent) {
        // uploadTag is set only here, and this runs only when no row exists for the pid, so
        // isMallRefund reflects the tag of the most recent intent that created a new row.
        uploadTag = intent.getStringExtra("tag");
        UploadTable table = new UploadTable();
        // For a mall refund the returned table is left empty, and startUpload does not save it.
        if (!isMallRefund()) {
            table.setPid(intent.getStringExtra("pid"));
            table.setFishId(intent.getStringExtra("fishfarmId"));
            table.setFromClassName(intent.getStringExtra("fromClassName"));
            table.setImagePath(GsonUtils.getGson().toJson(intent.getStringArrayListExtra("listImagePath")));
            table.setImageType(intent.getStringExtra("imageType"));
            table.setMethod(intent.getStringExtra("method"));
            table.setTag(intent.getStringExtra("tag"));
            table.setParams(intent.getStringExtra("params"));
            table.setUploadedImageInfo(GsonUtils.getGson().toJson(imageInfoMap));
            table.setLastdate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .format(new Date()));
            table.setDarft_type("0");
            table.setError_msg("网络不给力，请稍后再试试吧");
        }
        return table;
    }

    /**
     * 判断是否上传图片已达到数量
     */
    private boolean allImagesUploaded(List<String> paths, Map<String, Map<String, String>> infos) {
        for (String path : paths) {
            if (!infos.containsKey(path)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否为商城退回的上传
     */
    private boolean isMallRefund() {
        return "mall_refund".equals(uploadTag);
    }

    private void updateProgress() {
        if (imageCount != 0) {
            // Each finished image adds the rounded-up share of 95, capped at 95 so the last 5
            // percent waits for the form post; with 3 images the share is ceil(31.67)=32, giving
            // 32, 64, then 96 capped to 95.
            double progress = Math.ceil(95d / imageCount);
            showProgress((int) (imageInfoMap.size() * progress > 95 ? 95 : imageInfoMap.size() * progress));
        } else {
            // With no images the bar goes straight to 95 before the form is posted.
            showProgress(95);
        }
    }

    private void showProgress(final int progress) {
        // Reads the builder for the current notificationId without a null check, so a builder must
        // have been stored for that id.
        NotificationCompat.Builder builder = notificationBuilders.get(notificationId);
        builder.setContentText(progress + "%");
        builder.setTicker(progress + "%");
        builder.setProgress(100, progress, false);
        if (progress == 100) {
            builder.setTicker("发送成功");
        }
        Notification updateNotification = builder.build();
        // Set again because each build produces a new Notification without the flag.
        updateNotification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(notificationId, updateNotification);
    }

    /**
     * Turns a failed response into an exception so onHandleIntent's catch sends it to
     * onUploadFinished; a successful response has already called onUploadFinished inside
     * sendUploadRequest.
     */
    private void submitUpload(Intent intent) throws Exception {
        ResultApi resultApi = sendUploadRequest(intent);
        if (!resultApi.isSuccessful) {
            throw new Exception(resultApi.tipMessage);
        }
    }

    private ResultApi sendUploadRequest(Intent intent) {
        Map<String, String> formBody = new HashMap<>();
        formBody.putAll(params);
        // These two keys are removed from a copy, so params itself keeps them.
        formBody.remove("yuhuo_ext_params_key");
        formBody.remove("spare");

        ResultApi resultApi = new ResultApi();

        HttpRequest requestDTO = HttpRequestBuilder.create(intent.getStringExtra("method"))
                .requestType(2)
                .params(formBody)
                .client(clientType)
                .build();

        UploadResponse<String> response = UploadHttpClient.post(requestDTO.getUrl(), requestDTO.getParams());
        if (response.isSuccessful()) {
            HttpResult result = new HttpResult();
            result.parse(response.getBody());
            // A negative result code counts as a failure even when the HTTP call succeeded, and
            // the server message becomes the tip text.
            if (result.code < 0) {
                LogUtils.e(response.getMessage());
                resultApi.tipMessage = result.message;
            } else {
                resultApi.isSuccessful = true;
                onUploadFinished(true, intent, result.message);
            }
        } else {
            LogUtils.e(response.getMessage());
            // A transport failure uses the fixed network error text, not the response message.
            resultApi.tipMessage = "上传失败,请检查网络连接!";
        }
        return resultApi;
    }

    private ResultApi uploadImage(String imagePath, String type) {
        ResultApi resultApi = new ResultApi();
        HashMap<String, String> mapTmp = new HashMap<>();
        mapTmp.put("type", type);
        try {
            UploadImageResult uploadImageResult = UploadHelper.uploadImage(imagePath, clientType, mapTmp);

            // A Gson round trip turns the result object into a flat string map, so each field
            // comes back as a string.
            Map<String, String> uploadImageInfo = GsonUtils.fromJson(
                    GsonUtils.toJson(uploadImageResult),
                    new TypeToken<HashMap<String, String>>() {
                    }.getType());
            imageInfoMap.put(imagePath, uploadImageInfo);
            // Updating after storing the result means imageInfoMap.size counts this image toward
            // the progress.
            updateProgress();
            resultApi.isSuccessful = true;
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is returned rather than thrown, and onHandleIntent turns it into an
            // exception.
            resultApi.tipMessage = ExceptionUtils.getErrorMessage(e);
        }

        return resultApi;
    }
}
