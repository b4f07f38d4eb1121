/*
 * Slides down a panel with one group's tags in a three-column grid, plus a header of custom min
 * and max price fields when the group id is "9999". Reset unchecks every tag and, for the price
 * group, also empties the fields and the filter view's bounds; confirm copies the typed bounds
 * into the filter view. Both then call applyGroupTag and dismiss, so the filterView passed in must
 * be a MallGoodsCateFilterView or the cast throws. updateCheckedPriceTag keeps price_range tags in
 * step with the typed bounds.
 */
package com.quatenix.dormelix.Classes.mall.category.filter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.quatenix.dormelix.Classes.mall.category.GoodsCateGroupTag
import com.quatenix.dormelix.R
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher
import utils.AppUtils
import app.binding.CustomPriceFilter
import app.binding.MallFilterPopupBinding
import decoration.GridItemDecoration
import filter.FilterCallback
import filter.PopupDismissListener
import filter.PriceTagBinder
import mall.filter.SlideFilterTextWatcher
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import com.chad.library3.adapter.base.BaseBinderAdapter as TagAdapter
import com.chad.library3.adapter.base.binder.BaseItemBinder

@SuppressLint("NotifyDataSetChanged")
class SlideFilterPopup(
    private val context: Context,
    private val group: GoodsCateGroupTag,
    private val initialMinPrice: String,
    private val initialMaxPrice: String,
    val filterView: FilterCallback,
): BasePopupWindow(context), View.OnClickListener
{
    // Private, but the companion's updateCheckedPriceTag reads it through the popup it is given.
    private val adapter = TagAdapter(null)

    lateinit var binding: MallFilterPopupBinding
    // Set only in onViewCreated, so setCustomPrice and updateCheckedPriceTag must not run before
    // the view exists.
    private lateinit var customPriceBinding: CustomPriceFilter

    // true while the price fields are filled in from code
    @JvmField
    var updatingPrice = false

    init {
        setBackgroundColor(Color.TRANSPARENT)
        onDismissListener = PopupDismissListener(this)
        setContentView(R.layout.mall_list_filter_comprehensive_popup)
    }

    // Fills both fields while the flag is raised, then hides the keyboard; the flag is lowered
    // again before returning.
    fun setCustomPrice(min: String?, max: String?) {
        updatingPrice = true
        customPriceBinding.minPrice.setText(min)
        customPriceBinding.maxPrice.setText(max)
        KeyboardUtils.hideSoftInput(customPriceBinding.root)
        updatingPrice = false
    }

    override fun onClick(v: View) {
        val group = group
        val filterView = filterView

        if (v.id == R.id.stv_reset) {
            // Clearing the fields under the flag and blanking the view's bounds makes
            // applyGroupTag send an empty price_range.
            if (group.id == "9999") {
                updatingPrice = true
                customPriceBinding.minPrice.setText("")
                customPriceBinding.maxPrice.setText("")
                (filterView as MallGoodsCateFilterView).minPrice = ""
                filterView.maxPrice = ""
                updatingPrice = false
            }

            // These Tag objects are the ones the grid shows, so unchecking them here is what
            // applyGroupTag then reads.
            group.tags.forEach {
                it.isChecked = false
            }

            (filterView as MallGoodsCateFilterView).applyGroupTag(group)
            dismiss()
        } else if (v.id == R.id.stv_confirm) {
            if (group.id == "9999") {
                (filterView as MallGoodsCateFilterView).minPrice = customPriceBinding.minPrice.text.toString()
                filterView.maxPrice = customPriceBinding.maxPrice.text.toString()
            }
            (filterView as MallGoodsCateFilterView).applyGroupTag(group)
            dismiss()
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding = MallFilterPopupBinding.bind(view)
        binding.apply {
            contentList.maxHeight = AppUtils.dp2px(200f)

            AppUtils.setOnClick(resetButton, this@SlideFilterPopup)
            AppUtils.setOnClick(confirmButton, this@SlideFilterPopup)

            contentList.layoutManager = GridLayoutManager(context, 3)
            GridItemDecoration(AppUtils.dp2px(12f), true, 2).apply {
                trailingCount = 0
                contentList.addItemDecoration(this)
            }

            val layoutInflater = LayoutInflater.from(context)
            // Inflated against contentList but not attached, so it gets the list's layout params
            // and is added later only as a header for the price group.
            customPriceBinding = CustomPriceFilter.bind(
                layoutInflater.inflate(R.layout.mall_list_filter_comprehensive_custom_price, contentList, false)
            )

            adapter.addItemBinder(GoodsCateGroupTag.Tag::class.java, PriceTagBinder() as BaseItemBinder<Any, *>)
            contentList.setAdapter(adapter)

            adapter.setOnItemClickListener(CallbackDispatcher(this@SlideFilterPopup, 12))

            customPriceBinding.apply {
                // The starting text is set before the watchers are added, so filling it in does
                // not trigger them.
                minPrice.setText(initialMinPrice)
                maxPrice.setText(initialMaxPrice)
                minPrice.addTextChangedListener(SlideFilterTextWatcher(this@SlideFilterPopup, defaultIndex))
                maxPrice.addTextChangedListener(SlideFilterTextWatcher(this@SlideFilterPopup, defaultIndex + 1))
            }

            group.let {
                if (it.id == "9999") {
                    adapter.addHeaderView(customPriceBinding.root)
                } else if (adapter.hasHeaderLayout()) {
                    // drop the custom price header if it was added before
                    adapter.headerLayout!!.removeView(customPriceBinding.root)
                    // When removing the price fields leaves the header layout empty, row 0 is
                    // reported removed so the header row goes away.
                    if (adapter.headerLayout!!.childCount == 0) {
                        adapter.notifyItemRemoved(0)
                    }
                }

                // A new list holding the same Tag objects, so checks made in the grid land on
                // group.tags.
                adapter.setList(ArrayList(it.tags))
            }
        }
    }

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun updateCheckedPriceTag(popup: SlideFilterPopup) {
            val adapter = popup.adapter
            val min = popup.customPriceBinding.minPrice.text.toString()
            val max = popup.customPriceBinding.maxPrice.text.toString()
            val selected: MutableList<Int> = ArrayList()
            adapter.data.forEachIndexed { index, obj ->
                val tag = obj as GoodsCateGroupTag.Tag
                if (tag.type == "price_range") {
                    val matched = tag.min_price == min && tag.max_price == max
                    if (tag.isChecked != matched) {
                        selected.add(index)
                    }
                    tag.isChecked = matched
                }
            }
            selected.forEach {
                adapter.notifyItemChanged(if (adapter.hasHeaderLayout()) it + 1 else it)
            }
        }
    }
}
