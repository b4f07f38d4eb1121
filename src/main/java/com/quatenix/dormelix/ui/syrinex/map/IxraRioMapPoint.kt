/*
 * Turns SyriNex detail and list models into serializable map points with numeric coordinates. Each
 * converter parses the latitude and longitude strings and drops the model when either does not
 * parse. Missing names and addresses become empty strings. The list converter applies the item
 * converter and drops failures.
 */
package com.quatenix.dormelix.ui.syrinex.map

import com.quatenix.dormelix.ui.syrinex.detail.model.SyriNexBaseInfoModel
import com.quatenix.dormelix.ui.syrinex.list.model.SyriNexItemModel
import java.io.Serializable

data class IxraRioMapPoint(
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
) : Serializable {

    companion object {
        /**
         * A null model gives null; for example, latitude "31.23" with longitude "121.47" gives a
         * point, but longitude "n/a" gives null.
         */
        fun fromBaseInfoModel(model: SyriNexBaseInfoModel?): IxraRioMapPoint? {
            return model?.let {
                val lat = it.latitude?.toDoubleOrNull()
                val lng = it.longitude?.toDoubleOrNull()
                if (lat != null && lng != null) {
                    IxraRioMapPoint(
                        name = it.name ?: "",
                        address = it.address ?: "",
                        latitude = lat,
                        longitude = lng,
                    )
                } else {
                    null
                }
            }
        }

        /**
         * Follows the same rules as fromBaseInfoModel, reading the same fields from a list item.
         */
        fun fromItemModel(model: SyriNexItemModel?): IxraRioMapPoint? {
            return model?.let {
                val lat = it.latitude?.toDoubleOrNull()
                val lng = it.longitude?.toDoubleOrNull()
                if (lat != null && lng != null) {
                    IxraRioMapPoint(
                        name = it.name ?: "",
                        address = it.address ?: "",
                        latitude = lat,
                        longitude = lng,
                    )
                } else {
                    null
                }
            }
        }

        fun fromItemModelList(list: List<SyriNexItemModel>?): List<IxraRioMapPoint> {
            // A null list is treated as empty, and items without valid coordinates are left out,
            // so the result can be shorter than the input.
            return (list ?: emptyList()).mapNotNull { fromItemModel(it) }
        }
    }
}
