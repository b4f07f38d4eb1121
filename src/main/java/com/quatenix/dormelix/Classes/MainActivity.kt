/*
 * Runs the app's main screen: five tab fragments (home, local, mall, message, mine) sit in one
 * container under a bottom indicator, and only the selected one is shown. onPageViewCreated picks
 * the start tab, builds or recovers the fragments, wires the indicator, badge observer and
 * deep-link extras, and schedules a full-screen ad. City state moves through saveSelectedCity,
 * refreshLocalTab and the EventBus city event into shared globals, preferences and the local tab
 * title. The paused, pendingAdShow and homeAdReady flags let showHomeAd wait until the screen
 * resumes. showAddMorePopup builds a popup over a blurred screenshot, and onDestroy frees its
 * bitmaps.
 */
package com.quatenix.dormelix.Classes

import androidx.appcompat.app.AlertDialog
import app.util.ScaffoldLayout
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import anim.ShowViewRunnable
import app.ui.city.CityItem as SwitchCityEvent
import app.layout2.ApiRequestHelper
import cn.bingoogolapple.badgeview.BGABadgeImageView
import com.efs.sdk.launch.LaunchManager
import com.google.common.util.concurrent.UiHelper
import com.quatenix.modulebase.view.DrawableTextView as TextViewPlus
import com.quatenix.common.util.CommonUtils
import com.quatenix.dormelix.Classes.FishFarm.SwitchCity.SwitchCityActivity
import com.quatenix.dormelix.Classes.ad.AdInfoModel
import com.quatenix.dormelix.Classes.ad.AdPosition
import com.quatenix.dormelix.Classes.ad.LockScreenAdFragment
import com.quatenix.dormelix.Classes.ad.PublishNativeAd
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.conf.AppInitConfig
import com.quatenix.dormelix.common.conf.model.ad.FooterCenterTipConfigModel
import com.quatenix.dormelix.common.conf.model.common.PlusConfigModel
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.common.location.LocationHelper
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.common.util.HistoryUtils
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil
import com.quatenix.dormelix.map.CityLocationChecker
import com.quatenix.dormelix.module.kefu.chat.ChatHelper as KefuUnreadCounter
import com.quatenix.dormelix.module.mine.message.UserMessageCenterFragment
import com.quatenix.dormelix.ui.homepage3.HomePageV3Fragment as HomePageFragment
import com.quatenix.dormelix.ui.local.LocalFragment
import com.quatenix.dormelix.ui.main.bean.AppNumTipsBean
import com.quatenix.dormelix.ui.mall.home.HomeFragment as FenvaFenFragment
import com.quatenix.dormelix.ui.mine.MineRequestHelper
import com.quatenix.dormelix.ui.secondhand.state.PublishAdClickListener
import com.quatenix.dormelix.ui.weather.WeatherHelper
import com.quatenix.dormelix.videoplayer.VideoUrlParserServiceKt
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import config.AppConstants
import com.quatenix.dormelix.Const.ProjectConst
import app.binding.MainActivityBinding
import app.binding.MainTabItemBinding
import app.download.FragmentSwitcher
import com.baidu.location.BDLocation as GeoLocation
import location.LocationHelper2
import app.util2.ImageLoader
import net.lucode.hackware.magicindicator.FragmentContainerHelper as IndicatorController
import java.io.Serializable
import java.util.Collections
import kotlinx.coroutines.launch
import app.label.TextLabel as RefreshLocalEvent
import mainaction.MainClickListener
import events.PayFinishEvent
import app.net.api.HttpResultMapper
import message.MessageNumObserver
import message.MessageNumParser
import message.MessageNumRepository
import app.mine.MineFragment
import multistate.MultiStateView3
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import app.net.api.ApiRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.location.LocationPermissions
import com.quatenix.modulebase.permission.PermissionType as LocationScene
import app.ui.popup.AddMorePopup
import app.ui.popup.BitmapDrawableTarget as PlusIconTarget
import popupaction.PopupCloseListener
import city.CityItem
import util.ColorResUtil
import schedulers.IoScheduler
import mainthread.MainScheduler
import cache.AppCache
import tipaction.FooterTipClickListener
import app.user.LoginUserHolder
import utils.ActivityStack
import utils.AppUtils
import utils.DateFormatUtils
import utils.LogUtils
import utils.PrefsHelper
import utils.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.quatenix.dormelix.Classes.ad.AdManager

class MainActivity : BaseV3Activity<MainActivityBinding>(), MainTabItem {
    companion object {
        const val defaultTabIndex: Int = 0
    }

    /**
     * Set once in onPageViewCreated and indexed by MainTab.index in switchTab, so it must not be
     * read before the page is created.
     */
    lateinit var fragments: Array<Fragment>

    /**
     * Tab asked for by the launching intent's "tab" extra, parsed with MainTab.fromLegacyValue;
     * null when the extra is absent.
     */
    var initialTab: MainTab? = null
    /**
     * Time of the last back press that showed the exit hint; a second press within 2000 ms of it
     * quits the app.
     */
    var lastBackPressTime: Long = 0

    /**
     * Created on the first showAddMorePopup and reused after that; onDestroy recycles its two
     * bitmaps and clears this reference.
     */
    var addMorePopupHolder: AddMorePopup? = null

    /**
     * Root content view, set in onPageViewCreated and used as the Snackbar anchor for the exit
     * hint.
     */
    private var contentView: View? = null

    var badgeTips: AppNumTipsBean? = null

    /**
     * City waiting for confirmation; onResume passes it to confirmCitySwitch only while
     * cityChangePending is also set, and confirmCitySwitch always clears it.
     */
    var pendingCity: CityItem? = null
    /**
     * True from onPause until the next onResume or onResumeFragments; while set, showHomeAd defers
     * itself and saveSelectedCity leaves the local tab title alone.
     */
    var paused = false
    var cityChangePending = false
    /**
     * Records an ad show that arrived while paused, so onResumeFragments can replay it.
     */
    var pendingAdShow = false
    /**
     * showHomeAd does nothing until this is true and resets it to false after each run, so each
     * ready signal gives at most one attempt.
     */
    @JvmField var homeAdReady = false
    /**
     * Throttles refreshCityOnResume to one run every 2000 ms.
     */
    var lastCityRefreshTime: Long = 0L
    var lastCheckTime: Long = 0L
    /**
     * Main-looper handler for the delayed city post and ad post; onDestroy removes all its
     * callbacks so neither runs on a destroyed activity.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Bindings of the bottom tab views in insertion order; every lookup here allows a missing
     * entry, so title and badge updates skip tabs not yet registered.
     */
    val tabViews = linkedMapOf<MainTab, MainTabItemBinding>()
    /**
     * Optional per-tab style overrides; updateTabView falls back to the tab's string resource,
     * default colors and icon resources for tabs without an entry.
     */
    val tabStates = linkedMapOf<MainTab, TabStyleConfig>()
    var currentTab = MainTab.HOME

