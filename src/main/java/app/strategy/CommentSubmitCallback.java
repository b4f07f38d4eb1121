package app.strategy;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import accessibility.CommandArgs;
import accessibility.ViewCommand;

import app.adapter.MultiTypeAdapter;

import bytes.AnimatedImageResource;

import callback.ChangeCallback;

import codec.CodecList;

import maps.MapUtils;

import app.common.Pair2;

import app.adapter3.EmptyConsumer;

import com.baidu.platform.comapi.map.d0_2;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource$RtspPlaybackException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.ActionCallback;
import com.quatenix.dormelix.module.order.comment.GsonResponseParser;
import com.quatenix.modulebase.network.NetRequests;

import decoder.InputBuffer;

import extractor.InputReader;

import frame.FrameCache;

import io.reactivex.rxjava3.functions.Function;

import utils.GsonUtils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;

import load.EncodeOptions;
import com.bumptech.glide.load.DataSource;

import lottie.FormatHolder;

import mainthread.MainScheduler;

import parse.ParsableByteArray;

import reference.FrameBitmap;

import resource.ResourceRef;

import rtsp.LoaderWrapper;
import rtsp.RtspPeriod;

import sample.SampleSource;
import sample.SampleStream;

import schedulers.IoScheduler;

import size.ImageSize;

import v4.Transcoder;

import validation.DurationValidator;

