package app.adapter3

import android.graphics.Path
import android.os.Looper
import android.view.View
import com.facebook.imagepipeline.common.BytesRange as ContentRange
import com.chad.library3.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.quatenix.groupon.ui.state.SharePopup
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.excetpion.DYException
import com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference
import com.google.android.exoplayer2.drm.DrmSessionManager as ListItemModel
import extractor.DefaultExtractors
import io.reactivex.rxjava3.functions.Consumer as ResultFilter
import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import java.util.regex.Pattern
import com.chad.library3.adapter.base.module.LoadMoreStatus
import com.quatenix.dormelix.R.id as LoadMoreState
import media.EventCallback
import media.ExtractorProvider
import media.SourceResult
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.ExtractorOutput as OutputSink
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.DummyTrackOutput as TrackOutputImpl
import com.google.android.exoplayer2.analytics.PlayerId
import source.Releasable
import source.SourceConfig
import source.SourceHolder
import source.SourceKind

class EmptyConsumer(@JvmField val arity: Int) : ListItemModel, Function<Any, Any>, EventCallback, OutputSink, ResultFilter<Any>, Releasable {

    companion object {
        /**
         * Int.MAX_VALUE stands for an open range end and is written as an empty string.
         */
        @JvmStatic
        fun formatRangeEnd(value: Int): String {
            ContentRange.pattern
            // Pairs with parseContentRange, which stores an open end as Int.MAX_VALUE; the empty
            // string writes it back as "start-".
            if (value == Int.MAX_VALUE) {
                return ""
            }
            return value.toString()
        }

        @JvmStatic
        fun updateLoadMoreViews(holder: BaseViewHolder, status: LoadMoreStatus) {
            // Each branch sets all four views so exactly one is visible, whatever state the holder
            // was in before.
            when (status) {
                LoadMoreStatus.Complete -> {
                    holder.getView<View>(LoadMoreState.load_more_loading_view).visibility = View.GONE
                    holder.getView<View>(LoadMoreState.load_more_load_complete_view).visibility = View.VISIBLE
                    holder.getView<View>(LoadMoreState.load_more_load_fail_view).visibility = View.GONE
                    holder.getView<View>(LoadMoreState.load_more_load_end_view).visibility = View.GONE
                }
                LoadMoreStatus.Loading -> {
                    holder.getView<View>(LoadMoreState.load_more_loading_view).visibility = View.VISIBLE
                    holder.getView<View>(LoadMoreState.load_more_load_complete_view).visibility = View.GONE
                    holder.getView<View>(LoadMoreState.load_more_load_fail_view).visibility = View.GONE
                    holder.getView<View>(LoadMoreState.load_more_load_end_view).visibility = View.GONE
                }
                LoadMoreStatus.Fail -> {
                    holder.getView<View>(LoadMoreState.load_more_loading_view).visibility = View.GONE
                    holder.getView<View>(LoadMoreState.load_more_load_complete_view).visibility = View.GONE
                    holder.getView<View>(LoadMoreState.load_more_load_fail_view).visibility = View.VISIBLE
                    holder.getView<View>(LoadMoreState.load_more_load_end_view).visibility = View.GONE
                }
                LoadMoreStatus.End -> {
                    holder.getView<View>(LoadMoreState.load_more_loading_view).visibility = View.GONE
                    holder.getView<View>(LoadMoreState.load_more_load_complete_view).visibility = View.GONE
                    holder.getView<View>(LoadMoreState.load_more_load_fail_view).visibility = View.GONE
                    holder.getView<View>(LoadMoreState.load_more_load_end_view).visibility = View.VISIBLE
                }
            }
        }

        /**
         * Parses a "bytes start-end/size" header value; an end at the last byte becomes an open end.
         */
        @JvmStatic
        fun parseContentRange(s: String?): ContentRange? {
            if (s == null) {
                return null
            }
            try {
                // The split must give exactly four parts, e.g. "bytes 0-499/1000" gives ["bytes",
                // "0", "499", "1000"], which parses to ContentRange(0, 499).
                val parts = (ContentRange.pattern.value as Pattern).split(s)
                if (parts.size != 4) {
                    throw IllegalArgumentException()
                }
                if (parts[0] != "bytes") {
                    throw IllegalArgumentException()
                }
                val start = parts[1].toInt()
                val end = parts[2].toInt()
                val size = parts[3].toInt()
                // A range must hold at least two bytes, so "bytes 5-5/10" is rejected.
                if (end <= start) {
                    throw IllegalArgumentException()
                }
                // The size must exceed the end; an end equal to or past the size is rejected.
                if (size <= end) {
                    throw IllegalArgumentException()
                }
                // Only an end short of the last byte is kept: "bytes 0-999/1000" reaches byte 999
                // of 1000 and becomes ContentRange(0, Int.MAX_VALUE).
                if (end < size - 1) {
                    return ContentRange(start, end)
                }
                return ContentRange(start, Int.MAX_VALUE)
            } catch (e: IllegalArgumentException) {
                // Wraps every parse failure, including the NumberFormatException from toInt, so
                // the message always carries the raw header value.
                throw IllegalArgumentException(
                    String.format(null as Locale?, "Invalid Content-Range header value: \"%s\"", s), e
                )
            }
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    override fun seekMap(seekMap: SeekMap) {}

    override fun acquireSession(events: DrmSessionEventListener.EventDispatcher?, format: Format): SharePopup? {
        // Any format with DRM data gets a failed session with error code 6001; formats without DRM
        // get no session.
        return if (format.drmInitData != null) SharePopup(DrmSessionException(UnsupportedDrmException(1), 6001), 29) else null
    }

    override fun accept(o1: Any) {}

    /**
     * A negative result code is turned into a DYException carrying the server message; otherwise
     * only the data field is passed on, and it may be null.
     */
    override fun apply(o1: Any): Any {
        val result = o1 as HttpResult
        if (result.code < 0) {
            throw DYException(result.message)
        }
        return result.data
    }

    /**
     * Crypto type 1 marks DRM content and 0 clear content, matching the check in acquireSession.
     */
    override fun getCryptoType(format: Format) = if (format.drmInitData != null) 1 else 0

    override fun createSource(kind: SourceKind, config: SourceConfig): SourceResult = SourceHolder(kind, config)

    override fun preacquireSession(events: DrmSessionEventListener.EventDispatcher?, format: Format) = DrmSessionReference.EMPTY

    override fun setPlayer(looper: Looper, player: PlayerId) {}

    override fun createDefaultSource(): SourceResult = SourceHolder(SourceKind.DEFAULT, null)

    override fun createExtractorProvider(): ExtractorProvider = DefaultExtractors()

    override fun prepare() {}

    override fun endTracks() {}

    override fun release() {}

    /**
     * Only arity 6 gets the readable name; every other arity falls back to the default identity
     * string.
     */
    override fun toString(): String = when(arity) {
        6 -> "EmptyConsumer"
        else -> super.toString()
    }

    override fun track(trackId: Int, type: Int): TrackOutput = TrackOutputImpl()
}
