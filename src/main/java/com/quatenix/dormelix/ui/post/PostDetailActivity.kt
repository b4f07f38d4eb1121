/*
 * Shows one post in a WebView that loads a local HTML template, then fills it through JavaScript
 * and reacts to the page's actions, which arrive as custom URLs. onPageViewCreated builds the
 * AgentWeb view and registers the JDY bridge and listeners. loadData shows the loading state and
 * calls reloadWebView, and the next onPageFinished launches loadThread while needsInitialLoad is
 * set. shouldOverrideUrlLoading parses each action URL and dispatches it to the comment dialog,
 * image preview, praise, follow, paging, vote or share code, and results go back to the page
 * through evaluateJs calls on the DY object. A countdown timer is paused in onPause and restarted
 * by resumePolling on resume and after login events.
 */
package com.quatenix.dormelix.ui.post

import app.dispatch.AvatarPickParams
import app.util.ScaffoldLayout
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.RelativeLayout
import app.binding.PostFragmentDetailBinding
import com.blankj.utilcode.util.ArrayUtils
import maps.MapUtils
import app.comment.CommentCallback
import app.comment.CommentDialogFragment
import app.comment.CommentSender
import app.layout2.ApiRequestHelper as DrawableHelper
import app.layout2.ApiRequestHelper
import app.countdown.CountdownState
import app.countdown.CountdownTimer
import com.efs.sdk.launch.LaunchManager
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.just.agentweb.AgentWeb
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener
import com.quatenix.common.ShareCallbackWrapper
import com.quatenix.common.customview.AppCommPressButton
import com.quatenix.common.util.CommonUtils
import com.quatenix.common.webview.AgentWebCallback
import com.quatenix.common.webview.AgentWebDelegate
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity
import com.quatenix.dormelix.Classes.plaza.fragment.ListPagePopWindow.ListTitle
import com.quatenix.dormelix.Classes.plaza.webview.ScrollWebView
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback
import com.quatenix.dormelix.common.share.ShareCallbackRequest
import com.quatenix.dormelix.common.share.ShareInfoModel
import com.quatenix.dormelix.common.share.ShareRefreshPageEvent
import com.quatenix.dormelix.common.userinfo.UserCacheUtils
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.common.util.FishWebViewClientUtil
import com.quatenix.dormelix.common.util.common_link.CommLinkModel
import com.quatenix.dormelix.common.util.event.EventTargetEnum
import com.quatenix.dormelix.common.util.event.FishEventTarget
import com.quatenix.dormelix.ui.mall.goods.comment.detail.CommentDismissListener
import com.quatenix.dormelix.ui.mall.goods.comment.detail.CommentFilterItemClickListener
import com.quatenix.dormelix.ui.mall.goods.comment.detail.ReportMenuListener
import com.quatenix.groupon.ui.state.SharePopup
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import com.quatenix.dormelix.Classes.plaza.module.EventPraise as PraiseEvent
import java.io.Serializable
import com.ixvatec.scaffold.stateview.ViewState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import popup2.TitlePopupWindow
import app.share.ShareRequest
import share.ShareDialogFactory
import app.tasks.TaskRunnable
import app.reading.TrackPageType
import app.common.Pair2
import utils.AppUtils
import utils.GsonUtils
import utils.LogUtils

/**
 * The activity receives WebView page events through AgentWebCallback, comment drafts and sends
 * through CommentSender and CommentCallback, and taps on the bottom bar through onClick.
 */
