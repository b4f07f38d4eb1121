/*
 * Supplies MagicIndicator's CommonNavigator with one title view per LimitBuyTab, showing the tab's
 * title and stat_name. No indicator is drawn. Each title view is a quarter of the screen wide,
 * gets selection changes through TabTitleChangeListener, and passes clicks with its index to the
 * LimitBuyTabFragment through ClickDispatcher.
 */
package com.quatenix.dormelix.ui.homepage3.tab.limitbuy

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.click.ClickDispatcher
import com.allen.library.shape.ShapeTextView
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.homepage3.tab.limitbuy.LimitBuyPageData.LimitBuyTab
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import pagerlisteners.TabTitleChangeListener
import com.quatenix.dormelix.Const.Const as ScreenMetrics

class LimitBuyTabAdapter(
  val tabs: List<LimitBuyTab>,
  val listener: LimitBuyTabFragment
) : CommonNavigatorAdapter() {

  /**
   * The navigator asks for one title view per index from 0 to tabs.size minus 1.
   */
  override fun getCount(): Int {
    return tabs.size
  }

  override fun getIndicator(context: Context?): IPagerIndicator? {
    // Returning null leaves the navigator without an indicator, so only the title views show which
    // tab is selected.
    return null
  }

  override fun getTitleView(context: Context, index: Int): IPagerTitleView {
    // Inflating with a null parent drops the layout root's own layout params; the size is set
    // afterwards through setContentView.
    val view = LayoutInflater.from(context).inflate(R.layout.homepage_v3_limitbuy_tab_item_layout, null)
    val tvTabTime = view.findViewById<TextView>(R.id.tv_tab_time)
    val tvTabDesc = view.findViewById<ShapeTextView>(R.id.tv_tab_desc)
    tvTabTime.text = tabs[index].title
    tvTabDesc.text = tabs[index].stat_name

    // The width is computed by integer division, so a 1080-pixel screen gives 270 pixels per tab.
    val cpt = CommonPagerTitleView(context)
    // Each tab takes a quarter of the screen width.
    cpt.setContentView(view, FrameLayout.LayoutParams(ScreenMetrics.screenWidth / 4, ViewGroup.LayoutParams.MATCH_PARENT))
    // The pager reports this title's selection changes to the listener, which is given both text
    // views.
    cpt.setOnPagerTitleChangeListener(TabTitleChangeListener(21, tvTabTime, tvTabDesc))
    cpt.setOnClickListener(ClickDispatcher(index, 5, listener))

    return cpt
  }
}
