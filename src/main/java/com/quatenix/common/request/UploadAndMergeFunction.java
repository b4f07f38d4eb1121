/*
 * An RxJava map step that uploads a post's video and images and merges the results into the
 * request parameters. Results are cached in the view model's uploadResults map keyed by local
 * path, so a repeated submit skips files already uploaded. The video's URL, thumbnail and size
 * fields are copied into resultParams, and image values are joined with commas under "images".
 * Progress text goes to the reporter before the uploads. The input value is ignored and
 * resultParams is returned.
 */
package com.quatenix.common.request;

import androidx.recyclerview.widget.RequestObserver;

import com.quatenix.common.upload.UploadHelper;
import com.quatenix.common.upload.UploadImageResult;
import com.quatenix.common.upload.UploadVideoResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class UploadAndMergeFunction implements Function {
    public final String videoPath;
    public final UploadViewModel viewModel;
    public final RequestObserver progressReporter;
    public final HashMap uploadedCache;
    public final HashMap resultParams;
    public final List imagePaths;
    public final int uploadType;
    public final HashMap uploadOptions;

    public UploadAndMergeFunction(String videoPath, UploadViewModel viewModel, RequestObserver progressReporter, HashMap uploadedCache, HashMap resultParams, List imagePaths, int uploadType, HashMap uploadOptions) {
        this.videoPath = videoPath;
        this.viewModel = viewModel;
        this.progressReporter = progressReporter;
        this.uploadedCache = uploadedCache;
        this.resultParams = resultParams;
        this.imagePaths = imagePaths;
        this.uploadType = uploadType;
        this.uploadOptions = uploadOptions;
    }

    @Override
    public final Object apply(Object originParams) {
        // Shared with the view model, so entries last across submits for as long as the view model
        // lives.
        HashMap submit = this.viewModel.uploadResults;
        Iterator iterator;
        String id;
        int i = 0;
        // A null or empty video path skips the video step entirely.
        if (!(this.videoPath == null || this.videoPath.length() == 0)) {
            if (!submit.containsKey(this.videoPath)) {
                progressReporter.setProgressText("正在上传视频");
                UploadVideoResult result = UploadHelper.uploadVideo(this.videoPath, 1, uploadedCache);
                HashMap hashMap2 = new HashMap();
                hashMap2.put("video_url", result.getVideoUrl());
                hashMap2.put("video_thumb", result.getThumb());
                hashMap2.put("thumb", result.getThumb());
                hashMap2.put("video_width", result.getWidth());
                hashMap2.put("video_height", result.getHeight());
                hashMap2.put("video_direction", result.getDirection());
                // The whole field map is cached, so a later call merges the same fields without
                // uploading again.
                submit.put(this.videoPath, hashMap2);
            }
            Map requestParams = (Map) submit.get(this.videoPath);
            resultParams.putAll(requestParams);
        }
        if (!(this.imagePaths == null || this.imagePaths.isEmpty())) {
            iterator = this.imagePaths.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int i2 = i + 1;
                String imageUrl = (String) next;
                // Text is updated for every image, cached or not, so three paths give counters
                // 1/3, 2/3 and 3/3.
                progressReporter.setProgressText("正在上传图片 " + i2 + '/' + imagePaths.size());
                if (!submit.containsKey(imageUrl)) {
                    UploadImageResult result2 = UploadHelper.uploadImage(imageUrl, uploadType, uploadOptions);
                    // With applyParts set the cache holds the file id, otherwise a file URL; a
                    // cached entry keeps whichever form was used when it was first stored.
                    if (viewModel.applyParts != null) {
                        submit.put(imageUrl, result2.getFileId());
                    } else {
                        submit.put(imageUrl, UploadHelper.toFileUrl(result2));
                    }
                }
                i = i2;
            }
            StringBuilder tmpImages = new StringBuilder();
            // Second pass in list order, so a repeated path is uploaded once but listed each time:
            // [a, b, a] yields "ida,idb,ida".
            for (String item : (List<String>) imagePaths) {
                if (tmpImages.length() > 0) {
                    tmpImages.append(",");
                }
                id = (String) submit.get(item);
                // getClass() throws NullPointerException when a path has no cached value, so the
                // step fails instead of appending "null".
                id.getClass();
                tmpImages.append(id);
            }
            resultParams.put("images", tmpImages.toString());
        }
        return this.resultParams;
    }
}
