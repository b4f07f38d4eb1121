/*
 * A bottom-sheet popup for picking the SKU attribute combination of a freebie product and handing
 * the chosen SKU back to the goods detail screen. SkuAttrAdapter holds one flat list of header
 * rows and value rows built from model.attrs. A tap goes from onItemClick to updateCheckedState,
 * which checks one value per attribute and narrows the other attributes through model.skuSelConf.
 * It then rebuilds the sorted id key, looks it up in model.skus and refreshes price and image.
 * onViewCreated must run before any selection, because it creates the binding and the adapter and
 * then preselects model.defaultSku.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.popup

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import app.binding.MallGoodsPricePopupBinding
import app.picker.IndicatorListener
import com.baidu.platform.comapi.map.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatenix.common.SpacingItemDecoration
import com.quatenix.common.customview.freebies.FreeBiesModel
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.mall.goods.GoodsTypeUtils
import com.quatenix.dormelix.ui.mall.goods.SkuAttrAdapter
import utils.AppUtils
import utils.ToastUtils
import goods.sku.PriceAttrSectionModel
import goods.sku.ProductSkuModel
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import s.NameUtils
import java.util.ArrayList
import java.util.Collections

class FreeBiesTypePopup(context: Context?, private val model: ProductSkuModel, private val freeBies: FreeBiesModel?) : BasePopupWindow(context), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * On confirm its target is cast to GoodsDetailActivity; when it is null, confirm only
     * dismisses.
     */
    @JvmField var listener: IndicatorListener? = null
    /**
     * Stays null until the checked values form a key present in model.skus; confirm refuses to
     * proceed while it is null.
     */
    private var selectedSku: ProductTypeModel? = null

    /**
     * Null until onViewCreated, so updateCheckedState returns early if called before then.
     */
    private var adapter: SkuAttrAdapter? = null
    private lateinit var binding: MallGoodsPricePopupBinding

    /**
     * Builds the lookup key for model.skus from every checked value row, sorted as strings and
     * joined by commas. For example, checked ids "12" and "3" give "12,3", because "1" sorts
     * before "3". With nothing checked the key is an empty string.
     */
    val selectedSkuIds: String
        get() {
            val ids: MutableList<String> = ArrayList()
            val sb = StringBuilder()
            adapter?.let { ada ->
                for (typeModel in ada.data) {
                    // Header rows carry no value id, so only checked value rows contribute.
                    if (typeModel.isChecked && !typeModel.isHeader) {
                        ids.add(typeModel.t.sku_attr_val_id)
                    }
                }
            }

            // 升序排列
            Collections.sort(ids)
            for (id in ids) {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(id)
            }
            return sb.toString()
        }

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.mall_goods_price_type_popup)
    }

    /**
     * Works like radio buttons per attribute: every row of the tapped attribute is unchecked
     * except the tapped value. The tapped value's skuSelConf entry maps other attribute ids to the
     * value ids still allowed, and rows outside that set lose canCheck. Only attributes named in
     * that entry are touched. Passing notify false lets several values be applied before a single
     * redraw and lookup.
     */
    private fun updateCheckedState(item: PriceAttrSectionModel, notify: Boolean) {
        val adapter = adapter ?: return
        for (typeModel in adapter.data) {
            if (typeModel.t.sku_attr_id == item.t.sku_attr_id) {
                typeModel.isChecked = typeModel.t.sku_attr_val_id == item.t.sku_attr_val_id
            }
        }
        val selConf = model.skuSelConf[item.t.sku_attr_val_id]
        if (selConf != null) {
            for ((key, value) in selConf) {
                for (typeModel in adapter.data) {
                    if (!typeModel.isHeader && typeModel.t.sku_attr_id == key) {
                        typeModel.canCheck = value.contains(typeModel.t.sku_attr_val_id)

                        // 如果不能点击，且已经选中，则取消选中
                        if (!typeModel.canCheck && typeModel.isChecked) {
                            typeModel.isChecked = false
                        }
                    }
                }
            }
        }
        if (notify) {
            adapter.notifyDataSetChanged()
            val typeIds = selectedSkuIds
            // An empty key is treated as no SKU rather than looked up.
            selectedSku =
                if (!TextUtils.isEmpty(typeIds)) model.skus[typeIds] else null
            if (selectedSku != null) {
                // 如果sku存在
                model.defaultSku = typeIds
            }
            // An incomplete combination falls back to the product-level price and image.
            if (selectedSku == null) {
                // attr组合不完整，显示获取到的商品信息
                showDefaultInfo()
                return
            }
            // attr组合完整，显示具体attr对应的商品信息
            binding.productImage.setImageURI(selectedSku!!.thumb)
            binding.nowPriceText.text = "¥" + selectedSku!!.shop_price_text
            val typeStr = NameUtils.joinPrice(selectedSku!!.market_price_desc, " ")
            var typeSpan: SpannableString? = SpannableString(AppHelpers.concat(typeStr, selectedSku!!.market_price_text, " "))
            // A blank result clears the label instead of showing a struck-through space.
            if (TextUtils.isEmpty(typeSpan.toString().trim())) {
                typeSpan = null
            }
            if (typeSpan != null) {
                // The strikethrough starts at typeStr.length, so only the text after the
                // description prefix is struck through.
                typeSpan.setSpan(StrikethroughSpan(), typeStr.length, typeSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.originalPriceText.text = typeSpan
            } else {
                binding.originalPriceText.text = ""
            }
            // Re-applies the model's lock on the confirm button after every complete selection.
            binding.confirmButton.isEnabled = !model.unClickable
        }
    }

    /**
     * Replays comma-separated value ids in order and redraws only on the last one. For example,
     * "5,9" applies 5 with notify false and 9 with notify true. Ids not found in the list are
     * skipped. The first id that cannot be checked stops the loop, so the ids after it are not
     * applied.
     */
    private fun selectAttrValues(attrValIds: String) {
        val attrSplitCount = attrValIds.split(",").toTypedArray()
        for (i in attrSplitCount.indices) {
            val notify = i == attrSplitCount.size - 1
            val attrOneVal = attrSplitCount[i]
            val typeModel = adapter?.data
                ?.map { it -> it as PriceAttrSectionModel }
                ?.firstOrNull { node -> !node.isHeader && node.t.sku_attr_val_id == attrOneVal }
            if (typeModel != null) {
                if (!typeModel.canCheck) {
                    return
                }
                updateCheckedState(typeModel, notify)
            }
        }
        // An empty string splits into one empty id that matches no row, so the list is redrawn
        // here instead.
        if (TextUtils.isEmpty(attrValIds)) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows the product-level name, price and thumbnail; a complete SKU selection later replaces
     * price and image but not the name.
     */
    private fun showDefaultInfo() {
        binding.nowPriceText.text = model.shop_price_text
        val typeStr = NameUtils.joinPrice(model.market_price_desc, " ")
        var typeSpan: SpannableString? = SpannableString(AppHelpers.concat(typeStr, model.market_price_text, " "))
        if (TextUtils.isEmpty(typeSpan.toString().trim())) {
            typeSpan = null
        }
        if (typeSpan != null) {
            typeSpan.setSpan(StrikethroughSpan(), typeStr.length, typeSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.originalPriceText.text = typeSpan
        } else {
            binding.originalPriceText.text = ""
        }
        binding.productNameText.text = model.goodsInfo?.name
        val thumb = model.goodsInfo?.thumb
        binding.productImage.setImageURI(thumb)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Confirm requires a complete combination; otherwise it shows a toast and the popup
            // stays open.
            R.id.btnOk -> {
                val sku = selectedSku
                if (sku == null) {
                    ToastUtils.show("请选择型号")
                    return
                }
                listener?.let {activity->
                    val ac = activity.target as GoodsDetailActivity
                    ac.updateFreebie(sku, freeBies!!)
                }
                dismiss()
            }
            R.id.product_img -> {
                // The preview uses the current key, which may be empty or incomplete.
                GoodsTypeUtils.openImagePreview(selectedSkuIds, model.skus)
            }
            R.id.iv_close -> {
                dismiss()
            }
            else -> {
            }
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    /**
     * The parameter model shadows the field, so the product model is reached through this.model.
     * Headers and disabled values ignore taps.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val model = adapter.getItem(position) as PriceAttrSectionModel
        if (model.isHeader || !model.canCheck) {
            return // header或者不可选中时，直接返回
        }
        // 如果是取消选中，则获取所有已选中的值，重新赋值判断
        if (model.isChecked && this.model.attrsTypeTotal > 1) {
            // tag数量多于1个时才允许取消，否则不允许取消。
            model.isChecked = false
            // Captured after unchecking the tapped value but before the reset below, so it holds
            // only the values that remain selected.
            val attrValIds = selectedSkuIds
            this.adapter?.let { skuAdapter ->
                for (typeModel in skuAdapter.data) {
                    val item = typeModel as PriceAttrSectionModel
                    if (!item.isHeader) {
                        // Every value is made unchecked and checkable again, so that the replay
                        // rebuilds the canCheck limits from scratch rather than keeping limits set
                        // by the removed value.
                        item.isChecked = false
                        item.canCheck = true
                    }
                }
            }
            selectAttrValues(attrValIds)
            return
        }
        // With a single attribute, tapping a checked value lands here and keeps it checked.
        updateCheckedState(model, true)
    }

    /**
     * The binding must exist before showDefaultInfo, and the adapter must be set before
     * selectAttrValues, which depends on both.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = MallGoodsPricePopupBinding.bind(contentView)

        binding.closeIcon.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.productImage.setOnClickListener(this)

        if (TextUtils.isEmpty(model.tips)) {
            binding.freebieTipLayout.visibility = View.GONE
        } else {
            binding.freebieTipLayout.visibility = View.VISIBLE
            binding.freebieTipDesText.text = model.tips
        }
        // The quantity row is hidden because a freebie has no quantity choice here.
        binding.changeGoodsNumLayout.visibility = View.GONE
        showDefaultInfo()

        val recyclerView = binding.recyclerView
        val f = FlexboxLayoutManager(recyclerView.context)
        // Row direction with wrapping lets value chips flow onto new lines.
        f.setFlexDirection(0)
        f.setFlexWrap(1)
        recyclerView.layoutManager = f
        recyclerView.addItemDecoration(SpacingItemDecoration(AppUtils.dp2px(10f), AppUtils.dp2px(10f)))

        val skuAdapter = SkuAttrAdapter(model.attrs)
        skuAdapter.setOnItemClickListener(this)
        adapter = skuAdapter
        binding.recyclerView.adapter = skuAdapter

        // 生成默认选中的attr
        selectAttrValues(model.defaultSku)

        // Runs after preselection, so a locked model ends with confirm disabled and the quantity
        // controls at zero even if a SKU was matched.
        if (model.unClickable) {
            binding.confirmButton.isEnabled = false
            binding.plusMinusView.setNumber(0)
            binding.plusMinusView.setAddEnabled(false)
            binding.plusMinusView.setSubtractEnabled(false)
        }
    }
}