    override fun enableEventBus(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        // The begin and end trace calls bracket super.onCreate, so the traced span covers only the
        // base-class creation work.
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Returning null opts out of the base page's multi-state view; the screen comes entirely from
     * the binding.
     */
    override fun onCreateMultiStateView(): MultiStateView3? = null

    override fun onCreateAppBarView(): View? = null

    override fun setupStatusBar() {
        statusBarOnly { colorResId = R.color.white }
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        window.setFormat(PixelFormat.TRANSLUCENT)
        contentView = findViewById<View>(android.R.id.content)
        window.navigationBarColor = ColorResUtil.getColor(this, R.color.white)
        val currentWindow: Window = window
        getWindow().decorView
        val sdkInt = Build.VERSION.SDK_INT
        // Dark navigation-bar icons, needed because the bar has just been colored white and light
        // icons would not show.
        WindowInsetsControllerCompat(currentWindow, currentWindow.decorView).isAppearanceLightNavigationBars = true
        // Screen size is cached in ImageLoader; showAddMorePopup reads screenWidth to space its
        // items.
        ImageLoader.screenWidth = AppUtils.getScreenWidth()
        ImageLoader.screenHeight = AppUtils.getScreenHeight()
        resources?.displayMetrics
        AppInitConfig.update()

        var adLinkModel: CommLinkModel? = null
        initialTab = intent?.getStringExtra("tab")?.let { MainTab.fromLegacyValue(it) }
        // A saved tab wins over the intent extra, and the login and city checks apply only to the
        // intent's tab. Example: no saved state, extra maps to MESSAGE, user not logged in, so the
        // start tab becomes HOME.
        var restoredTab: MainTab? = savedInstanceState?.getString("tab")?.let { MainTab.fromLegacyValue(it) }
        if (restoredTab == null) {
            restoredTab = initialTab
            if (restoredTab == null) {
                restoredTab = MainTab.HOME
            } else if (restoredTab == MainTab.MESSAGE && !CommonUtils.checkLogin(this)) {
                restoredTab = MainTab.HOME
            } else if (restoredTab == MainTab.LOCAL && LocationHelper.getSelectedCityName().isBlank()) {
                restoredTab = MainTab.HOME
            }
        }
        currentTab = restoredTab

        val pageFragments: Array<Fragment>
        // On first creation new fragments are added with the current tab's index selected. After
        // recreation the fragment manager already holds them, so each is found by its tag and a
        // new instance is built only when the tag is missing.
        if (savedInstanceState == null) {
            // The order must match MainTab.index, because switchTab picks fragments[tab.index].
            pageFragments = arrayOf<Fragment>(
                HomePageFragment(),
                LocalFragment(),
                FenvaFenFragment(),
                UserMessageCenterFragment(),
                MineFragment(),
            )
            val index = currentTab.index
            FragmentSwitcher.addFragments(R.id.fragment_container, index, supportFragmentManager, *pageFragments)
        } else {
            pageFragments = arrayOf(
                supportFragmentManager.findFragmentByTag(MainTab.HOME.fragmentTag)
                    ?: HomePageFragment(),
                supportFragmentManager.findFragmentByTag(MainTab.LOCAL.fragmentTag)
                    ?: LocalFragment(),
                supportFragmentManager.findFragmentByTag(MainTab.MALL.fragmentTag)
                    ?: FenvaFenFragment(),
                supportFragmentManager.findFragmentByTag(MainTab.MESSAGE.fragmentTag)
                    ?: UserMessageCenterFragment(),
                supportFragmentManager.findFragmentByTag(MainTab.MINE.fragmentTag)
                    ?: MineFragment(),
            )
        }
        fragments = pageFragments

        binding.footerTipClose.setOnClickListener(MainClickListener(this, 4))
        val navigator = CommonNavigator(this)
        navigator.setAdjustMode(true)
        navigator.setReselectWhenLayout(false)
        // Adjust mode spreads the tab items across the indicator width; the adapter here builds
        // the tab views that tabViews later holds.
        navigator.setAdapter(TabIndicatorAdapter(this, 0))
        binding.tabIndicator.setNavigator(navigator)
        val tabIndicator: MagicIndicator = binding.tabIndicator
        // Links the indicator to indicatorHost so switchTab can move the selection with
        // handlePageSelected.
        indicatorHost.attachMagicIndicator(tabIndicator)
        // Posted so the styling runs on a later main-thread message, after the navigator has set
        // up its tab views.
        binding.tabIndicator.post { refreshAllTabs() }

        // Badges follow the shared message-count LiveData; onResume starts the request that
        // refreshes the counts.
        MessageNumRepository.numTips.observe(this) { updateBadges(it) }

        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            collectUpdateInitInfo()
        }

        // Only on first creation: if a check above moved the start tab to HOME, the intent's tab
        // is clicked after layout so onTabClicked can run its login or location gate. Example:
        // extra LOCAL with no selected city gives currentTab HOME, then onTabClicked(LOCAL).
        val pendingTab = if (savedInstanceState == null) initialTab else null
        if (pendingTab != null && pendingTab != currentTab) {
            binding.root.post { onTabClicked(pendingTab) }
        }

        // City work waits for privacy consent. With location permission the city is refreshed and
        // located again at once; without it, a city chosen earlier is broadcast after 800 ms.
        val locationEnabled = UiHelper.isPrivacyAgreed()
        val handler = mainHandler
        if (locationEnabled) {
            if (LocationPermissions.hasLocationPermission()) {
                refreshCityOnResume()
            } else if (!TextUtils.isEmpty(LocationHelper.getSelectedCityName())) {
                handler.postDelayed({ postSelectedCity() }, 800L)
            }
        }

        // A deep-link model in DATA_SCHEMA is opened through bannerClick straight away.
        val schemaIntent = intent
        if (schemaIntent != null) {
            val schema = schemaIntent.getSerializableExtra("DATA_SCHEMA")
            if (schema != null) {
                val schemaModel = schema as CommLinkModel
                FishCommLinkUtil.getInstance(this).bannerClick(schemaModel)
            }
        }
        val adIntent = intent
        // The ad link extra is used only when it really is a CommLinkModel; any other type is
        // ignored.
        val adExtra: Serializable? = adIntent?.getSerializableExtra("DATA_AD_INFO")
        if (adExtra is CommLinkModel) {
            adLinkModel = adExtra
        }
        if (adLinkModel != null) {
            FishCommLinkUtil.getInstance(this).bannerClick(adLinkModel)
        }

        // One ad attempt 5 s after creation; it shows nothing unless homeAdReady is already true
        // by then.
        handler.postDelayed({
            showHomeAd()
        }, 5000L)
    }

