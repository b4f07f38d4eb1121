package com.quatenix.dormelix.ui.homepage3

import androidx.recyclerview.widget.LinearLayoutManager
import utils.AppUtils

/**
 * The home cards' list layout: the cards stand one under another in the collapsing header, so the list does not
 * scroll by itself and leaves scrolling to the page (its nested scrolling is off too).
 */
class HomeLayoutManager : LinearLayoutManager(AppUtils.getApp()) {
    override fun canScrollVertically(): Boolean = false
}
