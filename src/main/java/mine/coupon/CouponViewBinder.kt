/*
 * Paging item that renders one coupon in one of three layouts chosen by layoutType. It fills text
 * from the holder's CouponsModel and then restyles the views by the status string. Status "2" or
 * "3" turns the texts and the wave background #cccccc, and status "2" alone shows the used marker.
 * In layouts 1 and the default, status "1" shows the arrow. Layout type 0 maps to the freight
 * layout, 1 to the mine coupon layout, and any other value to the mall layout. getViewType and
 * bindItem must agree on this mapping so that the binding class requested matches the inflated
 * layout.
 */
package mine.coupon

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.databinding.MallTouchouCouponItemLayoutBinding
import app.binding.CouponFreightItemBinding
import com.quatenix.dormelix.databinding.MineCouponsItemBinding
import com.quatenix.modulebase.paging2.PagingItem

/**
 * status is compared by string value and may be null, in which case no graying, used marker or
 * arrow applies.
 */
class CouponViewBinder(
    val status: String?,
    val layoutType: Int) : PagingItem {
    /**
     * Example: layoutType 5 falls to else and yields mall_touchou_coupon_item_layout, the same
     * layout bindItem's else branch binds.
     */
    override fun getViewType(): Int = when(layoutType) {
            0 -> R.layout.mine_coupons_freight_item
            1 -> R.layout.mine_coupons_item
            else -> R.layout.mall_touchou_coupon_item_layout
        }

    // Each branch reuses the holder's cached binding or creates it through the binding's static bind method
    override fun bindItem(holder: BindingAdapter.BindingViewHolder) {
        when (layoutType) {
            0 -> {
                val binding = holder.getBinding<CouponFreightItemBinding>()
                val model = holder.getModel<CouponsModel>()
                binding.rangeText.text = model.name
                // Each optional text view is hidden when its model text is null or empty, and its
                // text is still set so a recycled holder does not keep the old text.
                binding.requireText.visibility = if (TextUtils.isEmpty(model.require_txt)) View.GONE else View.VISIBLE
                binding.requireText.text = model.require_txt
                binding.timeText.visibility = if (TextUtils.isEmpty(model.time_txt)) View.GONE else View.VISIBLE
                binding.timeText.text = model.time_txt
                binding.descText.visibility = if (TextUtils.isEmpty(model.desc)) View.GONE else View.VISIBLE
                binding.descText.text = model.desc
                grayOutTitle(binding.rangeText)
                grayOutTitle(binding.requireText)
                grayOutTitle(binding.timeText)
                grayOutTitle(binding.descText)
                // Only this layout also swaps in the overdue freight icon for status 2 or 3.
                if (status == "2" || status == "3") {
                    binding.waveView.setBackgroundColor(Color.parseColor("#cccccc"))
                    binding.couponIcon.setImageResource(R.drawable.ic_coupons_icon_freight_overdue)
                }
                binding.usedIcon.visibility = if (status == "2") View.VISIBLE else View.GONE
                // The freight layout hides its arrow whatever the status.
                binding.couponArrow.visibility = View.GONE
            }
            1 -> {
                val binding = holder.getBinding<MineCouponsItemBinding>()
                val arrow = binding.couponArrow
                val model = holder.getModel<CouponsModel>()
                binding.tvRangeTxt.text = model.name
                binding.tvAmountText.text = model.amount_txt
                binding.requireTxt.visibility =
                    if (TextUtils.isEmpty(model.require_txt)) View.GONE else View.VISIBLE
                binding.requireTxt.text = model.require_txt
                binding.timeTxt.visibility = if (TextUtils.isEmpty(model.time_txt)) View.GONE else View.VISIBLE
                binding.timeTxt.text = model.time_txt
                binding.tvDesc.visibility = if (TextUtils.isEmpty(model.desc)) View.GONE else View.VISIBLE
                binding.tvDesc.text = model.desc
                grayOutLabel(binding.tvAmountFlag)
                grayOutLabel(binding.tvAmountText)
                grayOutLabel(binding.tvRangeTxt)
                grayOutLabel(binding.requireTxt)
                grayOutLabel(binding.timeTxt)
                grayOutLabel(binding.tvDesc)
                if (status == "2" || status == "3") {
                    binding.waveView.setBackgroundColor(Color.parseColor("#cccccc"))
                }
                binding.ivIsused.visibility = if (status == "2") View.VISIBLE else View.GONE
                // Status 1 both tints the arrow and makes it visible, and any other status hides
                // it.
                if (status == "1") {
                    arrow.setColorFilter(Color.parseColor("#06a3f9"))
                }
                arrow.visibility = if (status == "1") View.VISIBLE else View.GONE
            }
            else -> {
                val binding = holder.getBinding<MallTouchouCouponItemLayoutBinding>()
                val model = holder.getModel<CouponsModel>()
                binding.tvAmountText.text = model.amount_txt
                binding.tvRangeTxt.text = model.name
                binding.requireTxt.visibility =
                    if (android.text.TextUtils.isEmpty(model.require_txt)) View.GONE else View.VISIBLE
                binding.requireTxt.text = model.require_txt
                binding.timeTxt.visibility = if (android.text.TextUtils.isEmpty(model.time_txt)) View.GONE else View.VISIBLE
                binding.timeTxt.text = model.time_txt
                binding.tvDesc.visibility = if (android.text.TextUtils.isEmpty(model.desc)) View.GONE else View.VISIBLE
                binding.tvDesc.text = model.desc
                grayOutValue(binding.tvAmountText)
                grayOutValue(binding.tvAmountFlag)
                grayOutValue(binding.tvRangeTxt)
                grayOutValue(binding.requireTxt)
                grayOutValue(binding.timeTxt)
                grayOutValue(binding.tvDesc)
                if (status == "2" || status == "3") {
                    binding.waveView.setBackgroundColor(Color.parseColor("#cccccc"))
                }
                binding.ivIsused.visibility = if (status == "2") View.VISIBLE else View.GONE
                // Unlike layout 1, this layout shows the arrow for status 1 without a tint.
                binding.couponArrow.visibility = if (status == "1") View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The three grayOut helpers share one rule: for status 2 or 3 they set the text color to
     * #cccccc, and otherwise they leave the color as it is.
     */
    fun grayOutTitle(titleView: TextView) {
        if (status == "2" || status == "3") {
            titleView.setTextColor(Color.parseColor("#cccccc"))
        }
    }

    fun grayOutLabel(labelView: TextView) {
        if (status == "2" || status == "3") {
            labelView.setTextColor(Color.parseColor("#cccccc"))
        }
    }

    fun grayOutValue(valueView: TextView) {
        if (status == "2" || status == "3") {
            valueView.setTextColor(Color.parseColor("#cccccc"))
        }
    }
}