    /**
     * Replays an ad deferred while paused, once the fragments have resumed and the dialog fragment
     * can be shown.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        paused = false
        if (pendingAdShow && homeAdReady) {
            pendingAdShow = false
            showHomeAd()
        }
    }

    /**
     * Shows the lock-screen ad dialog at most once per calendar day, then always announces the
     * bottom ad slot and clears the ready flag.
     */
    fun showHomeAd() {
        if (!homeAdReady) {
            return
        }
        if (paused) {
            pendingAdShow = true
            return
        }
        val fragmentManager = supportFragmentManager
        val model: AdInfoModel? = AdManager.getFullScreenAd()
        // The MMKV key is today's date formatted yyyyMMdd, so the flag written after a show blocks
        // further shows until the date changes.
        val dayKey = DateFormatUtils.getNowString(DateFormatUtils.getSafeDateFormat("yyyyMMdd"))
        val mmkv: MMKV = AppCache.mmkv
        val shownToday = mmkv.decodeBool(dayKey, false)
        if (model != null && !shownToday) {
            val adFragment = LockScreenAdFragment()
            val arguments = Bundle()
            arguments.putParcelable("adInfo", model)
            adFragment.arguments = arguments
            adFragment.show(fragmentManager, LockScreenAdFragment::class.java.name)
            mmkv.encode(dayKey, true)
        }
        // Posted whether or not the dialog appeared, so the bottom ad slot is told to load on
        // every attempt that gets this far.
        EventBus.getDefault().post(AdPosition.AD_HOME_BOTTOM)
        homeAdReady = false
    }

    fun showFooterTip(closedTipId: String?, model: FooterCenterTipConfigModel) {
        // Skips only when the closed tip has the same id as the configured one; a null or empty
        // closedTipId always shows the tip.
        if (!TextUtils.isEmpty(closedTipId) && closedTipId == model.id) {
            return
        }
        binding.homeBottomGuideLayout.visibility = View.VISIBLE
        binding.footerTipView.text = model.content
        binding.homeBottomGuideLayout.setOnClickListener(FooterTipClickListener(2, this, model))
    }

