/*
 * Turns each value a flow emits into UI updates for one screen, picked by the kind number fixed at
 * construction: 0 the main activity, 1 message settings, 2 the home page, 3 the seckill detail, 4
 * the hour index, 5 the hour detail fragment, and any other kind the weather home fragment. Kind 0
 * reacts to a Resource success from the init config. The other kinds look at the Result: where a
 * branch handles them, loading, success and error move the screen's multi-state view to LOADING,
 * CONTENT or ERROR. A Success carries data that each branch casts to its screen's model and turns
 * into adapters, pagers or cards. These are stored back on the target, so later emissions reuse or
 * refresh what the first one built. The collector holds no state of its own; everything it reads
 * or writes lives on the target or in shared objects such as AppInitConfig and HourIndexModel.
 */
package com.quatenix.dormelix.Classes

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.binding.ActivityHourIndexBinding
import app.binding.HomePageBinding
import app.binding.HourPageBinding
import app.binding.SeckillDetailActivityBinding
import com.quatenix.dormelix.databinding.ActivityWeatherHomeLayoutBinding as WeatherHomeBinding
import app.clicks.ClickDispatcher
import com.quatenix.common.ErrorResult
import com.quatenix.common.LoadingResult
import com.quatenix.common.Resource
import com.quatenix.common.Result
import com.quatenix.common.Success
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.R
import com.quatenix.dormelix.Classes.ad.AdConfigSubscriber
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsBannerModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel
import com.quatenix.dormelix.Classes.mall.goods.detail.model.IntroImageModel
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.module.setting.message_notification.MessageSettingActivity
import com.quatenix.dormelix.module.setting.message_notification.MessageSettingModel
import com.quatenix.dormelix.ui.homepage3.HomePageFragmentAdapter
import com.quatenix.dormelix.ui.homepage3.HomeTabAdapter
import com.quatenix.dormelix.ui.homepage3.HomePageV3Fragment
import com.quatenix.dormelix.ui.homepage3.bean.HomePageData
import com.quatenix.dormelix.ui.homepage3.bean.Tab
import com.quatenix.dormelix.ui.homepage3.tab.goods.GoodsTabFragment
import com.quatenix.dormelix.ui.homepage3.tab.limitbuy.LimitBuyTabFragment
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailActivity
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillDetailAdapter
import com.quatenix.dormelix.ui.mall.seckill.detail.SeckillLoadMoreView
import com.quatenix.dormelix.ui.mall.seckill.model.SeckillDataModel
import com.quatenix.dormelix.ui.weather.FetchTidesCoroutine
import com.quatenix.dormelix.ui.weather.WeatherFlowViewModel
import com.quatenix.dormelix.ui.weather.WeatherRepository
import com.quatenix.dormelix.ui.weather.model.HourIndexModel
import com.quatenix.dormelix.ui.weather.model.TideInfo
import com.quatenix.dormelix.ui.weather.ui.HourDetailFragment
import com.quatenix.dormelix.ui.weather.ui.HourIndexActivity
import com.quatenix.dormelix.ui.weather.ui.WeatherHome2Fragment
import com.quatenix.modulebase.network.NetRequests
import app.net.api.ApiRequest
import app.homepage.SubTabFragment
import app.util2.ImageLoader
import location.LocationHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import weather2.WeatherPagerAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.tasks.TaskRunnable
import weather.tide.TideWeatherCard
import utils.AppUtils
import utils.PrefsHelper
import utils.ThreadUtils
import com.ixvatec.scaffold.stateview.ViewState
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects page-state results for several screens; [kind] selects which screen [target] is.
 */
class PageStateCollector(val target: Any?, val kind: Int) : FlowCollector<Any?> {