class PostDetailActivity : BaseV3Activity<PostFragmentDetailBinding>(), AgentWebCallback,
    CommentSender, CommentCallback, View.OnClickListener {
    
    /**
     * Copied into the share request's showResult each time showSharePopup runs.
     */
    var showFavorite: Boolean = false
    /**
     * Comment object being replied to. Null means the reply goes to the post itself, and
     * sendComment then sends an empty reply_id.
     */
    var replyTarget: JsonObject? = null
    /**
     * Created by startPolling, paused in onPause, stopped in onDestroy, and restarted or resumed
     * by resumePolling depending on its state.
     */
    var pollTimer: CountdownTimer? = null

    @JvmField var loadingHelper: TaskRunnable? = null
    var scrollOffset: Float = 0f
    var lastScrollY: Float = 0f
    /**
     * Vertical position of the comment list as reported by the page through
     * js-commentsListCoordinates. It stays -1 until the page reports a value.
     */
    @JvmField var commentsY: Float = -1f
    @JvmField var commLink: CommLinkModel? = null
    var pageSelectPopup: TitlePopupWindow? = null
    /**
     * True while page 1 is shown. reloadWebView resets it, and the showPage action sets it from
     * the requested page.
     */
    @JvmField var firstPage: Boolean = true
    @JvmField
    var title: String = ""
    /**
     * One entry per page, filled by buildPageTitles. Entry i stands for page i+1.
     */
    var pageTitles: ArrayList<ListTitle> = ArrayList()
    /**
     * Zero-based index of the page shown, so page 3 is stored as 2.
     */
    var currentPage: Int = 0
    var pageRequested: Boolean = false
    /**
     * Page asked for by the getPage action; loadPostsPage is launched only when it is at least 1.
     */
    var pageNumber: Int = 0

    /**
     * Ids of comments already praised. They are stored as JSON under cacheKeyPrefix so that
     * commentDing ignores repeats even after the activity is recreated.
     */
    val praisedIds: ArrayList<String> = ArrayList()
    /**
     * Used as the whole storage key for the praised-id list, not only as a prefix.
     */
    val cacheKeyPrefix = "posts_"

    /**
     * Set in onPageViewCreated and loaded as a file URL by reloadWebView.
     */
    var templatePath: String = ""
    @JvmField var threadId: String? = null

    /**
     * Cleared in onPageFinished before each thread load. The img_click action turns these URLs
     * into album models.
     */
    val imageUrls: ArrayList<String> = ArrayList()

    /**
     * Post data. showSharePopup does nothing while it is null, and sendComment and the relation
     * action read tid and user_id from it.
     */
    @JvmField var threadJson: JsonObject? = null
    /**
     * When true, onResume reloads the page, but only once the initial load has finished.
     */
    var needsReload: Boolean = false

    /**
     * These share fields are copied as they stand into ShareInfoModel by buildShareInfo.
     */
    var shareTitle: String = ""
    var shareUrl: String = ""
    var shareDesc: String = ""
    var shareImage: String = ""
    var copyLink: String = ""

    /**
     * Direct-share dialog kept so that onResume can dismiss it when the user comes back from
     * sharing.
     */
    var sharePopup: ShareDialogFactory? = null
    @JvmField var webView: ScrollWebView? = null
    var agentWeb: AgentWeb? = null
    /**
     * Set by reloadWebView. While it is true, each onPageFinished launches loadThread.
     */
    var needsInitialLoad: Boolean = true

    /**
     * Comment objects searched by reply_id in the commentReply and more_function actions to find
     * replyTarget.
     */
    val jsonParser = JsonArray()
    var currentSort: String = "1"
    /**
     * resumePolling runs the timer only when this is 0.
     */
    var selectedPageIndex: Int = -1


    /**
     * The no-argument Handler binds to the looper of the thread that constructs it, which for an
     * activity is the main thread.
     */
    @JvmField val mainHandler: Handler = Handler()

    /**
     * Bridge exposed to the page as JDY. It is constructed in onPageViewCreated after webView is
     * assigned, so the base class receives the live view rather than null.
     */
    inner class JsCallback : BaseWebViewJsInterfaceCallback(this@PostDetailActivity, webView),
        Serializable {
        @JavascriptInterface
        fun loadComments(sort: String) {
            ApiRequestHelper.launch(
                this@PostDetailActivity,
                null,
                { loadPostsPage(this@PostDetailActivity) },
                3
            )
        }
    }

    /**
     * Adds the javascript: prefix and discards the result. For example,
     * evaluateJs("DY.toComments()") runs "javascript:DY.toComments()". It does nothing while
     * webView is null.
     */
    fun evaluateJs(expr: String) {
        webView?.evaluateJavascript("javascript:$expr", null)
    }

    /**
     * Builds the share popup from the stored share fields. The bottom share button gets only the
     * base items. Any other view also gets the extra items and a select listener.
     */
    fun showSharePopup(targetView: View) {
        if (threadJson == null) return

        val shareInfo = buildShareInfo()
        val factory = SharePopup(this, shareInfo)
        val request = factory.request
        factory.addShareItems(12, 11, 47)
        if (R.id.acpb_share_view != targetView.id) {
            factory.addExtraItems(42, 44)
        }
        request.showResult = showFavorite
        request.progressListener = PostDetailCallbacks(this)
        request.resultCallback = ShareCallbackWrapper(this, 1)
        if (targetView.id != R.id.acpb_share_view) {
            request.selectListener = PostDetailCallbacks(this)
        }
        factory.build().showPopupWindow()
    }

    /**
     * Puts the draft saved under "comment" in the activity's private preferences into the
     * "content" argument, so the dialog reopens with unsent text. The caller's args supply the
     * content_hint.
     */
    fun showCommentDialog(args: Bundle) {
        args.putString("content", getPreferences(Context.MODE_PRIVATE).getString("comment", ""))
        val dialog = CommentDialogFragment.newInstance(args).apply {
            this.mCommentSender = this@PostDetailActivity
            this.activity = this@PostDetailActivity
        }
        dialog.show(supportFragmentManager, dialog.javaClass.name)
    }

    /**
     * Launches LikeThreadSuspend and at once adds the current user to the page's praise list
     * through DY.praiseAdd, without waiting for the server. The payload has the form
     * {"userid":…,"avatar":…,"username":…}.
     */
    fun praise() {
        ApiRequestHelper.launch(this, null, { LikeThreadSuspend(this@PostDetailActivity) }, 3)
        val payload = JsonObject().apply {
            addProperty("userid", UserInfoHelper.getUser().user_id)
            addProperty("avatar", UserInfoHelper.getUser().avatar)
            addProperty("username", UserInfoHelper.getUser().username)
        }
        evaluateJs("DY.praiseAdd($payload)")
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // Read first because loadData, sharing and the praise event all use threadId.
        threadId = intent.getStringExtra("tid")
        ScaffoldLayout.trackEvent("post_details")
        binding.contentLayout.addView(
            LayoutInflater.from(this).inflate(
                R.layout.layout_facecomment_container,
                binding.contentLayout,
                false
            ), RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        appBarView?.delegate?.hideBottomDivider()
        appBarView?.delegate?.titleBarRoot?.setBackgroundColor(Color.WHITE)

        // Restores comment praises saved by commentDing. A missing or empty value leaves
        // praisedIds empty.
        val storedPraised = CommonUtils.getString(cacheKeyPrefix)
        if (!TextUtils.isEmpty(storedPraised)) {
            val list = GsonUtils.getGson().fromJson<ArrayList<String>>(storedPraised, GsonUtils.getListType(String::class.java))
            praisedIds.addAll(list)
        }

        FishWebViewClientUtil.getInstance(this)
        agentWeb = AgentWebDelegate.newInstance(this).createAgentWebWithScrollWebView(
            this,
            binding.webviewContainer,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            null
        )
        // Cast to ScrollWebView so the scroll and finger listeners below can be attached.
        webView = agentWeb!!.webCreator.getWebView() as ScrollWebView?
        agentWeb!!.jsInterfaceHolder.addJavaObject("JDY", JsCallback())

        // Local HTML template loaded by reloadWebView()
        templatePath =
            "/data" + Environment.getDataDirectory().absolutePath + "/" + AppUtils.getAppPackageName() + "/html/square_template.htm"
        webView?.setOnCustomScroolChangeListener(PostDetailCallbacks(this))
        webView?.setOnFingerActionCallBack(PostDetailCallbacks(this))

        // Only admins get the right-hand text. Debouncing stops repeated taps from opening
        // PostDetailClickHandler several times.
        if (UserCacheUtils.isAdminRole()) {
            appBarView?.delegate?.setRightText("管理")
            appBarView?.delegate?.rightTextView?.let {
                com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(it) { v -> PostDetailClickHandler(this, 0).invoke(v) }
            }
        }
        // All four bottom-bar controls are routed to onClick.
        binding.detailBottom.acpbShareView.setOnClickListener(this)
        binding.detailBottom.replyId.setOnClickListener(this)
        binding.detailBottom.rllReply.setOnClickListener(this)
        binding.detailBottom.praiseId.setOnClickListener(this)
        binding.postAwardDrag.awardHolder = TrackPageType.ARTICLE
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
    }

    override fun enableEventBus(): Boolean {
        return true
    }

    override fun loadData() {
        // The template is reloaded on every loadData call. The favorite check runs only for
        // logged-in users.
        multiStateView?.showState(ViewState.LOADING)
        reloadWebView()
        val currentThreadId = threadId
        if (!CommonUtils.isLoggedIn()) return
        // threadId is captured before the launch, and orEmpty passes "" when it is null.
        ApiRequestHelper.launch(this, null, { checkFavorite(currentThreadId.orEmpty(), this@PostDetailActivity) }, 3)
    }

    override fun onCommentInput(comment: String?) {
        // Saves the draft on each change so that showCommentDialog can restore it.
        getPreferences(Context.MODE_PRIVATE)?.edit()?.putString("comment", comment)?.apply()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.acpb_share_view -> {
                showSharePopup(v)
            }

            R.id.reply_id -> {
                evaluateJs("DY.toComments()")
            }

            R.id.rll_reply -> {
                if (CommonUtils.isFastClick()) return
                if (!CommonUtils.checkLogin(this)) return
                // Clearing replyTarget makes the comment a reply to the post rather than to an
                // earlier comment.
                replyTarget = null
                val args = Bundle()
                args.putString("content_hint", "回复 @楼主")
                showCommentDialog(args)
            }

            R.id.praise_id -> {
                if (CommonUtils.isFastClick()) return
                if (!CommonUtils.checkLogin(this)) return
                // The fast-click and login checks run before the press animation. The PraiseEvent
                // with position 0 and the thread id is posted before praise() sends the request.
                val button = v as AppCommPressButton
                button.startPress()
                val event = PraiseEvent()
                event.position = 0
                event.threadId = threadId
                EventBus.getDefault().post(event)
                praise()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onDestroy() {
        // The web view's lifecycle is destroyed before super.onDestroy. The comment draft and the
        // countdown are discarded with the page.
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle?.onDestroy()
        }
        super.onDestroy()
        getPreferences(Context.MODE_PRIVATE)?.edit()?.remove("comment")?.apply()
        pollTimer?.stop(true)
    }

    @Subscribe
    fun onEventShareRefreshPage(event: ShareRefreshPageEvent) {
        reloadWebView()
    }

    @Subscribe
    fun onEventUserLogin(target: FishEventTarget) {
        // Only REFRESH_H5 targets reload the page, but resumePolling runs for every target, so the
        // countdown can start after login.
        if (target.getTarget() == EventTargetEnum.REFRESH_H5) {
            reloadWebView()
        }
        resumePolling()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        LogUtils.debug("onPageFinished!")
        // imageUrls is cleared before loadThread so that image lists do not pile up across
        // reloads.
        if (this.needsInitialLoad) {
            imageUrls.clear()
            ApiRequestHelper.launch(this, null, { loadThread(this@PostDetailActivity) }, 3)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle?.onPause()
        }
        // Pause a running countdown while the page is in the background
        if (pollTimer != null) {
            val timerTask = pollTimer!!.timer
            if (timerTask != null && pollTimer!!.state == CountdownState.START) {
                timerTask.cancel()
                timerTask.purge()
                pollTimer!!.timer = null
                pollTimer!!.state = CountdownState.PAUSE
            }
        }
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        if (agentWeb != null) {
            agentWeb!!.webLifeCycle?.onResume()
        }
        super.onResume()
        // Reloads only after the initial load is done and needsReload has been set.
        if (!needsInitialLoad && this.needsReload) {
            reloadWebView()
        }
        // Closes a direct-share dialog still showing on return from the share target.
        if (sharePopup != null) {
            sharePopup?.dismiss()
            sharePopup = null
        }
        resumePolling()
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

    override fun sendComment(content: String?, extra: Bundle?) {
        // The draft is removed before sending. thread_id comes from threadJson's tid, not the
        // threadId field.
        getPreferences(Context.MODE_PRIVATE)?.edit()?.remove("comment")?.apply()
        val params = HashMap<String, String>()
        val tid = threadJson?.get("tid")?.asString ?: ""
        params.put("thread_id", tid)
        params.put("content", content ?: "")
        // For example, replying to a comment whose reply_id is "57" sends reply_id "57". A reply
        // to the post sends "".
        val replyId = replyTarget?.let { target ->
            target.get("reply_id")?.asString
        } ?: ""
        params.put("reply_id", replyId)
        ApiRequestHelper.launch(this, null, { addPost(this@PostDetailActivity, params) }, 3)
    }

    // Handles the actions triggered from the page; every URL is consumed here
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Every branch returns true, and so does the final line, so the WebView never navigates by
        // itself. Branches are tested in order and the first match wins.
        if (TextUtils.isEmpty(url)) return true

        val params = com.quatenix.common.util.CommTool.parseQueryParams(url)

        when {
            // Logged-out taps fall through to the final return true. If no comment matches, the
            // dialog opens without a hint and the reply goes to the post.
            url.contains("commentReply") -> {
                if (CommonUtils.checkLogin(this)) {
                    val replyId = params["reply_id"]
                    replyTarget = null
                    for (item in jsonParser) {
                        if (item is JsonObject) {
                            val comment = item as JsonObject
                            val currentId = comment.get("reply_id").asString
                            if (replyId == currentId) {
                                replyTarget = comment
                                break
                            }
                        }
                    }
                    val args = Bundle()
                    replyTarget?.let { comment ->
                        val username = comment.get("username")?.asString
                        args.putString("content_hint", "回复 @$username")
                    }
                    showCommentDialog(args)
                    return true
                }
            }

            url.contains("img_click") -> {
                // pos defaults to "0". Each URL serves as both the small and the large image of
                // its album entry.
                val positionStr = params["pos"] ?: "0"
                val position = positionStr.toInt()
                val albumImages = ArrayList<FishFarmAlbumModel>()
                for (imageUrl in imageUrls) {
                    val albumModel = FishFarmAlbumModel()
                    albumModel.setUrl(imageUrl)
                    albumModel.setUrl_big(imageUrl)
                    albumImages.add(albumModel)
                }
                val intent = Intent(this, AlbumPreviewActivity::class.java)
                intent.putExtra("currentIndex", position)
                intent.putExtra("listAlbumModel", albumImages as Serializable)
                intent.putExtra("showSaveBtn", true)
                startActivity(intent)
                return true
            }

            url.contains("praisePrefix") -> {
                LogUtils.debug("praiseClick", view.toString())
                val button = binding.detailBottom.praiseId
                if (!CommonUtils.checkLogin(this)) return true
                // A button already pressed is skipped, so repeated page taps do not send the
                // praise twice.
                if (!button.isPressed) {
                    button.startPress()
                    val event = PraiseEvent()
                    event.position = 0
                    event.threadId = threadId
                    EventBus.getDefault().post(event)
                    praise()
                }
                return true
            }

            url.contains("addComment") -> {
                if (CommonUtils.checkLogin(this)) {
                    val args = Bundle()
                    args.putString("content_hint", "回复 @楼主")
                    showCommentDialog(args)
                }
                return true
            }

            url.contains("commentDing") -> {
                val commentId = params["reply_id"] ?: ""
                // Accepts only non-empty, all-digit ids. For example, reply_id=12 already in
                // praisedIds does nothing.
                if (TextUtils.isEmpty(commentId) || !TextUtils.isDigitsOnly(commentId)) return true
                val praisedIds = this.praisedIds
                if (praisedIds.contains(commentId)) return true
                // The id is stored and saved before the page is updated and the request is sent,
                // so a second tap is ignored even while the request is running.
                praisedIds.add(commentId)
                val json = GsonUtils.getGson().toJson(praisedIds)
                CommonUtils.putString(cacheKeyPrefix, json)
                evaluateJs("DY.commentPraise($commentId)")
                ApiRequestHelper.launch(this, null, { UpPostSuspend(commentId, this@PostDetailActivity) }, 3)
                return true
            }

            url.contains("dormelix123://relation") -> {
                if (CommonUtils.checkLogin(this)) {
                    val relationParams = HashMap<String, String>()
                    val threadObj = threadJson
                    if (threadObj != null) {
                        val userId = threadObj.get("user_id")
                        // follow_uid is added only when user_id is present and is not JSON null.
                        if (userId != null && userId !is JsonNull) {
                            relationParams.put("follow_uid", threadJson!!.get("user_id").asString)
                        }
                    }
                    val status = params["status"]
                    // Status "1" follows at once. Any other status asks for confirmation in a
                    // bottom menu before unfollowing.
                    val action = if ("1" == status) "/app/relation/follow" else "/app/relation/unfollow"
                    if ("1" == status) {
                        ApiRequestHelper.launch(this, null, { UserRelationSuspend(action, relationParams, this@PostDetailActivity) }, 3)
                    } else {
                        val menuItems = arrayOf("取消关注", "取消")
                        BottomMenu.build().setMenuList(ArrayUtils.asList<CharSequence>(*menuItems))
                            .setOnMenuItemClickListener(ReportMenuListener(this, action, relationParams, 2) as OnMenuItemClickListener<BottomMenu>).show()
                    }
                    return true
                }
            }

            url.startsWith("dormelix123://getPage?") -> {
                val pageStr = params["page"] ?: "0"
                pageRequested = false
                // A value that cannot be parsed is caught, so pageNumber keeps its earlier value
                // and no page is loaded.
                if (TextUtils.isEmpty(pageStr)) pageNumber = 0
                try {
                    pageNumber = pageStr.toInt()
                    if (pageNumber >= 1) {
                        ApiRequestHelper.launch(this, null, { loadPostsPage(this@PostDetailActivity) }, 3)
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                return true
            }

            url.startsWith("dormelix123://showPage?") -> {
                val pageStr = params["page"] ?: "0"
                firstPage = "1" == pageStr
                // The page number is one-based. For example, page=3 gives currentPage 2, and
                // selectPage runs only if that index exists in pageTitles.
                currentPage = pageStr.toInt() - 1
                if (currentPage >= 0 && currentPage < pageTitles.size) {
                    selectPage(currentPage)
                }
                return true
            }

            url.contains("dormelix123://more_function?") -> {
                val replyId = params["reply_id"]
                replyTarget = null
                // Finds the tapped comment so that the menu's reply option can target it. The menu
                // listener also receives replyId.
                for (index in 0 until jsonParser.size()) {
                    val item = jsonParser.get(index).asJsonObject
                    if (replyId == item.get("reply_id").asString) {
                        replyTarget = item
                        break
                    }
                }
                val menuItems = arrayOf("回复", "复制", "举报")
                BottomMenu.build().setMenuList(ArrayUtils.asList<CharSequence>(*menuItems))
                    .setOnMenuItemClickListener(com.kongzue.dialogx.util.views.a_2(4, this, replyId))
                    .show()
                return true
            }

            url.contains("dormelix123://vote_submit?") -> {
                if (CommonUtils.checkLogin(this)) {
                    // All parsed query parameters are passed to submitVote.
                    ApiRequestHelper.launch(this, null, { submitVote(params, this@PostDetailActivity) }, 3)
                }
                return true
            }

            url.startsWith("dormelix123://js-commentsListCoordinates") -> {
                val yStr = params["y"]
                if (yStr != null) {
                    commentsY = yStr.toFloat()
                }
                return true
            }

            url.startsWith("dormelix123://js-callSelectNum") -> {
                showPageSelector()
                return true
            }

            url.startsWith("dormelix123://shareDirect") -> {
                // Only two type values give a non-zero mode. Any other type shows nothing.
                val shareType = params["type"]
                var mode = 0
                if (shareType == "WechatSession") {
                    mode = 11
                } else if (shareType == "WeChatTimeLine") {
                    mode = 12
                }
                if (mode != 0) {
                    val factory = ShareDialogFactory.create(mode, buildShareInfo())
                    factory.shareCallback = ShareCallbackWrapper(this, 1)
                    // Kept so that onResume can dismiss the dialog on return.
                    sharePopup = factory
                    factory.show()
                }
                return true
            }
        }
        return true
    }

    /**
     * With commLink set, the title gets a right arrow with 6dp padding. Without it, the drawable
     * is cleared and the padding is 0. The click listener is set in both cases.
     */
    fun updateAppBar() {
        this.appBarView?.delegate?.setTitle(title)
        var padding = 0
        var arrowDrawable: Drawable? = null
        if (commLink != null) {
            padding = AppUtils.dp2px(6f)
            arrowDrawable = DrawableHelper.getDrawable(this, R.drawable.button_article_right)
        }
        appBarView?.delegate?.titleView?.let { titleView ->
            titleView.compoundDrawablePadding = padding
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null)
            titleView.setOnClickListener(PostLinkClickListener(this, 0))
        }
    }

    fun showPageSelector() {
        // Does nothing when there are no page titles. The popup is reused, and currentPage is
        // preselected.
        if (pageTitles.size >= 1 ) {
            if (pageSelectPopup == null) {
                pageSelectPopup = TitlePopupWindow(this)
            }
            pageSelectPopup?.titles = pageTitles
            pageSelectPopup?.selectedIndex = currentPage
            pageSelectPopup?.setOnDismissListener(CommentDismissListener(1))
            pageSelectPopup?.itemClickListener = CommentFilterItemClickListener(this, 1)
            pageSelectPopup?.show(binding.contentLayout)
            return
        }

    }

    fun startPolling() {
        // Any existing timer is stopped first so that two countdowns never run at once.
        if (pollTimer != null) {
            pollTimer!!.stop(true)
            pollTimer = null
        }
        pollTimer = CountdownTimer()
        pollTimer!!.listener = AvatarPickParams(this, 26)
        pollTimer!!.start()
    }

    fun resumePolling() {
        // Runs only while the award view is visible, selectedPageIndex is 0 and the user is logged
        // in. A missing or finished timer is replaced, a paused one restarts, and a running one is
        // left alone.
        if (binding.postAwardDrag.visibility == View.VISIBLE && selectedPageIndex == 0 && CommonUtils.isLoggedIn()) {
            if (pollTimer == null) {
                startPolling()
            } else {
                val state = pollTimer!!.state
                if (state == CountdownState.FINISH) {
                    startPolling()
                } else if (state == CountdownState.PAUSE) {
                    pollTimer!!.start()
                }
            }
        }
    }

    fun selectPage(index: Int) {
        if (index < pageTitles.size) {
            if (pageTitles.size > 0) {
                // Shows the page's name_index, such as "2/5", and switches the title to the down
                // arrow and the page-select click mode.
                appBarView?.delegate?.setTitle(pageTitles.get(index).name_index)
            }
            appBarView?.delegate?.titleView?.let { titleView ->
                titleView.compoundDrawablePadding = AppUtils.dp2px(6f)
                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    DrawableHelper.getDrawable(this, R.drawable.button_article_down),
                    null
                )
            }
            appBarView?.delegate?.titleView?.setOnClickListener(PostLinkClickListener(this, 1))
        }
    }

    fun buildShareInfo(): ShareInfoModel {
        val shareInfo = ShareInfoModel()
        shareInfo.title = shareTitle
        shareInfo.url = shareUrl
        shareInfo.share_img = shareImage
        shareInfo.desc = shareDesc
        // The share pid is the thread id taken from the intent.
        shareInfo.pid = threadId
        shareInfo.copy_link = copyLink
        return shareInfo
    }

    fun reloadWebView() {
        // Resets paging and sets needsInitialLoad so that the next onPageFinished loads the thread
        // again. Exceptions from the web view are only printed.
        currentPage = 0
        firstPage = true
        needsInitialLoad = true
        try {
            webView?.clearHistory()
            webView?.loadUrl("file://$templatePath")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Opens the post tid; index is where the caller opened it from (-1 for none). */
        @JvmStatic
        fun start(context: Context, tid: String?, index: Int) {
            val intent = Intent(context, PostDetailActivity::class.java)
            intent.putExtra("tid", tid)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }

        @JvmStatic
        fun shareThread(activity: PostDetailActivity) {
            if (TextUtils.isEmpty(activity.threadId)) return
            val params = MapUtils.mapOf(
                Pair2("object", "thread"),
                Pair2("object_id", activity.threadId)
            )
            ShareCallbackRequest.execute(activity, params as Map<String, String>)
        }

        fun hideAppBarViews(activity: PostDetailActivity ) {
            activity.appBarView?.delegate?.rightImageView1?.visibility = View.GONE
            activity.appBarView?.delegate?.rightTextView?.visibility = View.GONE
        }

        /**
         * Replaces the page list. For example, a pageCount of 3 gives ids "0", "1" and "2" and
         * name_index values "1/3", "2/3" and "3/3". A count of 0 leaves the list empty, so
         * showPageSelector does nothing.
         */
        fun buildPageTitles(activity: PostDetailActivity, pageCount: Int) {
            activity.pageTitles = ArrayList()
            for (i in 0 until pageCount) {
                val title = ListTitle()
                title.id = "" + i
                title.name = "第" + (i + 1).toString() + "页"
                title.name_index = (i + 1).toString() + "/" + pageCount
                activity.pageTitles.add(title)
            }
        }
    }

}
