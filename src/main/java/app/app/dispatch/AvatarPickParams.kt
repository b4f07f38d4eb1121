package app.dispatch

import android.content.ClipData
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.binding.SvipApplyPartsBinding as ApplyPartsBinding
import app.binding.MallSearchResultBinding
import binding.OrderRefundBinding
import binding.PostDetailBinding
import callbacks.UiRunnable
import com.cybenia.database.DatabaseWrapper
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.p0_2
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.Mine.MyInfo.MyInfoActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.ResultObserver
import com.quatenix.dormelix.Classes.Mine.MyInfo.UploadAvatarTask
import com.quatenix.dormelix.Classes.Mine.MyInfo.UploadErrorHandler
import com.quatenix.dormelix.Classes.mall.jingxuan.CateGoodsFragment as JingxuanFragment
import com.quatenix.dormelix.Classes.mall.search.MallSearchResultActivity
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment
import com.quatenix.dormelix.Classes.video.VideoActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.database.region.table.RegionTableArea
import com.quatenix.dormelix.module.kefu.chat.ServiceChatFragment as ChatFragment
import com.quatenix.dormelix.module.order.refund.OrderRefundActivity
import com.quatenix.dormelix.ui.homepage3.tab.community.follow.FollowTabFragment as FollowFragment
import com.quatenix.dormelix.ui.local.tab.secondhand.sell.SecondhandSellFragment as SellFragment
import com.quatenix.dormelix.ui.mall.goods.GoodsTypePopup
import com.quatenix.dormelix.ui.post.PostDetailActivity
import com.quatenix.dormelix.ui.post.ReadTimeTask
import com.quatenix.dormelix.ui.svip.applyparts.SelectSectionPopup
import com.quatenix.dormelix.ui.svip.applyparts.bean.PartsPriceModel
import com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment as VideoFragment
import com.quatenix.dormelix.ui.weather.selectcity.model.CityItemModel
import multistate.MultiStateView3 as PageStateController
import com.quatenix.modulebase.pagev2.StateListener as PageStateListener
import com.welrinix.widget.PlusMinusView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import order.refund.ConfirmListener
import coroutine.Launcher
import lm.OnPlusMinusClickListener as CountChangeGuard
import io.reactivex.rxjava3.disposables.Disposable
import errors.Failures
import com.google.zxing.common.reedsolomon.GenericGF as GaloisFields
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder as CodewordDecoder
import helpers.MediaPaths
import com.facebook.common.references.CloseableReference.LeakHandler as LeakListener
import com.facebook.common.references.SharedReference as SharedRef
import app.download.NavigationUtil
import com.facebook.common.logging.FLog
import mainthread.MainScheduler as UiSchedulers
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor.Track
import app.net.api.ApiRequest
import com.google.android.exoplayer2.extractor.TrackOutput.CryptoData
import com.google.android.exoplayer2.extractor.ExtractorInput
import io.reactivex.rxjava3.core.Observer
import com.google.gson.internal.reflect.ReflectionHelper
import io.reactivex.rxjava3.functions.Consumer as ItemConsumer
import io.reactivex.rxjava3.functions.Function as ItemMapper
import schedulers.IoScheduler as SchedulerPool
import app.share.ShareProgressListener as ActionListener
import multistate.MultiStateListener as StateViewListener
import com.ixvatec.scaffold.stateview.ViewState
import app.countdown.CountdownListener as TickListener
import com.facebook.imagepipeline.debug.CloseableReferenceLeakTracker as LeakTracker
import transaction.DbTransaction
import utils.LogUtils as DebugLog
import utils.FileUtils as Files
import utils.ToastUtils as Toasts
import com.google.android.exoplayer2.video.ColorInfo
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock

