/*
 * Bottom-sheet popup for picking a product SKU by its attribute values, showing its price and
 * image, and adding a chosen quantity to the cart. Clicks on attribute chips go through
 * selectItem, which updates the checked and checkable state of the adapter's items and then looks
 * up the matching SKU in spec.skus. The lookup key is the sorted, comma-joined ids of the checked
 * values. The selected SKU is kept in selectedModel and written back to spec.defaultSku.
 * onViewCreated must run first, since it binds the views, builds the adapter and restores the
 * spec's default selection.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.collocation

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import app.binding.MallGoodsPricePopupBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatenix.common.SpacingItemDecoration
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.mall.goods.GoodsTypeUtils
import com.quatenix.dormelix.ui.mall.goods.SkuAttrAdapter

import app.goods.detail.ChargeTypeClickListener

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

import goods.sku.PriceAttrSectionModel
import goods.sku.ProductSkuModel
import goods.sku.SkuAttr

import app.download.MediaUtils

import utils.AppUtils
import utils.ToastUtils

class CollocationGoodsTypePopup(
    context: Context,
    val spec: ProductSkuModel,
    var thumbUrl: String?,
    val titleText: String?,
) :
        BasePopupWindow(context), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private lateinit var binding: MallGoodsPricePopupBinding
    // Invoked with the selected SKU and the chosen quantity when it is added to the cart.
    var cartHelper: ((ProductTypeModel, Int) -> Unit)? = null
    /**
     * Holds the header and value items for every attribute; it stays null until onViewCreated, so
     * the methods that use it do nothing before then.
     */
    private var adapter: SkuAttrAdapter? = null
    /**
     * Reset to 1 on every SKU refresh in selectItem.
     */
    private var quantity = 1
    var selectedModel: ProductTypeModel? = null
    /**
     * Builds the spec.skus key from checked non-header items, e.g. checked ids "7" and "12" sort
     * as strings to "12,7"; it is empty when nothing is checked or the adapter is missing.
     */
    private val checkedSkuIds: String
        get() {
            val builder = StringBuilder()
            val adapter = adapter ?: return builder.toString()
            val data = adapter.data
            val skuValIds: MutableList<String> = ArrayList()
            for (item in data) {
                if (item.isChecked && !item.isHeader) {
                    skuValIds.add((item.t as SkuAttr).sku_attr_val_id)
                }
            }
            skuValIds.sort()
            for (item in skuValIds) {
                if (builder.isNotEmpty()) {
                    builder.append(",")
                }
                builder.append(item)
            }
            return builder.toString()
        }

    /**
     * Checks model and unchecks its siblings of the same attribute.
     */
    private fun selectItem(model: PriceAttrSectionModel, isSetData: Boolean) {
        val adapter = adapter ?: return
        val data: List<PriceAttrSectionModel> = adapter.data
        for (item in data) {
            if ((item.t as SkuAttr).sku_attr_id == (model.t as SkuAttr).sku_attr_id) item.isChecked = (item.t as SkuAttr).sku_attr_val_id == (model.t as SkuAttr).sku_attr_val_id
        }
        // The rule for the chosen value maps each attribute id to its allowed value ids; values of
        // that attribute outside the list become uncheckable and lose any check.
        val skuSelConf = spec!!.skuSelConf.get((model.t as SkuAttr).sku_attr_val_id)
        if (skuSelConf != null) {
            val entries: Set<Map.Entry<String, List<String>>> = skuSelConf.entries
            for ((key, value) in entries) {
                for (item2 in adapter.data) {
                    if (!item2.isHeader && (item2.t as SkuAttr).sku_attr_id == key) {
                        item2.canCheck = value.contains((item2.t as SkuAttr).sku_attr_val_id)
                        if (!item2.canCheck && item2.isChecked) item2.isChecked = false
                    }
                }
            }
        }
        // Only the final step of a multi-value restore refreshes the views, so the intermediate
        // checks do not redraw or look up partial keys.
        if (isSetData) {
            adapter.notifyDataSetChanged()
            val checkedSkuIds = checkedSkuIds
            var item2: ProductTypeModel? = null
            if (!TextUtils.isEmpty(checkedSkuIds)) {
                item2 = spec!!.skus.get(checkedSkuIds)
            }
            // Only a key that resolves to a SKU is stored as the default; an incomplete selection
            // leaves the previous default.
            if (item2 != null) {
                spec!!.defaultSku = checkedSkuIds
            }
            selectedModel = item2
            quantity = 1
            if (item2 == null) {
                showDefaultInfo()
                return
            }
            binding.productImage.setImageURI(item2.thumb)
            binding.nowPriceText.text = "¥" + item2.shop_price_text
            // The trailing space after the description sets where the strike starts, e.g. "Was " +
            // "99 " gives the range 4 to 7, covering only "99 ".
            val priceDesc = "${item2.market_price_desc} "
            val spannable: Spannable = SpannableString(
                    "$priceDesc${item2.market_price_text} ",
            )
            val price = spannable.toString().trim()
            // When both price parts are empty, the text is only spaces and the old price is
            // cleared instead.
            if (!TextUtils.isEmpty(price)) {
                spannable.setSpan(StrikethroughSpan(), priceDesc.length, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.originalPriceText.text = spannable
            } else {
                binding.originalPriceText.text = ""
            }
            updateQuantity(item2, quantity)
            binding.confirmButton.isEnabled = !spec!!.unClickable
        }
    }

    /**
     * Replays a comma-joined key one value at a time, so each value's rule narrows the choices
     * before the next one is applied.
     */
    fun selectSkus(checkedSkuIds: String) {
        val skuIds = checkedSkuIds.split(",").toTypedArray()
        for (i in skuIds.indices) {
            val shouldSet = i == skuIds.size - 1
            val id = skuIds[i]
            val filterSection = adapter?.data?.firstOrNull { model ->
                !model.isHeader && (model.t as SkuAttr).sku_attr_val_id == id
            }
            if (filterSection != null) {
                // Stops at the first value that the earlier choices ruled out, leaving the values
                // before it selected and the views possibly not refreshed.
                if (!filterSection.canCheck) return
                selectItem(filterSection, shouldSet)
            }
        }
        // An empty key splits into one empty id that matches nothing, so a refresh is forced here.
        if (TextUtils.isEmpty(checkedSkuIds)) adapter?.notifyDataSetChanged()
    }

    /**
     * Shows product-level prices when no full SKU is chosen; the image comes from the last
     * selected SKU if there was one, else from the given thumbnail.
     */
    private fun showDefaultInfo() {
        if (selectedModel != null) {
            thumbUrl = selectedModel!!.thumb
        }
        binding.productNameText.text = titleText
        binding.productImage.setImageURI(thumbUrl)
        binding.nowPriceText.text = spec!!.shop_price_text
        val priceDesc = "${spec!!.market_price_desc} "
        val spannable: Spannable = SpannableString("$priceDesc${spec!!.market_price_text} ")
        val price = spannable.toString().trim()
        if (!TextUtils.isEmpty(price)) {
            spannable.setSpan(StrikethroughSpan(), priceDesc.length, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.originalPriceText.text = spannable
        } else {
            binding.originalPriceText.text = ""
        }
    }

    /**
     * The limit is what can still be bought beyond what is already in the cart, at least 1, e.g.
     * canBuyCount 5 and cart_num 5 gives 0, raised to 1; a larger number is clamped down.
     */
    private fun updateQuantity(model: ProductTypeModel?, number: Int) {
        if (null == model) return
        val quantityBuy = binding.plusMinusView
        var maxBuy = model.canBuyCount - model.cart_num
        if (maxBuy <= 0) maxBuy = 1
        quantityBuy.setMaxNum(maxBuy)
        quantityBuy.number = number
        if (quantityBuy.number >= maxBuy) {
            quantityBuy.number = maxBuy
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btnOk) {
            if (null == selectedModel) {
                ToastUtils.show("请选择型号")
                return
            }
            // Re-checks the limit without the floor of 1, so a full cart blocks adding.
            if (selectedModel!!.canBuyCount - selectedModel!!.cart_num >= binding.plusMinusView.number) {
                val number: Int = binding.plusMinusView.number
                if (null != cartHelper) cartHelper!!.invoke(selectedModel!!, number)
                dismiss()
            } else if (!CommonUtils.isFastClick()) {
                if (selectedModel!!.buy_num <= 0) {
                    ToastUtils.show("数量已达到最大库存")
                } else {
                    ToastUtils.show("已达到购买上限")
                }
            }
        } else if (id == R.id.iv_close) {
            dismiss()
        } else if (id == R.id.product_img) {
            // The preview is driven by the current selection key.
            GoodsTypeUtils.openImagePreview(checkedSkuIds, spec.skus)
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as PriceAttrSectionModel
        if (item.isHeader) return
        if (!item.canCheck) return
        // Clicking a checked value when there are several attribute types deselects it: the
        // remaining key is captured, all values are reset to unchecked and checkable, and the
        // remaining ones are replayed so that only their rules apply.
        if (item.isChecked && spec!!.attrsTypeTotal > 1) {
            item.isChecked = false
            val checkedSkus = checkedSkuIds
            for (model in this.adapter?.data.orEmpty()) {
                if (!model.isHeader) {
                    model.isChecked = false
                    model.canCheck = true
                }
            }
            selectSkus(checkedSkus)
            return
        }
        // A new value, or the only attribute type, is selected and the views are refreshed.
        selectItem(item, true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = MallGoodsPricePopupBinding.bind(contentView)
        binding.confirmButton.text = "加入购物车"
        binding.confirmButton.setOnClickListener(this)
        binding.productImage.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        showDefaultInfo()
        MediaUtils.setViewVisible(binding.freebieTipLayout, !TextUtils.isEmpty(spec!!.tips))
        binding.freebieTipDesText.text = spec!!.tips

        val recyclerView = binding.recyclerView
        val layoutManager = FlexboxLayoutManager(recyclerView.context)
        // Items are laid out in rows (direction 0) that wrap onto new lines (wrap 1).
        layoutManager.setFlexDirection(0)
        layoutManager.setFlexWrap(1)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(SpacingItemDecoration(AppUtils.dp2px(10f), AppUtils.dp2px(10f)))
        adapter = SkuAttrAdapter(spec.attrs)
        adapter!!.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
        // Restores the SKU that was chosen earlier, or the spec's default, through the same replay
        // used for clicks.
        val defaultId = spec!!.defaultSku
        selectSkus(defaultId)
        // The current quantity is only clamped down here; with no selection this does
        // nothing.
        updateQuantity(selectedModel, quantity)
        // For an unclickable spec, adding and the quantity are disabled after the restore,
        // overriding the enabled state that selectItem set.
        if (spec!!.unClickable) {
            binding.confirmButton.isEnabled = false
            binding.plusMinusView.number = 0
            binding.plusMinusView.setAddEnabled(false)
        }
        binding.plusMinusView.setPlusMinusOnClickListener(ChargeTypeClickListener(this, 3))
    }

    init {
        // The popup is anchored to the bottom of the screen, matching the slide-up and slide-down
        // animations.
        val gravity = Gravity.BOTTOM
        popupGravity = gravity
        setContentView(R.layout.mall_goods_price_type_popup)
    }
}
