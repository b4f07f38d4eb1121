package com.quatenix.groupon.ui.detail

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderBase

import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.c2_2
import androidx.core.view.p1_2
import androidx.media.AudioAttributesImpl
import androidx.media.AudioAttributesImplApi21

import animated.AnimatedImageLoader

import app.net.api.ApiRequest
import app.net.api.HttpResultMapper

import com.google.zxing.common.BitSource as BitReader

import com.google.zxing.common.BitMatrix as BitGrid
import com.google.zxing.common.CharacterSetECI as CharsetEci

import codewords.CodewordBlock

import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.animated.gif.GifImage
import com.facebook.imagepipeline.animated.base.AnimatedImage
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.kongzue.dialogx.dialogs.WaitDialog
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.Classes.mall.home.model.Goods
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel
import com.quatenix.dormelix.ui.mall.goods.tag.GoodsListByTagActivity
import com.quatenix.dormelix.ui.secondhand.detail.SecondHandDetailActivity
import com.quatenix.dormelix.ui.secondhand.list.filter.region.RegionPopupView
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity
import app.privacy.timer.DeferredAction
import com.quatenix.dormelix.ui.prilatia.PrilaTiaActivity
import com.quatenix.groupon.ui.state.StatePage
import com.quatenix.modulebase.pagev2.PageStateListener
import com.quatenix.modulebase.pagev2.PageStateView
import com.welrinix.widget.PlusMinusView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import common.MediaPaths
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder as ReedSolomonHelper

import app.binding.SecondhandListActivityBinding

import com.facebook.imagepipeline.image.CloseableImage as DecodedImage
import com.facebook.imagepipeline.image.EncodedImage as EncodedFrame
import com.facebook.imagepipeline.image.QualityInfo as Quality

import com.facebook.imagepipeline.common.ImageDecodeOptions as DecodeOptions

import delegate.CompatDelegate
import delegate.PanelAndButtonMenuPresenterCallback

import com.google.zxing.qrcode.decoder.Version.ECB as BlockSpec

import engine.EngineComponents
import engine.EngineOption

import errors.Failures

import factory.InstanceFactory

import com.google.zxing.qrcode.detector.AlignmentPattern as AlignmentMark
import finder.AlignmentSearch
import com.google.zxing.ResultPoint as PatternPoint

import com.google.zxing.common.reedsolomon.GenericGF as GaloisFields

import holders.Septuple

import com.facebook.imagepipeline.decoder.ImageDecoder as FrameDecoder
import com.facebook.common.memory.PooledByteBuffer as PooledBuffer

import mainthread.MainScheduler

import menu.CascadingPopup
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import menu.MenuEntry
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuPresenter.Callback as PresenterCallback
import menu.ShowingMenu

import multistate.OnStateChangedListener
import com.ixvatec.scaffold.stateview.ViewState

import app.download.NavigationUtil

import com.facebook.imagepipeline.core.ImagePipelineConfig as ImagePipelineSettings

import playback.FrameSource

import pooling.ObjectPool

import presets.Presets

import data.holder.TypedValue2 as PhotoItem

import qrcode.MaskPattern
import qrcode.MirrorInfo
import com.google.zxing.qrcode.decoder.Mode as SegmentMode
import qrcode.SegmentReader

import lm.OnPlusMinusClickListener as QuantityListener

import recycling.RecyclingPool

import com.facebook.common.references.CloseableReference as SharedRef

import render.FrameRenderer

import com.google.zxing.common.DecoderResult as DecodeOutcome

import schedulers.IoScheduler

import web.IndexCallback as ScrollListener

import store.Store

import secondhand.detail.DetailSubscriber

import kotlin.jvm.functions.Function0

import timing.TimeSource

import utils.ToastUtils

import zoom.ZoomAttacher

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap

