/*
 * Bottom popup for picking a group-buy price option and a quantity. onViewCreated binds the views,
 * shows the goods image and name, fills the flow layout from priceList and wires the click
 * handlers. It also preselects the incoming selectedPrice when that price appears in the list and
 * still has stock. refreshPriceView then shows the price texts, clamps the quantity to the stock
 * and reports the price and count to listener. onBeforeDismiss sends the same report again, so the
 * listener gets the final choice when the popup closes.
 */
package com.quatenix.groupon.ui.detail

import app.click.ClickHandler
import app.click.MultiListener
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import app.binding.GrouponProductPricesBinding
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.publishmsg.PublishTagAdapter
import com.quatenix.groupon.model.GNGoodsModel
import utils.AppUtils
import util.SpanTextBuilder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class SelectedGoodsPricesPopup(
    context: Context,
    private val goods: GNGoodsModel?,
    val priceList: ArrayList<GNGoodsPriceModel>?,
    var selectedPrice: GNGoodsPriceModel?,
    var quantity: Int
) : BasePopupWindow(context), View.OnClickListener {
    /**
     * Optional; without it, selections are only shown in the popup.
     */
    var listener: GoodsPriceSelectListener? = null

    /**
     * Assigned in onViewCreated; refreshPriceView, onClick and onBeforeDismiss all need that to
     * have run first.
     */
    lateinit var binding: GrouponProductPricesBinding
    private var tagAdapter: PublishTagAdapter<GNGoodsPriceModel>? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.groupon_product_goods_prices_layout)
    }

    fun refreshPriceView() {
        binding.productImg.setImageURI(selectedPrice?.thumb)

        val text = SpanTextBuilder()
        val desc = SpanTextBuilder()

        selectedPrice?.let {
            // Each price line joins its desc and text parts; bold or strikethrough is set only
            // when the text part is present.
            if (!TextUtils.isEmpty(it.price_desc)) {
                text.append(it.price_desc)
            }

            if (!TextUtils.isEmpty(it.price_text)) {
                text.append(it.price_text)
                text.bold = true
            }
            binding.tvNowPrice.text = text.build()

            if (!TextUtils.isEmpty(it.market_price_desc)) {
                desc.append(it.market_price_desc)
            }

            if (!TextUtils.isEmpty(it.market_price_text)) {
                desc.append(it.market_price_text)
                desc.strikethrough = true
            }
            binding.tvOriginalPrice.text = desc.build()
        }

        // The stock limit is at least 1. A missing or zero canBuyCount gives 1. With canBuyCount
        // 5, a quantity of 8 is cut to 5, while a quantity of 3 stays 3.
        var maxCount = selectedPrice?.canBuyCount ?: 0
        if (maxCount <= 0) maxCount = 1
        val plusMinusView = binding.plusMinusView
        plusMinusView.setMaxNum(maxCount)
        plusMinusView.setNumber(quantity)
        //如果数量超过库存 把数值恢复为库存
        if (plusMinusView.number >= maxCount) {
            plusMinusView.setNumber(if (maxCount > 0) maxCount else 1)
        }

        // Reports on every refresh, so the listener always sees the clamped count rather than the
        // raw quantity.
        selectedPrice?.let {
            listener?.onPriceSelected(
                it,
                binding.plusMinusView.number.toInt()
            )
        }
    }

    override fun onBeforeDismiss(): Boolean {
        // Reports the last choice before closing; a null selectedPrice, such as a sold-out one,
        // sends nothing.
        selectedPrice?.let {
            listener?.onPriceSelected(
                it,
                binding.plusMinusView.number.toInt()
            )
        }
        return super.onBeforeDismiss()
    }

    override fun onClick(v: View) {
        // Dismisses only while showing, so a repeated tap during the dismiss animation does
        // nothing.
        if (v == binding.ivClose && this.isShowing) {
            this.dismiss()
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = GrouponProductPricesBinding.bind(contentView)
        AppUtils.setOnClickListeners(this, binding.ivClose)

        //商品信息
        if (goods != null) {
            if (goods.imgs != null && !goods.imgs!!.isEmpty()) {
                binding.productImg.setImageURI(goods.imgs!!.get(0).url)
            }

            var info = goods.info
            binding.productName.text = info?.name
        }

        //商品价格选择
        tagAdapter = PublishTagAdapter(this, priceList ?: ArrayList(), 1)

        binding.productTypeFlowlayout.adapter = tagAdapter
        binding.productTypeFlowlayout.setOnTagClickListener(MultiListener(this, 29))

        binding.plusMinusView.setPlusMinusOnClickListener(MultiActionHandler(this, 1))

        binding.btnOk.text = goods?.info?.status_text

        //确认
        binding.btnOk.setOnClickListener(ClickHandler(this, 24))

        // Preselects only when the price has stock and a list entry has the same model_id; entries
        // are matched by id, not object identity. For example, with quantity 10 and canBuyCount 4,
        // the quantity becomes 4 before the refresh.
        if (priceList != null && !priceList.isEmpty() && selectedPrice != null && selectedPrice!!.getCanBuyCount() > 0) {
            var index = -1
            for (i in 0..<priceList.size) {
                if (selectedPrice!!.model_id == priceList.get(i).model_id) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                tagAdapter?.setSelectedList(index)
                var maxCount = selectedPrice!!.getCanBuyCount()
                quantity = if (quantity > maxCount) maxCount else quantity
                refreshPriceView()
            }
        }

        //当前价格购买完时 将数据清空
        selectedPrice?.let {
            // A sold-out incoming price is dropped after binding, so it is never reported to the
            // listener.
            if (it.getCanBuyCount() <= 0) selectedPrice = null
        }
    }
}
