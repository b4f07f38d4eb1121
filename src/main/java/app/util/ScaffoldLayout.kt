/*
 * Gathers unrelated static helpers in the companion of an abstract class whose only instance
 * member is onSetup. Most helpers are stateless: view and bitmap transforms, unit conversion,
 * ASCII case handling, colour blending, path lookups, intent launches and analytics forwarding.
 * Shared state lives in the companion fields: cacheUser fills cachedUser only while it is null,
 * and initUserSession calls it when a user with a uid exists. isTagEnabledMethod and traceTag
 * cache the reflective Trace lookup made by isTraceEnabled. readVerifiedRecord parses one frame
 * header from a ParsableByteArray and calls lookupSizeByCode partway through, so their byte reads
 * must stay in that order.
 */
package app.util

import app.keyboard.KeyboardBarIds
import app.layout2.PreloadUrlTask
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Trace
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.GlobalLayoutDispatcher
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder
import com.google.android.exoplayer2.util.Util
import com.quatenix.dormelix.Classes.Login.user.SysUser
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.umeng.analytics.MobclickAgent
import com.umeng.analytics.pro.a0_2
import utils.AppUtils
import utils.FileUtils
import utils.ThreadUtils
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Assorted static helpers: views, bitmaps, user session, tracing and ASCII text.
 */
abstract class ScaffoldLayout {
    abstract fun onSetup()

