/*
 * A bottom popup for picking goods attributes. onViewCreated binds the views, builds
 * SkuAttrAdapter over skuModel.attrs, shows the base price and preselects a SKU through selectSku.
 * A tap goes to onItemClick, which either checks the value through check, or on unchecking clears
 * everything and reapplies the remaining ids. check keeps one checked value per group, narrows the
 * other groups by skuSelConf and, when asked to notify, recomputes selectedType and the price.
 * Confirm reads selectedType and the count from plusMinusView.
 */
package com.quatenix.dormelix.ui.mall.goods

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import app.binding.MallGoodsPricePopupBinding
import app.dispatch.AvatarPickParams
import app.goods.detail.AddCartAction
import com.baidu.platform.comapi.map.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatenix.common.SpacingItemDecoration
import com.quatenix.dormelix.Classes.mall.detail.ProductTypeModel
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel
import com.quatenix.dormelix.R
import goods.sku.PriceAttrSectionModel
import goods.sku.ProductSkuModel
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import s.NameUtils
import utils.AppUtils
import utils.ToastUtils

/**
 * The goods detail page's type picker: one value per attribute group, the count, and a confirm that adds to the
 * cart through [actionListener], or buys now when opened for "buy_now". A complete choice (the checked value ids,
 * sorted and comma-joined, as keys of skuModel.skus) is [selectedType].
 */
