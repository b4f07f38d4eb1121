/*
 * Helpers that search adapter data for detail rows by type and collect freebie price ids.
 */
package app.goods.detail

import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel

object GoodsDetailUtils {
	/**
	 * Returns -1 when no row matches. Every element must be a GoodsDetailItemModel.
	 */
	fun indexOfItemType(type: Int, list: List<*>): Int {
		return list.indexOfFirst { (it as GoodsDetailItemModel).type == type }
	}

	/**
	 * Comma-joins price_id of "freebie" sub_data in type-1025 rows: ids 11, 12 give "11,12"; none
	 * gives "".
	 */
	fun buildFreebieIds(list: List<*>): String {
		return StringBuilder().apply {
			for (model in list as List<GoodsDetailItemModel>) {
				if (model.type == 1025) {
					val freebies = (model.data as ProductDetailModel).freebies
					if (freebies?.sub_data != null) {
						for (subData in freebies.sub_data) {
							if ("freebie" == subData.style) {
								if (this.isNotEmpty()) {
									this.append(",")
								}
								this.append(subData.price_id)
							}
						}
					}
				}
			}
		}.toString()
	}
}
