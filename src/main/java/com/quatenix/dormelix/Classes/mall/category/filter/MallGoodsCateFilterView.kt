/*
 * Shows filter groups as a horizontal strip. On apply, it turns checked tags and the stored price
 * bounds into request parameters and reloads the fragment's goods. setGroupTags must run first,
 * because it stores the group list and the fragment that applyGroupTag reads; with neither set,
 * applyGroupTag changes nothing and loads nothing. SlideFilterPopup writes minPrice and maxPrice
 * before it calls applyGroupTag.
 */
package com.quatenix.dormelix.Classes.mall.category.filter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.WaitDialog
import com.quatenix.dormelix.Classes.mall.category.CateGoodsFragment
import com.quatenix.dormelix.Classes.mall.category.GoodsCateGroupTag
import com.quatenix.dormelix.R
import com.quatenix.groupon.ui.detail.DetailLambda
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher
import utils.AppUtils
import ui.decoration.ListDividerDecoration
import mall.filter.CategoryTagBinder
import filter.FilterCallback
import com.chad.library3.adapter.base.BaseBinderAdapter as TagAdapter
import com.chad.library3.adapter.base.binder.BaseItemBinder
import kotlin.math.max
import kotlin.math.min

class MallGoodsCateFilterView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), FilterCallback {
    init {
        setBackgroundColor(Color.parseColor("#F3F3F3"))
        setPadding(0, AppUtils.dp2px(8f), 0, 0)
        inflate(context, R.layout.mall_list_filter_layout, this)
    }

    val adapter = TagAdapter(null)

    var presenter: CateGoodsFragment? = null
    val groupBinder: CategoryTagBinder = CategoryTagBinder(DetailLambda(this, 8))

    val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.rv_cate).apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(ListDividerDecoration(context, 0, 0).also {
            it.setDividerStyle(0, AppUtils.dpToPx(8f), 0f, 0f)
        })
        // Registers groupBinder for GoodsCateGroupTag items before the adapter is attached, so
        // each group in the list is drawn by that binder.
        this@MallGoodsCateFilterView.adapter.addItemBinder(GoodsCateGroupTag::class.java, groupBinder as BaseItemBinder<Any, *>)
        this.adapter = this@MallGoodsCateFilterView.adapter
        this@MallGoodsCateFilterView.adapter.setOnItemClickListener(CallbackDispatcher(this@MallGoodsCateFilterView, 11))
    }

    var groupTags: ArrayList<GoodsCateGroupTag>? = null

    /** The goods list's filter groups arrived: they are shown, and applying one reloads that page's goods. */
    fun setGroupTags(tags: List<GoodsCateGroupTag>?, fragment: CateGoodsFragment) {
        // A shallow copy: the list is new, but the group objects are shared with the adapter, so
        // replacing a group's tags below also changes the groups the adapter holds.
        groupTags = tags?.let { ArrayList(it) }
        presenter = fragment
        adapter.setList(tags)
    }

    var minPrice: String = ""
    var maxPrice: String = ""

    fun applyGroupTag(group: GoodsCateGroupTag) {
        groupTags?.forEach {
            // Groups are matched by id, not by object, and every stored group with that id takes
            // the edited tag list.
            if (group.id == it.id) {
                it.tags = group.tags
            }
        }

        val requestParams: MutableMap<String, String> = HashMap()
        // Both keys are always sent, left empty when no price or tag is chosen.
        requestParams["price_range"] = ""
        requestParams["group_tag_id"] = ""
        // A range needs both bounds, and the two are put in order, so min "50" and max "20" give
        // "20|50".
        if (minPrice.isNotEmpty() && maxPrice.isNotEmpty()) {
            val first = minPrice.toInt()
            val second = maxPrice.toInt()

            val lower = min(first, second)
            val upper = max(first, second)
            requestParams["price_range"] = "$lower|$upper"
        }

        // the price group ("9999") is sent as price_range, not as tag ids
        val stringBuilder = StringBuilder()
        // Checked tag ids are joined by commas within a group and groups by bars, so checked tags
        // 1 and 3 in one group and 7 in another give "1,3|7". Groups with nothing checked add no
        // separator.
        groupTags?.forEach {
            if (it.id != "9999") {
                var s = ""
                it.tags.forEach { tag ->
                    if (tag.isChecked) {
                        if (s.isNotEmpty()) {
                            s += ","
                        }

                        s += tag.id
                    }
                }

                if (s.isNotEmpty()) {
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.append("|")
                    }
                    stringBuilder.append(s)
                }
            }
        }
        requestParams["group_tag_id"] = stringBuilder.toString()

        // Without a presenter nothing reloads. Otherwise a wait dialog is shown, tied to the
        // activity when there is one, and the parameters are added before the data is cleared and
        // loaded again.
        presenter?.apply {
            val activity = filterState.activity
            if (activity != null) {
                WaitDialog.show(activity, "正在加载")
            } else {
                WaitDialog.show("正在加载")
            }

            dataSource.addRequestParams(requestParams)
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            recyclerHelper.load()
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
