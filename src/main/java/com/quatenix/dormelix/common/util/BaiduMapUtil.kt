/*
 * Fills a TextView with the map's approval number and mapping qualification text, joined by "-",
 * then styles the view or hides it when the text is empty.
 */
package com.quatenix.dormelix.common.util

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.baidu.mapapi.map.MapView
import utils.AppUtils
import java.util.ArrayList
import kotlin.jvm.JvmStatic

object BaiduMapUtil {
    @JvmStatic
    fun showQualificationInfo(mapView: MapView, qualificationInfoView: TextView) {
        val itemList = ArrayList<String>()
        itemList.add("审图号: ${mapView.map.mapApprovalNumber}")

        val instance = mapView.map.mapMappingQualificationInfo
        itemList.add(instance)
        // Empty entries are dropped before joining, so if the qualification text is empty the
        // result is only the approval line, with no trailing "-".
        val result = itemList.filter {
            it.isNotEmpty()
        }.joinToString("-")

        qualificationInfoView.text = result

        if (TextUtils.isEmpty(result)) {
            qualificationInfoView.visibility = View.GONE
        } else {
            qualificationInfoView.setBackgroundColor(Color.WHITE)
            // AppUtils.dpToPx gives pixels, so the size unit must be PX, not SP.
            qualificationInfoView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AppUtils.dpToPx(12f).toFloat()
            )
            qualificationInfoView.setTextColor(Color.parseColor("#666666"))
        }
    }
}
