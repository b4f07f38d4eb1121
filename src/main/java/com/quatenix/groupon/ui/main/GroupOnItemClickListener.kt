package com.quatenix.groupon.ui.main

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.groupon.model.GroupOnItemModel

/**
 * Row and child clicks of the group-buy list: both open the link built from the item's target,
 * target_val and title.
 */
class GroupOnItemClickListener(private val activity: GroupOnMainActivity) :
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = open(adapter, position)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = open(adapter, position)

    private fun open(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val model = adapter.getItem(position) as GroupOnItemModel
        FishCommLinkUtil.getInstance(activity).bannerClick(CommLinkModel(model.target, model.target_val, model.title))
    }
}