class GoodsTypePopup(
    private val activity: GoodsDetailActivity,
    val skuModel: ProductSkuModel,
    private val quantity: Int,
    private val info: GoodsDetailInfoModel?,
    private val cover: String?,
    private val skuId: String?,
    private val action: String?
) : BasePopupWindow(activity), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Used for add-to-cart when the popup is not opened for "buy_now"; if it is null, confirm only
     * dismisses.
     */
    var actionListener: AddCartAction? = null
    /**
     * Null while the joined ids are not a key of skuModel.skus; confirm then shows a toast and the
     * popup stays open.
     */
    var selectedType: ProductTypeModel? = null
    /**
     * Set in onViewCreated; until then selectSku and check change nothing.
     */
    var attrAdapter: SkuAttrAdapter? = null
    lateinit var binding: MallGoodsPricePopupBinding

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.mall_goods_price_type_popup)
    }

    /**
     * Headers are skipped and the ids are sorted as strings, so checked ids "7" and "12" give
     * "12,7".
     */
    private val selectedSkuIds: String
        get() = (attrAdapter?.data ?: emptyList<PriceAttrSectionModel>())
            .filter { it.isChecked && !it.isHeader }.map { it.t.sku_attr_val_id }.sorted().joinToString(",")

    /** Checks the values of one SKU (its key in skuModel.skus) as if tapped in order. */
    fun selectSku(skuIds: String) {
        val ids = skuIds.split(",")
        for (i in ids.indices) {
            // Ids that match no value are skipped. Only the last id notifies, so the refresh and
            // the selectedType lookup happen once; if the last id matches nothing, neither
            // happens.
            val item = attrAdapter?.data?.firstOrNull { !it.isHeader && it.t.sku_attr_val_id == ids[i] } ?: continue
            // A value disabled by an earlier step stops the whole selection; values already
            // checked stay checked, without a refresh.
            if (!item.canCheck) return
            check(item, i == ids.size - 1)
        }
        // When the id list is empty nothing gets checked, so the adapter is refreshed here to show
        // the cleared state.
        if (TextUtils.isEmpty(skuIds)) attrAdapter?.notifyDataSetChanged()
    }

    /** Makes item the only checked value of its group and narrows the other groups by skuModel.skuSelConf. */
    private fun check(item: PriceAttrSectionModel, notify: Boolean) {
        val adapter = attrAdapter ?: return
        // Within item's group only item ends up checked, so a tap on another value of that group
        // moves the choice.
        for (typeModel in adapter.data) {
            if (typeModel.t.sku_attr_id == item.t.sku_attr_id) {
                typeModel.isChecked = typeModel.t.sku_attr_val_id == item.t.sku_attr_val_id
            }
        }
        // skuSelConf maps a value id to the value ids allowed per other attribute id. For example,
        // checking red with {size: [S, M]} disables L and unchecks it if it was checked.
        skuModel.skuSelConf[item.t.sku_attr_val_id]?.let { selConf ->
            for ((key, value) in selConf) {
                for (typeModel in adapter.data) {
                    if (!typeModel.isHeader && typeModel.t.sku_attr_id == key) {
                        typeModel.canCheck = value.contains(typeModel.t.sku_attr_val_id)
                        if (!typeModel.canCheck && typeModel.isChecked) typeModel.isChecked = false
                    }
                }
            }
        }
        // Intermediate steps of selectSku pass false, so the list is neither redrawn nor repriced
        // until the last step.
        if (notify) {
            adapter.notifyDataSetChanged()
            val ids = selectedSkuIds
            // An incomplete choice gives ids that are not a key of skus, so selectedType becomes
            // null and showPrice falls back to the goods' prices.
            selectedType = if (TextUtils.isEmpty(ids)) null else skuModel.skus[ids]
            showPrice()
        }
    }

    /** The chosen SKU's image and prices, or the goods' own while the choice is incomplete. */
    private fun showPrice() {
        val type = selectedType
        // The cover given at construction stands in while no SKU is chosen or the SKU has no
        // thumb.
        binding.productImage.setImageURI(type?.thumb ?: cover)
        binding.nowPriceText.text = "¥" + (type?.shop_price_text ?: skuModel.shop_price_text)
        val desc = NameUtils.joinPrice(type?.market_price_desc ?: skuModel.market_price_desc, " ")
        val text = SpannableString(AppHelpers.concat(desc, type?.market_price_text ?: skuModel.market_price_text, " "))
        // A blank text clears the line instead of showing an empty strike.
        if (TextUtils.isEmpty(text.toString().trim())) {
            binding.originalPriceText.text = ""
        } else {
            // The strike runs from the end of desc to the end of the text, leaving the description
            // itself unstruck.
            text.setSpan(StrikethroughSpan(), desc.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.originalPriceText.text = text
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnOk -> {
                val type = selectedType
                // No complete choice: a toast is shown and the popup stays open.
                if (type == null) {
                    ToastUtils.show("请选择型号")
                    return
                }
                val count = binding.plusMinusView.getNumber()
                // For "buy_now" the activity first records the SKU and count, then buys by
                // price_id; in both branches the popup is dismissed afterwards.
                if ("buy_now" == action) {
                    activity.onSkuSelected(type, count)
                    activity.buyNow(type.price_id, count)
                } else {
                    actionListener?.addToCart(type, count)
                }
                dismiss()
            }
            // The preview gets the ids checked now, which may be an incomplete choice.
            R.id.product_img -> GoodsTypeUtils.openImagePreview(selectedSkuIds, skuModel.skus)
            R.id.iv_close -> dismiss()
        }
    }

    override fun onCreateDismissAnimation(): Animation =
        AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()

    override fun onCreateShowAnimation(): Animation =
        AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = adapter.getItem(position) as PriceAttrSectionModel
        // Headers and disabled values ignore taps.
        if (item.isHeader || !item.canCheck) return
        // Unchecking is allowed only with more than one group; the rest are checked again from scratch.
        if (item.isChecked && skuModel.attrsTypeTotal > 1) {
            // The tapped value is unchecked first, so the ids read next leave it out.
            item.isChecked = false
            val ids = selectedSkuIds
            // Clearing and re-enabling every value undoes all narrowing; selectSku then rebuilds
            // it from the remaining ids alone.
            for (typeModel in attrAdapter!!.data) {
                if (!typeModel.isHeader) {
                    typeModel.isChecked = false
                    typeModel.canCheck = true
                }
            }
            selectSku(ids)
            return
        }
        // With a single group, a tap on the checked value reaches here and the value stays
        // checked.
        check(item, true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = MallGoodsPricePopupBinding.bind(contentView)
        binding.closeIcon.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.productImage.setOnClickListener(this)
        binding.productNameText.text = info?.name
        // Empty tips hide the freebie tip row.
        binding.freebieTipLayout.visibility = if (TextUtils.isEmpty(skuModel.tips)) View.GONE else View.VISIBLE
        binding.freebieTipDesText.text = skuModel.tips
        // A quantity of zero or less starts the counter at 1.
        binding.plusMinusView.setNumber(if (quantity > 0) quantity else 1)
        binding.plusMinusView.setPlusMinusOnClickListener(AvatarPickParams(this, 30))

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = FlexboxLayoutManager(recyclerView.context).apply {
            // Row direction with wrapping, so the values flow across and continue on new lines.
            setFlexDirection(0)
            setFlexWrap(1)
        }
        recyclerView.addItemDecoration(SpacingItemDecoration(AppUtils.dp2px(10f), AppUtils.dp2px(10f)))
        val skuAdapter = SkuAttrAdapter(skuModel.attrs)
        skuAdapter.setOnItemClickListener(this)
        attrAdapter = skuAdapter
        recyclerView.adapter = skuAdapter
        // Shows the goods' own price before any choice; the selectSku call below may replace it.
        showPrice()
        // The SKU asked for comes first, else the goods' default one.
        selectSku(if (!TextUtils.isEmpty(skuId) && skuModel.skus.containsKey(skuId)) skuId!! else skuModel.defaultSku ?: "")
    }
}