    companion object {
        // Cached reflective handle to Trace.isTagEnabled, null until isTraceEnabled's fallback
        // path finds it; while it is null, the direct Trace.isEnabled call is tried first.
        var isTagEnabledMethod: Method? = null

        // Value of Trace.TRACE_TAG_APP, read by reflection together with isTagEnabledMethod and
        // passed to it on every call.
        var traceTag: Long = 0

        var traceInitState = 0

        // Session built by cacheUser; once it is set, both cacheUser and initUserSession leave it
        // unchanged.
        var cachedUser: UserSession? = null

        /** Screen width in px, measured once by the emoticon pages (DataInitTask) and cached; 0 until then. */
        @JvmField
        var screenWidth = 0

        /**
         * Monitor layout for keyboard height changes.
         */
        fun attachKeyboardListener(rootView: View) {
            // Check if already registered to avoid duplicate registration
            if (rootView.getTag(KeyboardBarIds.kbl_keyboard_listener) == true) {
                // The tag acts as a per-view flag, so calling this again on the same root adds no
                // second listener.
                return
            }

            // Save original height for calculation (only if height is valid)
            val originHeight = rootView.height
            // Before the first layout pass the height is 0, so the origin tags are only written
            // when a real height exists; otherwise they stay unset here.
            if (originHeight > 0) {
                rootView.setTag(KeyboardBarIds.kbl_origin_height, originHeight)
                rootView.setTag(KeyboardBarIds.kbl_origin_visible_height, originHeight)
            }

            // Register global layout listener
            val onGlobalLayoutListener =
                GlobalLayoutDispatcher(rootView, 7)
            rootView.viewTreeObserver
                .addOnGlobalLayoutListener(onGlobalLayoutListener)

            // Mark as registered
            rootView.setTag(KeyboardBarIds.kbl_keyboard_listener, true)
        }

        // Rotates 90 degrees clockwise into a new ARGB_8888 bitmap with width and height swapped;
        // a null bitmap gives null.
        fun rotateBitmap90(bitmap: Bitmap?): Bitmap? {
            if (bitmap == null) {
                return null
            }
            val matrix = Matrix()
            matrix.setRotate(90F, bitmap.width / 2.0F, bitmap.height / 2.0F)
            val translateX = bitmap.height.toFloat()
            val translateY = 0F
            val matrixValues = FloatArray(9)
            matrix.getValues(matrixValues)
            // Rotating about the centre leaves a translation in matrix values 2 and 5. Subtracting
            // it and adding (height, 0) maps source (x, y) to (height - y, x). For a 100x50
            // source, (0,0) lands at (50,0) and (100,50) at (0,100), filling the 50x100 target.
            matrix.postTranslate(translateX - matrixValues[2], translateY - matrixValues[5])
            val tempBitmap = Bitmap.createBitmap(
                bitmap.height,
                bitmap.width,
                Bitmap.Config.ARGB_8888
            )
            val paint = Paint()
            val canvas = Canvas(tempBitmap)
            canvas.drawBitmap(bitmap, matrix, paint)
            return tempBitmap
        }

        // Returns true only when every header field agrees with config and the trailing checksum
        // matches. On any false return the reader is left wherever reading stopped, so the caller
        // must restore the position itself. On success the reader sits just past the checksum byte
        // and outBitrate holds the sample number.
        fun readVerifiedRecord(
            reader: ParsableByteArray,
            config: FlacStreamMetadata,
            targetHeader: Int,
            outBitrate: SampleNumberHolder
        ): Boolean {
            val startPosition = reader.position
            val frameHeader: Long = reader.readUnsignedInt()
            // The top 16 bits must equal targetHeader exactly, so the low bit tested next is
            // really the low bit of targetHeader.
            val syncWord = frameHeader ushr 16
            if (syncWord != targetHeader.toLong()) {
                return false
            }
            // A low bit of 0 makes the coded number a frame index, later multiplied by
            // maxBlockSizeSamples; a 1 means it is already a sample number.
            val isWildcardFrame = if ((syncWord and 1L) == 1L) 1 else 0
            // Bitfields in the low 16 bits of the header.
            val bitrateExpCode = (frameHeader shr 12 and 0xFL).toInt()
            val sampleRateCode = (frameHeader shr 8 and 0xFL).toInt()
            val paddingField = (frameHeader shr 4 and 0xFL).toInt()
            val expectedChannelCount = (frameHeader shr 1 and 0x7L).toInt()
            val flagBit = ((frameHeader and 0x1L) == 1L)
            // A value of 0..7 in bits 4-7 must equal channels - 1 (for example 1 for two
            // channels). Values 8..10 are accepted only for a two-channel stream, and 11..15 are
            // rejected.
            val isMonoMode = if (paddingField <= 7) {
                paddingField == config.channels - 1
            } else {
                paddingField <= 10 && config.channels == 2
            }
            if (!isMonoMode) {
                return false
            }
            // A value of 0 in bits 1-3 defers to the stream metadata; any other value must equal
            // config.bitsPerSampleLookupKey.
            if (expectedChannelCount != 0 && expectedChannelCount != config.bitsPerSampleLookupKey) {
                return false
            }
            if (flagBit) {
                return false
            }
            // A malformed variable-length number throws NumberFormatException, which becomes a
            // rejection instead of propagating.
            val reportedBitrate = try {
                reader.readUtf8EncodedLong()
            } catch (e: NumberFormatException) {
                return false
            }
            // Example: a coded value of 3 with maxBlockSizeSamples 4096 and low bit 0 gives 12288.
            outBitrate.sampleNumber = if (isWildcardFrame == 0) reportedBitrate * config.maxBlockSizeSamples else reportedBitrate
            // Must come after the number read, because codes 6 and 7 consume one or two more bytes
            // at the current reader position.
            val decoded = lookupSizeByCode(bitrateExpCode, reader)
            if (decoded == -1 || decoded > config.maxBlockSizeSamples) {
                return false
            }
            val targetBitrate = config.sampleRate
            // Code 0 accepts any rate, and 1..11 must match the metadata's lookup key. Code 12
            // reads a byte in thousands (44 gives 44000), 13 reads a short as is, and 14 reads a
            // short in tens (4410 gives 44100). Code 15 is rejected, and only 12..14 read extra
            // bytes.
            when {
                sampleRateCode == 0 -> {
                }
                sampleRateCode <= 11 -> {
                    if (sampleRateCode != config.sampleRateLookupKey) {
                        return false
                    }
                }
                sampleRateCode == 12 -> {
                    if (reader.readUnsignedByte() * 1000 != targetBitrate) {
                        return false
                    }
                }
                sampleRateCode <= 14 -> {
                    val raw = reader.readUnsignedShort()
                    val effective = if (sampleRateCode == 14) raw * 10 else raw
                    if (effective != targetBitrate) {
                        return false
                    }
                }
                else -> return false
            }
            val expectedCrc = reader.readUnsignedByte()
            var actualCrc = 0
            // Checksum covers the header bytes up to, but not including, the checksum byte.
            val limit = reader.position - 1
            val data = reader.data
            var pos = startPosition
            // Each crc8 call covers one byte and continues from the previous value, starting from
            // 0, so the result equals a single pass over the whole range.
            while (pos < limit) {
                actualCrc = Util.crc8(data, pos, pos + 1, actualCrc)
                pos++
            }
            return expectedCrc == actualCrc
        }

        // Maps a 4-bit code to a size. Code 0 and any value outside 0..15 give -1. Codes 6 and 7
        // read the size minus one from the next byte or short (byte 255 gives 256), and the
        // remaining codes return fixed values.
        fun lookupSizeByCode(
            sizeCode: Int,
            reader: ParsableByteArray
        ): Int {
            return when (sizeCode) {
                0 -> -1
                1 -> 192
                2 -> 576
                3 -> 1152
                4 -> 2304
                5 -> 4608
                6 -> reader.readUnsignedByte() + 1
                7 -> reader.readUnsignedShort() + 1
                8 -> 256
                9 -> 512
                10 -> 1024
                11 -> 2048
                12 -> 4096
                13 -> 8192
                14 -> 16384
                15 -> 32768
                else -> -1
            }
        }

        // Fills cachedUser from UserInfoHelper only if no session exists yet and the stored user
        // has a non-empty uid; otherwise it does nothing.
        fun initUserSession() {
            if (cachedUser == null && !TextUtils.isEmpty(UserInfoHelper.getUser().uid)) {
                cacheUser(UserInfoHelper.getUser())
            }
        }

        /**
         * 提交任务
         */
        fun submitTask(url: String?) {
            // Null and empty urls are dropped silently; past this check url is non-null, which the
            // !! relies on.
            if (TextUtils.isEmpty(url)) return
            ThreadUtils.execute(PreloadUrlTask(url!!))
        }

        /**
         * dp 转换为 px
         */
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5 and becomes 28.
            return (dp * scale + 0.5f).toInt()
        }

