/*
 * Bundles small independent static helpers with a base class whose open hooks default to doing
 * nothing. The helpers order nullable values, match byte prefixes, launch the order evaluation
 * screen, set a ViewPager's page index by reflection, and merge ItemList values chosen by id. The
 * helpers share no state. startsWith is the only helper that calls another one, delegating to
 * regionMatches with offset 0.
 */
package com.quatenix.modulebase.pagev2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.viewpager.widget.ViewPager
import com.quatenix.common.image_loader.OkHttpGlideModule
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.OrderEvaluatActivity
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList
import utils.AppUtils
import items.ItemList

abstract class PageHelper {

    // onAnimationStart/onAnimationCancel were androidx core's ViewPropertyAnimatorListener, which androidx runs itself.

    open fun onReset() {}

    /**
     * Returns true unless this instance is also an OkHttpGlideModule, so a subclass that extends
     * that type reports false.
     */
    open fun isNotOkHttpModule(): Boolean {
        return this !is OkHttpGlideModule
    }

    open fun registerComponents(
        context: Context,
        glide: com.bumptech.glide.Glide,
        registry: com.bumptech.glide.Registry
    ) {
    }

    // isReflectable, getConstructor, getFieldNames and getMethod were Gson's ReflectionHelper.RecordHelper, which Gson runs itself.

    companion object {
        // titleFont, headerFormat, headerFont, contentFormat, contentFont and cellFormat were jxl's WritableFont/WritableCellFormat for exportExcel.

        @JvmStatic
        fun <T : Comparable<T>?> compareNullable(a: T, b: T): Int {
            // The identity check runs first, so two nulls, or the same reference twice, give 0.
            // Otherwise a null sorts before any value, so compareNullable(null, "a") is -1 and
            // compareNullable("a", null) is 1.
            return if (a === b) {
                0
            } else if (a == null) {
                -1
            } else if (b == null) {
                1
            } else {
                a.compareTo(b)
            }
        }

        // toSqlLiteral was DBFlow's BaseOperator.convertValueToString, which DBFlow runs itself.

        // toAsciiBytes, writeInt, bytesToShort, bytesToInt and writeShort were jxl's StringHelper/IntegerHelper, which jxl runs itself.

        @JvmStatic
        fun regionMatches(
            offset: Int,
            b1: ByteArray,
            b2: ByteArray
        ): Boolean {
            // The bounds check runs before the loop so b1 is never indexed past its end. For
            // example, offset 3 with a 4-byte b2 needs 7 bytes, so a 6-byte b1 returns false. An
            // empty b2 matches whenever offset is at most b1.size.
            val totalSize = offset + b2.size
            if (totalSize > b1.size) {
                return false
            }
            for (i in b2.indices) {
                if (b1[offset + i] != b2[i]) {
                    return false
                }
            }
            return true
        }

        // formatMessage was Guava's Strings.lenientFormat, which Guava runs itself.

        // queryWithCancel was androidx core's ContentResolverCompat.query, which androidx runs itself.


        @JvmStatic
        fun startOrderEvaluate(
            inputHint: String?,
            goodsInfo: OrderGoodsList,
            order_point_value: String?
        ) {
            // The topmost activity serves as both the Intent's context and the launcher.
            val topActivity: Activity = AppUtils.getTopActivity()
            val orderEvaluat: Intent = Intent(topActivity, OrderEvaluatActivity::class.java)
            orderEvaluat.putExtra("inputHint", inputHint)
            orderEvaluat.putExtra("goodsInfo", goodsInfo)
            // TextUtils.isEmpty treats null and "" alike, so order_type is 1 only for a non-empty
            // order_point_value.
            orderEvaluat.putExtra("order_type", if (!TextUtils.isEmpty(order_point_value)) 1 else 0)
            topActivity.startActivity(orderEvaluat)
        }

        // exportExcel was jxl's Workbook.createWorkbook/WritableSheet.addCell/WritableWorkbook.write, which jxl runs itself (jxl is not served).

        @JvmStatic
        fun setCurrentItemReflect(
            viewPager: ViewPager,
            currentItem: Int
        ) {
            // Only the private mCurItem field is written, and no ViewPager method is called to lay
            // out or notify. Any reflection failure is printed and swallowed, which leaves the
            // pager untouched.
            try {
                val smoothScroll = ViewPager.SCROLL_STATE_IDLE
                val viewpager: Class<ViewPager> = ViewPager::class.java
                val filed =
                    viewpager.getDeclaredField("mCurItem") //使用反射机制进入这个类
                filed.isAccessible = true
                filed.setInt(viewPager, currentItem)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 是否以此数组开头
         */
        @JvmStatic
        fun startsWith(array: ByteArray, prefix: ByteArray): Boolean {
            // An empty prefix always matches.
            return PageHelper.regionMatches(0, array, prefix)
        }

        // readPcrTimestamp was ExoPlayer's TsUtil.readPcrFromPacket, which the served extractor runs itself.

        @JvmStatic
        fun mergeLists(
            result: ItemList?,
            ids: Array<String?>?,
            dataMap: MutableMap<String?, ItemList>
        ): ItemList? {
            // With no result, a null ids gives null and a single id returns the mapped list
            // itself. Two or more ids build a fresh ItemList in ids order. An empty ids array
            // falls through and returns the null result.
            if (result == null) {
                if (ids == null) {
                    return null
                } else {
                    if (ids.size == 1) {
                        return dataMap[ids[0]]
                    } else {
                        if (ids.size > 1) {
                            val list: ItemList = ItemList()
                            for (key in ids) {
                                list.append(dataMap[key])
                            }
                            return list
                        }
                    }
                }
            } else {
                // With an existing result, the mapped lists are appended to it in place and the
                // same object is returned.
                if (ids != null && ids.size == 1) {
                    result.append(dataMap.get(ids[0]))
                    return result
                } else {
                    if (ids != null && ids.size > 1) {
                        for (key in ids) {
                            val list: ItemList? = dataMap.get(key)
                            result.append(list)
                        }
                    }
                }
            }
            return result
        }
    }
}
