package app.strategy;

import app.adapter.MultiTypeAdapter;

import cn.iwgang.countdownview.CountdownView;

import maps.MapUtils;

import app.common.Pair2;

import app.adapter3.EmptyConsumer;

import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ActionCallback;
import com.quatenix.dormelix.module.order.comment.GsonResponseParser;
import com.quatenix.modulebase.network.NetRequests;

import io.reactivex.rxjava3.functions.Function;

import utils.GsonUtils;

import java.util.HashMap;

import mainthread.MainScheduler;

import schedulers.IoScheduler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

// The meaning of type and value depends on the role an instance is created for.
public final class CommentSubmitCallback implements Function<Object, ObservableSource<Object>>, CountdownView.OnCountdownEndListener {
    /**
     * Roles: comment submit (type is the comment type) and countdown end (type is the adapter
     * position).
     */
    public int type;
    public Object value;

    // The long-list, JPEG-quality and varint-scratch roles (add/get, transcode, readVarint) are ExoPlayer's LongArray and VarintReader and Glide's BitmapBytesTranscoder: those libraries run them.

    public CommentSubmitCallback(int type) {
        this.type = type;
    }

    // The RTSP track role (maybeThrowError, isReady, skipData, readData): ExoPlayer's RtspMediaPeriod.SampleStreamImpl runs it.

    @Override
    public ObservableSource<Object> apply(Object bean) {
        HashMap data = (HashMap) bean;
        ((ActionCallback) value).setProgressText("\u6b63\u5728\u4fdd\u5b58\u6570\u636e");

        // Type 1 posts a new comment and any other type posts an appended one. The map is sent as
        // JSON under the "data" key.
        String url = this.type == 1 ? "/appv2/goodscomment/addComment" : "/appv2/goodscomment/addAppendComment";

        String jsonData = GsonUtils.toJson(data);

        return Observable.wrap(NetRequests.INSTANCE.createPostRequest(url, MapUtils.mapOf(new Pair2("data", jsonData))).build())
                .map(new EmptyConsumer(2))
                .map(GsonResponseParser.SUCCESS_PARSER)
                .subscribeOn(IoScheduler.io)
                .observeOn(MainScheduler.mainThread());
    }

    // The codec-list role: ExoPlayer's MediaCodecUtil.MediaCodecListCompatV21 runs it.

    // The frame-cache role: Fresco's KeepLastFrameCache runs it.

    @Override
    public void onEnd(CountdownView view) {
        ((MultiTypeAdapter) value).notifyItemChanged(type);
    }

    // The cache-strategy role (strategyFor: no fade from the memory cache, else a fade of type ms) and the image-size
    // constructors: Glide's DrawableCrossFadeFactory and a size list that no app file creates; Glide runs its own.

    // The bottom-sheet state command: Material's BottomSheetBehavior runs it.

    public CommentSubmitCallback(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    public CommentSubmitCallback() {}
}
