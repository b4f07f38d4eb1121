package app.net.api;

import android.content.Context;

import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;

import popup.GoodsServiceSubscriber;

import mainthread.MainScheduler;

import io.reactivex.rxjava3.functions.Function;

import schedulers.IoScheduler;


/**
 * One class implements several unrelated interfaces; its apply unwraps HttpResult data and throws
 * on a negative code.
 */
public final class GoodsServicePopupLoader implements Function {

    // getIntValue (a format's int value) was a library's callback, which no app file hands this class to.

    // The empty chunk iterator (getChunkStartTime, getChunkEndTime, next): ExoPlayer's MediaChunkIterator.EMPTY runs it.

    // The UDP data-channel factory (createChannel, createFallbackFactory): ExoPlayer RTSP's UdpDataSourceRtpDataChannelFactory runs it.

    // The first-line date parser: ExoPlayer DASH's XsDateTimeParser runs it.

    // The emoji-aware delete around the cursor: androidx.emoji2's EmojiCompat.handleDeleteSurroundingText runs it.

    @Override
    public Object apply(Object response) throws Throwable {
        HttpResult item = (HttpResult)response;
        if(item.code < 0) {
            throw new DYException(item.message);
        }
        return  item.data;
    }

    public void showGoodsServicePopup(Context context, String goodsId) {
        // Fails at once if goodsId is null.
        goodsId.getClass();
        ApiRequest request = ApiRequest.forModule("/appv2/common/goodsservicepop");
        request.method = 1;
        request.putParam("goods_id", goodsId);
        // Platform is set after putParam, but only buildRequest reads it, so the order does not
        // matter.
        request.platform = 2;

        request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread())
                .map(new HttpResultMapper(2)).map(new HttpResultMapper(9))
                .subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread())
                .subscribe(new GoodsServiceSubscriber(this, context, 1));
    }

}
