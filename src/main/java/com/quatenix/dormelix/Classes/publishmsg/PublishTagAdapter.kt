/*
 * Builds tag views for two flow layouts: viewType 0 inflates topic tags for a TopicSelectFragment,
 * and any other viewType inflates price options for a SelectedGoodsPricesPopup. Each branch casts
 * both the owner and the item, so a mismatch with viewType throws ClassCastException.
 */
package com.quatenix.dormelix.Classes.publishmsg

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.quatenix.common.customview.flowlayout.FlowLayout
import com.quatenix.common.customview.flowlayout.TagAdapter
import com.quatenix.dormelix.Classes.publishmsg.model.TopicBean
import com.quatenix.dormelix.R
import com.quatenix.groupon.ui.detail.GNGoodsPriceModel
import com.quatenix.groupon.ui.detail.SelectedGoodsPricesPopup
import java.util.ArrayList

class PublishTagAdapter<T>(
    private val owner: View.OnClickListener,
    list: ArrayList<T>,
    private val viewType: Int
) : TagAdapter<T>(list) {
    override fun getView(parent: FlowLayout, position: Int, t: T): View {
        return when (viewType) {
            0 -> {
                t as TopicBean
                owner as TopicSelectFragment
                // Inflated against the owner's tag layout for its layout params, but attachToRoot
                // is false, so the view is returned unattached.
                LayoutInflater.from(owner.activity).inflate(
                    R.layout.layout_tag_post_topic,
                    owner.tagLayout,
                    false
                ).apply {
                    (this as TextView).text = t.name
                }
            }

            else -> {
                t as GNGoodsPriceModel
                owner as SelectedGoodsPricesPopup
                (LayoutInflater.from(owner.context).inflate(
                    R.layout.groupon_product_price_item_layout,
                    owner.binding.productTypeFlowlayout,
                    false
                ) as TextView).apply {
                    this.text = t.name
                }
            }
        }
    }

    override fun isEnable(position: Int): Boolean {
        return when (viewType) {
            1 -> {
                val owner = owner as SelectedGoodsPricesPopup
                // The item comes from the popup's priceList by position, not from this adapter's
                // list, so priceList must be non-null and in the same order; stock_num of 0 or
                // below disables the option.
                val item = owner.priceList!![position] as GNGoodsPriceModel
                return item.stock_num > 0
            }

            else -> {
                super.isEnable(position)
            }
        }
    }
}
