package com.quatenix.modulebase.pagev2

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.OperationCanceledException
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.view.k1_2
import androidx.viewpager.widget.ViewPager
import com.quatenix.common.customview.ViewPagerFixed
import com.quatenix.common.image_loader.OkHttpGlideModule
import com.quatenix.dormelix.Classes.mall.myorder.evaluation.OrderEvaluatActivity
import com.quatenix.dormelix.Classes.mall.myorder.model.OrderGoodsList
import com.quatenix.modulebase.network.NetRequests
import com.yl.lib.sentry.hook.c_2
import excel.CollectionUtils2
import excel.ExcelLabel
import excel.MonthItemClickListener
import app.download.NavigationUtil
import utils.AppUtils
import property.Property2
import sql.SqlQueryable
import sqlutils.SqlUtils
import exporter.ExcelRowProvider
import errors.ErrorUtils
import items.ItemList
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.BigInteger
import java.net.URLEncoder
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random
import java.util.TreeSet
import java.util.logging.Level
import java.util.logging.Logger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import jxl.write.biff.a3_2
import jxl.write.biff.b3_2
import jxl.write.biff.z1_2
import pb.u_2
import zo.r_2
import cancellation.CancellationHolder

abstract class PageHelper : k1_2 {

    override fun onAnimationStart() {}

    override fun onAnimationCancel() {}

    open fun onReset() {}

    open fun isNotOkHttpModule(): Boolean {
        return this !is OkHttpGlideModule
    }

    open fun registerComponents(
        context: Context,
        glide: com.bumptech.glide.Glide,
        registry: com.bumptech.glide.Registry
    ) {
    }

    abstract fun isReflectable(clazz: Class<*>): Boolean
    abstract fun getConstructor(clazz: Class<*>): Constructor<*>
    abstract fun getFieldNames(clazz: Class<*>): Array<String>
    abstract fun getMethod(
        clazz: Class<*>,
        field: Field
    ): Method

