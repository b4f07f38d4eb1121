package com.quatenix.dormelix.ui.mall.goods.comment.detail

import android.view.View
import android.widget.AdapterView

/**
 * A page picked in the evaluation page's page menu: the menu closes and that page of replies is loaded and shown
 * in its place (GoodsEvalDetailCallback draws it with mode 2 while pageFromGetPage is set).
 */
class PageItemClickListener(val activity: GoodsEvalDetailActivity, val kind: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.pageMenu?.dismiss()
        if (position == activity.selectedPage) return
        activity.selectedPage = position
        activity.pageNumber = position + 1
        activity.pageFromGetPage = true
        activity.selectPage(position)
        activity.loadCommentPage()
    }
}
