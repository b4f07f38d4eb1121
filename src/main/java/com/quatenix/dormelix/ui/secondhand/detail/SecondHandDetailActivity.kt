/*
 * Shows one second-hand listing's detail page. A local HTML template loads into an AgentWeb-backed
 * ScrollWebView, and onPageFinished then requests the listing data and hands the result to
 * DetailSubscriber. shouldOverrideUrlLoading turns links from the page into native actions:
 * comment dialogs, image preview, follow or unfollow, and a per-comment menu. The bottom bar goes
 * through onClick to reply, favorite, call and chat, and the title bar opens a share popup built
 * from detailJson and the share fields. Comment drafts stay in the activity's preferences under
 * "comment" until a send or onDestroy removes them, and event-driven refreshes all go through
 * reloadWebPage.
 */
package com.quatenix.dormelix.ui.secondhand.detail

import app.util.ScaffoldLayout
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.net.api.ApiRequest
import app.net.api.HttpResultMapper
import com.efs.sdk.launch.LaunchManager
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.just.agentweb.AgentWeb
import com.kongzue.dialogx.dialogs.BottomMenu
import com.quatenix.common.util.CommonUtils
import com.quatenix.common.webview.AgentWebCallback
import com.quatenix.common.webview.AgentWebDelegate
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity
import com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity
import com.quatenix.dormelix.Classes.plaza.webview.ScrollWebView
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback
import com.quatenix.dormelix.common.share.ShareInfoModel
import com.quatenix.dormelix.common.share.ShareRefreshPageEvent
import com.quatenix.dormelix.common.userinfo.UserCacheUtils
import com.quatenix.dormelix.common.util.FishWebViewClientUtil
import com.quatenix.dormelix.common.util.event.EventTargetEnum
import com.quatenix.dormelix.common.util.event.FishEventTarget
import com.quatenix.dormelix.ui.mall.goods.comment.detail.ReportMenuListener
import com.quatenix.dormelix.ui.mall.seckill.detail.DetailRequestCallback
import com.quatenix.groupon.ui.detail.MultiActionHandler as DetailScrollListener
import com.quatenix.groupon.ui.state.SharePopup
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import app.comment.CommentCallback
import app.comment.CommentDialogFragment
import app.comment.CommentSender
import app.binding.SecondhandDetailBinding
import app.download.NavigationUtil
import mainthread.MainScheduler
import com.ixvatec.scaffold.stateview.ViewState
import org.greenrobot.eventbus.Subscribe
import schedulers.IoScheduler
import secondhand.detail.DetailEventListener
import secondhand.detail.DetailSubscriber
import secondhand.detail.ViewClickAction
import app.share.ShareRequest
import utils.AppUtils
import java.util.ArrayList
import java.util.HashMap

class SecondHandDetailActivity : BaseV3Activity<SecondhandDetailBinding>(), AgentWebCallback, CommentSender, CommentCallback, View.OnClickListener {

    /**
     * Holds the web view that AgentWebDelegate creates. It is lateinit and assigned in
     * onPageViewCreated, so reading it before that throws.
     */
    lateinit var mWebViewContainer: FrameLayout
    /**
     * Listing id taken from the "sid" extra. Every request in this class sends it as secondhand_id
     * or obj_id.
     */
    @JvmField var secondHandId: String? = null
    /**
     * Stays null until the detail response fills it in. showSharePopup refuses to open while it is
     * null, and the follow link reads user_id from it.
     */
    @JvmField var detailJson: JsonObject? = null
    @JvmField var scrollWebView: ScrollWebView? = null
    @JvmField var agentWeb: AgentWeb? = null
    /**
     * Declared val, so the comment-link handlers always search the same array instance by
     * reply_id.
     */
    @JvmField val commentList = JsonArray()
    /**
     * The comment that the next sent comment replies to. It is null when the reply goes to the
     * listing itself, and sendComment then sends an empty reply_id.
     */
    @JvmField var replyTarget: JsonObject? = null
    @JvmField var isFavorite = false
    @JvmField var phoneNumber: String? = null
    @JvmField var targetUid: String? = null
    @JvmField var pageNum = 0
    @JvmField var htmlUrl = ""
    /**
     * Cleared before each detail request. The photo link builds the preview album from these URLs
     * in order.
     */
    @JvmField val imageUrls = ArrayList<String>()
    @JvmField var shareUrl = ""
    @JvmField var shareDesc = ""
    @JvmField var shareImg = ""
    @JvmField var isPaused = false
    /**
     * Guards onPageFinished. reloadWebPage sets it to true before each template load so that
     * finishing the load starts a detail request.
     */
    @JvmField var needsReload = true

