/*
 * Sets up the search history list: each String model fills the text view of a history item.
 * Tapping that text searches for the word, or, outside MODE_SEARCH, deletes it from both the list
 * and the stored history. A deletion updates the adapter in place with a remove notification
 * instead of reloading the whole list.
 */
package com.quatenix.dormelix.Classes.FishFarm.search

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.util.HistoryUtils

class SearchHistoryBinder(private val activity: FishFarmSearchActivity)
    : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        with(adapter) {
            addType<String>(R.layout.my_order_search_history_item)
            onBind {
                findView<TextView>(R.id.tv_his_text).text = getModel<String>()
            }
            onClick(R.id.tv_his_text) {
                if (activity.mode == FishFarmSearchActivity.MODE_SEARCH) {
                    activity.searchKeyword(getModel<String>())
                } else {
                    val historyAdapter = activity.binding.rv.bindingAdapter
                    // Removing the word from the mutable list and notifying for that single row
                    // animates it out without rebinding the other rows.
                    historyAdapter.mutable.removeAt(modelPosition)
                    historyAdapter.notifyItemRemoved(modelPosition)
                    HistoryUtils.delete(FishFarmSearchActivity.HISTORY, getModel<String>())
                    if (historyAdapter.modelCount == 0) {
                        activity.refreshHistory() // 为了正确触发空白的显示
                    }
                }
            }
        }
    }


}