// The meaning of type and value depends on the role an instance is created for.
public final class CommentSubmitCallback implements CacheStrategyProvider, ViewCommand, Function, ChangeCallback,
        CodecList, FrameCache, Transcoder, SampleSource {
    /**
     * Roles: frame cache (type is the frame number, -1 when empty), long list (type is the size),
     * codec list (type is the MediaCodecList kind), varint reader (type counts bytes read), and
     * transcoder (type is the quality). In the RTSP role, type is the track index.
     */
    public int type;
    public Object value;

    /**
     * 11 gives a long list with capacity 32, 12 gives JPEG at quality 100, and any other value
     * gives an 8-byte varint scratch. The marker is ignored.
     */
    public CommentSubmitCallback(int variant, boolean marker) {
        switch (variant) {
            case 11:
                value = new long[32];
                return;
            case 12:
                {
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    value = format;
                    type = 100;
                    return;
                }
            default:
                value = new ParsableByteArray(8);
                return;
        }
    }

    public CommentSubmitCallback(int type) {
        this.type = type;
    }

    @Override
    public void maybeThrowError() {
        // Rethrows the stored playback error without declaring it.
        try {
            // The catch also takes the error thrown just above. It goes out through rethrow, so a
            // checked exception escapes without a throws clause.
            RtspMediaSource$RtspPlaybackException error = ((RtspPeriod) value).playbackException;
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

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

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        // Codec infos are read once and kept in value. An out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        if (value == null) {
            value = new MediaCodecList(type).getCodecInfos();
        }
        return ((MediaCodecInfo[]) value)[index];
    }

    @Override
    public synchronized void onFrameRendered(int frameNumber, FrameBitmap frame) {
        // If the same bitmap is already held, the existing reference is kept. Otherwise the old
        // one is closed and a clone of the new frame is stored.
        if (value != null) {
            Object bitmap = frame.get();
            FrameBitmap cached = (FrameBitmap) value;
            if (bitmap.equals(cached != null ? (Bitmap) cached.get() : null)) {
                return;
            }
        }
        FrameBitmap.closeSafely((FrameBitmap) value);
        value = frame.cloneReference();
        type = frameNumber;
    }

    @Override
    public synchronized void clear() {
        releaseCached();
    }

    @Override
    public void onFramePrepared(int frameNumber, FrameBitmap frame) {
        // Prepared frames are not kept.
    }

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

    @Override
    public boolean isReady() {
        RtspPeriod period = (RtspPeriod) value;
        int track = type;
        // Ready only while reads are not suppressed and the track's sample stream reports ready.
        if (!period.readSuppressed) {
            LoaderWrapper wrapper = (LoaderWrapper) period.loaderWrappers.get(track);
            if (wrapper.sampleStream.isReady(wrapper.loadingFinished)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized boolean contains(int frameNumber) {
        // Only the single stored frame number matches, and only while its reference is still
        // valid.
        return frameNumber == type && FrameBitmap.isValid((FrameBitmap) value);
    }

    @Override
    public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    public void add(long element) {
        int size = type;
        long[] values = (long[]) value;
        // Capacity doubles when full: 32, then 64, then 128.
        if (size == values.length) {
            value = Arrays.copyOf(values, size * 2);
        }
        ((long[]) value)[type++] = element;
    }

    public synchronized void releaseCached() {
        FrameBitmap.closeSafely((FrameBitmap) value);
        value = null;
        // -1 marks the cache as empty.
        type = -1;
    }

    @Override
    public int skipData(long positionUs) {
        RtspPeriod period = (RtspPeriod) value;
        int track = type;
        if (period.readSuppressed) {
            // Returns the same -3 that readData gives while reads are suppressed.
            return -3;
        }
        LoaderWrapper wrapper = (LoaderWrapper) period.loaderWrappers.get(track);
        SampleStream stream = wrapper.sampleStream;
        // The skip count is worked out before anything is skipped, and that same count is
        // returned.
        int skipCount = stream.getSkipCount(positionUs, wrapper.loadingFinished);
        stream.skip(skipCount);
        return skipCount;
    }

    public long get(int index) {
        // Only the first size entries are valid, not the whole backing capacity.
        if (index < 0 || index >= type) {
            throw new IndexOutOfBoundsException(android.support.v4.media.a_2.u(index, "Invalid index ", ", size is ")
                    .append(type).toString());
        }
        return ((long[]) value)[index];
    }

    @Override
    public synchronized FrameBitmap getFallbackFrame() {
        return FrameBitmap.cloneOrNull((FrameBitmap) value);
    }

    // Reads a variable-length integer whose length is given by the leading zero bits of its first byte.
    public long readVarint(InputReader input) {
        ParsableByteArray scratch = (ParsableByteArray) value;
        byte[] data = scratch.data;
        int i = 0;
        input.readFully(data, 0, 1, false);
        int firstByte = scratch.data[0] & 0xff;
        // A zero first byte has no marker bit and gives Long.MIN_VALUE.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // Each leading zero bit adds one byte. For 0x40 0x05, mask is 0x40, one extra byte, result
        // 5. A nonzero first byte allows at most 7 extras, which fits the 8-byte scratch.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int result = firstByte & ~mask;
        input.readFully(scratch.data, 1, extraBytes, false);
        while (i < extraBytes) {
            byte[] bytes = scratch.data;
            i++;
            result = (bytes[i] & 0xff) + (result << 8);
        }
        // Adds the bytes consumed to the running total kept in type.
        type = extraBytes + 1 + type;
        return result;
    }

    @Override
    public ResourceRef transcode(ResourceRef resource, EncodeOptions options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) value, type, stream);
        resource.recycle();
        return new AnimatedImageResource(stream.toByteArray());
    }

    @Override
    public boolean perform(View view, CommandArgs arguments) {
        ((BottomSheetBehavior) value).setState(type);
        return true;
    }

    @Override
    public int readData(FormatHolder formatHolder, InputBuffer buffer, int flags) {
        RtspPeriod period = (RtspPeriod) value;
        int track = type;
        if (period.readSuppressed) {
            return -3;
        }
        LoaderWrapper wrapper = (LoaderWrapper) period.loaderWrappers.get(track);
        return wrapper.sampleStream.read(formatHolder, buffer, flags, wrapper.loadingFinished);
    }

    @Override
    public synchronized FrameBitmap takeFrameToReuse() {
        try {
            // The finally block runs after the clone is taken, so the caller gets a copy and the
            // cache ends up empty.
            return FrameBitmap.cloneOrNull((FrameBitmap) value);
        } finally {
            releaseCached();
        }
    }

    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    @Override
    public int getCodecCount() {
        if (value == null) {
            value = new MediaCodecList(type).getCodecInfos();
        }
        return ((MediaCodecInfo[]) value).length;
    }

    @Override
    public synchronized FrameBitmap getCachedFrame(int frameNumber) {
        return type == frameNumber ? FrameBitmap.cloneOrNull((FrameBitmap) value) : null;
    }

    @Override
    public boolean secureDecodersExplicit() {
        return true;
    }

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

    /**
     * The cast to T is erased, so any throwable passes through. It never returns; the return type
     * lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