class MultiActionHandler : OnStateChangedListener, ScrollListener, PageStateListener, PresenterCallback,
    MenuCallback, InstanceFactory, BaseQuickAdapter.OnItemClickListener, FrameDecoder, Function0,
    QuantityListener, ObjectPool, c2_2, RecyclingPool, OnResultCallbackListener<LocalMedia> {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    companion object {
        const val KIND_2 = 2
        const val KIND_9 = 9
        const val KIND_14 = 14
        const val KIND_16 = 16
        const val KIND_20 = 20
        const val KIND_21 = 21
        const val KIND_22 = 22
        const val KIND_23 = 23
    }

    constructor(kind: Int) {
        this.kind = kind

        // kind decides what target holds. Any kind not listed, e.g. KIND_2 or KIND_9, gets an
        // identity set of Bitmaps. Each method casts target to one type, so it only works with the
        // matching kind.
        when (kind) {
            KIND_14 -> target = Presets.DEFAULT
            KIND_16 -> target = AudioAttributes.Builder()
            KIND_21 -> target = ReedSolomonHelper(GaloisFields.QR_CODE_FIELD_256)
            // API 26 and above get NodeProviderApi26.
            KIND_22 -> target = if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderBase(this)
            KIND_23 -> target = HashMap<Any?, Any?>()
            else -> target = Collections.newSetFromMap(IdentityHashMap<Bitmap, Boolean>())
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(backend: FrameSource) {
        this.kind = KIND_20
        this.target = backend
    }

    /**
     * flag is ignored and target stays null, so it must be set before any method that casts it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    override fun onStateChanged(state: ViewState, view: View) {
        // Only the empty state has its description text replaced.
        if (state == ViewState.EMPTY) {
            val multiStateView = (target as CommentListPage).multiStateView
            if (multiStateView != null) {
                val stateView = (multiStateView as PageStateView).currentView
                if (stateView != null) {
                    stateView.findViewById<TextView>(R.id.tv_msv_empty_desc)?.text = "暂无评论"
                }
            }
        }
    }

    override fun onIndexChanged(index: Int) {
        val activ = target as SecondHandDetailActivity
        val webView = activ.scrollWebView
        if (webView != null) {
            // The rendered height is contentHeight × scale. The page is at the bottom when scrollY
            // plus the view height comes within 10 px of it.
            val contentHeight = webView.contentHeight.toFloat()
            val dis = webView.scale * contentHeight
            val height = webView.height
            // Load the next comment page once the page is scrolled to its bottom
            if (Math.abs(dis - (webView.scrollY + height)) < 10.0f && !activ.isPaused && activ.pageNum > 0) {
                // The flag is set before the request, so the loading check is not passed again
                // while it stays set. A commentPage of 0 or less never loads.
                activ.isPaused = true
                val request = ApiRequest.forModule("/app/reply/index")
                request.putParam("obj_id", activ.secondHandId)
                request.putParam("obj_type", "8")
                request.putParam("page", activ.pageNum.toString())
                request.method = 1
                request.createObservable()
                    .map(HttpResultMapper(0))
                    .subscribeOn(IoScheduler.io)
                    .observeOn(MainScheduler.get())
                    .compose(NavigationUtil.bindLifecycle<Any>(activ))
                    .subscribeWith(DetailSubscriber(activ, 2, false))
            }
        }
    }

    override fun l(menu: MenuModel, item: MenuEntry) {
        val popup = target as CascadingPopup
        val handler = popup.hoverHandler
        // Pending actions of every menu are cleared first, so only the latest hover acts.
        handler.removeCallbacksAndMessages(null)
        val s = popup.showingMenus
        val i = s.indexOfFirst { (it as ShowingMenu).menu === menu }
        // A menu that is not among those showing is ignored.
        if (i == -1) {
            return
        }

        // The menu shown after this one, or null when it is the last.
        val nextMenu = (if (i + 1 < s.size) s[i + 1] as ShowingMenu else null)
        val info = p1_2(this, nextMenu, item, menu, 1)
        // Opening is delayed 200 ms. The menu is the token, so d() cancels only that menu's
        // pending action.
        val t = SystemClock.uptimeMillis() + 200L
        handler.postAtTime(info, menu, t)
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val x = target as CompatDelegate
        val cb = x.window.callback
        cb?.onMenuOpened(108, menu)
        return true
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        val x = target as CompatDelegate
        x.closeActionMenu(menu)
    }

    override fun onCancel() {
    }

    fun buildAudioAttributes(): AudioAttributesImpl {
        // Works only when target is the AudioAttributes.Builder set for KIND_16.
        return AudioAttributesImplApi21((target as AudioAttributes.Builder).build(), 0)
    }

    override fun d(menu: MenuModel, item: MenuItem) {
        val f = target as CascadingPopup
        f.hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    override fun get(): Any {
        val context = (target as ImagePipelineSettings).context
        return context.applicationContext.cacheDir
    }

    override fun create(): Any {
        val holder = target as Septuple
        // Septuple slots must hold, in order, four Stores, two EngineOptions and the TimeSource.
        return EngineComponents(
            holder.first as Store,
            holder.second as Store,
            holder.third as Store,
            holder.fourth as Store,
            holder.fifth as EngineOption,
            holder.sixth as EngineOption,
            holder.seventh as TimeSource
        )
    }

    override fun decode(
        encodedImage: EncodedFrame,
        length: Int,
        qualityInfo: Quality,
        options: DecodeOptions
    ): DecodedImage? {

        val factory = target as AnimatedFactoryV2Impl

        // The animated image loader is created on first use.
        lazyInit(factory)

        val bitmapConfig = options.bitmapConfig
        val gifDecoder = AnimatedImageLoader.gifDecoder
        if (gifDecoder != null) {
            // The reference is cloned so the buffer stays valid during decoding, and it is closed
            // in finally even when decoding throws.
            val bytesRef = SharedRef.cloneOrNull(encodedImage.byteBufferRef)!!
            try {
                val buffer = bytesRef.get() as PooledBuffer
                val image: AnimatedImage
                // Buffers with a ByteBuffer are decoded from it; others are decoded from native
                // pointer and size.
                if (buffer.byteBuffer != null) {
                    val byteBuffer = buffer.byteBuffer!!
                    image = (gifDecoder as GifImage).decodeFromByteBuffer(byteBuffer, options)
                } else {
                    val pointer = buffer.nativePtr
                    val size = buffer.size()
                    image = (gifDecoder as GifImage).decodeFromNativeMemory(pointer, size, options)
                }
                return AnimatedImageLoader.createImage(encodedImage.source, options, image)
            } finally {
                bytesRef.close()
            }
        }
        Failures.fail("To encode animated gif please add the dependency to the animated-gif module")
        return null
    }

    private fun lazyInit(factory: AnimatedFactoryV2Impl) {
        if (factory.e == null) {
            val backendSupplier = DeferredAction(factory, 28)
            factory.e = AnimatedImageLoader(backendSupplier, factory.a, factory.k)
        }
    }

    override fun onPageStateChanged(state: ViewState) {
        when (kind) {
            KIND_2 -> {
                val multiStateView = (target as StatePage).multiStateView
                if (multiStateView != null) {
                    (multiStateView as PageStateView).setViewState(state)
                }
            }

            else -> {
                val activity = target as GoodsListByTagActivity
                // Every kind except KIND_2 lands here. LOADING shows the loading view only when
                // showLoading is set; otherwise content is shown.
                when (state) {
                    ViewState.LOADING -> {
                        if (activity.showLoading) {
                            val multiStateView = activity.multiStateView
                            if (multiStateView != null) {
                                (multiStateView as PageStateView).setViewState(ViewState.LOADING)
                            }
                        } else {
                            val multiStateView = activity.multiStateView
                            if (multiStateView != null) {
                                (multiStateView as PageStateView).setViewState(ViewState.CONTENT)
                            }
                        }
                    }

                    ViewState.CONTENT -> {
                        val multiStateView = activity.multiStateView
                        if (multiStateView != null) {
                            (multiStateView as PageStateView).setViewState(ViewState.CONTENT)
                        }
                    }

                    ViewState.ERROR -> {
                        val multiStateView = activity.multiStateView
                        if (multiStateView != null) {
                            (multiStateView as PageStateView).setViewState(ViewState.ERROR)
                        }
                        WaitDialog.dismiss(activity)
                    }

                    ViewState.EMPTY -> {
                        // An empty result shows content only when there is no next page; otherwise
                        // the view is left as it is.
                        if (activity.rvHelper.getNextPage() <= 0) {
                            val multiStateView = activity.multiStateView
                            if (multiStateView != null) {
                                (multiStateView as PageStateView).setViewState(ViewState.CONTENT)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    @Throws(FormatException::class, ChecksumException::class)
    fun decodeWithRetry(source: BitGrid, map: Map<*, *>?): DecodeOutcome? {
        val bits = com.bumptech.glide.j_2(source, 6)
        var formatError: FormatException? = null
        var checksumError: ChecksumException? = null
        try {
            return decodeQrCode(bits, map)
        } catch (fe: FormatException) {
            formatError = fe
        } catch (ce: ChecksumException) {
            checksumError = ce
        }

        // Reached only when the first attempt failed. The same parser is reset and the matrix
        // mirrored before decoding again.
        try {
            bits.p()
            bits.d = null
            bits.e = null
            bits.b = true
            bits.o()
            bits.n()
            val matrix = bits.c as BitGrid

            // Mirror the matrix along its diagonal before the second attempt
            var i = 0
            // Each pair above the diagonal is visited once. Flipping both cells of a differing
            // pair swaps them, and equal pairs are left alone. This transposes the matrix,
            // assuming width equals height.
            while (i < matrix.width) {
                val next = i + 1
                var j = next
                while (j < matrix.height) {
                    if (matrix.get(i, j) != matrix.get(j, i)) {
                        matrix.flip(j, i)
                        matrix.flip(i, j)
                    }
                    j++
                }
                i = next
            }

            val result = decodeQrCode(bits, map)!!
            // Marks the outcome as read from the mirrored symbol.
            result.other = MirrorInfo()
            return result
        } catch (e: FormatException) {
            // One of the first two errors is always set here, so callers see the first attempt's
            // error, format before checksum.
            throw formatError ?: checksumError ?: e
        } catch (e: ChecksumException) {
            throw formatError ?: checksumError ?: e
        }
    }

    @Throws(FormatException::class, ChecksumException::class)
    fun decodeQrCode(parser: com.bumptech.glide.j_2, map: Map<*, *>?): DecodeOutcome? {
        val version = parser.o()
        val ecLevel = parser.n().level
        val formatBits = parser.n()
        val readVersion = parser.o()
        // The mask is removed from the matrix in place, before any data bit is read.
        val dataMask = MaskPattern.values()[formatBits.dataMask.toInt()]
        val matrix = parser.c as BitGrid
        val dimension = matrix.height
        dataMask.unmaskBitMatrix(matrix, dimension)

        val sizeOffset = readVersion.number * 4
        // The symbol side is 4 × version + 17, e.g. 21 for version 1 and 25 for version 2.
        val miniLen = sizeOffset + 17
        val totalCodewords = readVersion.totalCodewords

        // Mark the function patterns so only data modules are read
        val moduleBitMap = BitGrid(miniLen, miniLen)
        // The 9×9 top-left area and the strips starting at side − 8 cover the finders, their
        // separators and the format bits.
        moduleBitMap.setRegion(0, 0, 9, 9)
        val farEdge = sizeOffset + 9
        moduleBitMap.setRegion(farEdge, 0, 8, 9)
        moduleBitMap.setRegion(0, farEdge, 9, 8)

        val centers = readVersion.alignmentCenters
        val count = centers.size
        for (i in 0 until count) {
            val top = centers[i] - 2
            for (k in 0 until count) {
                // Skips the three alignment positions that would overlap a finder pattern: first
                // row at the first and last column, and last row at the first column.
                if ((i != 0 || k != 0 && k != count - 1) && (i != count - 1 || k != 0)) {
                    moduleBitMap.setRegion(centers[k] - 2, top, 5, 5)
                }
            }
        }

        // Timing strips on row 6 and column 6 run between the finder areas, 4 × version modules
        // long.
        moduleBitMap.setRegion(6, 9, 1, sizeOffset)
        moduleBitMap.setRegion(9, 6, sizeOffset, 1)

        // Versions 7 and up carry two 6×3 version-information blocks, starting at side − 11.
        if (readVersion.number > 6) {
            val edge = sizeOffset + 6
            moduleBitMap.setRegion(edge, 0, 3, 6)
            moduleBitMap.setRegion(0, edge, 6, 3)
        }

        // Read the codewords in two-module columns, alternating the direction
        val codewords = ByteArray(totalCodewords)
        var column = dimension - 1
        val lastIndex = column
        var codewordCount = 0
        var bitsRead = 0
        var currentByte = 0
        var readingUp = true
        while (column > 0) {
            // Each pass reads the column and the one to its left. At column 6 the pair shifts to 5
            // and 4, so the last pair is 1 and 0.
            if (column == 6) {
                column--
            }
            // Passes alternate between climbing from the bottom row and going down from the top.
            // Within a row, the right module is read before the left.
            for (step in 0 until dimension) {
                val row = if (readingUp) lastIndex - step else step
                for (offset in 0 until 2) {
                    val x = column - offset
                    if (!moduleBitMap.get(x, row)) {
                        bitsRead++
                        currentByte = currentByte shl 1
                        if (matrix.get(x, row)) {
                            currentByte = currentByte or 1
                        }
                        // Leftover bits that never fill a byte are dropped.
                        if (bitsRead == 8) {
                            codewords[codewordCount] = currentByte.toByte()
                            codewordCount++
                            bitsRead = 0
                            currentByte = 0
                        }
                    }
                }
            }
            readingUp = !readingUp
            column -= 2
        }

        // The reserved-area map must leave exactly this version's codeword count; any other count
        // is a format error.
        if (codewordCount != totalCodewords) {
            throw FormatException.getFormatInstance()
        }

        // The codeword count must also match that of version; otherwise failInvalid is called and
        // null returned.
        if (totalCodewords == version.totalCodewords) {
            // Split the codewords into their interleaved blocks
            val blockGroup = version.ecBlocks[ecLevel.ordinal]
            val specs = blockGroup.specs as Array<BlockSpec>
            val ecPerBlock = blockGroup.ecCodewordsPerBlock
            var blockCount = 0
            for (spec in specs) {
                blockCount += spec.count
            }
            val blocks = arrayOfNulls<CodewordBlock>(blockCount)
            var filled = 0
            for (spec in specs) {
                var k = 0
                while (k < spec.count) {
                    val dataCount = spec.dataCodewords
                    val bytes = ByteArray(ecPerBlock + dataCount)
                    blocks[filled] = CodewordBlock(dataCount, bytes)
                    k++
                    filled++
                }
            }

            val shorterLength = blocks[0]!!.codewords.size
            // Blocks are listed shorter first. After this loop, longerStart is the first block
            // holding one more data codeword, or blockCount when all are equal.
            var longerStart = blockCount - 1
            while (longerStart >= 0 && blocks[longerStart]!!.codewords.size != shorterLength) {
                longerStart--
            }
            longerStart++

            var dataLength = shorterLength - ecPerBlock
            var offset = 0
            // Data codewords are dealt round-robin over all blocks, then one extra for each longer
            // block, then EC codewords round-robin. E.g. two blocks of 33 and two of 34 with 18 EC
            // each take 15 × 4 = 60, then 2, then 18 × 4 = 72 bytes, 134 in all.
            for (i in 0 until dataLength) {
                var j = 0
                while (j < filled) {
                    blocks[j]!!.codewords[i] = codewords[offset]
                    j++
                    offset++
                }
            }
            var longer = longerStart
            while (longer < filled) {
                blocks[longer]!!.codewords[dataLength] = codewords[offset]
                longer++
                offset++
            }
            val longest = blocks[0]!!.codewords.size
            while (dataLength < longest) {
                var j = 0
                while (j < filled) {
                    // In longer blocks the EC codewords sit one index further on, after their
                    // extra data codeword.
                    val index = if (j < longerStart) dataLength else dataLength + 1
                    blocks[j]!!.codewords[index] = codewords[offset]
                    j++
                    offset++
                }
                dataLength++
            }

            var totalBytes = 0
            for (i in 0 until blockCount) {
                totalBytes += blocks[i]!!.dataCount
            }

            // Correct each block and keep its data codewords
            val resultBytes = ByteArray(totalBytes)
            var resultOffset = 0
            for (i in 0 until blockCount) {
                val dataBlock = blocks[i]!!
                val codewordBytes = dataBlock.codewords
                val numDataCodewords = dataBlock.dataCount
                val length = codewordBytes.size
                val codewordsInts = IntArray(length)
                for (j in 0 until length) {
                    // Kotlin bytes are signed; masking with 0xff gives the 0–255 field elements.
                    codewordsInts[j] = codewordBytes[j].toInt() and 0xff
                }

                // The EC count passed is the block length minus its data codewords. An
                // uncorrectable block becomes a ChecksumException, which lets decodeWithRetry try
                // the mirrored matrix.
                try {
                    (target as ReedSolomonHelper).decode(codewordsInts, codewordBytes.size - numDataCodewords)
                } catch (rse: ReedSolomonException) {
                    throw ChecksumException.getChecksumInstance()
                }

                // Only the corrected data codewords are copied back and appended; EC codewords
                // stay out of the result.
                for (j in 0 until numDataCodewords) {
                    codewordBytes[j] = codewordsInts[j].toByte()
                }
                var j = 0
                while (j < numDataCodewords) {
                    resultBytes[resultOffset] = codewordBytes[j]
                    j++
                    resultOffset++
                }
            }

            // Parse the segments of the corrected bit stream
            val alphanumericChars = SegmentReader.alphanumericTable
            val source = BitReader(resultBytes)
            val result = StringBuilder(50)
            val byteSegments = ArrayList<ByteArray>(1)
            var symbolSequence = -1
            var eci: CharsetEci? = null
            var parityData = -1
            var fnc1InEffect = false
            try {
                var mode: SegmentMode
                do {
                    // Fewer than four bits left is read as the terminator, so a stream that ends
                    // without one still finishes.
                    mode = if (source.available() < 4) SegmentMode.TERMINATOR else SegmentMode.forBits(source.readBits(4))
                    if (mode != SegmentMode.TERMINATOR) {
                        if (mode != SegmentMode.FNC1_FIRST_POSITION && mode != SegmentMode.FNC1_SECOND_POSITION) {
                            if (mode == SegmentMode.STRUCTURED_APPEND) {
                                // Structured append carries an 8-bit sequence and an 8-bit parity
                                // value. Both go into the outcome, as -1 when absent.
                                if (source.available() < 16) {
                                    throw FormatException.getFormatInstance()
                                }
                                symbolSequence = source.readBits(8)
                                parityData = source.readBits(8)
                            } else if (mode == SegmentMode.ECI) {
                                val firstByte = source.readBits(8)
                                val eciValue: Int
                                // The ECI designator takes one, two or three bytes, told apart by
                                // the leading bits. 0xxxxxxx gives 7 bits; 10xxxxxx plus a byte
                                // gives 14; 110xxxxx plus two bytes gives 21. E.g. 0x81 0x02 gives
                                // (1 << 8) | 2 = 258.
                                if ((firstByte and 0x80) == 0) {
                                    eciValue = firstByte and 0x7f
                                } else if ((firstByte and 0xc0) == 128) {
                                    eciValue = source.readBits(8) or ((firstByte and 0x3f) shl 8)
                                } else {
                                    if ((firstByte and 0xe0) != 192) {
                                        throw FormatException.getFormatInstance()
                                    }
                                    eciValue = ((firstByte and 0x1f) shl 16) or source.readBits(16)
                                }
                                // An unknown ECI value is a format error. A known one is passed to
                                // the byte segments read after it.
                                eci = CharsetEci.getCharacterSetECIByValue(eciValue)
                                if (eci == null) {
                                    throw FormatException.getFormatInstance()
                                }
                            } else if (mode == SegmentMode.HANZI) {
                                val subset = source.readBits(4)
                                val countHanzi = source.readBits(mode.getCharacterCountBits(version))
                                if (subset == 1) {
                                    SegmentReader.readHanzi(source, result, countHanzi)
                                }
                            } else {
                                val characterCount = source.readBits(mode.getCharacterCountBits(version))
                                if (mode == SegmentMode.NUMERIC) {
                                    SegmentReader.readNumeric(source, result, characterCount)
                                } else if (mode == SegmentMode.ALPHANUMERIC) {
                                    SegmentReader.readAlphanumeric(source, result, characterCount, fnc1InEffect)
                                } else if (mode == SegmentMode.BYTE) {
                                    SegmentReader.readBytes(source, result, characterCount, eci, byteSegments, map)
                                } else {
                                    if (mode != SegmentMode.KANJI) {
                                        throw FormatException.getFormatInstance()
                                    }
                                    SegmentReader.readKanji(source, result, characterCount)
                                }
                            }
                        } else {
                            // FNC1 in either position is passed to every alphanumeric segment read
                            // after it.
                            fnc1InEffect = true
                        }
                    }
                } while (mode != SegmentMode.TERMINATOR)
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from any segment read is reported as a format error.
                throw FormatException.getFormatInstance()
            }

            val text = result.toString()
            // No byte segments gives null rather than an empty list.
            val segments = if (byteSegments.isEmpty()) null else byteSegments
            val levelName = ecLevel.toString()
            return DecodeOutcome(resultBytes, text, segments, levelName, symbolSequence, parityData)
        }
        Failures.failInvalid()
        return null
    }

    @Throws(NotFoundException::class)
    fun findFinderPattern(x: Int, y: Int, moduleSize: Float, ex: Float): AlignmentMark {
        // The search window reaches ex × moduleSize pixels each side of (x, y), clipped to the
        // image, and must be at least three modules wide and tall. E.g. moduleSize 4 and ex 3 give
        // 12, so around x = 100 it spans 88–112.
        val where = (ex * moduleSize).toInt()
        val mx = Math.max(0, x - where)
        val image = target as BitGrid
        val wx = Math.min(image.width - 1, x + where) - mx
        val minSize = 3.0f * moduleSize
        if (wx < minSize) {
            throw NotFoundException.getNotFoundInstance()
        }

        val my = Math.max(0, y - where)
        val wy = Math.min(image.height - 1, y + where) - my
        if (wy < minSize) {
            throw NotFoundException.getNotFoundInstance()
        }

        val search = AlignmentSearch(image, mx, my, wx, wy, moduleSize)
        val c = search.startX
        val wi = search.width + c
        val searchHeight = search.height
        val ijx = searchHeight / 2 + search.startY
        val stateCount = IntArray(3)
        // Scan rows outward from the middle, alternating below and above it
        for (iterator in 0 until searchHeight) {
            // Rows are tried middle first, then −1, +1, −2, +2: iteration 0 → 0, 1 → −1, 2 → +1, 3
            // → −2.
            val findX = (if ((iterator and 1) == 0) (iterator + 1) / 2 else -((iterator + 1) / 2)) + ijx
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0

            var i = c
            // Leading white pixels are skipped, so each scan starts on black.
            while (i < wi && !image.get(i, findX)) {
                i++
            }
            // stateCount holds run lengths white, black, white. The first black run goes in slot
            // 1, and slot 0 stays 0 until a shift.
            var stateCountIndex = 0

            while (i < wi) {
                if (image.get(i, findX)) {
                    if (stateCountIndex == 1) {
                        stateCount[1]++
                    } else if (stateCountIndex == 2) {
                        if (search.crossCheck(stateCount)) {
                            val confirmed = search.handleCandidate(findX, i, stateCount)
                            if (confirmed != null) {
                                return confirmed
                            }
                        }
                        // After an unconfirmed candidate, the last white run becomes the first and
                        // the current black pixel starts a new centre run.
                        stateCount[0] = stateCount[2]
                        stateCount[1] = 1
                        stateCount[2] = 0
                        stateCountIndex = 1
                    } else {
                        stateCountIndex++
                        stateCount[stateCountIndex]++
                    }
                } else {
                    if (stateCountIndex == 1) {
                        stateCountIndex++
                    }
                    stateCount[stateCountIndex]++
                }
                i++
            }
            // A pattern whose last white run reaches the window edge is checked here, with the
            // edge as its end.
            if (search.crossCheck(stateCount)) {
                val confirmed = search.handleCandidate(findX, wi, stateCount)
                if (confirmed != null) {
                    return confirmed
                }
            }
        }

        val candidates = search.candidates
        if (candidates.isEmpty()) {
            throw NotFoundException.getNotFoundInstance()
        }
        // If no row confirmed a mark, the first kept candidate is returned. With no candidate at
        // all, NotFoundException is thrown.
        return candidates[0] as AlignmentMark
    }

    fun scaleImage(scale: Float, focusX: Float, focusY: Float) {
        val n = target as ZoomAttacher
        // Zooming in is applied only below maxScale; zooming out (scale below 1) is always
        // applied.
        if (n.getScale() < n.maxScale || scale < 1f) {
            n.matrix.postScale(scale, scale, focusX, focusY)
            n.applyMatrix()
        }
    }

    /**
     * Each RGB_565 pixel takes two bytes, so a 1 × ceil(width / 2) bitmap holds at least width
     * bytes. E.g. width 5 gives 3 pixels, 6 bytes.
     */
    override fun get(width: Int): Any {
        val bitmap = Bitmap.createBitmap(1, Math.ceil(width / 2.0).toInt(),
            Bitmap.Config.RGB_565
        )
        (target as MutableSet<Bitmap>).add(bitmap)

        return bitmap
    }

    /**
     * The bitmap is dropped from the tracked set before recycling, so the set never holds a
     * recycled bitmap.
     */
    override fun release(value: Any) {
        val bitmap = value as Bitmap
        (target as MutableSet<Bitmap>).remove(bitmap)
        bitmap.recycle()
    }

    fun handleExtraCommand(virtualViewId: Int, action: Int, bundle: Bundle?): Boolean {
        return false
    }

    override fun onAddClick(view: PlusMinusView): Boolean {
        val popup = target as SelectedGoodsPricesPopup
        // Rapid repeat taps are refused before any other check.
        if (CommonUtils.isFastDoubleClick()) {
            return false
        }
        val m = popup.selectedPrice
        if (m == null) {
            ToastUtils.show("请选择型号")
            return false
        }

        val canBuyCount = m.getCanBuyCount()
        val binding = popup.binding
        if (canBuyCount <= binding.plusMinusView.getNumber()) {
            // At the limit, a buy_num of zero or less gives the stock message, and any other gives
            // the purchase-limit message. Either way the increase is refused.
            if (popup.selectedPrice!!.buy_num <= 0) {
                ToastUtils.show("数量已达到最大库存")
                return false
            }
            ToastUtils.show("已达到购买上限")
            return false
        }
        return true
    }

    override fun onSubtractClick(view: PlusMinusView): Boolean {
        return true
    }

    override fun onItemClick(ada: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            KIND_9 -> {
                val yp = target as PrilaTiaActivity
                if (!CommonUtils.isFastDoubleClick()) {
                    val goods = yp.goodsAdapter.getItem(position) as Goods?
                    if (goods != null) {
                        val goodsId = goods.goods_id
                        val goodsDetail = Intent(yp, GoodsDetailActivity::class.java)
                        goodsDetail.putExtra("goodsId", goodsId)
                        goodsDetail.putExtra("stat_param", null as String?)
                        yp.startActivity(goodsDetail)
                    }
                }
            }

            else -> {
                val config = ada.getItem(position) as SingleConfigModel?
                val regionPop = target as RegionPopupView
                val regionList = regionPop.adapter
                regionList.selectedPosition = position
                regionList.notifyDataSetChanged()
                // The checked position is stored per level, under "checkIndex" plus the popup's index.
                regionPop.filterParams.put("checkIndex" + regionPop.index, position)
                val activity = regionPop.activity
                // Without a list activity, only the selection changes and the popup stays open.
                if (activity != null) {
                    // Throws if the clicked item is null.
                    config!!
                    (activity.binding as SecondhandListActivityBinding).regionFilter.text = config.name
                    val map = HashMap<String, Any>()
                    map["range_type"] = config.id
                    activity.regionNames.put(
                        "region_" + (activity.binding as SecondhandListActivityBinding).viewPager.currentItem,
                        config.name
                    )
                    activity.applyFilterParams(map)
                    regionPop.dismiss()
                }
            }
        }
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty result leaves the list untouched.
        if (!result.isEmpty()) {
            val photos = ArrayList<Any>()
            val adapter = (target as SecondHandPublishActivity).imageAdapter
            if (adapter != null) {
                // Items of type 2 already in the adapter are kept ahead of the newly picked media.
                for (photo in adapter.data as List<PhotoItem>) {
                    if (photo.kind == 2) {
                        photos.add(photo)
                    }
                }
                for (media in result) {
                    val path = MediaPaths.pathOf(media)
                    photos.add(PhotoItem(path))
                }
                // A placeholder is added only below 9 items: 3 kept plus 5 picked gives 8 and gets
                // one, 9 gets none.
                if (photos.size < 9) {
                    photos.add(PhotoItem())
                }
                (adapter as BaseQuickAdapter<Any, *>).setNewData(photos)
            }
        }
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val mPSC = target as PanelAndButtonMenuPresenterCallback
        val inv = mPSC.decorToolbar.toolbar.isOverflowMenuShowing()
        val cb = mPSC.windowCallback
        // With the overflow menu showing, the panel is reported closed instead.
        if (inv) {
            cb.onPanelClosed(108, menu)
            return
        }
        // Otherwise the menu opens only when the window callback prepares the panel.
        if (cb.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            cb.onMenuOpened(108, menu)
        }
    }

    fun getSelectedCount(): Int {
        return (target as FrameRenderer).frames.selectedCount()
    }

    fun getTotalCount(): Int {
        return (target as FrameRenderer).frames.totalCount()
    }

    fun getCachedCount(): Int {
        return (target as FrameRenderer).cachedCount
    }

    fun calculateModuleSize(
        topLeft: PatternPoint,
        other: PatternPoint
    ): Float {
        val fromX = topLeft.x.toInt()
        val fromY = topLeft.y.toInt()
        val toX = other.x.toInt()
        val toY = other.y.toInt()
        // Measure the stroke from both ends of the line
        val leftOpposite = measureStrokeWidth(fromX, fromY, toX, toY)
        val rightOpposite = measureStrokeWidth(other.x.toInt(), toY, topLeft.x.toInt(), fromY)
        if (leftOpposite.isNaN()) {
            return rightOpposite / 7.0f
        }
        if (rightOpposite.isNaN()) {
            return leftOpposite / 7.0f
        }
        // A finder pattern is seven modules wide, so each measurement is divided by 7 and the sum
        // of two by 14. E.g. 56 and 58 pixels give 114 / 14 ≈ 8.14. If one side is NaN the other
        // is used; if both are, NaN is returned.
        return (leftOpposite + rightOpposite) / 14.0f
    }

    fun measureStrokeWidth(x0: Int, y0: Int, x1: Int, y1: Int): Float {
        val vo = target as BitGrid
        val highestSide = measureEdgeLength(x0, y0, x1, y1)
        // Measure away from the target too, clipped to the image bounds
        var otherSideX = x0 - (x1 - x0)
        var otherSideY = 0
        val scaleX: Float
        // The point opposite (x1, y1) through (x0, y0) may fall outside the image. It is clipped,
        // and the other axis is shrunk by the same ratio. E.g. x0 = 10 and x1 = 30 give -10, so
        // scaleX = 10 / 20 = 0.5 and x becomes 0.
        if (otherSideX < 0) {
            scaleX = x0.toFloat() / (x0 - otherSideX)
            otherSideX = 0
        } else {
            val width = vo.width
            if (otherSideX >= width) {
                scaleX = (width - 1 - x0).toFloat() / (otherSideX - x0)
                otherSideX = width - 1
            } else {
                scaleX = 1.0f
            }
        }
        val fromY = y0.toFloat()
        val rawOtherY = (fromY - (y1 - y0) * scaleX).toInt()
        val scaleY: Float
        if (rawOtherY < 0) {
            scaleY = fromY / (y0 - rawOtherY)
        } else {
            val height = vo.height
            if (rawOtherY >= height) {
                scaleY = (height - 1 - y0).toFloat() / (rawOtherY - y0)
                otherSideY = height - 1
            } else {
                otherSideY = rawOtherY
                scaleY = 1.0f
            }
        }
        val leftTopOtherSide = ((otherSideX - x0) * scaleY + x0).toInt()
        // The start pixel is counted by both halves, hence the minus one. The sum spans the whole
        // pattern through (x0, y0).
        return measureEdgeLength(x0, y0, leftTopOtherSide, otherSideY) + highestSide - 1.0f
    }

    // Walks the line and returns the distance to the second colour change, or NaN if there is none
    fun measureEdgeLength(
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Float {
        val vo = target as BitGrid
        // Steep lines are walked with x and y swapped, so the loop always steps one pixel along
        // the longer axis.
        val steep = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        val fX: Int
        val fY: Int
        val tX: Int
        val tY: Int
        if (steep) {
            fX = fromY
            fY = fromX
            tX = toY
            tY = toX
        } else {
            fX = fromX
            fY = fromY
            tX = toX
            tY = toY
        }

        val dx = Math.abs(tX - fX)
        val deltaY = tY - fY
        val dy = Math.abs(deltaY)
        // The Bresenham error term starts at minus half the major span, so the minor coordinate
        // steps at the midpoint.
        var error = -dx / 2
        val xStep = if (fX < tX) 1 else -1
        val yStep = if (fY < tY) 1 else -1
        val limitX = tX + xStep

        var x = fX
        var y = fY
        var state = 0
        var distance = 0.0
        while (true) {
            if (x != limitX) {
                val realX = if (steep) y else x
                val realY = if (steep) x else y
                // The state counts white, black and white pixels met in turn along the line. When
                // the third one is found, the distance from the start is returned.
                if ((state == 1) == vo.get(realX, realY)) {
                    if (state == 2) {
                        val diffX = x - fX
                        val diffY = y - fY
                        distance = Math.sqrt((diffY * diffY + diffX * diffX).toDouble())
                        break
                    }
                    state++
                }
                error += dy
                if (error <= 0) {
                    x += xStep
                    continue
                }
                if (y != tY) {
                    y += yStep
                    error -= dx
                    x += xStep
                    continue
                }
            }
            // Reaching the end of the line completes the measurement only once the black run has
            // been found. Otherwise NaN marks this direction as unusable.
            if (state != 2) {
                return Float.NaN
            }
            val spanX = limitX - fX
            distance = Math.sqrt((deltaY * deltaY + spanX * spanX).toDouble())
            break
        }
        return distance.toFloat()
    }

    fun getMenuView(virtualViewId: Int): NodeInfo? {
        return null
    }

    fun findFocusedNode(focus: Int): NodeInfo? {
        return null
    }
}