    companion object {
        /**
         * Passed to getPreferences as the mode. 0 is Android's private mode, so the saved draft is
         * visible only to this app.
         */
        @JvmField
        val DEFAULT_FLAG = 0

        @JvmStatic
        fun start(activity: android.app.Activity, sid: String) {
            app.download.GoodsNavigator.openSecondHandDetail(activity, sid)
        }

        @JvmStatic
        fun hideAppBarViews(activity: SecondHandDetailActivity) {
            activity.appBarView?.delegate?.rightImageView1?.visibility = View.GONE
            activity.appBarView?.delegate?.rightTextView?.visibility = View.GONE
        }

        @JvmStatic
        fun loadExtraInfo(activity: SecondHandDetailActivity) {
            val request = ApiRequest.forModule("/appv3/secondhand/showforextra")
            request.method = 1
            request.putParam("secondhand_id", activity.secondHandId)
            request.createObservable()
                .map(HttpResultMapper(0))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.mainThread())
                .compose(NavigationUtil.bindToLifecycle<Any>(activity))
                .subscribeWith(DetailSubscriber(activity, 3, false))
        }
    }

    /**
     * Picks the favorite or unfavorite endpoint from the requested state. It passes that state to
     * DetailRequestCallback, so the result is handled against the state that was asked for, not
     * the current isFavorite.
     */
    fun setFavorite(isFav: Boolean) {
        val url = if (isFav) "/appv3/secondhand/favorite" else "/appv3/secondhand/unfavorite"
        val request = ApiRequest.forModule(url)
        request.putParam("secondhand_id", secondHandId)
        request.method = 1
        request.createObservable()
            .subscribeOn(IoScheduler.IO)
            .observeOn(MainScheduler.mainThread())
            .subscribe(DetailRequestCallback(this, isFav, 1))
    }

    /**
     * Restores any saved draft into the dialog's "content" argument, so reopening the dialog shows
     * the unfinished text. The activity is set as the sender, so submitting ends up in
     * sendComment.
     */
    fun showCommentDialog(args: Bundle) {
        val preferences = getPreferences(DEFAULT_FLAG)
        args.putString("content", preferences.getString("comment", ""))
        val dialog = CommentDialogFragment.newInstance(args)
        dialog.mCommentSender = this
        dialog.activity = this
        dialog.show(supportFragmentManager, dialog.javaClass.name)
    }

    override fun doUpdateVisitedHistory(webView: WebView, url: String, isReload: Boolean) {
    }

    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * Shows the loading state, then loads the template. The data request follows in
     * onPageFinished.
     */
    override fun loadData() {
        multiStateView?.applyState(ViewState.LOADING)
        reloadWebPage()
    }

    /**
     * Called as the user types. It keeps the latest draft so that showCommentDialog can restore it
     * after the dialog closes.
     */
    override fun onCommentInput(input: String) {
        getPreferences(DEFAULT_FLAG)?.edit()?.putString("comment", input)?.apply()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // the title bar's more button (ViewClickAction 1) opens the sheet with the page's extra actions
            R.id.acpb_share_view, R.id.tb_badgeimageview_r1 -> {
                showSharePopup(view)
            }
            R.id.rll_reply -> {
                // The fast-click check comes first, so a rapid double tap neither opens two
                // dialogs nor triggers a second login check.
                if (!CommonUtils.isFastClick() && CommonUtils.checkLogin(this)) {
                    // Clearing the target makes this a reply to the listing itself, not to a
                    // comment picked earlier from the page.
                    replyTarget = null
                    val args = Bundle()
                    args.putString("content_hint", "回复 @楼主")
                    showCommentDialog(args)
                }
            }
            R.id.tv_collection -> {
                if (CommonUtils.checkLogin(this)) {
                    // Requests the opposite of the current isFavorite. This handler does not
                    // change isFavorite itself.
                    setFavorite(!isFavorite)
                }
            }
            R.id.tv_call -> {
                // Only dials when the detail data supplied a phone number.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    AppUtils.callPhone(phoneNumber!!)
                }
            }
            R.id.tv_chat -> {
                // Requires login and a known target uid. Otherwise the tap does nothing.
                if (CommonUtils.checkLogin(this) && !TextUtils.isEmpty(targetUid)) {
                    val intent = Intent(this, PrivateLetterActivity::class.java)
                    intent.putExtra("to_uid", targetUid)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // The trace calls bracket super.onCreate, so the measured span covers the base class's
        // setup, including onPageViewCreated if the base calls it from there.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(bundle)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onDestroy() {
        // The web view is torn down before super.onDestroy runs.
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
        // The draft is dropped when the activity goes away, so a new detail page starts with an
        // empty comment box.
        getPreferences(DEFAULT_FLAG)?.edit()?.remove("comment")?.apply()
    }

    @Subscribe
    fun onEventShareRefreshPage(event: ShareRefreshPageEvent) {
        reloadWebPage()
    }

    @Subscribe
    fun onEventUserLogin(target: FishEventTarget) {
        // Only the REFRESH_H5 target reloads the page. Other targets on the same event type are
        // ignored.
        if (target.target == EventTargetEnum.REFRESH_H5) {
            reloadWebPage()
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (!needsReload) return
        // Fetch the detail data for the template once it has loaded
        imageUrls.clear()
        val request = ApiRequest.forModule("/html/secondhand/show")
        request.putParam("secondhand_id", secondHandId)
        request.cacheable = false
        request.withCommonParams = false
        request.method = 1
        // The request uses no cache and no common params. Its result goes to a DetailSubscriber
        // with code 1 and is bound to the lifecycle, so it is dropped if the activity is destroyed
        // first.
        request.fetchData()
            .compose(NavigationUtil.bindToLifecycle<Any>(this))
            .subscribeWith(DetailSubscriber(this, 1, false))
    }

    override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
    }

    override fun onPageViewCreated(bundle: Bundle?) {
        secondHandId = intent.getStringExtra("sid")
        ScaffoldLayout.trackPage("second_hand details")

        mWebViewContainer = findViewById(R.id.webview_container)
        val detailBottomLayout = findViewById<ViewGroup>(R.id.detail_bottom_layout)

        // The comment layout is inflated with attachToRoot false so that it can be added next with
        // explicit full-size RelativeLayout params.
        val commentContainer = LayoutInflater.from(this).inflate(
            R.layout.layout_facecomment_container,
            binding.contentLayout,
            false
        )
        binding.contentLayout.addView(
            commentContainer,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        appBarView?.delegate?.hideBottomDivider()
        appBarView?.delegate?.titleBarRoot?.setBackgroundColor(Color.WHITE)
        FishWebViewClientUtil.getInstance(this)
        val agentWebDelegate = AgentWebDelegate.newInstance(this)
        val webCreator = agentWebDelegate.createAgentWebWithScrollWebView(
            this,
            mWebViewContainer,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            null
        )
        agentWeb = webCreator

        // The cast assumes that createAgentWebWithScrollWebView builds a ScrollWebView. Anything
        // else throws a ClassCastException here.
        val webCreatorView = webCreator.webCreator.webView as ScrollWebView
        scrollWebView = webCreatorView
        // Exposes a bridge object to page JavaScript under the name "JDY". It must be registered
        // before the template loads for the page to see it.
        agentWeb!!.jsInterfaceHolder.addJavaObject(
            "JDY",
            BaseWebViewJsInterfaceCallback(this, scrollWebView)
        )
        // Local HTML template that renders the detail page
        htmlUrl = "/data" + Environment.getDataDirectory().absolutePath + "/" + AppUtils.getAppPackageName() + "/html/secondhand.htm"

        // Only admin users get the right-hand text button. A debounced click on it runs
        // ViewClickAction with code 0.
        if (UserCacheUtils.isAdminRole()) {
            appBarView?.delegate?.setRightText("管理")
            appBarView?.delegate?.rightTextView?.let {
                com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(it) { v -> ViewClickAction(this, 0).invoke(v) }
            }
        }

        scrollWebView?.setOnCustomScroolChangeListener(DetailScrollListener(this, 12))
        binding.rllReply.setOnClickListener(this)
        binding.tvCollection.setOnClickListener(this)
        binding.tvCall.setOnClickListener(this)
        binding.tvChat.setOnClickListener(this)

        // The right image view gets a debounced ViewClickAction with code 1, so repeated taps
        // inside the debounce window are ignored.
        appBarView?.delegate?.rightImageView1?.let {
            com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(it) { v -> ViewClickAction(this, 1).invoke(v) }
        }
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        // The web view is paused before super.onPause, mirroring onResume, where it resumes before
        // super.onResume.
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onReceivedTitle(webView: WebView, title: String) {
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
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

    override fun sendComment(content: String?, args: Bundle?) {
        // The draft is removed as soon as sending starts. If the request fails, the typed text is
        // not restored the next time the dialog opens.
        getPreferences(DEFAULT_FLAG)?.edit()?.remove("comment")?.apply()
        val params = HashMap<String, String>()
        params["obj_id"] = secondHandId ?: ""
        params["obj_type"] = "8"
        params["content"] = content ?: ""
        // reply_id comes from the stored comment object. For example, a replyTarget of
        // {"reply_id":"57"} sends reply_id=57, and a null target sends an empty value.
        val replyId = replyTarget?.get("reply_id")?.asString
        params["reply_id"] = replyId ?: ""
        val request = ApiRequest.forModule("/app/reply/add")
        // Uses method 2, while the other requests here use 1. The result goes to a
        // DetailSubscriber with code 4 and is bound to the lifecycle.
        request.method = 2
        request.putParams(params)
        request.createObservable()
            .subscribeOn(IoScheduler.IO)
            .observeOn(MainScheduler.mainThread())
            .compose(NavigationUtil.bindToLifecycle<Any>(this))
            .subscribeWith(DetailSubscriber(this, 4))
    }

    /**
     * Every path returns true, so the web view never navigates on its own. Links are handled only
     * by the branches below, and unmatched URLs are dropped.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return true
        }
        // The query string is parsed once up front. Each branch then reads its own keys, such as
        // reply_id, num or status.
        val urlParams = com.quatenix.common.util.CommTool.parseQueryParams(url)
        when {
            url?.contains("commentReply") == true -> {
                if (CommonUtils.checkLogin(this)) {
                    // Searches the loaded comments for the tapped reply_id. If nothing matches,
                    // replyTarget stays null, the hint is not set, and the comment goes to the
                    // listing.
                    val replyId = urlParams!!["reply_id"]
                    replyTarget = null
                    for (item in commentList) {
                        if (item is JsonObject) {
                            val rId = item.get("reply_id").asString
                            if (replyId == rId) {
                                replyTarget = item
                                break
                            }
                        }
                    }
                    val args = Bundle()
                    replyTarget?.let {
                        args.putString("content_hint", "回复 @${it.get("username")?.asString}")
                    }
                    showCommentDialog(args)
                    return true
                }
            }
            url?.contains("dormelix123://photo") == true -> {
                val num = Integer.valueOf(urlParams!!["num"] ?: "0").toInt()
                val albumList = ArrayList<FishFarmAlbumModel>()
                for (imageUrl in imageUrls) {
                    val albumModel = FishFarmAlbumModel()
                    // Each URL serves as both the thumbnail and the large image, because the
                    // listing keeps only one URL per image.
                    albumModel.setUrl(imageUrl)
                    albumModel.setUrl_big(imageUrl)
                    albumList.add(albumModel)
                }
                val intent = Intent(this, AlbumPreviewActivity::class.java)
                intent.putExtra("currentIndex", num)
                intent.putExtra("listAlbumModel", albumList)
                intent.putExtra("showSaveBtn", true)
                startActivity(intent)
                return true
            }
            // Without login, this branch and the commentReply and relation branches fall out of
            // the when and still return true at the end.
            url?.contains("addComment") == true -> {
                if (CommonUtils.checkLogin(this)) {
                    val args = Bundle()
                    args.putString("content_hint", "回复 @楼主")
                    showCommentDialog(args)
                    return true
                }
            }
            url?.contains("dormelix123://relation") == true -> {
                if (CommonUtils.checkLogin(this)) {
                    val hashMap = HashMap<String, String>()
                    detailJson?.let {
                        // follow_uid is only added when the detail data has a non-null user_id.
                        // Otherwise the request goes out without it.
                        if (it.get("user_id") != null && it.get("user_id") !is JsonNull) {
                            hashMap["follow_uid"] = it.get("user_id").asString
                        }
                    }
                    val status = urlParams!!["status"]
                    val apiMethod = if ("1" == status) "/app/relation/follow" else "/app/relation/unfollow"
                    // status "1" follows immediately. Any other value first shows a confirmation
                    // menu, and its listener receives the unfollow endpoint and the params.
                    if ("1" != status) {
                        BottomMenu.build()
                            .setMenuList(listOf("取消关注", "取消"))
                            .setOnMenuItemClickListener(ReportMenuListener(this, apiMethod, hashMap, 3) as com.kongzue.dialogx.interfaces.OnMenuItemClickListener<BottomMenu>)
                            .show()
                    } else {
                        val request = ApiRequest.forModule(apiMethod)
                        request.putParams(hashMap)
                        request.method = 1
                        // Unlike the other requests here, this follow call has no scheduler or
                        // lifecycle binding. Its result goes to a DetailSubscriber with code 0.
                        request.fetchData().subscribe(DetailSubscriber(this, 0))
                    }
                    return true
                }
            }
            url?.contains("dormelix123://more_function?") == true -> {
                val replyId = urlParams!!["reply_id"]
                replyTarget = null
                var i = 0
                // Looks up the tapped comment by reply_id, the same way the commentReply branch
                // does, but by index. The menu shows even when no comment matches and replyTarget
                // stays null.
                while (i < commentList.size()) {
                    val item = commentList.get(i).asJsonObject
                    if (replyId == item.get("reply_id").asString) {
                        replyTarget = item
                        break
                    }
                    i++
                }
                BottomMenu.build()
                    .setMenuList(listOf("回复", "复制", "举报"))
                    .setOnMenuItemClickListener(com.kongzue.dialogx.util.views.a_2(9, this, replyId))
                    .show()
                return true
            }
        }
        return true
    }

    fun evaluateJs(js: String) {
        // Prefixes "javascript:" and discards the return value. It does nothing if the web view
        // has not been created.
        scrollWebView?.evaluateJavascript("javascript:" + js, null)
    }

    fun reloadWebPage() {
        // Set before loading, so the next onPageFinished refetches the data even on a repeat
        // reload.
        needsReload = true
        try {
            // Clearing history means a reload does not stack template entries behind the current
            // page.
            scrollWebView?.clearHistory()
            scrollWebView?.loadUrl("file://$htmlUrl")
        } catch (e: Exception) {
            // Load failures are only printed. The loading state set by loadData stays as it is.
            e.printStackTrace()
        }
    }

    fun showSharePopup(view: View?) {
        // Does nothing until the detail data has arrived, because the title comes from detailJson.
        if (CommonUtils.isFastClick() || detailJson == null) return

        val shareModel = ShareInfoModel()
        val title = detailJson?.get("title")?.asString
        shareModel.title = title
        shareModel.url = shareUrl
        shareModel.share_img = shareImg
        shareModel.desc = shareDesc
        shareModel.pid = secondHandId

        val sharePopup = SharePopup(this, shareModel)
        val request = sharePopup.request
        // The share targets are the same for every source. Only the extra items and the select
        // listener depend on where the popup was opened from.
        sharePopup.addShareItems(12, 11, 47)

        // Extra actions are only offered when not opened from the share button
        if (view == null || R.id.acpb_share_view != view.id) {
            sharePopup.addExtraItems(48, 42, 44)
        }

        // Passes the current favorite state to the popup request so its favorite item can reflect
        // it.
        request.showResult = isFavorite
        request.progressListener = DetailEventListener(this)
        // This repeats the view check from the extra items, so the select listener is attached
        // exactly when the extra items are shown, including when view is null.
        if (view == null || view.id != R.id.acpb_share_view) {
            request.selectListener = DetailEventListener(this)
        }
        sharePopup.build().showPopupWindow()
    }
}
