package app.net.api;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.Selection;

import androidx.emoji2.text.v_2;

import app.image.cache.Callback2;
import app.layout2.ApiRequestHelper;

import chunks.ChunkIterator;

import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.excetpion.DYException;

import formats.FormatInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.NoSuchElementException;

import mediautil.MediaUtil;

import popup.PopupSubscriber;

import mainthread.MainScheduler;

import io.reactivex.rxjava3.functions.Function;

import schedulers.IoScheduler;

import streaming.DataChannel;
import streaming.DataSource;
import streaming.DataSourceFactory;

import textinput.EditConnection;

import upstream.ResponseParser;
import upstream.SourceInputStream;

/**
 * One class implements several unrelated interfaces; its apply unwraps HttpResult data and throws
 * on a negative code.
 */
public final class GoodsServicePopupLoader implements Function, ChunkIterator, ResponseParser, Callback2, DataSourceFactory {

    @Override
    public int getIntValue(Object item) {
        return ((FormatInfo) item).getValue();
    }

    @Override
    public long getChunkStartTime() {
        throw new NoSuchElementException();
    }

    @Override
    public long getChunkEndTime() {
        throw new NoSuchElementException();
    }

    @Override
    public DataSource createChannel(int i) {
        DataChannel loader2 = new DataChannel();
        // The channel index is doubled before it is looked up.
        loader2.open(ApiRequestHelper.channelSpec(i * 2));
        return loader2;
    }

    @Override
    public DataSourceFactory createFallbackFactory() {
        return null;
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public Object parse(Uri uri, SourceInputStream stream) throws IOException {
        // Only the first line of the stream is parsed; the rest is ignored.
        return MediaUtil.parseLine(new BufferedReader(new InputStreamReader(stream)).readLine());
    }

    // Deletes text around a collapsed selection, widening the range so that whole emoji spans are removed.
    public static boolean deleteEmojiAround(EditConnection connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // Works only on a collapsed cursor. Lengths are counted in code points when inCodePoints
        // is true, otherwise in chars.
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Returns false when there is no selection or when a range is selected.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        if (inCodePoints) {
            int remaining = Math.max(beforeLength, 0);
            int regionStart = selectionStart;
            int textLength = editable.length();
            int start;
            if (regionStart < 0 || textLength < regionStart || remaining < 0) {
                start = -1;
            } else {
                boolean pendingHighSurrogate = false;
                while (true) {
                    if (remaining == 0) {
                        start = regionStart;
                        break;
                    }
                    // Walks backwards one char at a time. A low surrogate must be followed by its
                    // high surrogate, so a pair counts as one code point. For example,
                    // beforeLength 1 in front of a pair moves the start back by 2.
                    regionStart--;
                    if (regionStart < 0) {
                        // Hitting the start of the text in the middle of a pair is treated as
                        // malformed.
                        start = pendingHighSurrogate ? -1 : 0;
                        break;
                    }
                    char ch = editable.charAt(regionStart);
                    if (pendingHighSurrogate) {
                        if (!Character.isHighSurrogate(ch)) {
                            start = -1;
                            break;
                        }
                        remaining--;
                        pendingHighSurrogate = false;
                    } else if (!Character.isSurrogate(ch)) {
                        remaining--;
                    } else if (Character.isHighSurrogate(ch)) {
                        // A high surrogate met without its low half is malformed, so nothing is
                        // deleted.
                        start = -1;
                        break;
                    } else {
                        pendingHighSurrogate = true;
                    }
                }
            }
            int remainingAfter = Math.max(afterLength, 0);
            int regionEnd = selectionEnd;
            int textLength2 = editable.length();
            int end;
            if (regionEnd < 0 || textLength2 < regionEnd || remainingAfter < 0) {
                end = -1;
            } else {
                boolean pendingLowSurrogate = false;
                while (true) {
                    if (remainingAfter == 0) {
                        end = regionEnd;
                        break;
                    }
                    // Walking forward works the same way: a high surrogate must be followed by a
                    // low one.
                    if (regionEnd >= textLength2) {
                        end = pendingLowSurrogate ? -1 : textLength2;
                        break;
                    }
                    char ch = editable.charAt(regionEnd);
                    if (pendingLowSurrogate) {
                        if (!Character.isLowSurrogate(ch)) {
                            end = -1;
                            break;
                        }
                        remainingAfter--;
                        regionEnd++;
                        pendingLowSurrogate = false;
                    } else if (!Character.isSurrogate(ch)) {
                        remainingAfter--;
                        regionEnd++;
                    } else if (Character.isLowSurrogate(ch)) {
                        end = -1;
                        break;
                    } else {
                        regionEnd++;
                        pendingLowSurrogate = true;
                    }
                }
            }
            // Any malformed surrogate on either side cancels the whole operation.
            if (start == -1 || end == -1) {
                return false;
            }
            selectionStart = start;
            selectionEnd = end;
        } else {
            // In char mode the range is only clamped to the text bounds.
            selectionStart = Math.max(selectionStart - beforeLength, 0);
            selectionEnd = Math.min(selectionEnd + afterLength, editable.length());
        }
        v_2[] spans = editable.getSpans(selectionStart, selectionEnd, v_2.class);
        // Deletes only when the range touches at least one emoji span. The range then grows to
        // cover every such span completely, so no emoji is left partly deleted.
        if (spans != null && spans.length > 0) {
            for (v_2 span : spans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                selectionStart = Math.min(spanStart, selectionStart);
                selectionEnd = Math.max(spanEnd, selectionEnd);
            }
            int deleteStart = Math.max(selectionStart, 0);
            int deleteEnd = Math.min(selectionEnd, editable.length());
            // The delete is wrapped in a batch edit so the input connection sees one change.
            connection.beginBatchEdit();
            editable.delete(deleteStart, deleteEnd);
            connection.endBatchEdit();
            return true;
        }
        return false;
    }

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
                .subscribe(new PopupSubscriber(this, context, 1));
    }

}