    /**
     * Reuses the popup holder but inflates a new layout on each call. It fills up to eight slots
     * from the plus config, spaces each row, animates the items in, and sets a blurred screenshot
     * of the window as the background.
     */
    fun showAddMorePopup(view: View?) {
        val hostActivity = this
        var popup = addMorePopupHolder
        if (popup == null) {
            popup = AddMorePopup()
            popup.title = AddMorePopup::class.java.simpleName
            popup.normalBitmap = null
            popup.selectedBitmap = null
            popup.mode = -1
            popup.handler = Handler()
            popup.duration = 300
            popup.activity = hostActivity
            popup.width = ViewGroup.LayoutParams.MATCH_PARENT
            popup.height = ViewGroup.LayoutParams.MATCH_PARENT
            addMorePopupHolder = popup
        }
        // The mode is reset on every call, so each opening chooses its slots afresh from this
        // value.
        popup.mode = -1
        val anchor: View = view
            ?: (hostActivity.findViewById<View>(android.R.id.content) ?: hostActivity.window.decorView)
        val owner = popup.activity
        val rootLayout = LayoutInflater.from(owner).inflate(R.layout.center_add_more_window, null) as RelativeLayout
        popup.container = rootLayout
        rootLayout.isClickable = true
        popup.setContentView(rootLayout)
        val publishAdView = rootLayout.findViewById<TextView>(R.id.tv_publish_ad)
        val publishAd = PublishNativeAd.publishAd
        // The publish-ad line is shown only when a publish ad exists with a non-empty description;
        // the same test guards its click listener below.
        if (publishAd != null && !TextUtils.isEmpty(publishAd.desc)) {
            publishAdView.visibility = View.VISIBLE
            publishAdView.text = publishAd.desc
        }
        val itemsLayout = rootLayout.findViewById<RelativeLayout>(R.id.fish_post_add_linearlayout)
        popup.itemContainer = itemsLayout
        // Item width in pixels from a dimension resource, used both for the icon target size and
        // for the spacing below.
        val itemWidth = owner.resources!!.getDimension(R.dimen.main_add_height).toInt()
        val item0 = itemsLayout.findViewById<TextViewPlus>(R.id.tvp_item_0)
        val item1 = itemsLayout.findViewById<TextViewPlus>(R.id.tvp_item_1)
        val item2 = itemsLayout.findViewById<TextViewPlus>(R.id.tvp_item_2)
        val item3 = itemsLayout.findViewById<TextViewPlus>(R.id.tvp_item_3)
        val item4 = itemsLayout.findViewById<TextViewPlus>(R.id.tvp_item_4)
        val item5 = itemsLayout.findViewById<TextViewPlus>(R.id.tvp_item_5)
        val item6 = itemsLayout.findViewById<TextViewPlus>(R.id.tvp_item_6)
        val item7 = itemsLayout.findViewById<TextViewPlus>(R.id.tvp_item_7)
        val itemViews = ArrayList<TextViewPlus>()
        // Mode 3 keeps only the last three slots and hides the first five; any other mode offers
        // all eight.
        if (popup.mode == 3) {
            Collections.addAll(itemViews, item5, item6, item7)
            item0.visibility = View.GONE
            item1.visibility = View.GONE
            item2.visibility = View.GONE
            item3.visibility = View.GONE
            item4.visibility = View.GONE
        } else {
            Collections.addAll(itemViews, item0, item1, item2, item3, item4, item5, item6, item7)
        }
        val currentCity = AppConstants.CONFIG_NAME
        val plusConfigs: List<PlusConfigModel> = AppInitConfig.getInitInfoModel().common.plus
        // Slots past the number of configs are hidden. Example: five configs for eight slots fill
        // slots 0 to 4 and set 5 to 7 to GONE. With an empty list, no slot is filled or hidden.
        if (!plusConfigs.isEmpty()) {
            popup.items = plusConfigs
            for (index in 0 until itemViews.size) {
                if (index <= popup.items.size - 1) {
                    val itemView = itemViews[index]
                    val config = popup.items[index] as PlusConfigModel
                    // The config is kept in the view's tag so the popup's click handler can tell
                    // which entry was tapped.
                    itemView.tag = config
                    itemView.text = config.name
                    val request = Glide.with(owner.applicationContext).asBitmap().load(config.icon)
                    // Glide loads each icon as a bitmap into a target that gets the popup, the
                    // item width and the item view.
                    request.into(PlusIconTarget(popup, itemWidth, itemView) as Target<Bitmap>)
                } else {
                    itemViews[index].visibility = View.GONE
                }
            }
        }
        // Spread the visible items of each row of four evenly across the screen width
        for (row in itemViews.chunked(4)) {
            // Margin = (screenWidth - itemWidth × visible) / (visible + 1). Example: 1080 px wide,
            // 150 px items, 4 visible gives 96 px; a row with 1 visible gives 465 px. With none
            // visible the divisor is 1 and nothing is set.
            val visibleItems = row.filter { it.visibility == View.VISIBLE }
            val visibleCount = visibleItems.size
            val margin = (ImageLoader.screenWidth - itemWidth * visibleCount) / (visibleCount + 1)
            for (itemView in row) {
                if (itemView.visibility != View.VISIBLE) {
                    continue
                }
                (itemView.layoutParams as RelativeLayout.LayoutParams).leftMargin = margin
            }
        }
        val itemGroup: ViewGroup = popup.itemContainer
        val closeView: View = rootLayout.findViewById<ImageView>(R.id.center_window_close)
        // A tap on the background closes the popup through PopupCloseListener.
        rootLayout.setOnClickListener(PopupCloseListener(9, popup, itemGroup))
        if (publishAd != null && !TextUtils.isEmpty(publishAd.desc)) {
            AppUtils.setOnSingleClick(publishAdView, PublishAdClickListener(3, popup, itemGroup, publishAd))
        }
        // The close icon turns 45 degrees about its center in 200 ms, and fillAfter keeps it
        // turned after the animation ends.
        val animation: Animation = RotateAnimation(0.0f, 45.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 200L
        animation.fillAfter = true
        closeView.startAnimation(animation)
        // Each child that is not GONE is hidden and then revealed after index × 50 ms, so items
        // cascade in: child 0 at 0 ms, child 3 at 150 ms. The index counts every child, including
        // GONE ones.
        for (index in 0 until itemGroup.childCount) {
            if (itemGroup.getChildAt(index).visibility != View.GONE) {
                val child = itemGroup.getChildAt(index)
                child.setOnClickListener(popup)
                child.visibility = View.INVISIBLE
                popup.handler.postDelayed(ShowViewRunnable(child, 1), (index * 50).toLong())
            }
        }
        val ownerResources = owner.resources
        val startTime = System.currentTimeMillis()
        val decorView = owner.window.decorView
        // Takes a screenshot of the whole window through the drawing cache and keeps it as
        // normalBitmap, which onDestroy recycles.
        decorView.isDrawingCacheEnabled = true
        decorView.buildDrawingCache()
        val screenshot = decorView.drawingCache
        popup.normalBitmap = screenshot
        // A bitmap one ninth the size in each dimension, so the blur has about 1/81 as many pixels
        // to process; for example 1080×2340 becomes 120×260.
        val scaledBitmap = Bitmap.createBitmap(
            (screenshot.width / 9.0f).toInt(),
            (screenshot.height / 9.0f).toInt(),
            Bitmap.Config.ARGB_8888
        )
        popup.selectedBitmap = scaledBitmap
        val canvas = Canvas(scaledBitmap)
        // 0.11111111 is 1/9, matching the bitmap size; bitmap filtering smooths the downscale.
        canvas.scale(0.11111111f, 0.11111111f)
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(screenshot, 0.0f, 0.0f, paint)
        // blurred is the same object as scaledBitmap; the blur below writes into it in place.
        var blurred: Bitmap? = scaledBitmap
        val radius = 20.0f.toInt()
        if (radius < 1) {
            blurred = null
        } else {
            // Stack blur of the downscaled screenshot, horizontal pass then vertical pass
            val width = scaledBitmap.width
            val height = scaledBitmap.height
            // pixels holds ARGB ints. reds, greens and blues keep the horizontal-pass result for
            // the vertical pass, and edgeOffsets caches clamped indices for both passes.
            val pixelCount = width * height
            val pixels = IntArray(pixelCount)
            scaledBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            val widthMax = width - 1
            val heightMax = height - 1
            // The window is 2r+1 = 41 pixels wide for radius 20.
            val div = radius + radius + 1
            val reds = IntArray(pixelCount)
            val greens = IntArray(pixelCount)
            val blues = IntArray(pixelCount)
            val edgeOffsets = IntArray(Math.max(width, height))
            // divSum = ((2r+2) >> 1)² = (r+1)² = 441, the total of the triangular weights 1, 2 …
            // 21 … 2, 1. divTable turns a weighted sum into an average without division; the
            // largest sum, 255 × 441, is below the table size 441 × 256.
            var divSum = (radius + radius + 2) shr 1
            divSum *= divSum
            val divTableSize = divSum * 256
            val divTable = IntArray(divTableSize)
            for (i in 0 until divTableSize) {
                divTable[i] = i / divSum
            }
            // Ring buffer holding the RGB values of the 41 pixels in the current window.
            val stack = Array(div) { IntArray(3) }
            val radiusPlusOne = radius + 1
            var pixelIndex = 0
            var rowOffset = 0
            // Horizontal pass: one sliding triangular window per row, with the results written to
            // the channel arrays.
            for (y in 0 until height) {
                var redSum = 0
                var greenSum = 0
                var blueSum = 0
                var redOutSum = 0
                var greenOutSum = 0
                var blueOutSum = 0
                var redInSum = 0
                var greenInSum = 0
                var blueInSum = 0
                // Fills the window for x = 0. Positions are clamped to [0, widthMax], so the left
                // side repeats the first pixel; weights run from 1 at the ends to r+1 = 21 at the
                // center. The out sums hold the left half with the center, and the in sums hold
                // the right half.
                for (i in -radius..radius) {
                    val pixel = pixels[pixelIndex + Math.min(widthMax, Math.max(i, 0))]
                    val entry = stack[i + radius]
                    entry[0] = (pixel and 0xff0000) shr 16
                    entry[1] = (pixel and 0xff00) shr 8
                    entry[2] = pixel and 0xff
                    val weight = radiusPlusOne - Math.abs(i)
                    redSum += entry[0] * weight
                    greenSum += entry[1] * weight
                    blueSum += entry[2] * weight
                    if (i > 0) {
                        redInSum += entry[0]
                        greenInSum += entry[1]
                        blueInSum += entry[2]
                    } else {
                        redOutSum += entry[0]
                        greenOutSum += entry[1]
                        blueOutSum += entry[2]
                    }
                }
                // The center of the first window sits at ring slot r.
                var stackPointer = radius
                for (x in 0 until width) {
                    // The weighted sum divided by 441 gives the averaged channel for this pixel.
                    reds[pixelIndex] = divTable[redSum]
                    greens[pixelIndex] = divTable[greenSum]
                    blues[pixelIndex] = divTable[blueSum]
                    // Subtracting the out sum lowers every left-half weight by one before the
                    // window moves right.
                    redSum -= redOutSum
                    greenSum -= greenOutSum
                    blueSum -= blueOutSum
                    // The slot of the oldest, leftmost pixel; its values leave the out sums and
                    // the slot is reused for the incoming pixel.
                    var entry = stack[(stackPointer - radius + div) % div]
                    redOutSum -= entry[0]
                    greenOutSum -= entry[1]
                    blueOutSum -= entry[2]
                    // The clamped x + r + 1 index is the same for every row, so it is computed
                    // only on the first row and reused after.
                    if (y == 0) {
                        edgeOffsets[x] = Math.min(x + radius + 1, widthMax)
                    }
                    // The pixel entering on the right, clamped at the last column so the right
                    // edge repeats.
                    val pixel = pixels[rowOffset + edgeOffsets[x]]
                    entry[0] = (pixel and 0xff0000) shr 16
                    entry[1] = (pixel and 0xff00) shr 8
                    entry[2] = pixel and 0xff
                    redInSum += entry[0]
                    greenInSum += entry[1]
                    blueInSum += entry[2]
                    // Adding the in sum raises every right-half weight by one, which completes the
                    // slide.
                    redSum += redInSum
                    greenSum += greenInSum
                    blueSum += blueInSum
                    // The new center slot moves from the in half to the out half, keeping the sums
                    // consistent for the next step.
                    stackPointer = (stackPointer + 1) % div
                    entry = stack[stackPointer % div]
                    redOutSum += entry[0]
                    greenOutSum += entry[1]
                    blueOutSum += entry[2]
                    redInSum -= entry[0]
                    greenInSum -= entry[1]
                    blueInSum -= entry[2]
                    pixelIndex++
                }
                rowOffset += width
            }
            // Vertical pass: the same sliding window down each column, reading the horizontal
            // results and writing back into pixels.
            for (x in 0 until width) {
                var redSum = 0
                var greenSum = 0
                var blueSum = 0
                var redOutSum = 0
                var greenOutSum = 0
                var blueOutSum = 0
                var redInSum = 0
                var greenInSum = 0
                var blueInSum = 0
                // Starts r rows above the top. Math.max clamps those rows to row 0, and the offset
                // grows only while i < heightMax, which keeps the first window inside the rows
                // that exist.
                var columnOffset = -radius * width
                for (i in -radius..radius) {
                    val index = Math.max(0, columnOffset) + x
                    val entry = stack[i + radius]
                    entry[0] = reds[index]
                    entry[1] = greens[index]
                    entry[2] = blues[index]
                    val weight = radiusPlusOne - Math.abs(i)
                    redSum += reds[index] * weight
                    greenSum += greens[index] * weight
                    blueSum += blues[index] * weight
                    if (i > 0) {
                        redInSum += entry[0]
                        greenInSum += entry[1]
                        blueInSum += entry[2]
                    } else {
                        redOutSum += entry[0]
                        greenOutSum += entry[1]
                        blueOutSum += entry[2]
                    }
                    if (i < heightMax) {
                        columnOffset += width
                    }
                }
                var index = x
                var stackPointer = radius
                for (y in 0 until height) {
                    // The mask keeps each pixel's alpha byte and replaces only the RGB bytes with
                    // the averaged values.
                    pixels[index] = (pixels[index] and 0xffffff.inv()) or
                        (divTable[redSum] shl 16) or (divTable[greenSum] shl 8) or divTable[blueSum]
                    redSum -= redOutSum
                    greenSum -= greenOutSum
                    blueSum -= blueOutSum
                    var entry = stack[(stackPointer - radius + div) % div]
                    redOutSum -= entry[0]
                    greenOutSum -= entry[1]
                    blueOutSum -= entry[2]
                    if (x == 0) {
                        // edgeOffsets now holds row offsets min(y + r + 1, heightMax) × width.
                        // Column 0 overwrites the horizontal values before any other column reads
                        // them.
                        edgeOffsets[y] = Math.min(y + radiusPlusOne, heightMax) * width
                    }
                    val source = x + edgeOffsets[y]
                    entry[0] = reds[source]
                    entry[1] = greens[source]
                    entry[2] = blues[source]
                    redInSum += entry[0]
                    greenInSum += entry[1]
                    blueInSum += entry[2]
                    redSum += redInSum
                    greenSum += greenInSum
                    blueSum += blueInSum
                    stackPointer = (stackPointer + 1) % div
                    entry = stack[stackPointer]
                    redOutSum += entry[0]
                    greenOutSum += entry[1]
                    blueOutSum += entry[2]
                    redInSum -= entry[0]
                    greenInSum -= entry[1]
                    blueInSum -= entry[2]
                    index += width
                }
            }
            // Writes the result back into scaledBitmap, so blurred and selectedBitmap refer to the
            // blurred image.
            scaledBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        }
        popup.selectedBitmap = blurred
        LogUtils.debug(popup.title, "blur time is:" + (System.currentTimeMillis() - startTime))
        // The blurred bitmap is stretched across the full-screen popup as its background.
        popup.setBackgroundDrawable(BitmapDrawable(ownerResources, popup.selectedBitmap))
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        // Both focusable and outside-touchable, shown at the bottom of the anchor's window.
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
    }

    fun refreshCityOnResume() {
        // Runs only after privacy consent and at most once every 2000 ms; a call inside that
        // window returns at once.
        if (!UiHelper.isPrivacyAgreed() || System.currentTimeMillis() - lastCityRefreshTime < 2000L) {
            return
        }
        lastCityRefreshTime = System.currentTimeMillis()
        val selectedCityName = LocationHelper.getSelectedCityName()
        if (!TextUtils.isEmpty(selectedCityName)) {
            val regionCity = CityDBManager.getInstance().getRegionCity(selectedCityName)
            // The stored city's location is published even when the city row has no code.
            ProjectConst.selectedCityLocation = regionCity.location
            if (regionCity.code != null) {
                val location = regionCity.location
                CityLocationChecker.check(regionCity)
                // The empty area name makes saveSelectedCity clear the saved area code.
                saveSelectedCity(regionCity, location ?: "", "")
                LogUtils.debug("refreshCityPage")
                // Updates only the local tab title: no weather request and no refresh event.
                refreshLocalTab(false, false)
            }
        }
        // Locates again: the fix is saved as the city, or offered as a switch when it differs (MainResultCallback action 2).
        mainHandler.post(MainActivityRunnable(this, 4))
        // Restyles all tabs 2 s later, after the location and city work started above has had time
        // to update the saved title.
        ThreadUtils.runOnUiThreadDelayed({ refreshAllTabs() }, 2000L)
    }

    /**
     * Offers to switch from the stored city to the given city, but only when CityLocationChecker
     * asks for a prompt, the stored city has a code and the new city has a short name. pendingCity
     * is cleared whether or not a dialog appears.
     */
    fun confirmCitySwitch(city: CityItem) {
        val selectedCityName = LocationHelper.getSelectedCityName()
        val regionCity = CityDBManager.getInstance().getRegionCity(selectedCityName)
        CityLocationChecker.check(city)
        if (CityLocationChecker.shouldPromptSwitch && regionCity.code != null) {
            val cityName = AppConstants.getLocatedCity()
            val locationInfo = AppConstants.locationInfo
            val district = locationInfo?.district ?: ""
            if (!TextUtils.isEmpty(city.short_name)) {
                val builder = AlertDialog.Builder(this).setTitle("\u63d0\u793a")
                // Built from the escaped text and both city short names; trimIndent removes the
                // shared indentation and the blank first and last lines.
                val message = ("\n                \u60a8\u5f53\u524d\u9009\u62e9\u7684\u57ce\u5e02\u4e3a" +
                    regionCity.short_name + ",\n                \u662f\u5426\u5207\u6362\u81f3" +
                    city.short_name + "?\n                ").trimIndent()
                builder.setMessage(message)
                // Confirming hands the city, the located city name and the district (empty when
                // unknown) to MapNavigationClickListener; the dialog cannot be cancelled, so one
                // of its buttons must be pressed.
                builder.setPositiveButton("\u786e\u5b9a", MapNavigationClickListener(city, cityName, district))
                builder.setNegativeButton("\u53d6\u6d88", MapCancelClickListener())
                builder.setCancelable(false)
                builder.create().show()
            }
        }
        pendingCity = null
    }

    /**
     * Saves the city into preferences, the recent-city history, the ApiRequestHelper fields and
     * the ProjectConst globals. It builds a location object from the city when none exists, then
     * resolves and stores the area code.
     */
    fun saveSelectedCity(city: CityItem, location: String?, areaName: String?) {
        LocationHelper.saveSelectedCityName(city.short_name)
        HistoryUtils.addHistory("recently_viewed_city", city.short_name, 3)
        ApiRequestHelper.lastSelCityCode = city.code
        PrefsHelper.getInstance("").put("gp_last_sel_city_code", ApiRequestHelper.lastSelCityCode)
        ProjectConst.selectedCityCode = city.code
        ProjectConst.selectedCityName = city.short_name
        // When nothing has been located yet, a location object is made from the city so later
        // readers still find a city, code and coordinates.
        if (AppConstants.locationInfo == null) {
            val locationInfo = GeoLocation()
            locationInfo.setCity(city.name)
            locationInfo.setCityCode(city.code)
            locationInfo.setAddrStr(city.name)
            if (!TextUtils.isEmpty(city.location)) {
                // city.location holds "longitude,latitude"; trailing empty parts are dropped
                // first. Example: "120.1,30.2," gives longitude 120.1 and latitude 30.2. Any other
                // number of parts leaves the coordinates unset.
                val parts = city.location.split(",").dropLastWhile { it.isEmpty() }
                if (parts.size == 2) {
                    locationInfo.setLongitude(parts[0].toDouble())
                    locationInfo.setLatitude(parts[1].toDouble())
                }
            }
            AppConstants.setLocationInfo(locationInfo)
        }
        ProjectConst.selectedCityLocation = location
        // The city's location becomes the request location only when LocationHelper2 has no fix,
        // so a real fix is never replaced by a chosen city.
        if (!LocationHelper2.hasFix) {
            ApiRequestHelper.lastLocation = location
            PrefsHelper.getInstance("").put("gp_last_location", location)
        }
        // The area is looked up only when both the area name and the city code are non-empty;
        // otherwise the saved area code is cleared, and null is also written to preferences.
        val regionArea: CityItem? = if (!TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(city.code)) {
            CityDBManager.getInstance().getRegionAreaByCityCode(areaName, city.code)
        } else {
            null
        }
        if (regionArea != null && regionArea.code != null) {
            ApiRequestHelper.lastAreaCode = regionArea.code
            PrefsHelper.getInstance("").put("gp_last_area_code", ApiRequestHelper.lastAreaCode)
            regionArea.code
            regionArea.name
        } else {
            ApiRequestHelper.lastAreaCode = null
            PrefsHelper.getInstance("").put("gp_last_area_code", null)
        }
        // The local tab takes the saved title only when an area was found and the screen is not
        // paused.
        if (regionArea != null && regionArea.code != null && !paused) {
            val localTitle = PrefsHelper.getInstance("").getString("SP_LOCAL_BTN_TEXT")
            if (!TextUtils.isEmpty(localTitle)) {
                val localTab = tabViews[MainTab.LOCAL]
                if (localTab != null) {
                    localTab.tabTitle.text = localTitle
                }
            }
        }
    }

    /**
     * Restyles every registered tab, marking only currentTab as selected.
     */
    fun refreshAllTabs() {
        tabViews.forEach { (tab, tabBinding) ->
            updateTabView(tab, tabBinding, tab == currentTab)
        }
    }

    fun updateTabView(tab: MainTab, tabBinding: MainTabItemBinding, isCurrent: Boolean) {
        val style = tabStates[tab]
        val localCityName = if (tab == MainTab.LOCAL) {
            PrefsHelper.getInstance("").getString("SP_LOCAL_BTN_TEXT")
        } else {
            null
        }
        // Title precedence for the local tab: the saved city text, then the style title, then the
        // tab's string resource. Other tabs use the last two only.
        val title = when {
            tab == MainTab.LOCAL && !localCityName.isNullOrBlank() -> localCityName
            else -> tabStates[tab]?.title ?: getString(tab.titleRes)
        }
        val normalTextColor = style?.normalColor ?: ColorResUtil.getColor(this, R.color.C33)
        val selectedTextColor = style?.selectedColor ?: Color.parseColor("#3997FF")
        val drawableRes = if (isCurrent) tab.selectedIconRes else tab.normalIconRes
        val iconDrawable = style?.iconDrawable

        tabBinding.tabTitle.text = title

        val textColor = if (isCurrent) selectedTextColor else normalTextColor
        // Skips setTextColor when the color already matches, to avoid a needless redraw.
        if (tabBinding.tabTitle.currentTextColor != textColor) {
            tabBinding.tabTitle.setTextColor(textColor)
        }

        if (iconDrawable != null) {
            // A style drawable is copied and mutated, so setting the selected state on one tab
            // does not change a drawable state shared with others; selection is then shown through
            // isSelected.
            val drawable = iconDrawable.constantState?.newDrawable()?.mutate()
                ?: iconDrawable.mutate()
            tabBinding.tabIcon.setImageDrawable(drawable)
            tabBinding.tabIcon.isSelected = isCurrent
        } else {
            tabBinding.tabIcon.setImageResource(drawableRes)
        }
    }

    /**
     * Each tab has its own gate. LOCAL ignores fast repeat clicks and switches only after the
     * location check's callback. MESSAGE needs a login and hides its guide view. MINE also
     * requests fresh user info.
     */
    fun onTabClicked(tab: MainTab) {
        when (tab) {
            MainTab.HOME -> switchTab(tab)
            MainTab.LOCAL -> {
                if (!CommonUtils.isFastClick()) {
                    LocationHelper.runAfterCheckLocation(
                        LocationScene.LOCATION_LOCAL.desc,
                        true
                    ) {
                        switchTab(tab)
                    }
                }
            }

            MainTab.MALL -> switchTab(tab)
            MainTab.MESSAGE -> {
                if (!CommonUtils.checkLogin(this)) {
                    return
                }

                ScaffoldLayout.trackEvent("home_news")
                switchTab(tab)
                val guideView = binding.tabSnatchGuideView
                if (guideView.visibility != View.GONE) {
                    guideView.visibility = View.GONE
                }
            }

            MainTab.MINE -> {
                switchTab(tab)
                UserInfoHelper.requestUserInfo()
            }
        }
    }

    /**
     * Moves the indicator, shows only the target fragment, records the tab and restyles all tabs.
     * The tracked event uses index + 1, so index 0 sends Bottom_1.
     */
    fun switchTab(tab: MainTab) {
        indicatorHost.handlePageSelected(tab.index, true)
        val targetFragment = fragments[tab.index]
        FragmentSwitcher.showOnlyFragment(this, targetFragment)
        currentTab = tab
        refreshAllTabs()
        ScaffoldLayout.trackEvent("Bottom_${tab.index + 1}")
    }

    fun openSwitchCity() {
        val intent = Intent(this, SwitchCityActivity::class.java)
        // Asks the city picker to handle the back key itself through the interceptBackEvent extra.
        intent.putExtra("interceptBackEvent", true)
        startActivity(intent)
    }

    fun onLocationFailed() {
        // Without a fix the user picks a city by hand, unless one was chosen before.
        if (TextUtils.isEmpty(LocationHelper.getSelectedCityName())) {
            openSwitchCity()
        }
    }

    /** One location request, as the runnable's locate action makes it; the fix or failure comes to MainResultCallback action 2. */
    fun startLocation() {
        LocationHelper2.locate(MainResultCallback(this, 2))
    }

    /**
     * Broadcasts the stored city as a switch-city event; this activity's own handler then saves it
     * and refreshes the local tab with weather. With no stored city, the picker opens instead.
     */
    fun postSelectedCity() {
        val selectedCityName = LocationHelper.getSelectedCityName()
        if (TextUtils.isEmpty(selectedCityName)) {
            openSwitchCity()
            return
        }
        val regionCity = CityDBManager.getInstance().getRegionCity(selectedCityName)
        EventBus.getDefault().post(SwitchCityEvent(regionCity, null))
    }

    /**
     * Resolves the city code from ProjectConst, or else from the stored city name (empty when
     * neither exists). It saves the short name as the local tab title, then optionally requests
     * weather and posts a refresh event.
     */
    fun refreshLocalTab(refreshWeather: Boolean, postRefreshEvent: Boolean) {
        val selectedCityName = LocationHelper.getSelectedCityName()
        val code: String?
        if (TextUtils.isEmpty(ProjectConst.selectedCityCode)) {
            if (!TextUtils.isEmpty(selectedCityName)) {
                val regionCity = CityDBManager.getInstance().getRegionCity(selectedCityName)
                ProjectConst.selectedCityName = regionCity.short_name
                code = regionCity.code
            } else {
                code = ""
            }
        } else {
            code = ProjectConst.selectedCityCode
        }
        var shortName = CityDBManager.getInstance().getRegionCity("code", code).short_name
        if (!TextUtils.isEmpty(shortName)) {
            // Names longer than 4 characters are cut to their first 3 characters plus "..", so a
            // 5-character name shows 3 characters and a 4-character name stays whole.
            if (shortName != null && shortName.length > 4) {
                shortName = shortName.substring(0, 3) + ".."
            }
            // Saved under SP_LOCAL_BTN_TEXT, which updateTabView and saveSelectedCity read as the
            // local tab title.
            PrefsHelper.getInstance("").put("SP_LOCAL_BTN_TEXT", shortName)
            val localTab = tabViews[MainTab.LOCAL]
            if (localTab != null) {
                localTab.tabTitle.text = shortName
            }
        }
        if (refreshWeather) {
            WeatherHelper.requestLocation()
        }
        if (postRefreshEvent) {
            EventBus.getDefault().post(RefreshLocalEvent(""))
        }
    }

    /**
     * The mine dot shows when customer-service unread messages plus new_active_message is
     * non-zero. The message dot shows when either new_active_message or new_message is positive.
     * Example: 0 unread, 0 active, 3 new gives no mine dot and a message dot.
     */
    fun updateBadges(bean: AppNumTipsBean) {
        val newActiveMessage = bean.new_active_message
        val total = KefuUnreadCounter.getUnreadCount() + newActiveMessage
        val mineTab = tabViews[MainTab.MINE]
        if (mineTab != null) {
            val badgeView: BGABadgeImageView = mineTab.tabIcon
            if (total == 0) {
                badgeView.hiddenBadge()
            } else {
                badgeView.showCirclePointBadge()
            }
        }
        val messageTab = tabViews[MainTab.MESSAGE]
        if (messageTab != null) {
            val badgeView: BGABadgeImageView = messageTab.tabIcon
            if (bean.new_active_message <= 0 && bean.new_message <= 0) {
                badgeView.hiddenBadge()
                return
            }
            badgeView.showCirclePointBadge()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // setIntent makes later getIntent calls see the new extras; the tab extra goes through
            // onTabClicked, so the login and location gates still apply.
            setIntent(intent)
            intent.getStringExtra("tab")?.let { MainTab.fromLegacyValue(it) }?.let(::onTabClicked)
            val schema = intent.getSerializableExtra("DATA_SCHEMA")
            if (schema != null) {
                val schemaModel = schema as CommLinkModel
                FishCommLinkUtil.getInstance(this).bannerClick(schemaModel)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Fragment back-stack entries are popped by the default handling before exiting is
            // considered.
            if (supportFragmentManager.backStackEntryCount != 0) {
                return super.onKeyDown(keyCode, event)
            }
            val now = System.currentTimeMillis()
            if (now - lastBackPressTime > 2000L) {
                // contentView must already be set by onPageViewCreated here; the second press must
                // come within 2000 ms of this one.
                Snackbar.make(contentView!!, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", Snackbar.LENGTH_SHORT).show()
                lastBackPressTime = now
                return true
            }
            // On exit: reports the process end to analytics, stops the video parser service,
            // finishes every tracked activity with no animation, then ends the process.
            MobclickAgent.onKillProcess(AppUtils.getApp())
            stopService(Intent(this, VideoUrlParserServiceKt::class.java))
            for (activity in ActivityStack.instance.getActivityList()) {
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            System.exit(0)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Cleanup comes before super.onDestroy: queued callbacks are removed, then the popup is
        // dismissed, its own handler cleared and both bitmaps recycled and dropped.
        mainHandler.removeCallbacksAndMessages(null)
        val holder = addMorePopupHolder
        if (holder != null) {
            holder.dismiss()
            val popup = holder
            popup.handler.removeCallbacksAndMessages(null)
            val blurred = popup.selectedBitmap
            if (blurred != null) {
                blurred.recycle()
                popup.selectedBitmap = null
            }
            val screenshot = popup.normalBitmap
            if (screenshot != null) {
                screenshot.recycle()
                popup.normalBitmap = null
            }
        }
        addMorePopupHolder = null
        super.onDestroy()
    }

    /**
     * Priority 2 makes EventBus deliver the event here before default-priority subscribers in the
     * same thread mode. The event's name is used as the area name.
     */
    @Subscribe(priority = 2)
    fun onEventSwitchCity(event: SwitchCityEvent) {
        val city = event.item
        saveSelectedCity(city, city.location, event.name)
        // Also requests weather and posts the local refresh event, unlike the quiet refresh in
        // refreshCityOnResume.
        refreshLocalTab(true, true)
    }

    @Subscribe
    fun onEventUserAction(event: LoginUserHolder) {
        // Only type 2 events clear the mine tab badge; other types are ignored.
        if (event.type == 2) {
            tabViews[MainTab.MINE]?.tabIcon?.hiddenBadge()
        }
    }

    /**
     * Property initializers run during construction, so this is ready before onPageViewCreated
     * even though it is declared here.
     */
    val indicatorHost = IndicatorController()

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        // Set after super.onPause, so an ad shown later is deferred until onResumeFragments.
        paused = true
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        paused = false
        val numTips = MessageNumRepository.numTips
        // Fetches the message counts on the IO scheduler, maps the HTTP result through
        // MessageNumParser and hands it to MessageNumObserver on the main thread.
        val request = ApiRequest.forModule("/appv3/user/messagenum")
        request.method = 1
        request.createObservable()
            .map(HttpResultMapper(0))
            .map(MessageNumParser.instance)
            .subscribeOn(IoScheduler.instance)
            .observeOn(MainScheduler.get())
            .subscribe(MessageNumObserver())
        // A pending city prompt is shown only once the screen is visible again; the flag is
        // cleared only when a city is actually waiting.
        if (cityChangePending) {
            pendingCity?.let {
                cityChangePending = false
                confirmCitySwitch(it)
            }
        }
        // The mine data request starts only when its store holds no value yet.
        if (MineRequestHelper.viewModelStore.value == null) {
            MineRequestHelper.launchRequest()
        }
        LaunchManager.onTracePage(this, "page_onResume", false)

        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    @Subscribe
    fun onEventTabMall(changeMainTab: PayFinishEvent) {
        // A finished payment always moves to the mall tab through the normal click path.
        onTabClicked(MainTab.MALL)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved as the tab's legacy value, which onPageViewCreated parses back with
        // fromLegacyValue when the activity is recreated.
        outState.putString("tab", currentTab.legacyValue)
    }
}