/** Shared callback implementation; [kind] selects the behaviour and [target] is the object it acts on. */
class AvatarPickParams : LeakListener, androidx.appcompat.widget.s_2, androidx.core.view.g,
    DbTransaction<Any?>, DatabaseWrapper, OnApplyWindowInsetsListener, com.google.android.material.button.a_2,
    ObjectConstructor<Any?>, OnResultCallbackListener<LocalMedia>, StateViewListener, ItemConsumer<Any>, ActionListener,
    TickListener, PageStateListener, ConfirmListener, CountChangeGuard, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener,
    Observer<Any>, ItemMapper<Any, Any> {

    /**
     * Methods that switch on kind pick a branch by it. The others cast target unconditionally, so
     * calling them with the wrong target throws ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Only this constructor creates its own target. Kinds other than 5 and 9 get a decoder
        // over MaxiCode's field (GF(64)), which correctErrors casts to.
        when (kind) {
            5 -> target = HashMap<Any, Any>()
            9 -> target = com.google.android.material.bottomsheet.a_2(6)
            else -> target = CodewordDecoder(GaloisFields.MAXICODE_FIELD_64)
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(field: Field) {
        kind = 12
        target = field
        // Accessibility is set once here, so later reflective access through target does not
        // repeat it.
        field.isAccessible = true
    }

    constructor(info: ContentInfo) {
        kind = 2
        target = info
    }

    private fun emptyHook() {}

    private fun emptyCallback() {}

    override fun onStateChanged(state: ViewState, view: View, obj: Any?) {
        when (kind) {
            17 -> run {
                if (state == ViewState.EMPTY) {
                    val stateController = (target as JingxuanFragment).multiStateView
                    if (stateController != null) {
                        val root = (stateController as PageStateController).getMultiStateView()
                        if (root != null) {
                            root.findViewById<ImageView>(R.id.iv_msv_empty_icon)!!
                                .setImageResource(R.drawable.ic_mall_product_empty)
                            root.findViewById<TextView>(R.id.tv_msv_empty_desc)!!.text = "暂无商品"
                        }
                    }
                }
            }
            else -> run {
                val activity = target as MallSearchResultActivity
                activity.binding.rootView
                    .post(androidx.emoji2.text.o(2, view, state, activity))
                if (state == ViewState.EMPTY) {
                    activity.emptyView = view
                    MallSearchResultActivity.showEmptyView(activity, view)
                }
            }
        }
    }

    override fun a(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun accept(value: Any) {
        PublishMsgFragment.autoSave(target as PublishMsgFragment)
    }

    override fun apply(value: Any): Any {
        // The target city always comes first, then one entry per area in order. Two areas give
        // three items, and an empty list gives only the target.
        val areas = value as List<*>
        val cityList = ArrayList<CityItemModel>()
        cityList.add(target as CityItemModel)
        for (element in areas) {
            val area = element as RegionTableArea
            val model = CityItemModel()
            model.name = area.name
            model.code = area.code
            model.location = area.location
            cityList.add(model)
        }
        return cityList
    }

    /**
     * Each tick adds 1 to both counters. Every 10th tick resets reportCounter and launches a
     * ReadTimeTask, so after 20 ticks progress is 20 and two tasks were launched.
     */
    override fun onFinish() {
        val activity = target as PostDetailActivity
        activity.progress = activity.progress + 1.0f
        activity.reportCounter = activity.reportCounter + 1.0f
        (activity.getBinding() as PostDetailBinding).readProgress.setProgress(activity.progress)
        if (activity.reportCounter >= 10.0f) {
            activity.reportCounter = 0.0f
            Launcher.launch(
                activity,
                null,
                ReadTimeTask(activity, null),
                3
            )
        }
    }

    /**
     * Transaction calls pass platform exceptions through without wrapping.
     */
    override fun beginTransaction() {
        var sQLiteDatabase = target as SQLiteDatabase
        sQLiteDatabase.beginTransaction()
    }

    override fun c(): ContentInfo {
        return target as ContentInfo
    }

    /**
     * The platform SQLiteException is rethrown as dbflow's own type, so callers handle one
     * exception type. The same applies to delete, execSQL, query and rawQuery.
     */
    override fun compileStatement(sql: String): com.cybenia.database.j_2 {
        val sQLiteDatabase = target as SQLiteDatabase
        return try {
            com.cybenia.database.a_2(sQLiteDatabase.compileStatement(sql), sQLiteDatabase)
        } catch (sQLiteException: SQLiteException) {
            throw com.cybenia.database.SQLiteException("A Database Error Occurred", sQLiteException)
        }
    }

    override fun d(): Int {
        return (target as ContentInfo).source
    }

    override fun delete(tableName: String, whereClause: String?, whereArgs: Array<String>?): Int {
        return try {
            (target as SQLiteDatabase).delete(tableName, whereClause, whereArgs)
        } catch (sQLiteException: SQLiteException) {
            throw com.cybenia.database.SQLiteException("A Database Error Occurred", sQLiteException)
        }
    }

    override fun onProgress(code: Int) {
        val videoActivity = target as VideoActivity
        // Only code 44 from a logged-in user sends the request. It also needs objId or objType to
        // be non-empty, and either one is enough.
        if (code == 44 && CommonUtils.checkLogin(videoActivity.context) &&
            (!TextUtils.isEmpty(videoActivity.objId) || !TextUtils.isEmpty(videoActivity.objType))
        ) {
            val hashMap = HashMap<String, String?>()
            hashMap["obj_id"] = videoActivity.objId
            hashMap["obj_type"] = videoActivity.objType
            val request = ApiRequest.forModule("/app/user/favorite")
            request.method = 1
            request.putParams(hashMap)
            // The request runs on the IO pool, and its result is delivered on the main thread,
            // tied to the activity's lifecycle.
            request.createObservable().subscribeOn(SchedulerPool.IO).observeOn(UiSchedulers.mainThread())
                .compose(NavigationUtil.bindLifecycle(videoActivity)).subscribe(ResultObserver(5))
        }
    }

    override fun endTransaction() {
        var sQLiteDatabase = target as SQLiteDatabase
        sQLiteDatabase.endTransaction()
    }

    override fun execSQL(sql: String) {
        try {
            (target as SQLiteDatabase).execSQL(sql)
        } catch (sQLiteException: SQLiteException) {
            throw com.cybenia.database.SQLiteException("A Database Error Occurred", sQLiteException)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(db: DatabaseWrapper): Any? {
        return when (kind) {
            // Kind 6 runs the stored function against the given database.
            6 -> (target as (DatabaseWrapper) -> Any?).invoke(db)
            else -> {
                val observer = target as com.cybenia.observing.d_2
                // The wrapper passed in must be the one the observer holds. Otherwise the mismatch
                // is reported and null is returned.
                if (db == observer.i) {
                    val database = db as com.cybenia.config.e_2
                    val closeLock: Lock = database.closeLock
                    var hasUpdates = false
                    try {
                        // The close lock is held while isOpened is checked and updates are looked
                        // for, so the database cannot close in between. It is released in finally.
                        closeLock.lock()
                        if (database.isOpened) {
                            // The first check triggers setup through the open helper. The second
                            // logs if the observer is still not set up afterwards.
                            if (!observer.f) {
                                database.openHelper.D()
                            }
                            if (!observer.f) {
                                com.cybenia.config.j_2.b(
                                    com.cybenia.config.i_2.E,
                                    "Database is not initialized even though open. Is this an error?",
                                    null,
                                    null,
                                    12
                                )
                            } else if (observer.g.compareAndSet(true, false) && !database.isInTransaction) {
                                hasUpdates = observer.a()
                            }
                        }
                    } catch (e: Exception) {
                        // Only IllegalStateException and the dbflow SQLiteException are logged and
                        // treated as no updates. Any other exception propagates once the lock is
                        // released.
                        if (e !is IllegalStateException && e !is com.cybenia.database.SQLiteException) {
                            throw e
                        }
                        com.cybenia.config.j_2.a(
                            com.cybenia.config.i_2.E,
                            "Cannot check for table updates. is the db closed?",
                            e
                        )
                    } finally {
                        closeLock.unlock()
                    }
                    if (hasUpdates) {
                        synchronized(observer.d) {
                            val iterator = observer.d.entries.iterator()
                            if (iterator.hasNext()) {
                                if (iterator.next().value == null) {
                                    throw NullPointerException()
                                }
                                throw ClassCastException()
                            }
                        }
                        // Once updates were found, every flag in e is reset to false.
                        val flags = observer.e
                        for (index in flags.indices) {
                            observer.e[index] = false
                        }
                    }
                    Unit
                } else {
                    Failures.reportInvalid(com.cybenia.config.e_2::class, "Invalid DB object passed. Must be a ")
                    null
                }
            }
        }
    }

    fun onCheckedChanged(index: Int, checked: Boolean) {
        val helper = target as com.google.android.material.bottomsheet.a_2
        // Only checked events are forwarded, and unchecking does nothing.
        if (checked) {
            helper.a(index)
        }
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override val version: Int
        get() = (target as SQLiteDatabase).version

    @Throws(ParserException::class)
    fun binaryElement(id: Int, contentSize: Int, input: ExtractorInput) {
        val extractor = target as MatroskaExtractor
        val varintReader = extractor.varintReader
        val tracks = extractor.tracks
        val seekEntryIdBytes = extractor.seekEntryIdBytes
        val scratch = extractor.scratch
        // Ids 161 and 163 both carry block data. blockState records progress (0 means the header
        // is unread, 1 means the track number is read, 2 means the sample sizes are set), so a
        // repeated call for the same block skips the steps already done.
        if (id == 161 || id == 163) {
            if (extractor.blockState == 0) {
                // The track number is an unsigned varint of at most 8 bytes. Its length is kept
                // because later size sums subtract it from contentSize.
                extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                extractor.blockTrackNumberLength = varintReader.length
                // Reset for each new block so that a duration from an earlier block is not reused.
                extractor.blockDurationUs = -9223372036854775807L
                extractor.blockState = 1
                scratch.reset(0)
            }
            val track = tracks.get(extractor.blockTrackNumber) as Track?
            if (track == null) {
                input.skipFully(contentSize - extractor.blockTrackNumberLength)
                extractor.blockState = 0
                return
            }
            track.output!!
            if (extractor.blockState == 1) {
                // These 3 bytes are the two timecode bytes followed by the flags byte. They are
                // read again at the timecode and keyframe steps below.
                extractor.readScratch(input, 3)
                // Lacing comes from bits 1 and 2 of the flags byte. Flags 0x02 gives 1, 0x04 gives
                // 2, and 0x06 gives 3.
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    extractor.blockSampleCount = 1
                    var sizes: IntArray? = extractor.blockSampleSizes
                    // The sizes array is reused between blocks. It is only replaced when too
                    // small, and then it grows to at least double. Example: size 4 needing 7
                    // becomes 8, and size 4 needing 20 becomes 20.
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    extractor.blockSampleSizes = sizes
                    // With no lacing there is one sample filling the payload. Example: contentSize
                    // 100, a 1-byte track number and 3 header bytes give 96.
                    sizes[0] = contentSize - extractor.blockTrackNumberLength - 3
                } else {
                    extractor.readScratch(input, 4)
                    // The fourth header byte stores the sample count minus one, so 0 means 1
                    // sample and 255 means 256.
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    extractor.blockSampleCount = sampleCount
                    var sizes: IntArray? = extractor.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    extractor.blockSampleSizes = sizes
                    if (lacing == 2) {
                        // Fixed-size lacing: every sample has the same size.
                        val fixedSampleSize = (contentSize - extractor.blockTrackNumberLength - 4) / extractor.blockSampleCount
                        sizes.fill(fixedSampleSize, 0, extractor.blockSampleCount)
                    } else if (lacing == 1) {
                        // Xiph lacing: each size is a run of bytes ending with a byte below 255.
                        var sampleIndex = 0
                        // Bytes are summed while they equal 255. Example: bytes 255 then 44 give a
                        // size of 299. Only count - 1 sizes are stored here, and the last one is
                        // derived.
                        var totalSamplesSize = 0
                        var headerSize = 4
                        while (sampleIndex < extractor.blockSampleCount - 1) {
                            extractor.blockSampleSizes[sampleIndex] = 0
                            while (true) {
                                val nextHeaderSize = headerSize + 1
                                extractor.readScratch(input, nextHeaderSize)
                                val byteValue = scratch.data[headerSize].toInt() and 0xff
                                extractor.blockSampleSizes[sampleIndex] += byteValue
                                val sampleSize = extractor.blockSampleSizes[sampleIndex]
                                headerSize = nextHeaderSize
                                if (byteValue != 255) {
                                    totalSamplesSize += sampleSize
                                    sampleIndex++
                                    break
                                }
                            }
                        }
                        // The last sample takes whatever payload is left. Example: contentSize
                        // 1000, a 1-byte track number, a 7-byte header and earlier sizes summing
                        // to 600 leave 392.
                        extractor.blockSampleSizes[extractor.blockSampleCount - 1] =
                            contentSize - extractor.blockTrackNumberLength - headerSize - totalSamplesSize
                    } else {
                        if (lacing != 3) {
                            throw ParserException.createForMalformedContainer(
                                "Unexpected lacing value: ".plus(lacing),
                                null,
                            )
                        }
                        // EBML lacing: sizes after the first are stored as signed differences.
                        var sampleIndex = 0
                        var totalSamplesSize = 0
                        var headerSize = 4
                        while (sampleIndex < extractor.blockSampleCount - 1) {
                            extractor.blockSampleSizes[sampleIndex] = 0
                            var readPosition = headerSize + 1
                            extractor.readScratch(input, readPosition)
                            // A zero first byte has no set bit to mark the varint length, so no
                            // size can be read.
                            if (scratch.data[headerSize].toInt() == 0) {
                                throw ParserException.createForMalformedContainer(
                                    "No valid varint length mask found",
                                    null,
                                )
                            }
                            var readValue = 0L
                            var nextHeaderSize = readPosition
                            // The first set bit gives the total byte count: bit 0 means 1 byte and
                            // bit 1 means 2 bytes. That bit is masked off before the remaining
                            // bytes are appended big-endian.
                            for (bit in 0 until 8) {
                                val lengthMask = 1 shl (7 - bit)
                                if ((scratch.data[headerSize].toInt() and lengthMask) != 0) {
                                    nextHeaderSize = readPosition + bit
                                    extractor.readScratch(input, nextHeaderSize)
                                    readValue = (scratch.data[headerSize].toInt() and 0xff and lengthMask.inv()).toLong()
                                    while (readPosition < nextHeaderSize) {
                                        readValue = (readValue shl 8) or (scratch.data[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    if (sampleIndex > 0) {
                                        // After the first sample, values are signed differences
                                        // stored with a bias of 2^(7n-1) - 1 for an n-byte varint.
                                        // Example: one byte 0xBF gives 63 - 63 = 0, and 0x80 gives
                                        // -63. Two bytes use a bias of 8191.
                                        readValue -= (1L shl (bit * 7 + 6)) - 1L
                                    }
                                    break
                                }
                            }
                            // Checked before toInt so an oversized value throws instead of
                            // wrapping.
                            if (readValue < -2147483648L || readValue > 2147483647L) {
                                throw ParserException.createForMalformedContainer(
                                    "EBML lacing sample size out of range.",
                                    null,
                                )
                            }
                            var sampleSize = readValue.toInt()
                            val sampleSizes = extractor.blockSampleSizes
                            if (sampleIndex != 0) {
                                // Example: a first size of 500 followed by a difference of -20
                                // gives 480.
                                sampleSize += sampleSizes[sampleIndex - 1]
                            }
                            sampleSizes[sampleIndex] = sampleSize
                            totalSamplesSize += sampleSize
                            sampleIndex++
                            headerSize = nextHeaderSize
                        }
                        extractor.blockSampleSizes[extractor.blockSampleCount - 1] =
                            contentSize - extractor.blockTrackNumberLength - headerSize - totalSamplesSize
                    }
                }
                val data = scratch.data
                // The high byte is not masked, so the 16-bit timecode is signed. Example: bytes
                // 0xFF 0xFE give -2. It is relative to clusterTimecodeUs.
                val timecode = (data[0].toInt() shl 8) or (data[1].toInt() and 0xff)
                extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode.toLong()) + extractor.clusterTimecodeUs
                // Blocks of track type 2 are always flagged. Otherwise only id 163 can be flagged,
                // from the top bit of the flags byte.
                extractor.blockFlags = if (track.type == 2 ||
                    (id == 163 && (scratch.data[2].toInt() and 0x80) == 128)
                ) 1 else 0
                extractor.blockState = 2
                extractor.blockSampleIndex = 0
            }
            // For id 163 every sample is written and committed. Each sample's time is blockTimeUs
            // + index * defaultSampleDurationNs / 1000. Example: 20,000,000 ns puts sample 2 at
            // blockTimeUs + 40,000.
            if (id == 163) {
                while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                    val sampleSize = extractor.writeSampleData(
                        input,
                        track,
                        extractor.blockSampleSizes[extractor.blockSampleIndex],
                        false
                    )
                    val blockTimeUs = extractor.blockTimeUs
                    extractor.commitSampleToOutput(
                        track,
                        extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                        extractor.blockFlags,
                        sampleSize,
                        0,
                    )
                    extractor.blockSampleIndex++
                }
                // Reset only after the last sample, so the next element starts with a fresh
                // header.
                extractor.blockState = 0
                return
            }
            // For id 161 each stored size is replaced by what writeSampleData returned, and
            // nothing is committed here. blockState stays 2, so a following 165 element is still
            // read for this block.
            while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                val sampleSizes = extractor.blockSampleSizes
                sampleSizes[extractor.blockSampleIndex] = extractor.writeSampleData(
                    input,
                    track,
                    sampleSizes[extractor.blockSampleIndex],
                    true
                )
                extractor.blockSampleIndex++
            }
            return
        }
        when (id) {
            165 -> {
                if (extractor.blockState == 2) {
                    val track = tracks.get(extractor.blockTrackNumber) as Track
                    val blockAdditionalData = extractor.blockAdditionalData
                    // Data is only kept when blockAdditionalId is 4 and the codec is V_VP9. Other
                    // additions are skipped.
                    if (extractor.blockAdditionalId == 4 && "V_VP9" == track.codecId) {
                        blockAdditionalData.reset(contentSize)
                        input.readFully(blockAdditionalData.data, 0, contentSize)
                        return
                    }
                    input.skipFully(contentSize)
                }
            }
            16877 -> {
                extractor.assertInTrackEntry(id)
                val currentTrack = extractor.currentTrack
                val blockAddIdType = currentTrack.blockAddIdType
                // Only these two blockAddIdType values keep their config bytes. Any other value
                // skips the content.
                if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                currentTrack.dolbyVisionConfigBytes = ByteArray(contentSize)
                input.readFully(currentTrack.dolbyVisionConfigBytes, 0, contentSize)
            }
            16981 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.sampleStrippedBytes = ByteArray(contentSize)
                input.readFully(extractor.currentTrack.sampleStrippedBytes, 0, contentSize)
            }
            18402 -> {
                val keyBytes = ByteArray(contentSize)
                input.readFully(keyBytes, 0, contentSize)
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.cryptoData = CryptoData(1, 0, 0, keyBytes)
            }
            21419 -> {
                // The id is right-aligned in 4 zeroed bytes so that a shorter id still reads as an
                // unsigned int. Example: contentSize 2 with bytes 0x12 0x34 gives 4660.
                seekEntryIdBytes.data.fill(0)
                input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize)
                seekEntryIdBytes.setPosition(0)
                extractor.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
            }
            25506 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecPrivate = ByteArray(contentSize)
                input.readFully(extractor.currentTrack.codecPrivate, 0, contentSize)
            }
            30322 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.projectionData = ByteArray(contentSize)
                input.readFully(extractor.currentTrack.projectionData, 0, contentSize)
            }
            else -> throw ParserException.createForMalformedContainer(
                "Unexpected id: ".plus(id),
                null,
            )
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBarLayout = target as AppBarLayout
        // Insets are kept only when the layout fits system windows. Layout is requested only when
        // they change. The insets are returned unconsumed.
        val newInsets = if (appBarLayout.fitsSystemWindows) insets else null
        if (!Objects.equals(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets
            appBarLayout.setWillNotDraw(!(appBarLayout.p != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return insets
    }

    override val isInTransaction: Boolean
        get() = (target as SQLiteDatabase).inTransaction()

    @Throws(ChecksumException::class)
    fun correctErrors(codewordBytes: ByteArray, start: Int, dataCodewords: Int, ecCodewords: Int, mode: Int) {
        val codewords = dataCodewords + ecCodewords
        // Mode 0 corrects every codeword; modes 1 and 2 the even or odd ones.
        val divisor = if (mode == 0) 1 else 2
        // Example: 10 data and 6 ec codewords in mode 1 give divisor 2 and 8 slots from the even
        // positions 0 to 14. 3 ec codewords are passed to decode. Mode 2 takes the odd positions.
        val codewordsInts = IntArray(codewords / divisor)
        for (i in 0 until codewords) {
            if (mode == 0 || i % 2 == mode - 1) {
                // Masking keeps each codeword in 0..255, since bytes are signed.
                codewordsInts[i / divisor] = codewordBytes[i + start].toInt() and 0xff
            }
        }
        try {
            (target as CodewordDecoder).decode(codewordsInts, ecCodewords / divisor)
        } catch (reedSolomonException: ReedSolomonException) {
            // The Reed-Solomon failure becomes a ChecksumException, the only checked exception
            // this method declares.
            throw ChecksumException.getChecksumInstance()
        }
        // Only data codewords are written back, and ec bytes keep their received values.
        for (i in 0 until dataCodewords) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewordBytes[i + start] = codewordsInts[i / divisor].toByte()
            }
        }
    }

    override fun onStateChanged(state: ViewState) {
        when (kind) {
            23 -> {
                val stateController = (target as FollowFragment).multiStateView
                if (stateController != null) {
                    (stateController as PageStateController).showState(state)
                }
            }
            else -> {
                val stateController = (target as SellFragment).multiStateView
                if (stateController != null) {
                    (stateController as PageStateController).showState(state)
                }
            }
        }
    }

    override fun reportLeak(reference: SharedRef<Any?>, stacktrace: Throwable?) {
        target as LeakTracker
        val value = reference.get()
        // The first %x is this listener's identity hash, not the leaked value's, and the second is
        // the reference's.
        val typeName = if (value != null) value.javaClass.name else "<value is null>"
        FLog.w(
            "Fresco",
            "Finalized without closing: %x %x (type = %s).\nStack:\n%s",
            System.identityHashCode(this),
            System.identityHashCode(reference),
            typeName,
            if (stacktrace == null) "" else Log.getStackTraceString(stacktrace)
        )
    }

    @Throws(ParserException::class)
    fun integerElement(id: Int, value: Long) {
        val extractor = target as MatroskaExtractor
        // Transfer values 1, 6 and 7 map to 3, 16 maps to 6 and 18 maps to 7. Any other value
        // gives -1, and the track's transfer is then left unchanged.
        var colorTransfer = 3
        // Unknown ids fall through with no effect. The ids named in the exception messages must
        // hold the single supported value, or the parse fails.
        when (id) {
            20529 -> if (value != 0L) {
                throw ParserException.createForMalformedContainer(
                    "ContentEncodingOrder ".plus(value).plus(" not supported"),
                    null,
                )
            }
            20530 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer(
                    "ContentEncodingScope ".plus(value).plus(" not supported"),
                    null,
                )
            }
            131 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.type = value.toInt()
            }
            136 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagDefault = value == 1L
            }
            155 -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
            159 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }
            176 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }
            179 -> {
                extractor.assertInCues(id)
                extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value))
            }
            186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }
            215 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }
            231 -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
            238 -> extractor.blockAdditionalId = value.toInt()
            // Only the first cluster position after the flag is cleared is recorded for a cue
            // point. Later ones are ignored.
            241 -> if (!extractor.seenClusterPositionForCurrentCuePoint) {
                extractor.assertInCues(id)
                extractor.cueClusterPositions.add(value)
                extractor.seenClusterPositionForCurrentCuePoint = true
            }
            // The value is ignored, and the element's presence alone sets the flag.
            251 -> extractor.blockHasReferenceBlock = true
            16871 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw ParserException.createForMalformedContainer(
                    "ContentCompAlgo ".plus(value).plus(" not supported"),
                    null,
                )
            }
            // Both 1 and 2 are accepted here.
            17029 -> if (value < 1L || value > 2L) {
                throw ParserException.createForMalformedContainer(
                    "DocTypeReadVersion ".plus(value).plus(" not supported"),
                    null,
                )
            }
            17143 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer(
                    "EBMLReadVersion ".plus(value).plus(" not supported"),
                    null,
                )
            }
            18401 -> if (value != 5L) {
                throw ParserException.createForMalformedContainer(
                    "ContentEncAlgo ".plus(value).plus(" not supported"),
                    null,
                )
            }
            18408 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer(
                    "AESSettingsCipherMode ".plus(value).plus(" not supported"),
                    null,
                )
            }
            // The stored offset is relative to the segment content. Example: 500 with
            // segmentContentPosition 40 stores 540.
            21420 -> extractor.seekEntryPosition = value + extractor.segmentContentPosition
            21432 -> {
                val stereoMode = value.toInt()
                extractor.assertInTrackEntry(id)
                // Values other than 0, 1, 3 and 15 leave stereoMode unchanged. 1 and 3 map to
                // swapped codes.
                when (stereoMode) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }
            21680 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagForced = value == 1L
            }
            21998 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecDelayNs = value
            }
            22203 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> extractor.blockGroupDiscardPaddingNs = value
            30321 -> {
                extractor.assertInTrackEntry(id)
                // Only 0 to 3 are copied. Any other value leaves projectionType unchanged.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }
            2352003 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            2807729 -> extractor.timecodeScale = value
            21945 -> {
                extractor.assertInTrackEntry(id)
                // Values 1 and 2 swap to 2 and 1, and other values leave colorRange unchanged.
                when (value.toInt()) {
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                }
            }
            21946 -> {
                extractor.assertInTrackEntry(id)
                val transfer = value.toInt()
                if (transfer != 1) {
                    if (transfer == 16) {
                        colorTransfer = 6
                    } else if (transfer == 18) {
                        colorTransfer = 7
                    } else if (transfer != 6 && transfer != 7) {
                        colorTransfer = -1
                    }
                }
                if (colorTransfer != -1) {
                    extractor.currentTrack.colorTransfer = colorTransfer
                }
            }
            21947 -> {
                extractor.assertInTrackEntry(id)
                // hasColorInfo is set even when the primaries have no mapping and colorSpace keeps
                // its value.
                extractor.currentTrack.hasColorInfo = true
                val colorSpace = ColorInfo.isoColorPrimariesToColorSpace(value.toInt())
                if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace
                }
            }
            21948 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }
            21949 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    override fun onCancel() {
        // No kind has a branch here, so this does nothing. The same is true of onError and
        // onSubscribe.
        when (kind) {}
    }

    override fun onComplete() {
        val fragment = target as VideoFragment
        val coverView = fragment.adBackground
        // Nothing happens unless both the cover and countdown views exist. Both are set to 8
        // before the runnable is posted to the UI thread.
        if (coverView != null && fragment.adDurationView != null) {
            coverView.visibility = 8
            val countdownView = fragment.adDurationView
            if (countdownView != null) {
                countdownView.visibility = 8
            }
            fragment.getBaseActivity().runOnUiThread(
                UiRunnable(this, 22)
            )
        }
    }

    override fun onConfirmClick(confirmType: String, body: HashMap<String, String>) {
        val orderRefundActivity = target as OrderRefundActivity
        val reasonParams = orderRefundActivity.reasonParams
        // Cleared first so keys from an earlier confirmation do not survive.
        reasonParams.clear()
        reasonParams.putAll(body)
        (orderRefundActivity.getBinding() as OrderRefundBinding).reasonItem.setValue(confirmType)
    }

    override fun onError(error: Throwable) {
        when (kind) {}
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as PartsPriceModel?
        val selectSectionPopup = target as SelectSectionPopup
        val callback = selectSectionPopup.presenter
        if (callback != null) {
            val applyPartsActivity = callback.activity
            if (item != null) {
                applyPartsActivity.binding.modelText.text = item.model
                applyPartsActivity.priceId = item.price_id
                applyPartsActivity.sectionPrice = item.section_price
                // Only the value "2" sets isHandSection.
                applyPartsActivity.isHandSection = TextUtils.equals(item.is_hand_section, "2")
                // The detail line is hidden only when all three price texts are empty.
                if (TextUtils.isEmpty(item.shop_price_text) && TextUtils.isEmpty(item.section_price_text) && TextUtils.isEmpty(item.save_price_text)) {
                    applyPartsActivity.binding.priceDetail.visibility = 8
                } else {
                    applyPartsActivity.binding.priceDetail.visibility = 0
                }
                val shopPriceText = item.shop_price_text
                val sectionPriceText = item.section_price_text
                val savePriceText = item.save_price_text
                applyPartsActivity.binding.priceDetail.text =
                    "原价" + shopPriceText + ", 配节价" + sectionPriceText + " , 已优惠" + savePriceText
                applyPartsActivity.binding.sectionPriceItem.setValue(item.section_price_text)
                applyPartsActivity.binding.totalPriceItem.setValue(item.total_price_text)
                // Called after priceId, sectionPrice and isHandSection are set, since updatePrice
                // runs after them.
                applyPartsActivity.updatePrice()
            }
        }
        // The popup is dismissed even when there is no callback or item.
        selectSectionPopup.dismiss()
    }

    override fun onNext(value: Any) {
        val count = value as Int?
        DebugLog.print("com.quatenix.dormelix.ui.video.fragment.e", Thread.currentThread().name)
        val countdownView = (target as VideoFragment).adDurationView
        if (countdownView != null) {
            countdownView.text = "" + count
        }
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        when (kind) {
            15 -> run {
                if (result != null) {
                    // Kind 15 uploads only the first item, and only if its file exists. Upload
                    // errors go to a handler for that same path.
                    val localMedia = result.firstOrNull()
                    if (localMedia != null) {
                        val activity = target as MyInfoActivity
                        val path = localMedia.availablePath
                        if (Files.exists(path)) {
                            Launcher.launchRequest(
                                activity,
                                null,
                                UploadAvatarTask(activity, path, null),
                                5
                            ).onError = UploadErrorHandler(path)
                        }
                    }
                }
            }
            else -> run {
                // Other kinds send the first item as a video, and only when a path was resolved.
                // The duration is narrowed to Int.
                if (result != null && !result.isEmpty()) {
                    val localMedia = result[0]
                    val videoPath = MediaPaths.pathOf(localMedia)
                    if (!TextUtils.isEmpty(videoPath)) {
                        (target as ChatFragment).sendVideoMessage(
                            Uri.fromFile(File(videoPath)),
                            localMedia.duration.toInt(),
                        )
                    }
                }
            }
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        when (kind) {}
    }

    override fun verify() {
        // This only checks the target's type, and a wrong one throws ClassCastException.
        target as LeakTracker
    }

    override fun query(tableName: String, columns: Array<String>?, selection: String?, selectionArgs: Array<String>?, groupBy: String?, having: String?, orderBy: String?): com.cybenia.database.m_2 {
        return try {
            val cursor = (target as SQLiteDatabase).query(
                tableName,
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy,
            )
            // A cursor that is already the dbflow type is returned as is, and any other cursor is
            // wrapped.
            cursor as? com.cybenia.database.m_2 ?: com.cybenia.database.m_2(cursor)
        } catch (sQLiteException: SQLiteException) {
            throw com.cybenia.database.SQLiteException("A Database Error Occurred", sQLiteException)
        }
    }

    override fun rawQuery(sql: String, selectionArgs: Array<String>?): com.cybenia.database.m_2 {
        return try {
            val cursor = (target as SQLiteDatabase).rawQuery(
                sql,
                selectionArgs,
            )
            cursor as? com.cybenia.database.m_2 ?: com.cybenia.database.m_2(cursor)
        } catch (sQLiteException: SQLiteException) {
            throw com.cybenia.database.SQLiteException("A Database Error Occurred", sQLiteException)
        }
    }

    override fun onAddClick(view: PlusMinusView): Boolean {
        val goodsTypePopup = target as GoodsTypePopup
        val productTypeModel = goodsTypePopup.selectedType
        if (productTypeModel == null) {
            Toasts.show("请选择型号")
            return false
        }
        // Example: canBuyCount 5 and cart_num 2 leave 3, so a count of 3 cannot increase. A fast
        // repeat click still returns false but shows no message.
        if (productTypeModel.canBuyCount - productTypeModel.cart_num <= goodsTypePopup.binding.countView.number) {
            if (CommonUtils.isFastClick()) {
                return false
            }
            // A positive buy_num means the per-buyer limit was hit. Otherwise stock ran out.
            if (productTypeModel.buy_num > 0) {
                Toasts.show("已达到购买上限")
                return false
            } else {
                Toasts.show("数量已达到最大库存")
                return false
            }
        } else {
            return true
        }
    }

    override fun setTransactionSuccessful() {
        (target as SQLiteDatabase).setTransactionSuccessful()
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 2 holds a ContentInfo, so only it uses this format.
            2 -> {
                return "ContentInfoCompat{".plus(target).plus("}")
            }
            else -> super.toString()
        }
    }

    override fun onSubtractClick(view: PlusMinusView): Boolean {
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any? {
        when (kind) {
            13 -> {
                val type = target as Type
                // An EnumMap needs its key class. If the type argument is not a plain Class, or
                // the type has no arguments, p0_2.h is called and null is returned.
                if (type is ParameterizedType) {
                    val type2 = type.actualTypeArguments[0]
                    if (type2 is Class<*>) {
                        // The key type is only known at runtime; the type argument is erased.
                        return EnumMap<TimeUnit, Any?>(type2 as Class<TimeUnit>)
                    }
                    p0_2.h(type, "Invalid EnumMap type: ")
                } else {
                    p0_2.h(type, "Invalid EnumMap type: ")
                }
                return null
            }
            else -> {
                val constructor = target as Constructor<*>
                var instance: Any? = null
                try {
                    instance = constructor.newInstance()
                } catch (instantiationException: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '".plus(ReflectionHelper.constructorToString(constructor)).plus(
                            "' with no args",
                        ),
                        instantiationException,
                    )
                } catch (invocationTargetException: InvocationTargetException) {
                    Failures.reportFailure(
                        "Failed to invoke constructor '".plus(ReflectionHelper.constructorToString(constructor)).plus(
                            "' with no args",
                        ),
                        invocationTargetException.cause,
                    )
                } catch (illegalAccessException: IllegalAccessException) {
                    Failures.reportFailure(
                        "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        illegalAccessException,
                    )
                }
                return instance
            }
        }
    }
}