  /**
   * Kind 0 reads the Resource that AppInitConfig's flow emits (a success starts the update check); for the other kinds every value is
   * cast to Result up front, so a non-Result emission throws ClassCastException before any branch
   * runs; each branch then casts target to its own screen type and fails the same way if kind and
   * target disagree.
   */
  override suspend fun emit(value: Any?) {
    // For kind 0 the value stays uncast and result is null, so that branch must test value
    // directly.
    val result = if (kind == 0) null else value as Result
    when (kind) {
      0 -> {
        // Loading or error Resources are ignored here; only a success triggers the follow-up work
        // below.
        if (value is Resource.Success<*>) {
          val mainActivity = this.target as MainActivity
          // The update check reads the init config's update_info, so it runs once that has arrived.
          mainActivity.mainHandler.post(MainActivityRunnable(mainActivity, 3))
          // Footer tab icons load in a coroutine tied to the activity's lifecycle, so the load is
          // cancelled if the activity is destroyed; with an empty footer menu nothing is launched.
          val menuModels = AppInitConfig.getInitInfoModel().index.footer_menu
          if (!menuModels.isEmpty()) {
            mainActivity.lifecycleScope.launch {
              FooterTabIconLoader(
                menuModels,
                MainResultCallback(mainActivity, 0)
              ).load(this)
            }
          }
          val footerTipModel = AppInitConfig.getInitInfoModel().ad.footer_center_tip
          // An empty tip id means no footer tip is configured, so the range rules below are
          // skipped.
          if (footerTipModel.id.length != 0) {
            // The id last stored under show_footer_id is handed to showFooterTip together with the
            // model, leaving that method to decide whether this tip was already shown.
            val id = PrefsHelper.get("").getString("show_footer_id")
            val rangeVal = footerTipModel.range_val
            // range_val picks the audience: "1" shows the tip to everyone, "2" only when
            // is_tip_new_user is true, and any other value, null included, only when that flag is
            // false.
            if (rangeVal == "1") {
              mainActivity.showFooterTip(id, footerTipModel)
            } else if (rangeVal == "2") {
              if (CommonUtils.getBoolean("is_tip_new_user")) {
                mainActivity.showFooterTip(id, footerTipModel)
              }
            } else if (!CommonUtils.getBoolean("is_tip_new_user")) {
              mainActivity.showFooterTip(id, footerTipModel)
            }
          }
        }
      }

      1 -> {
        val messageSettingActivity = this.target as MessageSettingActivity
        // Any result that is neither loading nor success, not only ErrorResult, falls into the
        // final else branch.
        if (result is LoadingResult) {
          val multiStateView = messageSettingActivity.multiStateView
          if (multiStateView != null) {
            multiStateView.applyState(ViewState.LOADING)
          }
        } else if (result is Success) {
          // The three switch values come straight from the model's system, active and interact
          // fields, in that order, and the view then switches to CONTENT.
          val messageSettingModel = result.data as MessageSettingModel
          MessageSettingActivity.applySwitchStates(
            messageSettingActivity,
            messageSettingModel.system,
            messageSettingModel.active,
            messageSettingModel.interact
          )
          val multiStateView = messageSettingActivity.multiStateView
          if (multiStateView != null) {
            multiStateView.applyState(ViewState.CONTENT)
          }
        } else {
          // On failure every switch gets the fixed value 2 before the view switches to ERROR, so
          // the toggles never keep stale values from an earlier success.
          MessageSettingActivity.applySwitchStates(
            messageSettingActivity,
            2,
            2,
            2
          )
          val multiStateView = messageSettingActivity.multiStateView
          if (multiStateView != null) {
            multiStateView.applyState(ViewState.ERROR)
          }
        }
      }

      2 -> {
        val homePageV3Fragment = this.target as HomePageV3Fragment
        when (result) {
          is LoadingResult -> {
            val multiStateView = homePageV3Fragment.multiStateView
            if (multiStateView != null) {
              multiStateView.applyState(ViewState.LOADING)
            }
          }

          is ErrorResult -> {
            val multiStateView = homePageV3Fragment.multiStateView
            if (multiStateView != null) {
              multiStateView.applyState(ViewState.ERROR)
            }
          }

          is Success -> {
            // topBarActive is reset to false first; it becomes true only when cards is non-null,
            // non-empty and its first card has type "app_img_01". A null or empty card list leaves
            // it false.
            val homePageData = result.data as HomePageData
            val cardModels = homePageData.cards
            homePageV3Fragment.topBarActive = false
            if (cardModels != null) {
              homePageV3Fragment.topBarActive =
                if (cardModels.size > 0) cardModels[0].type == "app_img_01" else false
            }
            val homePageBinding = homePageV3Fragment.binding as HomePageBinding
            val homeTabAdapter = homePageV3Fragment.tabAdapter
            if (homeTabAdapter != null) {
              // The header is a white spacer that is rebuilt on every success. It is
              // statusBarOffset tall when topBarActive is false and 0 tall when it is true, and
              // removeAllHeaderView stops spacers from piling up across reloads.
              val view = View(homePageV3Fragment.requireContext())
              view.setBackgroundColor(Color.WHITE)
              val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (!homePageV3Fragment.topBarActive) homePageV3Fragment.statusBarOffset else 0
              )
              view.layoutParams = layoutParams
              homeTabAdapter.removeAllHeaderView()
              homeTabAdapter.addHeaderView(view)
            }
            val toolbar: View = homePageBinding.toolbar
            // Toolbar colour follows the same flag.
            toolbar.setBackgroundColor(if (homePageV3Fragment.topBarActive) Color.TRANSPARENT else Color.WHITE)
            val topBarActive = homePageV3Fragment.topBarActive
            homePageV3Fragment.updateTopBarState(topBarActive)
            // The card list is pushed to the adapter on every success, while the tab and pager
            // setup below runs only while navigationHelper is still null.
            homePageV3Fragment.tabAdapter?.setList(
              homePageData.cards
            )
            // Tabs, pager and indicator are built once. navigationHelper is assigned inside this
            // block, so later successes skip it, but an empty tabs list leaves it null and the
            // next success tries again.
            if (homePageV3Fragment.navigationHelper == null) {
              // cardList is appended to, not cleared, which relies on this block running only once
              // per fragment.
              val fragments = homePageV3Fragment.cardList
              if (homePageData.tabs.isNotEmpty()) {
                val screenWidth = ImageLoader.screenWidth
                val tabs = homePageData.tabs
                val name = tabs[0].name
                var textWidth = 0f
                // The four passes all measure the first tab's name: pass 0 with 24dp bold text and
                // passes 1 to 3 with 16dp normal text. An empty name adds nothing, leaving
                // textWidth at 0.
                for (index in 0..3) {
                  if (!TextUtils.isEmpty(name)) {
                    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                    if (index == 0) {
                      textPaint.setTextSize(AppUtils.dp2px(24f).toFloat())
                      textPaint.setTypeface(Typeface.DEFAULT_BOLD)
                    } else {
                      textPaint.setTextSize(AppUtils.dp2px(16f).toFloat())
                      textPaint.setTypeface(Typeface.DEFAULT)
                    }
                    textWidth += textPaint.measureText(name)
                  }
                }
                // Spacing is (screen width minus text width minus 32dp) divided by 4, and 288dp
                // stands in for the text width when it is 0. Example at a density of 3 with a
                // 1080px screen and an empty name: (1080 - 864 - 96) / 4 = 30px.
                val tabSpacing = ((screenWidth - (if (textWidth <= 0.0f) AppUtils.dp2px(288f).toFloat() else textWidth)) - AppUtils.dp2px(
                  32f
                )) / 4.0f
                // This one LayoutParams object is given to HomeTabAdapter and to every right-hand
                // tab view below, and its leftMargin is overwritten for each right tab.
                val layoutParams2 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val tabNavigator = CommonNavigator(
                  homePageV3Fragment.requireActivity()
                )
                // Adjust mode is off, so tabs keep their own widths and the computed spacing
                // decides the gaps.
                tabNavigator.setAdjustMode(false)
                tabNavigator.setReselectWhenLayout(false)
                tabNavigator.setAdapter(
                  HomeTabAdapter(
                    layoutParams2,
                    tabSpacing,
                    homePageData,
                    homePageV3Fragment
                  )
                )
                homePageV3Fragment.navigationHelper = tabNavigator
                homePageBinding.magicIndicator.setNavigator(homePageV3Fragment.navigationHelper)
                // The non-null assertion holds because navigationHelper was assigned two lines
                // earlier.
                val navigationHelper = homePageV3Fragment.navigationHelper!!
                val linearLayout = navigationHelper.titleContainer
                // Right tabs are not pages: they are added straight to the navigator's title
                // container after the indicator's own tabs, with the tab_flag marker hidden. Their
                // taps go through ClickDispatcher with the tab and the fragment.
                val rightTabs = homePageData.right_tabs
                if (rightTabs != null) {
                  val rightTabIterator = rightTabs.iterator()
                  while (rightTabIterator.hasNext()) {
                    val rightTab = rightTabIterator.next() as Tab
                    val context = linearLayout.context
                    val inflate = LayoutInflater.from(context).inflate(
                      R.layout.homepage_v3_tab_item_layout, linearLayout, false
                    )
                    inflate.findViewById<TextView>(R.id.tab_title).text =
                      rightTab.name
                    val findViewById = inflate.findViewById<View>(R.id.tab_flag)
                    findViewById.visibility = View.INVISIBLE
                    layoutParams2.leftMargin =
                      tabSpacing.toInt()
                    linearLayout.addView(inflate, layoutParams2)
                    AppUtils.bindClick(
                      inflate, ClickDispatcher(
                        12, rightTab, homePageV3Fragment
                      )
                    )
                  }
                }
                val iterator = homePageData.tabs.iterator()
                // The default page is the last tab with is_default == 1. When none is flagged,
                // indexOfLast returns -1 and coerceAtLeast turns it into 0, so the first tab
                // becomes the default. Example: flags [0, 1, 1] give index 2.
                val defaultIndex = homePageData.tabs.indexOfLast { (it as Tab).is_default == 1 }.coerceAtLeast(0)
                var position = 0
                while (iterator.hasNext()) {
                  val tab = iterator.next() as Tab
                  // page_type "feed" and "limitbuy" get their own fragments; any other value, null
                  // included, gets a GoodsTabFragment.
                  val tabFragment: Fragment = when (tab.page_type) {
                    "feed" -> SubTabFragment()
                    "limitbuy" -> LimitBuyTabFragment()
                    else -> GoodsTabFragment()
                  }
                  val bundle = Bundle()
                  bundle.putParcelable("tab", tab)
                  // Only the default tab gets the preloaded feeds and nextPage.
                  if (position == defaultIndex) {
                    bundle.putParcelableArrayList("feeds", homePageData.feeds)
                    bundle.putInt("nextPage", homePageData.nextPage)
                  }
                  tabFragment.setArguments(bundle)
                  fragments.add(tabFragment)
                  position++
                }
                // The fragments list is shared with the adapter, and the adapter is stored as the
                // fragment's loader before the pager uses it.
                val homePageFragmentAdapter = HomePageFragmentAdapter(
                  homePageV3Fragment.childFragmentManager,
                  1,
                  0
                )
                homePageFragmentAdapter.fragments = fragments
                homePageV3Fragment.loader = homePageFragmentAdapter
                // A limit of size minus one keeps every tab page alive once created, so switching
                // tabs does not rebuild them.
                homePageBinding.viewPager.setOffscreenPageLimit(fragments.size - 1)
                val viewPager = homePageBinding.viewPager
                viewPager.setAdapter(homePageV3Fragment.loader)
                // ViewPagerHelper.bind links indicator and pager so that swiping and tapping keep
                // each other in step; it needs the navigator set first, which happens above.
                net.lucode.hackware.magicindicator.ViewPagerHelper.bind(homePageBinding.magicIndicator, homePageBinding.viewPager)
              }
            }
            // Each home success, not only the first, re-requests the ads config, refreshes the
            // selected city's weather and schedules the task 600 ms later. The multi-state view
            // switches to CONTENT only after all of these are started.
            val newRequest = ApiRequest.forModule("/app/init/ads")
            newRequest.method = 1
            newRequest.fetchData().subscribe(AdConfigSubscriber())
            WeatherRepository.refreshSelectedCityWeather()
            ThreadUtils.postDelayed(TaskRunnable(homePageV3Fragment, 23), 600L)
            val multiStateView = homePageV3Fragment.multiStateView
            if (multiStateView != null) {
              multiStateView.applyState(ViewState.CONTENT)
            }
          }
        }
      }

      3 -> {
        val seckillDetailActivity = this.target as SeckillDetailActivity
        when (result) {
          is Success -> {
            // The model is stored on the activity first, because the code below and the adapter
            // read it back through seckillData.
            val seckillDataModel = result.data as SeckillDataModel
            seckillDetailActivity.seckillData = seckillDataModel
            val countdown = seckillDataModel.info.countdown
            // A positive countdown is shifted by the gap between the local clock and the server
            // time. Example: countdown 60000, local time 1000000, serverTime 1010000 gives 1000000
            // + 60000 - 1010000 = 50000. When serverTime is -1 the two clock reads cancel, so the
            // countdown stays about the same.
            if (countdown > 0L) {
              val info = seckillDetailActivity.seckillData!!.info
              val currentTimeMillis = System.currentTimeMillis()
              val serverTime = NetRequests.serverTime
              info.countdown =
                (currentTimeMillis + countdown) - if (serverTime == -1L) System.currentTimeMillis() else serverTime
            }
            val seckill_data = seckillDetailActivity.seckillData!!
            // The detail list is built in a fixed order: an optional banner row, the info row
            // (with ruleText as obj), two rows that both carry the whole model, then one row per
            // intro image. The adapter tells rows apart by their type values.
            val emptyList = ArrayList<GoodsDetailItemModel>()
            val info = seckill_data.info
            val bannerList = ArrayList<GoodsBannerModel>()
            // The video slide comes first and is added only when both video_cover and video_url
            // match the URL pattern; if either fails, the banner holds images only.
            if (AppUtils.isMatch(
                info.video_cover,
                "[a-zA-z]+://[^\\s]*"
              ) && AppUtils.isMatch(
                info.video_url,
                "[a-zA-z]+://[^\\s]*"
              )
            ) {
              val videoBanner = GoodsBannerModel()
              videoBanner.video_img = info.video_cover
              videoBanner.video_url = info.video_url
              videoBanner.type = GoodsBannerModel.TYPE_VIDEO
              bannerList.add(videoBanner)
            }
            val imgs = seckill_data.imgs
            if (imgs != null && imgs.size > 0) {
              for (img in imgs) {
                val imageBanner = GoodsBannerModel()
                imageBanner.type = GoodsBannerModel.TYPE_IAMAGE
                imageBanner.url = img
                bannerList.add(imageBanner)
              }
            }
            // Without any video or images there is no banner row, so the info row becomes the
            // first item.
            if (bannerList.size > 0) {
              val bannerItem = GoodsDetailItemModel()
              bannerItem.type = 1000
              bannerItem.data = bannerList
              val goods = ProductDetailModel.Goods()
              goods.info = info
              bannerItem.obj = goods
              emptyList.add(bannerItem)
            }
            val infoItem = GoodsDetailItemModel()
            infoItem.type = 1020
            infoItem.data = info
            infoItem.obj = seckill_data.ruleText
            emptyList.add(infoItem)
            val firstDataItem = GoodsDetailItemModel()
            firstDataItem.type = 1021
            firstDataItem.data = seckill_data
            emptyList.add(firstDataItem)
            val secondDataItem = GoodsDetailItemModel()
            secondDataItem.type = 1022
            secondDataItem.data = seckill_data
            emptyList.add(secondDataItem)
            if (seckill_data.intro_imgs != null) {
              val introList = ArrayList<GoodsDetailItemModel>()
              val introIterator = seckill_data.intro_imgs!!.iterator()
              while (introIterator.hasNext()) {
                val introImage = introIterator.next() as IntroImageModel
                val introItem = GoodsDetailItemModel()
                introItem.type = 1023
                introItem.data = introImage
                introList.add(introItem)
              }
              emptyList.addAll(introList)
              // The intro rows also go into tabDataMap under key 0, so they can be found again
              // apart from the full list.
              seckill_data.tabDataMap.put(0, introList)
            }
            val seckillDetailAdapter = seckillDetailActivity.adapter
            // The adapter, load-more view, recycled pool and scroll listener are set up only on
            // the first success. Later successes stop the running countdown before swapping in the
            // new list, so the old countdown is not left running.
            if (seckillDetailAdapter == null) {
              val newAdapter = SeckillDetailAdapter(
                emptyList,
                seckillDetailActivity.recycledViewPool,
                seckillDetailActivity,
                seckillDetailActivity
              )
              seckillDetailActivity.adapter = newAdapter
              newAdapter.setOnLoadMoreListener(
                seckillDetailActivity,
                (seckillDetailActivity.binding as SeckillDetailActivityBinding).lrvhRecyclerView
              )
              seckillDetailActivity.adapter!!.setLoadMoreView(SeckillLoadMoreView(0))
              ((seckillDetailActivity.binding as SeckillDetailActivityBinding).lrvhRecyclerView).setRecycledViewPool(
                seckillDetailActivity.recycledViewPool
              )
              ((seckillDetailActivity.binding as SeckillDetailActivityBinding).lrvhRecyclerView).setAdapter(
                seckillDetailActivity.adapter
              )
              val lrvhRecyclerView = (seckillDetailActivity.binding as SeckillDetailActivityBinding).lrvhRecyclerView
              lrvhRecyclerView.addOnScrollListener(
                androidx.recyclerview.widget.ListScrollDispatcher(
                  seckillDetailActivity,
                  4
                )
              )
            } else {
              seckillDetailAdapter.stopCountdown()
              seckillDetailActivity.adapter!!.setNewData(emptyList)
            }
            // loadMoreEnd runs on every success, so this list never asks for another page.
            seckillDetailActivity.adapter!!.loadMoreEnd()
            // The countdown restarts only when the info allows it; otherwise it stays stopped
            // after a refresh.
            if (seckillDetailActivity.seckillData!!.info.canSeckillCountdown()) {
              seckillDetailActivity.adapter!!.startCountdown()
            }
            seckillDetailActivity.bindBuyButton(seckillDetailActivity.seckillData!!.info)
            // The top-right more button is hidden (GONE) when moreInfo is null or empty; nothing
            // in this method shows it again.
            if (seckillDetailActivity.seckillData!!.moreInfo == null || seckillDetailActivity.seckillData!!.moreInfo!!.isEmpty()) {
              (seckillDetailActivity.binding as SeckillDetailActivityBinding).topRightMoreImageView.visibility =
                8
            }
            val smartRefreshLayout = (seckillDetailActivity.binding as SeckillDetailActivityBinding).refreshLayout
            // finishRefresh is called only when a pull-to-refresh is in progress, so the first
            // load or a plain reload does not touch the refresh header.
            if (smartRefreshLayout.state === RefreshState.Refreshing) {
              smartRefreshLayout.finishRefresh()
            }
            val multiStateView = seckillDetailActivity.multiStateView
            if (multiStateView != null) {
              multiStateView.applyState(ViewState.CONTENT)
            }
          }

          is ErrorResult -> {
            // An error also ends a pending pull-to-refresh before switching to ERROR, so the
            // spinner does not hang.
            val smartRefreshLayout = (seckillDetailActivity.binding as SeckillDetailActivityBinding).refreshLayout
            if (smartRefreshLayout.state === RefreshState.Refreshing) {
              smartRefreshLayout.finishRefresh()
            }
            val multiStateView = seckillDetailActivity.multiStateView
            if (multiStateView != null) {
              multiStateView.applyState(ViewState.ERROR)
            }
          }

          is LoadingResult -> {
            val multiStateView = seckillDetailActivity.multiStateView
            if (multiStateView != null) {
              multiStateView.applyState(ViewState.LOADING)
            }
          }
        }
      }

      4 -> {
        val hourIndexActivity = this.target as HourIndexActivity
        // Only LoadingResult and Success get their own branches; any other result switches the
        // view to ERROR.
        if (result is LoadingResult) {
          val multiStateView = hourIndexActivity.multiStateView
          if (multiStateView != null) {
            multiStateView.applyState(ViewState.LOADING)
          }
        } else if (result is Success) {
          // The title and city code come from the activity's lazy values, so they stay the same
          // across emissions for this activity.
          val activityHourIndexBinding = hourIndexActivity.binding as ActivityHourIndexBinding?
          val titleLazy = hourIndexActivity.titleLazy
          val codeLazy = hourIndexActivity.cityCodeLazy
          activityHourIndexBinding!!.toolBar.ivHomeShare.visibility =
            8
          val instance = LocationHelper.getInstance()
          val location = instance.getLocation()
          activityHourIndexBinding.toolBar.tvTitle.text =
            titleLazy.value
          // The location icon is shown only when both the title and the city code match the
          // current location. With no known location its visibility is left as it was.
          if (location != null) {
            if (TextUtils.equals(
                titleLazy.value,
                location.name
              ) && TextUtils.equals(codeLazy.value, location.code)
            ) {
              activityHourIndexBinding.toolBar.locationImg.visibility =
                0
            } else {
              activityHourIndexBinding.toolBar.locationImg.visibility =
                8
            }
          }
          // The week and hour-date lists come from HourIndexModel's shared fields, not from
          // result.data, so the Success only signals that they are ready.
          val weekList = HourIndexModel.weekList
          if (weekList != null && weekList.size > 0) {
            val titles = HourIndexModel.weekList!!
            val hourDateList = HourIndexModel.hourDateList
            // hourDateList[hour] is read for every index of weekList, so hourDateList must be at
            // least as long as weekList or this throws.
            if (hourDateList != null && hourDateList.size != 0) {
              // The hour pages are rebuilt only with a non-empty city code. The items list is
              // cleared first, so a repeat success does not double the pages.
              if (!TextUtils.isEmpty(codeLazy.value)) {
                val items = hourIndexActivity.items
                items.clear()
                for (hour in titles.indices) {
                  val date = hourDateList[hour]
                  val cityCode = codeLazy.value
                  val hourFragment = HourDetailFragment()
                  val bundle = Bundle()
                  bundle.putInt("HOUR", hour)
                  bundle.putString("DATE", date)
                  bundle.putString("CITY_CODE", cityCode)
                  hourFragment.setArguments(bundle)
                  items.add(hourFragment)
                }
                // Two pages on each side stay alive, and setCurrentTab(1) opens on the second tab,
                // not the first.
                activityHourIndexBinding.hourViewPager.setOffscreenPageLimit(2)
                val weatherPagerAdapter = WeatherPagerAdapter(
                  Objects.requireNonNull(
                    hourIndexActivity.supportFragmentManager
                  ), 0
                )
                weatherPagerAdapter.fragments = items
                weatherPagerAdapter.titles = titles
                hourIndexActivity.adapter = weatherPagerAdapter
                activityHourIndexBinding.hourViewPager.setAdapter(hourIndexActivity.adapter)
                activityHourIndexBinding.hourTabLayout.setSubTitles(hourDateList)
                activityHourIndexBinding.hourTabLayout.setViewPager(activityHourIndexBinding.hourViewPager)
                activityHourIndexBinding.hourTabLayout.setCurrentTab(1)
              }
              // Tides are fetched in the view model's scope whenever both lists are non-empty,
              // even when the city code is empty and no pages were built.
              val viewModel = hourIndexActivity.indexViewModelLazy.value
              val cityCode = codeLazy.value
              viewModel.viewModelScope.launch { FetchTidesCoroutine(cityCode, viewModel).fetchTides(this) }
            }
          }
          // Both toolbar buttons send their clicks to the activity; the share button is bound even
          // though it was hidden above.
          AppUtils.bindClick(activityHourIndexBinding.toolBar.ivHomeShare, hourIndexActivity)
          AppUtils.bindClick(activityHourIndexBinding.toolBar.ivBack, hourIndexActivity)
          val multiStateView = hourIndexActivity.multiStateView
          if (multiStateView != null) {
            multiStateView.applyState(ViewState.CONTENT)
          }
        } else {
          val multiStateView = hourIndexActivity.multiStateView
          if (multiStateView != null) {
            multiStateView.applyState(ViewState.ERROR)
          }
        }
      }

      5 -> {
        // Only a Success is handled here; loading and error results leave this fragment unchanged.
        if (result is Success) {
          val hourDetailFragment = this.target as HourDetailFragment
          hourDetailFragment.items = result.data as MutableList<Any>
          if (!hourDetailFragment.items.isEmpty()) {
            // Only the first item is used, and it must be a TideInfo or the cast throws. The
            // search looks in every port for a day whose date_text equals displayDate.
            val tideInfo = hourDetailFragment.items[0] as TideInfo
            val portCount = tideInfo.ports.size
            var dayIndex = 0
            var found = 0
            for (port in 0 until portCount) {
              val dayCount = tideInfo.ports[port].days.size
              for (day in 0 until dayCount) {
                if (TextUtils.equals(
                    tideInfo.ports[port].days[day].date_text,
                    hourDetailFragment.displayDate
                  )
                ) {
                  dayIndex = day
                  found = 1
                  break
                }
              }
            }
            // dayIndex is used only when the card is first created; a card that already exists
            // keeps the day index it was built with.
            if (hourDetailFragment.listAdapter == null) {
              hourDetailFragment.listAdapter = TideWeatherCard(hourDetailFragment.context, dayIndex, true)
            }
            // The card is shown only if a matching day was found and setTideInfo accepts the data;
            // otherwise the tide card's visibility stays as it was.
            if (found != 0) {
              val tideWeatherCard = hourDetailFragment.listAdapter!!
              if (tideWeatherCard.setTideInfo(tideInfo)) {
                val hourPageBinding = hourDetailFragment.binding as HourPageBinding?
                hourPageBinding!!.tideCardView.root.visibility = View.VISIBLE
                tideWeatherCard.bindViews(hourPageBinding.tideCardView.root)
                tideWeatherCard.refresh()
              }
            }
          }
        }
      }

      else -> {
        // Any kind other than 0 to 5 lands here, so the target must be a WeatherHome2Fragment.
        val weatherHome2Fragment = this.target as WeatherHome2Fragment
        val rootView = weatherHome2Fragment.view
        val forecastItems = weatherHome2Fragment.forecastItems
        // Nothing happens without a Success or once the fragment's view is gone, so an emission
        // after the view is destroyed does not touch its binding.
        if (rootView != null && result is Success) {
          forecastItems.clear()
          forecastItems.addAll(result.data as Collection<TideInfo>)
          val weatherHomeBinding = weatherHome2Fragment.binding as WeatherHomeBinding?
          weatherHomeBinding!!.mTideCardView.root.visibility = View.GONE
          if (!forecastItems.isEmpty()) {
            val tideInfo = forecastItems[0] as TideInfo
            if (weatherHome2Fragment.dailyAdapter == null) {
              // The card is created once, with day index 0; later successes reuse it and only pass
              // in new TideInfo.
              weatherHome2Fragment.dailyAdapter = TideWeatherCard(
                weatherHome2Fragment.requireActivity(), 0, false
              )
            }
            val tideWeatherCard = weatherHome2Fragment.dailyAdapter
            if (tideWeatherCard != null && tideWeatherCard.setTideInfo(tideInfo)) {
              val tideBinding = weatherHome2Fragment.binding as WeatherHomeBinding?
              tideBinding!!.mTideCardView.root.visibility = View.VISIBLE
              tideWeatherCard.bindViews(tideBinding.mTideCardView.root)
              tideWeatherCard.refresh()
            }
          }
        }
      }
    }
  }
}
