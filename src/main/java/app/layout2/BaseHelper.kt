/*
 * Collects loosely related helpers around an abstract base class whose subclasses supply offset,
 * gap and lifecycle callbacks, while the integer type only changes how an instance prints itself.
 * The companion object holds the utilities: capturing a view region as a bitmap with retries after
 * running out of memory, dp-to-pixel conversion, reading the "_data" column for a content URI,
 * point geometry, and reading a value from the "sentry" shared preferences. It also builds the
 * order list fragment, shows the return-methods popup either from ViewModel data already held or
 * after a background GET request, and starts the confirm-order screen. The companion's mutable
 * fields, including the cached screen density, are shared by every subclass and caller.
 */
package app.layout2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.quatenix.dormelix.Classes.mall.myorder.main.MyOrderStatus
import com.quatenix.dormelix.module.order.myorder.OrderListFragment
import com.quatenix.dormelix.module.order.refund.OrderRefundJsonMapper
import com.quatenix.dormelix.module.order.refund.returnmethods.OrderReturnMethodsPopup
import com.quatenix.groupon.ui.order.ConfirmOrderActivity
import com.quatenix.modulebase.network.NetRequests
import com.yl.lib.privacy_proxy.PrivacyProxyResolver
import com.yl.lib.sentry.hook.c_2

import app.common.Pair2

import java.lang.reflect.Field
import java.util.HashMap
import java.util.UUID

import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt


import app.enums.EnumEntries
import app.enums.EnumEntriesList

import app.adapter3.EmptyConsumer

import order.refund.ReturnMethodsObserver
import order.refund.ConfirmListener
import order.refund.ReturnMethodsViewModel






import utils.AppUtils

import cache.AppCache

import schedulers.IoScheduler

import mainthread.MainScheduler

/**
 * Subclasses provide onPrepare/onRelease and the offset and gap calculations; type is fixed at
 * construction and is read only by toString.
 */
abstract class BaseHelper(val type: Int) {

    open fun isEnabled() = false

    // createDefaultSpec (a default layout spec) was a library's own; no app class extends BaseHelper.

    abstract fun onPrepare()

    abstract fun onRelease()

    abstract fun calculateOffset(parent: View, direction: Int, oldOffset: Int): Int

    /**
     * The default ignores direction and returns the offset unchanged.
     */
    open fun adjustOffset(offset: Int, direction: Int) = offset

    open fun onReset() {}

    abstract fun calculateGap(direction: Int, parent: View): Int

    abstract fun describe(): String

    override fun toString(): String {
        // Type 6 prints "Alignment:" followed by describe(); every other type falls back to
        // Any.toString().
        return when (type) {
            6 -> "Alignment:${describe()}"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * These companion fields are static, so one value is shared by all subclasses and
         * instances.
         */
        var reflectedField: Field? = null
        @JvmField var active = false
        var enabled = false

        // buildRequest was ExoPlayer's DashUtil.buildDataSpec, which the served DASH module runs itself.

        // getItemEdges was BRV's Edge.computeEdge (DefaultDecoration), which BRV runs itself.

        /**
         * capture view bitmap using bitmap cache directly.
         *
         * @param view   The target view to capture bitmap
         * @param bounds The rect bounds of view
         * @param retryTimes how many more attempts are made after an OutOfMemoryError
         * @return bitmap
         */
        fun captureViewBitmap(
            view: View,
            bounds: Rect,
            retryTimes: Int
        ): Bitmap? {
            return try {
                // The drawing cache must be enabled before drawingCache is read, or there is no
                // cached bitmap to copy from.
                view.isDrawingCacheEnabled = true
                // Negative left or top values are clamped to 0, but width and height still come
                // from bounds; for example, bounds (-10, 0, 90, 50) gives x 0 and width 100.
                Bitmap.createBitmap(
                    view.drawingCache,
                    if (bounds.left >= 0) bounds.left else 0,
                    if (bounds.top >= 0) bounds.top else 0,
                    bounds.width(),
                    bounds.height()
                )
            } catch (e: OutOfMemoryError) {
                // Only OutOfMemoryError triggers a retry. retryTimes 2 allows up to three
                // attempts, with a GC request before each retry, and null is returned after the
                // last failure.
                if (retryTimes > 0) {
                    System.gc()
                    return captureViewBitmap(view, bounds, retryTimes - 1)
                }
                null
            }
        }

        fun dpToPx(context: Context, dp: Float): Int {
            val r = context.resources
            // applyDimension multiplies dp by the display density and toInt truncates, so 10dp at
            // density 2.75 gives 27.5, which becomes 27.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                r.displayMetrics
            ).toInt()
        }

        /**
         * 0f means not yet read. The density is taken from the first context passed in and reused
         * for every later call.
         */
        var density = 0f
        fun dpToPxByDensity(context: Context, dp: Float): Int {
            if (density == 0f) density = context.resources.displayMetrics.density
            return (dp * density).toInt()
        }

        @JvmStatic
        fun <E : Enum<E>> wrapEnums(es: Array<E>): EnumEntries<E> = EnumEntriesList(es)

        /**
         * Returns the "_data" value of the first matching row. It returns "" when the query yields
         * no cursor or no rows, or when an IllegalArgumentException is logged.
         */
        fun getDataColumn(
            context: Context, uri: Uri, selection: String?,
            selectionArgs: Array<String>?
        ): String {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)
            try {
                cursor = PrivacyProxyResolver.Proxy.query(
                    context.contentResolver, uri, projection, selection, selectionArgs,
                    null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    val column_index: Int = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(column_index)
                }
            } catch (e: IllegalArgumentException) {
                Log.i(
                    "Luban",
                    String.format("getDataColumn: _data - [%s]", e.message)
                )
            } finally {
                // Runs on every path, including the early return, so the cursor is always closed.
                cursor?.close()
            }
            return ""
        }

