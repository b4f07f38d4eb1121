/*
 * Uploads one picture to the app's common/uploadimage endpoint and reports the outcome through an
 * AfterUploadPic callback. create builds a new object holding the local path and an optional type
 * string. upload wraps it in an HAHttpTask, adding this object first among the pre-plugins to
 * build the multipart request, then the common-parameter and auth plugins. For the response, the
 * parser plugin is added before this object. Every task goes through the single UploadPicExecutor,
 * which has a maximum of one thread.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmAdd;

import com.quatenix.common.util.CommPicTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.GetFileContentType;
import com.quatenix.dormelix.Const.Const;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskExecutor;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPostPlugin;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPrePlugin;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskCommonParamsPlugin;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskParserPlugin;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskXAuthPlugin;

import java.util.HashMap;

import org.json.JSONObject;

public class FishUploadPic extends BaseUploadPic implements HAHttpTaskPostPlugin, HAHttpTaskPrePlugin {

    /**
     * Set this before upload. With no callback, results are only logged, and a failed request does
     * not cancel the queued uploads.
     */
    public void setCallback(AfterUploadPic callback) {
        this.callback = callback;
    }

    public interface AfterUploadPic{
        void onUploadSuccess(String pth, JSONObject data);
        void onUploadError(String errMsg);
    }

    /**
     * Each create call replaces this, so it refers only to the latest object; each task keeps its
     * own reference through task.tag and its plugin lists.
     */
    private static FishUploadPic instance = null;

    private AfterUploadPic callback;

    public static FishUploadPic create(String compressPath, String originalPath)
    {
        instance = new FishUploadPic();
        instance.setCompressPath(compressPath);
        instance.setOriginalPath(originalPath);
        return instance;
    }

    public void upload(UPLOAD_PIC_TYPE type)
    {

        HAHttpTask task = new HAHttpTask();
        // label carries the compressed path and userData carries the upload type; the pre-plugin
        // reads both back from the task.
        task.tag = this;
        task.label = compressPath;
        task.userData = type;
        task.addPrePlugin((HAHttpTaskPrePlugin) this);
        task.addPrePlugin(HttpTaskCommonParamsPlugin.getInstance());
        task.addPrePlugin(HttpTaskXAuthPlugin.getInstance());
        task.addPostPlugin(HttpTaskParserPlugin.getInstance());
        task.addPostPlugin((HAHttpTaskPostPlugin) this);
        UploadPicExecutor.dispatchPending().submit(task);

    }

    public void uploadUncompressed()
    {
        // Takes the uncompress branch, so the file at compressPath is sent as it is.
        upload(UPLOAD_PIC_TYPE.uncompress);
    }


    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask httpTask, HAHttpTask.HAHttpTaskRequest request) {
        request.url = Const.buildAppUrl("common/uploadimage");
        request.method = 1;

        HashMap<String, String> requestParams = new HashMap<String, String>();
        HashMap<String, Object> fileParams = new HashMap<String, Object>();

        String picUrl = httpTask.label;
        String uploadPath;

        // the compressed copy is uploaded only when compression succeeds
        if (httpTask.userData instanceof UPLOAD_PIC_TYPE) {
            UPLOAD_PIC_TYPE pic_type = (UPLOAD_PIC_TYPE) httpTask.userData;
            if (UPLOAD_PIC_TYPE.compress == pic_type) {
                CommPicTool picTool = new CommPicTool();
                if (picTool.compress(picUrl) != null) {
                    uploadPath = picTool.getCompressedPath();
                } else {
                    uploadPath = picUrl;
                }
            } else {
                uploadPath = picUrl;
            }
        } else {
            uploadPath = picUrl;
        }

        // The file name is the text after the last slash; for example, /sdcard/a/b.jpg gives
        // b.jpg. With no slash, lastIndexOf returns -1 and the whole path is kept.
        int lstIdx = uploadPath.lastIndexOf("/");
        String fileName = uploadPath.substring(lstIdx + 1);

        HAHttpTask.HAFormPostFile fileData = httpTask.new HAFormPostFile();
        fileData.fieldName = fileName;
        fileData.filePath = uploadPath;
        fileData.fileName = GetFileContentType.getContentType(fileName);
        fileParams.put("publish_img", fileData);

        // originalPath is sent as the "type" form parameter, and it is left out when null or
        // empty.
        if (originalPath != null && !"".equalsIgnoreCase(originalPath)) {
            requestParams.put("type", originalPath);
        }

        request.files = fileParams;
        request.params = requestParams;
    }

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask httpTask, HAHttpTask.HAHttpTaskResponse response) {
        String fileName = FishUploadPic.class.getName();
        // Only an HttpTaskResult counts as a server reply; a null or other extra is handled as a
        // network failure.
        if (response.extra != null && response.extra instanceof HttpTaskResult) {

            DLog.log(fileName,fileName+"_"+response.extra);

            HttpTaskResult result = (HttpTaskResult) response.extra;

            // A positive code with data calls onUploadSuccess with the label path. A positive code
            // with null data calls neither method. A zero or negative code passes the server
            // message to onUploadError.
            if (result.code > 0) {
                if (result.data != null) {

                    JSONObject json = result.data;

                    if (callback != null) {
                        callback.onUploadSuccess(httpTask.label, json);
                    }
                }
            } else {
                JSONObject json = result.data;
                if (callback != null) {
                    callback.onUploadError(result.message);
                }
            }
        } else {

            DLog.log(fileName,fileName+"faile_"+response.extra);

            if (callback != null)
            {
                // On transport failure, every queued upload is cancelled before the error is
                // reported, so one failure stops the rest of a batch.
                UploadPicExecutor.dispatchPending().cancelAll();
                callback.onUploadError("上传图片失败，请检查网络连接！");
            }
        }
    }

    public static class UploadPicExecutor extends HAHttpTaskExecutor
    {

        private static UploadPicExecutor instance = null;

        protected UploadPicExecutor(int maxThreadCount) {
            super(maxThreadCount);
        }

        /**
         * synchronized, so concurrent first calls create only one executor, which is built with a
         * maximum of one thread.
         */
        public synchronized static UploadPicExecutor dispatchPending()
        {
            if (instance == null)
            {
                instance = new UploadPicExecutor(1);
            }

            return instance;
        }
    }
}
