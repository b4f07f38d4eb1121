package app.strategy;

import app.adapter.MultiTypeAdapter;

import callback.ChangeCallback;

import maps.MapUtils;

import app.common.Pair2;

import app.adapter3.EmptyConsumer;

import com.baidu.platform.comapi.map.d0_2;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ActionCallback;
import com.quatenix.dormelix.module.order.comment.GsonResponseParser;
import com.quatenix.modulebase.network.NetRequests;

import io.reactivex.rxjava3.functions.Function;

import utils.GsonUtils;

import java.util.HashMap;

import com.bumptech.glide.load.DataSource;

import mainthread.MainScheduler;

import schedulers.IoScheduler;

import size.ImageSize;

import validation.DurationValidator;

// The meaning of type and value depends on the role an instance is created for.
public final class CommentSubmitCallback implements CacheStrategyProvider, Function, ChangeCallback {
    /**
     * Roles: comment submit (type is the comment type), countdown end (type is the adapter
     * position) and cache strategy (type is the fade duration).
     */
    public int type;
    public Object value;

    // The long-list, JPEG-quality and varint-scratch roles (add/get, transcode, readVarint) are ExoPlayer's LongArray and VarintReader and Glide's BitmapBytesTranscoder: those libraries run them.

    public CommentSubmitCallback(int type) {
        this.type = type;
    }

    // The RTSP track role (maybeThrowError, isReady, skipData, readData): ExoPlayer's RtspMediaPeriod.SampleStreamImpl runs it.

    @Override
    public Object apply(Object bean) {
        HashMap data = (HashMap) bean;
        ((ActionCallback) value).showLoading("\u6b63\u5728\u4fdd\u5b58\u6570\u636e");

        // Type 1 posts a new comment and any other type posts an appended one. The map is sent as
        // JSON under the "data" key.
        String url = this.type == 1 ? "/appv2/goodscomment/addComment" : "/appv2/goodscomment/addAppendComment";

        String jsonData = GsonUtils.toJson(data);

        return d0_2.d(NetRequests.createPostRequest(url, MapUtils.mapOf(new Pair2("data", jsonData))).build())
                .d(new EmptyConsumer(2))
                .d(GsonResponseParser.SUCCESS_PARSER)
                .i(IoScheduler.io)
                .e(MainScheduler.mainThread());
    }

    // The codec-list role: ExoPlayer's MediaCodecUtil.MediaCodecListCompatV21 runs it.

    // The frame-cache role: Fresco's KeepLastFrameCache runs it.

    @Override
    public void onChange() {
        ((MultiTypeAdapter) value).notifyItemChanged(type);
    }

    @Override
    public CacheValidator strategyFor(DataSource source) {
        if (source == DataSource.MEMORY_CACHE) {
            return NoCacheStrategy.instance;
        }
        if (value == null) {
            value = new DurationValidator(type, 1);
        }
        return (DurationValidator) value;
    }

    // The bottom-sheet state command: Material's BottomSheetBehavior runs it.

    public CommentSubmitCallback(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    public CommentSubmitCallback(int type, ImageSize size) {
        this.type = type;
        value = new ImageSize[]{size};
    }

    public CommentSubmitCallback(int type, ImageSize... sizes) {
        this.type = type;
        this.value = sizes;
    }

    public CommentSubmitCallback() {}
}