        fun distance(p1: PointF, p2: PointF): Float {
            // Euclidean distance; (0,0) and (3,4) give 5.
            return sqrt((p1.x - p2.x).toDouble().pow(2.0) + (p1.y - p2.y).toDouble().pow(2.0)).toFloat()
        }

        /**
         * Returns two points at the given distance on opposite sides of point, perpendicular to a
         * line whose slope is angle; null means a vertical line, so the offset is horizontal, e.g.
         * (5,5) with distance 2 gives (7,5) and (3,5).
         */
        fun computeOffsetPoints(point: PointF, distance: Float, angle: Double?) = arrayOf(
            if (angle == null) {
                PointF(point.x + distance, point.y - 0)
            } else {
                // atan turns the slope into an angle θ. The offset (sinθ·d, −cosθ·d) is
                // perpendicular to the direction (cosθ, sinθ), so slope 0 gives (x, y−d) and (x,
                // y+d).
                val radian = atan(angle).toFloat()
                PointF(
                    point.x + (sin(radian.toDouble()) * distance).toFloat(),
                    point.y - (cos(radian.toDouble()) * distance).toFloat()
                )
            },
            if (angle == null) {
                PointF(point.x - distance, point.y + 0)
            } else {
                val radian = atan(angle).toFloat()
                PointF(
                    point.x - (sin(radian.toDouble()) * distance).toFloat(),
                    point.y + (cos(radian.toDouble()) * distance).toFloat()
                )
            }
        )

        /**
         * The first element of the pair says whether the key held a stored value. The second is
         * that value, or defaultValue when there is no context or no stored entry.
         */
        fun getPrivacyValue(key: String, defaultValue: String): Pair2 {
            val context: Context? = c_2.a()
            val sp =
                if (context == null) null else context.getSharedPreferences("sentry", Context.MODE_PRIVATE)
            if (sp == null) {
                return Pair2(false, defaultValue)
            }
            val value: String? = c_2.a().let {
                it?.getSharedPreferences("sentry", Context.MODE_PRIVATE)
            }?.getString(key, "|PrivacyEmpty|")
            val result = "|PrivacyEmpty|" != value
            val realValue = if (result) value else defaultValue
            return Pair2(result, realValue)
        }

        /**
         * 创建 订单列表
         */
        fun newMyOrderFragment(status: MyOrderStatus, orderType: Int): OrderListFragment {
            // The fragment receives its status under "state" and the order type under "order_type"
            // as arguments.
            val f = OrderListFragment()
            val bundle = Bundle()
            bundle.putSerializable("state", status)
            bundle.putInt("order_type", orderType)
            f.setArguments(bundle)
            return f
        }

        /**
         * 显示退货方式弹窗
         */
        fun showReturnMethods(reqParams: HashMap<String, Any>, listener: ConfirmListener?) {
            val activity = AppUtils.topActivity()
            // Nothing is shown unless the top activity is an AppCompatActivity.
            if (activity !is AppCompatActivity) {
                return
            }
            val appAct = activity
            // Scoping the ViewModel to the activity's store means later calls from the same
            // activity get the same instance and any data it already holds.
            val viewModel: ReturnMethodsViewModel =
                ViewModelProvider(appAct.viewModelStore, appAct.defaultViewModelProviderFactory).get(
                    ReturnMethodsViewModel::class.java
                )
            // When data is already loaded, the popup opens at once and no request is made.
            if (viewModel.modelLiveData.value != null) {
                OrderReturnMethodsPopup(appAct, viewModel, listener!!).showPopupWindow()
            } else {
                val builder =
                    NetRequests.createGetRequest("/appv2/express/sendBackWay", 2, reqParams)
                val observable = io.reactivex.rxjava3.core.Observable.wrap(builder.build())
                observable.map(EmptyConsumer(2)).map(OrderRefundJsonMapper.RETURN_METHODS)
                    .subscribeOn(IoScheduler.instance).observeOn(MainScheduler.instance())
                    .subscribe(ReturnMethodsObserver(appAct, viewModel, listener))
            }
        }


        //跳转确认订单页面
        @JvmStatic fun openConfirmOrder(
            activity: Activity,
            jsonObj: String,
            reloadParmas: HashMap<String?, Any?>?
        ) {
            val intent = Intent(activity, ConfirmOrderActivity::class.java)
            // The receiving activity reads these values under the "jsonObj" and "reloadParmas"
            // keys.
            intent.putExtra("jsonObj", jsonObj)
            intent.putExtra("reloadParmas", reloadParmas)
            activity.startActivity(intent)
        }
    }
}
