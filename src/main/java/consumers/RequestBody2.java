package consumers;

import android.text.TextUtils;

import androidx.recyclerview.widget.RequestObserver;

import app.layout2.ApiRequestHelper;

import com.drake.net.NetConfig;
import com.quatenix.common.upload.UploadHelper;
import com.quatenix.common.upload.UploadVideoResult;
import com.quatenix.dormelix.module.order.comment.OrderCommentViewModel;
import com.quatenix.dormelix.videoplayer.DurationFormatter;
import com.quatenix.dormelix.videoplayer.ParseObserver;
import com.quatenix.dormelix.videoplayer.VideoUrlParserServiceKt;
import com.quatenix.modulebase.network.ApiRequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import entity.HttpRawResponse;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Consumer and request step shared by several callers: kind selects the behaviour, target holds the object it works on.
 * 4 the submit of an upload form (target the progress dialog's observer, first the api path, second the form);
 * 5 the uploads of an order comment (target the comment form, first the progress dialog's observer, second the
 * page's view model, which keeps what is uploaded); 7 a parsed video's duration.
 */
public final class RequestBody2 implements Consumer<Object>, Function<Object, ObservableSource<Object>> {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public RequestBody2(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 7:
                // value is the file's Content-Length; first is the vid, second the file url.
                VideoUrlParserServiceKt service = (VideoUrlParserServiceKt) target;
                Observable.just((String) second)
                        .flatMap(new DurationFormatter(service.durationSeconds, service, (String) first, (Long) value))
                        .subscribe(new ParseObserver(service));
                break;
        }
    }

    @Override
    public ObservableSource<Object> apply(Object value) throws Exception {
        if (kind == 4) {
            // The form is posted to the mall api (platform 2, as its /appv2 paths are) and the answer goes on with its
            // body read as text.
            ((RequestObserver) target).setProgressText("正在提交");
            ApiRequestBuilder builder = new ApiRequestBuilder((String) first, 2);
            builder.setHttpMethod(2);
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) second).entrySet()) {
                if (entry.getValue() != null) {
                    form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            Request request = new Request.Builder().url(builder.build().url)
                    .header("User-Agent", ApiRequestHelper.getUserAgent()).post(form.build()).build();
            try (Response response = NetConfig.INSTANCE.getOkHttpClient().newCall(request).execute()) {
                return Observable.just(new HttpRawResponse(response, response.body().string()));
            }
        }
        // kind 5: every comment's video and images are uploaded once (the view model's cache keeps each result by
        // local path, so a resubmit skips them), then each comment carries their urls instead of its local paths.
        HashMap params = (HashMap) target;
        RequestObserver progress = (RequestObserver) first;
        HashMap cache = ((OrderCommentViewModel) second).cache;
        HashMap<String, String> extras = new HashMap<>();
        extras.put("type", "goods_comment");
        List<HashMap> comments = (List<HashMap>) params.get("comments");
        List<String> images = new ArrayList<>();
        List<String> videos = new ArrayList<>();
        for (HashMap comment : comments) {
            images.addAll((List<String>) comment.get("image_path_list"));
            String videoPath = (String) comment.get("video_path");
            if (!TextUtils.isEmpty(videoPath)) {
                videos.add(videoPath);
            }
        }
        for (int i = 0; i < videos.size(); i++) {
            progress.setProgressText("正在上传视频 " + (i + 1) + "/" + videos.size());
            if (!cache.containsKey(videos.get(i))) {
                UploadVideoResult result = UploadHelper.uploadVideo(videos.get(i), 2, extras);
                HashMap<String, String> video = new HashMap<>();
                video.put("video_url", result.getVideoUrl());
                video.put("video_thumb", result.getThumb());
                video.put("video_width", result.getWidth());
                video.put("video_height", result.getHeight());
                video.put("video_direction", result.getDirection());
                cache.put(videos.get(i), video);
            }
        }
        for (int i = 0; i < images.size(); i++) {
            progress.setProgressText("正在上传图片 " + (i + 1) + "/" + images.size());
            if (!cache.containsKey(images.get(i))) {
                cache.put(images.get(i), UploadHelper.joinImages(UploadHelper.uploadImage(images.get(i), 2, extras)));
            }
        }
        for (HashMap comment : comments) {
            // Two images uploaded as u1 and u2 go as "images" = "u1,u2".
            StringBuilder urls = new StringBuilder();
            for (String path : (List<String>) comment.remove("image_path_list")) {
                if (urls.length() > 0) {
                    urls.append(",");
                }
                urls.append((String) cache.get(path));
            }
            comment.put("images", urls.toString());
            String videoPath = (String) comment.get("video_path");
            if (!TextUtils.isEmpty(videoPath)) {
                comment.putAll((Map) cache.get(videoPath));
                comment.remove("video_path");
            }
        }
        return Observable.just(params);
    }
}