        /**
         * dip转化为像素
         */
        fun dipToPx(context: Context, dipValue: Float): Int {
            // Unlike dpToPx this truncates, so 10dp at density 2.75 gives 27.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dipValue,
                context.resources.displayMetrics
            ).toInt()
        }

        /**
         * Returns whether `a` is equal to `b`, ignoring ASCII case.
         */
        fun equalsIgnoreCaseAscii(a: String, b: String): Boolean {
            val len = a.length
            if (a === b) {
                return true
            }
            if (len != b.length) {
                return false
            }
            for (i in 0 until len) {
                val cA = a[i]
                val cB = b[i]
                if (cA != cB) {
                    // OR-ing 0x20 folds ASCII upper case onto lower case, and subtracting 'a' maps
                    // letters to 0..25. Any other character lands at 26 or above, or wraps near
                    // 0xFFFF when negative, so only letters that differ just in case pass. For
                    // example 'A' and 'a' both give 0, while '@' gives 0xFFFF and fails.
                    val offsetA = ((cA.code or 0x20) - 'a'.code).toChar()
                    if (offsetA >= '\u001a' || offsetA != ((cB.code or 0x20) - 'a'.code).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        // Interpolates each ARGB channel linearly: ratio 0 returns color1 and ratio 1 gives
        // color2. Products are truncated toward zero, so red going from 0 to 255 at ratio 0.5
        // gives 127. Keep ratio within 0..1 so each channel stays in 0..255 and does not spill
        // into its neighbour.
        fun blendColors(color1: Int, ratio: Float, color2: Int): Int {
            val a1 = color1 shr 24 and 0xFF
            val r1 = color1 shr 16 and 0xFF
            val g1 = color1 shr 8 and 0xFF
            val b1 = color1 and 0xFF

            val a2 = color2 shr 24 and 0xFF
            val r2 = color2 shr 16 and 0xFF
            val g2 = color2 shr 8 and 0xFF
            val b2 = color2 and 0xFF

            val a = a1 + ((a2 - a1) * ratio).toInt()
            val r = r1 + ((r2 - r1) * ratio).toInt()
            val g = g1 + ((g2 - g1) * ratio).toInt()
            val b = b1 + (ratio * (b2 - b1)).toInt()

            return a shl 24 or (r shl 16) or (g shl 8) or b
        }

        /**
         * Sandbox 目录路径
         */
        fun getSandboxPath(): String {
            // Builds the Sandbox folder under the directory returned by getExternalFilesDir and
            // passes it to FileUtils.ensureDir before returning its absolute path; every call
            // repeats both steps.
            val cache = File(
                AppUtils.getApp().getExternalFilesDir(""), "Sandbox"
            )
            FileUtils.ensureDir(cache)
            return cache.absolutePath
        }

        /**
         * 获取上传文件缓存路径
         */
        fun getUploadCachePath(): String {
            // Same pattern as getSandboxPath, with a fileUpload folder under the external cache
            // directory.
            val file =
                File(AppUtils.getApp().getExternalCacheDir(), "fileUpload")
            FileUtils.ensureDir(file)
            return file.absolutePath
        }

        /**
         * 获取屏幕尺寸
         *
         * @param context context
         * @return 屏幕尺寸
         */
        fun getScreenSize(context: Context): Point {
            // getSize on the default display reports the app-usable area, which can leave out
            // system decorations such as the navigation bar, so it may be smaller than the
            // physical screen.
            val size = Point()
            val windowManager = context.getSystemService(
                Context.WINDOW_SERVICE
            ) as WindowManager
            windowManager.defaultDisplay.getSize(size)
            return size
        }

        /**
         * 缓存用户信息
         */
        fun cacheUser(user: SysUser) {
            // The fields are read before the cachedUser check, but nothing is written unless the
            // cache is empty, so the first user cached stays in place and later calls with another
            // user are ignored.
            val uid = user.uid
            val username = user.username
            val vipService = user.vip_service
            val mobile = user.mobile
            if (cachedUser != null) {
                return
            }
            val builder = UserSession()
            builder.username = username
            builder.uid = uid
            builder.vipService = vipService
            builder.mobile = mobile
            // Both hashes derive only from uid: for uid 42 the bytes of "username_42" and
            // "password_42" go through AppUtils.digestHex and come out as lowercase hex.
            builder.usernameHash =
                AppUtils.digestHex("username_$uid".toByteArray()).lowercase()
            builder.passwordHash =
                AppUtils.digestHex("password_$uid".toByteArray()).lowercase()
            builder.clientInfo = "userID=$uid, AppVersion=" + AppUtils.getAppVersionName() + ", Platform=Android"
            cachedUser = builder
        }

        /**
         * 是否开启了 Trace
         *
         * @return true if enabled
         */
        fun isTraceEnabled(): Boolean {
            // Direct Trace.isEnabled is tried while no reflective handle is cached. Where it is
            // missing, NoSuchMethodError or NoClassDefFoundError falls through to the reflective
            // path.
            try {
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (e: NoSuchMethodError) {
            } catch (e: NoClassDefFoundError) {
            }

            // Fall back to reflection if the direct method is unavailable
            try {
                if (isTagEnabledMethod == null) {
                    // The field and the method are looked up once and reused. If either lookup
                    // throws, isTagEnabledMethod stays null and the lookup is retried on the next
                    // call.
                    traceTag = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }

                return isTagEnabledMethod!!.invoke(null, traceTag) as Boolean
            } catch (e: Exception) {
                // A RuntimeException thrown inside isTagEnabled is rethrown as-is. Other causes go
                // to a0_2.reportFailure, and lookup failures are only logged. Both then return false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    a0_2.reportFailure(cause)
                } else {
                    Log.v(
                        "Trace", "Unable to call isTagEnabled via reflection", e
                    )
                }
            }
            return false
        }

        /**
         * 判断是否为 media uri
         */
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }

        // SRC_IN keeps the source's alpha and replaces the colour of every visible pixel with
        // color, giving a silhouette of the same size and config; a null source gives null.
        fun tintBitmap(color: Int, sourceBitmap: Bitmap?): Bitmap? {
            if (sourceBitmap == null) {
                return null
            }
            val tintColoredBitmap = Bitmap.createBitmap(
                sourceBitmap.getWidth(),
                sourceBitmap.getHeight(),
                sourceBitmap.getConfig()!!
            )
            val canvas = Canvas(tintColoredBitmap)

            val paint = Paint()
            paint.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))

            canvas.drawBitmap(sourceBitmap, 0f, 0f, paint)
            return tintColoredBitmap
        }

        // The library's navOptions builds the options the block sets (launchSingleTop, popUpTo,
        // anim); its builder's fields are not public.
        fun buildNavOptions(block: (NavOptionsBuilder) -> Unit): NavOptions = navOptions { block(this) }

        // Null or empty ids are skipped; all others go to MobclickAgent.onEvent with the
        // application context.
        fun recordEvent(eventId: String?) {
            if (TextUtils.isEmpty(eventId)) return
            MobclickAgent.onEvent(AppUtils.getApp(), eventId)
        }

        // This and the following @JvmStatic event aliases forward unchanged to recordEvent, so
        // they share its empty-id check.
        @JvmStatic fun onEvent(eventId: String?) = recordEvent(eventId)

        @JvmStatic fun trackEvent(eventId: String?) = recordEvent(eventId)

        @JvmStatic fun track(eventId: String?) = recordEvent(eventId)

        @JvmStatic fun reportEvent(eventId: String?) = recordEvent(eventId)

        @JvmStatic fun reportStats(eventId: String?) = recordEvent(eventId)

        @JvmStatic fun record(eventId: String?) = recordEvent(eventId)

        @JvmStatic fun trackStats(eventId: String?) = recordEvent(eventId)

        @JvmStatic fun trackPage(eventId: String?) = recordEvent(eventId)

        // This and the next two aliases forward their arguments unchanged to openUserInfo.
        @JvmStatic fun openUserSpace(context: Context, pos: Int, uid: String?) = openUserInfo(context, pos, uid)

        @JvmStatic fun openUserPage(context: Context, pos: Int, uid: String?) = openUserInfo(context, pos, uid)

        @JvmStatic fun startUserInfo(context: Context, pos: Int, uid: String?) = openUserInfo(context, pos, uid)

        @JvmStatic
        fun openUserInfo(context: Context, pos: Int, uid: String?) {
            // A null or empty uid starts nothing. Otherwise the extras are user_id set to uid,
            // is_edit set to false and tab_index set to pos.
            if (TextUtils.isEmpty(uid)) return
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("user_id", uid)
            intent.putExtra("is_edit", false)
            intent.putExtra("tab_index", pos)
            // No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity;
            // Android can refuse such a start from other contexts.
            context.startActivity(intent)
        }

        /**
         * Equivalent to `s.toLowerCase()` but is guaranteed to only lowercase the ASCII characters.
         */
        fun toLowerCaseAscii(s: String): String {
            // Returns s itself when it contains no A-Z. Otherwise it copies once at the first
            // upper-case letter and flips bit 0x20 only for A-Z from there on, so "abÄC" becomes
            // "abÄc" with Ä left alone.
            val length = s.length
            for (i in 0 until length) {
                val c = s[i]
                if (c in 'A'..'Z') {
                    val lowerCased = s.toCharArray()
                    for (j in i until length) {
                        val c2 = lowerCased[j]
                        if (c2 in 'A'..'Z') {
                            lowerCased[j] = (c2.code xor 0x20).toChar()
                        }
                    }
                    return String(lowerCased)
                }
            }
            return s
        }

        /**
         * Equivalent to `s.toUpperCase()` but is guaranteed to only upperCase the ASCII characters.
         */
        fun toUpperCaseAscii(s: String): String {
            // Mirrors toLowerCaseAscii for a-z: "xé" becomes "Xé", and a string with no a-z comes
            // back as the same instance.
            val length = s.length
            for (i in 0 until length) {
                val c = s[i]
                if (c in 'a'..'z') {
                    val upperCased = s.toCharArray()
                    for (j in i until length) {
                        val c2 = upperCased[j].code
                        if (c2 in 'a'.code..'z'.code) {
                            upperCased[j] = (c2 xor 0x20).toChar()
                        }
                    }
                    return String(upperCased)
                }
            }
            return s
        }
    }
}