    companion object {
        @JvmField
        var titleFont: MonthItemClickListener? = null

        @JvmField
        var headerFormat: CollectionUtils2? = null

        @JvmField
        var headerFont: MonthItemClickListener? = null

        @JvmField
        var contentFormat: CollectionUtils2? = null

        @JvmField
        var contentFont: MonthItemClickListener? = null

        @JvmField
        var cellFormat: CollectionUtils2? = null

        @JvmStatic
        fun <T : Comparable<T>?> compareNullable(a: T, b: T): Int {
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

        @JvmStatic
        fun toSqlLiteral(
            value: Any?,
            fromContentValues: Boolean
        ): String {
            var value = value
            if (value == null) {
                return "NULL"
            }

            if (fromContentValues) {
                val valueClass = value::class.java
                com.cybenia.config.l_2.a()
                val converter = com.cybenia.config.l_2.b
                    .getTypeConverterForClass(valueClass)
                if (converter != null) {
                    value = converter.convertToDb(value)
                }
            }
            if (value is com.cybenia.query.b_2) {
                val sql = value.getQuery()
                return "(" + sql.trim { it <= ' ' } + ")"
            }
            if (value is Property2 && value == Property2.DEFAULT) {
                return value.toString()
            }
            if (value is Number) {
                return value.toString()
            } else if (value is Enum<*>) {
                return SqlUtils.escape(value.name)
            } else if (value is com.cybenia.query.i_2) {
                return value.a()
            } else if (value is com.cybenia.query.c_2) {
                val condition = StringBuilder()
                value.c(condition)
                return condition.toString()
            } else if (value is SqlQueryable) {
                return value.getQuery()
            } else if (value is ByteArray) {
                val hex = StringBuilder("X")
                val HEX_DIGITS = SqlUtils.HEX_DIGITS
                val result = CharArray(value.size * 2)
                for (i in value.indices) {
                    val b = value.get(i)
                    result[i * 2 + 0] = HEX_DIGITS[b.toInt().and(0xFF).ushr(4)]
                    result[i * 2 + 1] =
                        HEX_DIGITS[b.toInt().and(0x0F)]
                }
                hex.append(SqlUtils.escape(String(result)))
                return hex.toString()
            }
            return SqlUtils.escape(value.toString())
        }

        @JvmStatic
        fun toAsciiBytes(name: String): ByteArray? {
            try {
                return name.toByteArray(Charsets.US_ASCII)
            } catch (e: UnsupportedEncodingException) {
                ErrorUtils.throwRuntimeWithCause("ASCII not found!", e)
            }
            return null
        }

        @JvmStatic
        fun writeInt(n: Int, b: Int, bt: ByteArray) {
            val tmp: ByteArray
            tmp = ByteArray(4)
            PageHelper.writeShort(n and 65535, 0, tmp)
            PageHelper.writeShort(n and -65536 shr 16, 2, tmp)
            run {
                bt[b] = tmp[0]
                bt[b + 1] = tmp[1]
            }
            run {
                bt[b + 2] = tmp[2]
                bt[b + 3] = tmp[3]
            }
        }

        @JvmStatic
        fun bytesToShort(b1: Byte, b2: Byte): Int {
            return b1.toInt() and 255 or (b2.toInt() and 255 shl 8)
        }

        @JvmStatic
        fun bytesToInt(
            b1: Byte,
            b2: Byte,
            b3: Byte,
            b4: Byte
        ): Int {
            return PageHelper.bytesToShort(b1, b2) or (PageHelper.bytesToShort(b3, b4) shl 16)
        }

        @JvmStatic
        fun writeShort(n: Int, b: Int, bt: ByteArray) {
            bt[b] = (n and 255).toByte()
            bt[b + 1] = (n and '\uff00'.code shr 8).toByte()
        }

        @JvmStatic
        fun regionMatches(
            offset: Int,
            b1: ByteArray,
            b2: ByteArray
        ): Boolean {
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

        @JvmStatic
        fun formatMessage(
            template: String,
            vararg args: Any?
        ): String {
            // 与Java可变参数一致，直接把参数替换为其字符串形式
            @Suppress("UNCHECKED_CAST")
            val args = args as Array<Any?>
            var i = 0
            while (i < args.size) {
                val arugmentString: String
                if (args[i] == null) {
                    arugmentString = "null"
                } else {
                    try {
                        arugmentString = args[i].toString()
                    } catch (e: Exception) {
                        val clzz: String = args[i]!!.javaClass.name
                        val hashCode = Integer.toHexString(System.identityHashCode(args[i]))
                        val identityString = "$clzz@$hashCode"
                        val logger: Logger =
                            Logger.getLogger("com.google.common.base.Strings")
                        val level: Level = Level.WARNING
                        val msg = "Exception during lenientFormat for $identityString"
                        val name: String = e.javaClass.name
                        logger.log(level, msg, e)
                        args[i] = "<$identityString threw $name>"
                        ++i
                        continue
                    }
                }
                args[i] = arugmentString
                ++i
            }

            val builder = StringBuilder(template.length + args.size * 16)
            var templateStart = 0

            var varArgIndex = 0
            while (varArgIndex < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[varArgIndex])
                templateStart = placeholderStart + 2
                ++varArgIndex
            }

            builder.append(template, templateStart, template.length)
            if (varArgIndex < args.size) {
                builder.append(" [")
                builder.append(args[varArgIndex++])

                while (varArgIndex < args.size) {
                    builder.append(", ")
                    builder.append(args[varArgIndex++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * 带取消信号的ContentResolver查询，取消时抛出androidx的OperationCanceledException。
         */
        @JvmStatic
        fun queryWithCancel(
            resolver: ContentResolver, uri: Uri,
            projection: Array<String?>?,
            cancellationSignal: CancellationHolder?
        ): Cursor? {
            var cancellationSignalJel: CancellationSignal? = null
            if (cancellationSignal != null) {
                synchronized(cancellationSignal) {
                    if (cancellationSignal.signal == null) {
                        cancellationSignal.signal = CancellationSignal()
                        if (cancellationSignal.canceled) {
                            cancellationSignal.signal!!.cancel()
                        }
                    }
                    cancellationSignalJel = cancellationSignal.signal
                }
            }
            try {
                return resolver.query(uri, projection, null, null, null, cancellationSignalJel)
            } catch (e: Exception) {
                if (e is OperationCanceledException) {
                    throw androidx.core.os.OperationCanceledException()
                }
                throw e
            }
        }


        @JvmStatic
        fun startOrderEvaluate(
            inputHint: String?,
            goodsInfo: OrderGoodsList,
            order_point_value: String?
        ) {
            val topActivity: Activity = AppUtils.getTopActivity()
            val orderEvaluat: Intent = Intent(topActivity, OrderEvaluatActivity::class.java)
            orderEvaluat.putExtra("inputHint", inputHint)
            orderEvaluat.putExtra("goodsInfo", goodsInfo)
            orderEvaluat.putExtra("order_type", if (!TextUtils.isEmpty(order_point_value)) 1 else 0)
            topActivity.startActivity(orderEvaluat)
        }

        /*Excel 输出*/
        @JvmStatic
        fun exportExcel(
            contentList: java.util.ArrayList<*>,
            fileFullName: String,
            sheetName: Int,
            provider: ExcelRowProvider
        ) {
            if (contentList.size == 0) {
                return
            }
            var workbook: b3_2? = null
            var inputStream: InputStream? = null
            try {
                val workSetting = r_2()
                workSetting.n = "UTF-8"
                inputStream = FileInputStream(File(fileFullName))
                val workbookBook2: jxl.read.biff.k1_2 = NavigationUtil.openInput(inputStream)
                workbook = NavigationUtil.openWorkbook(File(fileFullName), workbookBook2)
                val sheet: a3_2 = workbook.i(sheetName)
                //写入数据
                var i = 0
                val len: Int = contentList.size
                while (i < len) {
                    val content = contentList.get(i) as com.yl.lib.sentry.hook.printer.g
                    val values = provider.rowsOf(content)

                    for (k in values.indices) {
                        sheet.d(ExcelLabel(k, i + 1, values[k] as String, cellFormat))
                        //按内容长度设置列宽
                        if ((values[k] as String).length <= 4) {
                            sheet.g(k, 8 + (values[k] as String).length)
                        } else {
                            sheet.g(k, 5 + (values[k] as String).length)
                        }
                    }
                    //换行
                    val row: z1_2 = sheet.e(i + 1)
                    row.d = 500
                    row.e = false
                    row.j = false
                    row.k = 0
                    row.l = false
                    sheet.i = Math.max(sheet.i, i + 2)
                    ++i
                }
                workbook.k()
                workbookBook2.i?.d()
                workbookBook2.a.a = null
                if (!workbookBook2.u.c) {
                    System.gc()
                }
                var printMsg: String = "导出Excel success file : " + fileFullName
                if (c_2.d() || c_2.c()) {
                    Log.e("PrivacyOfficer", printMsg)
                }
                printMsg = "可执行  adb pull " + fileFullName
                if (c_2.d() || c_2.c()) {
                    Log.e("PrivacyOfficer", printMsg)
                }
            } catch (e: Exception) {
                if (c_2.d() || c_2.c()) {
                    Log.e("PrivacyOfficer", "导出Excel fail")
                }
                e.printStackTrace()
            } finally {
                try {
                    workbook?.f()
                } catch (ioe: Exception) {
                    ioe.printStackTrace()
                }
                try {
                    inputStream?.close()
                } catch (ioe: IOException) {
                    ioe.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun setCurrentItemReflect(
            viewPager: ViewPagerFixed,
            currentItem: Int
        ) {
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
            return PageHelper.regionMatches(0, array, prefix)
        }

        @JvmStatic
        fun readPcrTimestamp(packetBuffer: u_2, bad: Int, esPid: Int): Long {
            // -9223372036854775807L 表示时间未知
            packetBuffer.B(bad)
            if (packetBuffer.a() < 5) {
                return -9223372036854775807L
            }
            val pcrPacketHeader: Int = packetBuffer.e()
            if (0 != pcrPacketHeader and 0x800000) {
                return -9223372036854775807L
            }
            if (pcrPacketHeader shr 8 and 0x1FFF != esPid) {
                return -9223372036854775807L
            }
            if (0 != pcrPacketHeader and 0x20)  // There is adaptation data.
                if (packetBuffer.r() >= 7) if (packetBuffer.a() >= 7) if (0 != packetBuffer.r() and 0x10) {  // The PCR bit is set.
                    val pcrBytes = ByteArray(6)
                    packetBuffer.d(0, 6, pcrBytes)
                    val pcr =
                        (pcrBytes[0].toLong() and 0xFF shl 25 or (pcrBytes[1].toLong() and 0xFF shl 17) or (pcrBytes[2].toLong() and 0xFF shl 9) or (pcrBytes[3].toLong() and 0xFF shl 1) or ((pcrBytes[4].toLong() and 0xFF) shr 7))
                    return pcr
                }
            return -9223372036854775807L
        }

        @JvmStatic
        fun mergeLists(
            result: ItemList?,
            ids: Array<String?>?,
            dataMap: MutableMap<String?, ItemList>
        ): ItemList? {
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
