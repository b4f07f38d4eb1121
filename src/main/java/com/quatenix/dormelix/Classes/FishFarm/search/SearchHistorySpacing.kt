package com.quatenix.dormelix.Classes.FishFarm.search

import androidx.recyclerview.widget.RecyclerView
import decoration.SpaceItemDecoration
import utils.AppUtils

/** The fishing pond search history's chips: 10dp right of and below each one. */
class SearchHistorySpacing : SpaceItemDecoration.SizeProvider {
    override fun getSize(position: Int, parent: RecyclerView): Int = AppUtils.dp2px(10f)
}
