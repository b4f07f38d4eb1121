/*
 * Collects static helpers used across the app: Glide and Fresco image loading, RecyclerView setup
 * through BRV's BindingAdapter, toasts, themed drawable lookup and TypedArray readers, plus WAV
 * chunk parsing on ExtractorInput, API URL building and a temperature-curve Path. The reflection
 * helpers call each other recursively. toJavaType sends generic arguments to
 * createParameterizedType, which maps each one through toJavaTypeProjection, which calls
 * toJavaType again with boxing on. Mutable shared state lives in the JvmField vars:
 * getCompatDrawable switches vectorDrawableEnabled off, and handleRxError reads errorConsumer.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView


import com.quatenix.modulebase.network.ApiHost
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.BindingAdapter
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.drake.tooltip.ToastConfig
import com.drake.tooltip.toast
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils.ScaleType
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.util.Log
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.weather.view.hourweather.model.HourlyData
import com.quatenix.modulebase.network.NetRequests
import com.umeng.analytics.pro.a0_2

import errors.ErrorLogger
import errors.Failures
import io.reactivex.rxjava3.functions.Consumer
import com.google.android.exoplayer2.extractor.ExtractorInput
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.MissingBackpressureException
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.exceptions.QueueOverflowException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import logging.Logger2
import com.google.android.exoplayer2.util.ParsableByteArray
import utils.AppUtils
import utils.GsonUtils
import utils.ToastUtils
import wav.WavChunkHeader

import java.io.InputStream
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

object ImageLoader {

    /**
     * 不一定在 MainThread 中访问。
     */
    @Volatile
    @JvmField
    var vectorDrawableEnabled = true

    @JvmField
    var count = 0

    @JvmField
    var flags = 0

    /** 屏幕宽高（px），MainActivity 启动时写入 */
    @JvmField
    var screenWidth = 0

    @JvmField
    var screenHeight = 0

    /**
     * Read once from the system Resources when the object is first loaded, so it reflects the
     * device display rather than any app or activity configuration override.
     */
    @JvmField
    val density: Float = Resources.getSystem().displayMetrics.density

    /**
     * Resolved through AppUtils on every access rather than being cached in this object.
     */
    @JvmStatic
    val context: Context
        get() = AppUtils.getContext()

    /**
     * Reads 8-byte chunk headers in sequence and skips each non-matching chunk until one with
     * chunkId is found. The input is left positioned just after the returned header.
     */
    @JvmStatic
    @Throws(ParserException::class)
    fun findWavChunk(chunkId: Int, input: ExtractorInput, buffer: ParsableByteArray): WavChunkHeader {
        var chunkHeader =  WavChunkHeader.read(input, buffer)
        while (chunkHeader.id != chunkId) {
            Log.w("WavHeaderReader", "Ignoring unknown WAV chunk: " + chunkHeader.id)
            // Header plus payload, for example 8 + 100 = 108 for a 100-byte chunk; input.skip
            // takes an Int, so larger counts are rejected instead of truncated.
            val bytesToSkip = 8 + chunkHeader.size
            if (bytesToSkip > Int.MAX_VALUE) {
                throw ParserException.createForUnsupportedContainerFeature(
                    "Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id
                )
            }
            input.skip(bytesToSkip.toInt())
            chunkHeader = WavChunkHeader.read(input, buffer)
        }
        return chunkHeader
    }


    /**
     * 根据类型和路径拼接请求地址, 类型为 1 时使用另一个域名
     */
    @JvmStatic
    fun buildApiUrl(type: Int, path: String): String {
        // type 1 selects the first host pair and any other value selects the second; paths
        // starting with app/, html/, h5/, groupon/ or webview/ are appended to the host root, and
        // any other path is appended under that host's h5/ base.
        val isOnline: Boolean = NetRequests.isOnline
        return if (isOnline) {
            if (path.startsWith("app/") || path.startsWith("html/") || path.startsWith("h5/") || path.startsWith(
                    "groupon/"
                ) || path.startsWith("webview/")
            ) {
                (if (type == 1) ApiHost.of("https://api.service-a.example/") else ApiHost.of("https://api.service-b.example/")) + path
            } else {
                (if (type == 1) ApiHost.of("https://api.service-a.example/h5/") else ApiHost.of("https://api.service-b.example/h5/")) + path
            }
        } else {
            if (path.startsWith("app/") || path.startsWith("html/") || path.startsWith("h5/") || path.startsWith(
                    "groupon/"
                ) || path.startsWith("webview/")
            ) {
                (if (type == 1) ApiHost.of("https://api.service-a.example/") else ApiHost.of("https://api.service-b.example/")) + path
            } else {
                (if (type == 1) ApiHost.of("https://api.service-a.example/h5/") else ApiHost.of("https://api.service-b.example/h5/")) + path
            }
        }
    }

    /**
     * 转化Type为类型字符串, 便于log输出
     */
    @JvmStatic
    fun typeToString(type: Type): String {
        // Array classes are unwrapped through componentType until a non-array class is reached,
        // and that class's name is followed by bracket pairs; non-Class types such as
        // parameterized or wildcard types fall back to toString.
        if (type is Class<*>) {
            if (type.isArray) {
                // 逐层展开数组的元素类型
                val types = generateSequence(type) { if (it.isArray) it.componentType else null }
                return types.last().name + "[]".repeat(types.count())
            } else {
                return type.name
            }
        }
        return type.toString()
    }

    /**
     * 判断输入文件是否为 wav 文件
     */
    @JvmStatic
    fun isWavFile(input: ExtractorInput): Boolean {
        val buffer = ParsableByteArray(8)
        // Reading the header consumes its bytes, so the form-type check below looks at the bytes
        // that follow it.
        val chunkHeader = WavChunkHeader.read(input, buffer)
        // 只接受 RIFF 和 RF64 两种头
        if (chunkHeader.id != 1380533830 && chunkHeader.id != 1380333108) {
            return false
        }

        // peekFully fills the buffer without advancing the input, and setPosition(0) makes readInt
        // start at the first peeked byte.
        input.peekFully(buffer.data, 0, 4)
        buffer.setPosition(0)
        val riffFormType = buffer.readInt()
        if (riffFormType != 1463899717) {
            Logger2.log("WavHeaderReader", "Unsupported form type: " + riffFormType)
            return false
        }
        return true
    }

    /**
     * 从输入流读取指定字节数拼成整数, littleEndian 为 true 时低字节在前
     */
    @JvmStatic
    fun readUnsignedInt(data: InputStream, bytes: Int, littleEndian: Boolean): Int {
        // Only up to 4 bytes fit in the Int result. If ErrorLogger.fail returns at end of stream,
        // 0 is returned even when some bytes were already combined.
        var result = 0
        for (i in 0 until bytes) {
            val read = data.read()
            if (read == -1) {
                ErrorLogger.fail("no more bytes")
                return 0
            }
            // Example: bytes 0x01 then 0x02 give 0x0201 = 513 when littleEndian, or 0x0102 = 258
            // when big-endian.
            result = if (littleEndian) {
                result or ((read and 0xFF) shl (i * 8))
            } else {
                (result shl 8) or (read and 0xFF)
            }
        }
        return result
    }


    /**
     * 将kotlin Type转为Java Type
     * @param kType The type to translate.
     * @param mapJavaType: 是否使用包装类型
     * @return translated type.
     */
    @JvmStatic
    fun toJavaType(
        kType: KType,
        mapJavaType: Boolean
    ): Type? {
        // Only TypeReference instances are accepted; any other KType implementation fails this cast with
        // ClassCastException.
        val typeReference = kType as TypeReference
        val classifier = typeReference.classifier as KClass<*>
        // With mapJavaType set, a Kotlin Int classifier becomes java.lang.Integer instead of the
        // primitive int, which generic arguments require.
        val type: Class<*> =
            if (mapJavaType) classifier.javaObjectType else classifier.java
        val arguments = typeReference.arguments
        if (arguments.isNotEmpty()) {
            // Kotlin arrays are handled separately because Java expresses generic arrays as
            // GenericArrayType, not as a parameterized array class.
            if (type.isArray) {
                val componentType = type.componentType
                if (componentType.isPrimitive) {
                    // kotlin IntArray对象
                    return type
                }

                // Any count other than exactly one argument returns null after reporting through
                // a0_2.reportValue.
                val argument = if (arguments.size == 1) arguments[0] else null
                if (argument == null) {
                    a0_2.reportValue(kType, "kotlin.Array must have exactly one type argument: ")
                    return null
                }
                // A star projection (null variance) and an IN argument both return the
                // classifier's array class unchanged. Only INVARIANT and OUT resolve the element type. If
                // the element resolves to a plain Class, the array class is kept; otherwise it is
                // wrapped in a generic array type.
                return when (argument.variance) {
                    null, KVariance.IN -> type
                    KVariance.INVARIANT, KVariance.OUT -> {
                        // 为Array添加泛型支持
                        val javaType = toJavaType(argument.type!!, false)
                        if (javaType is Class<*>) {
                            type
                        } else {
                            GenericArrayTypeImpl(javaType)
                        }
                    }
                }
            }
            // Non-array generic classes, for example List<String>, become a ParameterizedTypeImpl
            // built from the class and its converted arguments.
            return type.createParameterizedType(arguments)
        }
        return type
    }

    /**
     * 把Class创建为带泛型类型
     *
     * @param arguments 带泛型类型的参数列表
     * @return 带泛型的类型
     */
    @JvmStatic
    fun Class<*>.createParameterizedType(
        arguments: List<KTypeProjection>
    ): ParameterizedTypeImpl {
        // A top-level class gets no owner type, a static nested class gets its raw declaring class
        // as owner, and an inner class splits the arguments between itself and its owner.
        val declaringClass = declaringClass
        if (declaringClass == null) {
            return ParameterizedTypeImpl(
                this, null,
                arguments.map { toJavaTypeProjection(it) }
            )
        }
        if (Modifier.isStatic(modifiers)) {
            return ParameterizedTypeImpl(
                this, declaringClass,
                arguments.map { toJavaTypeProjection(it) }
            )
        }
        // Kotlin lists an inner class's own arguments before its outer class's. For
        // Outer<A>.Inner<B> the list [B, A] gives Inner [B], and the tail [A] recursively builds
        // the owner Outer<A>.
        val schemaTypeParameters = typeParameters.size
        val ownerType = declaringClass.createParameterizedType(
            arguments.subList(schemaTypeParameters, arguments.size)
        )
        val ownerTypeArguments = arguments.subList(0, schemaTypeParameters)
            .map { toJavaTypeProjection(it) }
        return ParameterizedTypeImpl(this, ownerType, ownerTypeArguments)
    }

    /**
     * 将kotlin Type转为Java Type
     * @param kProjection The type to translate.
     * @return translated type.
     */
    @JvmStatic
    fun toJavaTypeProjection(kProjection: KTypeProjection): Type? {
        // A star projection has no variance and becomes the unbounded "?" wildcard. For the other
        // variances, the type is converted with boxing because Java type arguments cannot be
        // primitive.
        val variance = kProjection.variance ?: return WildcardTypeImpl.ANY_WILDCARD
        val type = kProjection.type!!
        return when (variance) {
            KVariance.INVARIANT -> toJavaType(type, true) // 不变型
            KVariance.IN -> WildcardTypeImpl(null, toJavaType(type, true)) // 逆变型
            KVariance.OUT -> WildcardTypeImpl(toJavaType(type, true), null) // 协变型
        }
    }


    @JvmStatic
    fun createTemperatureCurve(data: List<HourlyData>): Path {
        // Draws one cubic segment per point after the first; an empty list returns an empty Path.
        // lastX/lastY hold the current point, prevX/prevY and lastDataX/lastDataY the previous
        // one, lastPreX/lastPreY the one before it, and the 0.2 offset scales the tangents.
        val path = Path()
        val offset = 0.2f
        var lastX = Float.NaN
        var prevX = Float.NaN
        var lastPreX = Float.NaN
        var lastY = Float.NaN
        var prevY = Float.NaN
        var lastPreY = Float.NaN

        var lastDataX = Float.NaN
        var lastDataY = Float.NaN
        data.forEachIndexed { index, item ->
            if (lastX.isNaN()) {
                lastX = item.tempPoint.x.toFloat()
                lastY = item.tempPoint.y.toFloat()
            }

            if (prevX.isNaN()) {
                if (index > 0) {
                    val t = data[index - 1]
                    lastDataX = t.tempPoint.x.toFloat()
                    lastDataY = t.tempPoint.y.toFloat()
                } else {
                    lastDataX = lastX
                    lastDataY = lastY
                }
            } else {
                lastDataX = prevX
                lastDataY = prevY
            }

            if (lastPreX.isNaN()) {
                if (index > 1) {
                    val t = data[index - 2]
                    lastPreX = t.tempPoint.x.toFloat()
                    lastPreY = t.tempPoint.y.toFloat()
                } else {
                    lastPreX = lastDataX
                    lastPreY = lastDataY
                }
            }

            val nextX: Float
            val nextY: Float
            // At the last index there is no following point, so the current point stands in for it
            // and shortens the final segment's incoming tangent.
            if (index < (data.size - 1)) {
                val t = data[index + 1]
                nextX = t.tempPoint.x.toFloat()
                nextY = t.tempPoint.y.toFloat()
            } else {
                nextX = lastX
                nextY = lastY
            }

            if (index == 0) {
                // The curve starts 1 dp left of the first point, so the stroke begins slightly
                // before it.
                path.moveTo(lastX - AppUtils.dp2px(1.0f), lastY)
            } else {
                // Example with points (0,0), (10,10), (20,0): at index 1, control 1 is (0 +
                // 0.2·10, 0 + 0.2·10) = (2,2) and control 2 is (10 − 0.2·20, 10 − 0.2·0) = (6,10),
                // ending at (10,10).
                val controlX = lastDataX + offset * (lastX - lastPreX)
                val controlY = lastDataY + offset * (lastY - lastPreY)
                val controlX2 = lastX - offset * (nextX - lastDataX)
                val controlY2 = lastY - offset * (nextY - lastDataY)
                path.cubicTo(
                    controlX,
                    controlY,
                    controlX2, controlY2,
                    lastX,
                    lastY
                )
            }
            // Shifts the window one point forward: current becomes previous, previous becomes the
            // one before, and next becomes current.
            prevX = lastX
            prevY = lastY
            lastPreX = lastDataX
            lastPreY = lastDataY
            lastX = nextX
            lastY = nextY
        }

        return path
    }

    /**
     * DSL: 获取 BindingAdapter
     */
    @JvmStatic
    fun RecyclerView.getBindingAdapter(): BindingAdapter? {
        // If Failures.throwNullPointer returns instead of throwing, callers receive null.
        return (adapter as? BindingAdapter) ?: run {
            Failures.throwNullPointer("RecyclerView without BindingAdapter")
            null
        }
    }
    /**
     * 加载带有灰色占位图片的图片
     */
    @JvmStatic
    fun loadImageWithGrayPlaceholder(imageView: ImageView, imageUrl: String) {
        Glide.with(imageView).load(imageUrl).placeholder(R.drawable.f3f3f3)
            .error(R.drawable.f3f3f3)
            .into(imageView)
    }

    /**
     * 加载带有默认占位图片的图片
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        loadImageWithPlaceholder(imageView, imageUrl, R.drawable.image_placeholder, R.drawable.image_placeholder, 300)
    }

    /**
     * 加载带有占位图片和过渡效果的图片
     */
    @JvmStatic
    fun loadImageWithPlaceholder(imageView: ImageView, imageUrl: String?, placeholderRes: Int, errorRes: Int, duration: Int) {
        val requestBuilder = Glide.with(imageView).load(imageUrl)
        // The duration is in milliseconds; loadImage passes 300. The placeholder shows while
        // loading, and errorRes shows if the load fails.
        val transitionOptions = DrawableTransitionOptions.withCrossFade(duration)
        requestBuilder
            .transition(transitionOptions)
            .apply(RequestOptions.placeholderOf(placeholderRes).error(errorRes))
            .into(imageView)
    }
    /**
     * 加载图片
     */
    @JvmStatic
    fun loadImageSimple(imageView: ImageView, imageUrl: String) {
        Glide.with(imageView).load(imageUrl).into(imageView)
    }


    /**
     * 处理 RxJava 无法投递的错误
     */
    @JvmStatic
    fun handleRxError(e: Throwable?) {
        val errorHandler = errorConsumer
        // A null Throwable and the listed exception types are passed through as they are; any
        // other error is wrapped in UndeliverableException before handling.
        val e1 = when {
            e == null -> NullPointerException("onError called with a null Throwable.")
            e is OnErrorNotImplementedException || e is MissingBackpressureException || e is QueueOverflowException
                    || e is IllegalStateException || e is NullPointerException || e is IllegalArgumentException
                    || e is CompositeException -> e
            else -> UndeliverableException(e)
        }
        // An installed consumer takes over completely; otherwise the error is printed and then
        // delivered to the current thread's uncaught-exception handler.
        if (errorHandler != null) {
            errorHandler.accept(e1)
            return
        }
        e1.printStackTrace()
        val t = Thread.currentThread()
        t.uncaughtExceptionHandler.uncaughtException(t, e1)
    }
    /**
     * Read once into a local by handleRxError, so a concurrent change takes effect from the next
     * call.
     */
    @Volatile
    @JvmField
    var errorConsumer: Consumer<in Throwable>? = null

    /**
     * 初始化网格布局管理器
     * @param spanCount 网格列表布局列数量
     */
    @JvmStatic
    fun setupGridLayout(spanCount :Int,recyclerView: RecyclerView){
        val context = recyclerView.context
        // 网格布局管理器
        val gridLayoutManager =  HoverGridLayoutManager(context, spanCount)

        // Replaces any layout manager already set on the RecyclerView.
        recyclerView.layoutManager=gridLayoutManager
    }
    @JvmStatic
    fun setupLinearLayout(recyclerView: RecyclerView){
        val context = recyclerView.context
        // 直线布局管理器
        val linearLayoutManager = run {
            HoverLinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
                // Items are laid out from the top instead of being anchored to the bottom.
                stackFromEnd = false
            }
        }

        recyclerView.layoutManager=linearLayoutManager
    }


    /**
     * DSL: 设置 [BindingAdapter]
     */
    @JvmStatic
    inline fun RecyclerView.setupBindingAdapter(
        block: BindingAdapter.(RecyclerView) -> Unit
    ): BindingAdapter {
        val bindingAdapter = BindingAdapter()
        // The block configures the adapter before it is attached, so the RecyclerView's first bind
        // already sees that configuration.
        block.invoke(bindingAdapter, this)
        adapter = bindingAdapter
        return bindingAdapter
    }


    /**
     * DSL: 显示吐司
     *
     * 先取消上一个吐司, 不在主线程时切换到主线程显示
     */
    @JvmStatic
    fun CharSequence?.showToast() {
        if (this == null) {
            return
        }
        // Any toast held in ToastConfig.toast is cancelled first, so a new one replaces it instead of queueing
        // behind it.
        val toast = ToastConfig.toast
        // The cancel runs on the calling thread before any posting, and the new toast is shown
        // from the main thread.
        toast?.cancel()
        val action = { toast(this) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke()
            return
        }
        // Off the main thread, the display is posted to a new main-looper Handler, so it runs
        // after this method returns.
        Handler(Looper.getMainLooper()).post(action)
    }

    @JvmStatic
    fun getThemedDrawable(context: Context, @DrawableRes resId: Int, theme: Resources.Theme?): Drawable? {
        val originalContext = context
        return if (theme != null) {
            val wrapped = ContextThemeWrapper(context, theme)
            // The override must be applied before the wrapper's resources are first used, which is
            // why it comes directly after construction; a too-late call throws
            // IllegalStateException, which getCompatDrawable handles.
            wrapped.applyOverrideConfiguration(theme.resources.configuration)
            AppCompatResources.getDrawable(wrapped, resId)
        } else {
            AppCompatResources.getDrawable(originalContext, resId)
        }
    }

    /**
     * 按主题加载 Drawable, 失败时回退到其他加载方式
     */
    @JvmStatic
    fun getCompatDrawable(originalContext: Context, context: Context, id: Int, theme: Resources.Theme?): Drawable? {
        try {
            // Once vectorDrawableEnabled is false, every later call skips the AppCompat path and
            // goes straight to ResourcesCompat.
            if (vectorDrawableEnabled) {
                return getThemedDrawable(context, id, theme)
            }
        } catch (e: NoClassDefFoundError) {
            // 当检测到 NoClassDefFoundError 时，禁用矢量
            vectorDrawableEnabled = false
        } catch (e: IllegalStateException) {
            // An IllegalStateException for a context from another package is answered with
            // ContextCompat; for the same package it is rethrown.
            if (originalContext.packageName != context.packageName) {
                return ContextCompat.getDrawable(context, id)
            }
            throw e
        } catch (ignore: Resources.NotFoundException) {
        }

        // Reached after a NoClassDefFoundError, a NotFoundException, or when vector support is
        // off; the given theme is used if present, otherwise the context's own theme.
        val currentTheme = theme ?: context.theme
        val resources = context.resources
        return ResourcesCompat.getDrawable(resources, id, currentTheme)
    }

    @JvmStatic
    fun getDrawableAttr(context: Context, typedArray: TypedArray, index: Int): Drawable? {
        // 资源 id 为 0 表示未设置
        return typedArray.getResourceId(index, 0).let {
            // 0 is the default when the attribute has no resource, so no lookup is attempted for
            // it.
            return if (it == 0) null else context.getDrawable(it)
        }
    }

    @JvmStatic
    fun getScaleType(typedArray: TypedArray, index: Int): ScaleType? = typedArray.getInt(index, -2).let {
        when (it) {
            -1 -> null
            0 -> ScaleType.FIT_XY
            1 -> ScaleType.FIT_START
            2 -> ScaleType.FIT_CENTER
            3 -> ScaleType.FIT_END
            4 -> ScaleType.CENTER
            5 -> ScaleType.CENTER_INSIDE
            6 -> ScaleType.CENTER_CROP
            7 -> ScaleType.FOCUS_CROP
            8 -> ScaleType.FIT_BOTTOM_START
            else -> {
                a0_2.reportMisuse("XML attribute not specified!")
                null
            }
        }
    }

    @JvmStatic
    fun getOrCreateExtras(builder: GenericDraweeHierarchyBuilder): RoundingParams {
        // Installs default RoundingParams on first use, so the result is never null.
        if (builder.roundingParams == null) {
            builder.roundingParams = RoundingParams()
        }
        return builder.roundingParams!!
    }

    @JvmStatic
    fun setDraweeUri(draweeImage: SimpleDraweeView?, uri: Uri?) {
        draweeImage ?: return
        // A null view returns without building anything; otherwise a fresh controller replaces the
        // view's current one, which is passed as the old controller, and animated images start
        // automatically.
        val builder = Fresco.newDraweeControllerBuilder()
        builder.setUri(uri)
        builder.autoPlayAnimations = true
        builder.oldController = draweeImage.controller
        builder.controllerListener = BaseControllerListener<Any?>()
        draweeImage.setController(builder.build())
    }

    @JvmStatic
    fun inflateView(parent: ViewGroup, @LayoutRes layoutId: Int): View {
        // Passing the parent lets its LayoutParams be applied, while attachToRoot false leaves
        // adding the view to the caller, such as a RecyclerView adapter.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
}
