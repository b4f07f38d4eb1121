/*
 * Hosts the detail page for one goods comment: a bundled HTML file shown in a scrollable WebView
 * through AgentWeb, with a native bar for private messages, replies and likes. The page is
 * reloaded by reloadWebView, and once it finishes, onPageFinished fetches the comment data and
 * hands it to GoodsEvalDetailCallback. The page talks back by navigating to marker URLs, which
 * shouldOverrideUrlLoading intercepts, and by the "JDY" JavaScript object. The activity drives the
 * page by calling DY.* functions through evaluateJs. Reply lookup, the image list, liked reply ids
 * and the page titles are all kept as fields on the activity.
 */
package com.quatenix.dormelix.ui.mall.goods.comment.detail


import app.download.NavigationUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.net.api.ApiRequest
import app.net.api.HttpResultMapper
import app.binding.GoodsCommentDetailBinding
import app.comment.CommentCallback
import app.comment.CommentDialogFragment
import app.comment.CommentSender
import com.efs.sdk.launch.LaunchManager
import com.quatenix.common.util.CommTool
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.just.agentweb.AgentWeb
import com.kongzue.dialogx.dialogs.BottomMenu
import com.quatenix.common.customview.AppCommPressButton
import com.quatenix.common.util.CommonUtils
import com.quatenix.common.webviewx5.AgentWebX5Callback
import com.quatenix.common.webviewx5.AgentWebX5Delegate
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumPreviewActivity
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver
import com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity
import com.quatenix.dormelix.Classes.plaza.fragment.ListPagePopWindow.ListTitle
import com.quatenix.dormelix.Classes.plaza.webview.ScrollX5WebView
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback
import com.quatenix.dormelix.common.share.ShareRefreshPageEvent
import com.quatenix.dormelix.common.userinfo.UserInfoHelper
import com.quatenix.dormelix.common.util.FishWebViewClientUtil
import com.quatenix.dormelix.common.util.event.EventTargetEnum
import com.quatenix.dormelix.common.util.event.FishEventTarget
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger
import com.quatenix.dormelix.Classes.plaza.module.EventPraise as PraiseEvent
import app.click.ClickHandler
import app.click.MultiListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import popup2.TitlePopupWindow
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as its own click listener, comment sender and comment callback, so the bottom bar, the
 * comment dialog and the web callbacks all report back to this instance.
 */
class GoodsEvalDetailActivity : BaseV3Activity<GoodsCommentDetailBinding>(), AgentWebX5Callback,
    View.OnClickListener, CommentSender, CommentCallback {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun hideAppBarViews(activity: GoodsEvalDetailActivity) {
            activity.appBarView?.delegate?.rightImageView1?.visibility = View.GONE
            activity.appBarView?.delegate?.rightTextView?.visibility = View.GONE
        }

        @JvmStatic
        fun buildPageTitles(activity: GoodsEvalDetailActivity, count: Int) {
            activity.pageTitles = ArrayList()
            var index = 0
            while (index < count) {
                val title = ListTitle()
                title.id = "" + index
                index++
                title.name = "第" + index + "页"
                title.name_index = index.toString() + "/" + count
                activity.pageTitles.add(title)
            }
        }

        @JvmStatic
        fun loadExtraInfo(activity: GoodsEvalDetailActivity) {
            val request = ApiRequest.forModule("/appv3/goods/commentshowforextra")
            request.method = 1
            request.putParam("comment_id", activity.commentId)
            request.createObservable()
                .map(HttpResultMapper(0))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .compose(NavigationUtil.bindLifecycle<Any>(activity))
                .subscribe(GoodsEvalDetailCallback(activity, 3, false))
        }
    }

    var pageMenu: TitlePopupWindow? = null
    /**
     * Zero-based index into pageTitles of the page the web content reports as shown.
     */
    var selectedPage = 0
    var showingFirstPage = true
    /**
     * Set to false each time the page asks for a page through getPage.
     */
    var pageFromGetPage = false
    /**
     * Page number sent to the comment list request; only values above zero trigger loadCommentPage
     * from getPage.
     */
    var pageNumber = 0
    /**
     * Y position of the top of the comment list as reported by the page, -1 until a report
     * arrives.
     */
    var scrollY = -1f
    var titleText = ""
    var pageTitles = ArrayList<ListTitle?>()
    /**
     * Reply ids already liked, kept to block repeat likes; restored from and saved to a JSON array
     * under draftKeyPrefix, so it lasts across launches.
     */
    val likedIds = ArrayList<String?>()
    /**
     * Used as the whole storage key for likedIds, not joined to any id.
     */
    val draftKeyPrefix = "posts_"

    /**
     * Absolute path of the local HTML file; set in onPageViewCreated and loaded by reloadWebView.
     */
    var htmlPath = ""
    @JvmField
    var commentId: String? = null
    @JvmField
    var toUid: String? = null
    @JvmField
    var pageFlag = "1"
    /**
     * Image sources in page order; the img_click handler turns them into preview items, so its pos
     * value indexes this list.
     */
    val imageUrls = ArrayList<String?>()
    var relationData: JsonObject? = null
    /**
     * The reply being answered; null means the reply goes to the original post, and sendComment
     * then sends an empty reply_id.
     */
    var replyTarget: JsonObject? = null
    /**
     * Reply objects searched by reply_id when the page asks to reply to a comment or opens its
     * menu.
     */
    val replies = JsonArray()
    var webView: ScrollX5WebView? = null
    lateinit var mWebViewContainer: FrameLayout
    var replyBtn: AppCommPressButton? = null
    lateinit var praiseBtn: AppCommPressButton
    var agentWeb: AgentWeb? = null
    /**
     * Gate checked in onPageFinished so that comment data is requested only after reloadWebView
     * starts a load.
     */
    var needsReload = true

    /**
     * Shows titleText as a plain title with no drawable; clicks still go to ClickHandler 19, like
     * the arrowed title set by selectPage.
     */
    fun setupAppBar() {
        appBarView?.delegate?.setTitle(titleText)
        val titleView: TextView? = appBarView?.delegate?.titleView
        if (titleView != null) {
            titleView.compoundDrawablePadding = 0
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            titleView.setOnClickListener(ClickHandler(this, 19))
        }
    }

    /**
     * Creates the page popup once and reuses it, refreshing its titles, selection and listeners on
     * every call before anchoring it to contentLayout.
     */
    fun showPageMenu() {
        if (pageTitles.size < 1) {
            return
        }
        if (pageMenu == null) {
            pageMenu = TitlePopupWindow(this)
        }
        pageMenu?.titles = pageTitles
        pageMenu?.selectedIndex = selectedPage
        pageMenu?.setOnDismissListener(CommentDismissListener(0))
        pageMenu?.itemClickListener = CommentFilterItemClickListener(this, 0)
        pageMenu?.show(binding!!.contentLayout)
    }

    /**
     * Shows the page label such as "2/5" with a down arrow 6dp from the text. The index must be
     * non-negative; the showPage handler checks both bounds before calling.
     */
    fun selectPage(index: Int) {
        if (index >= pageTitles.size) {
            return
        }
        if (pageTitles.size > 0) {
            appBarView?.delegate?.setTitle(pageTitles.get(index)?.name_index)
        }
        val titleView: TextView? = appBarView?.delegate?.titleView
        if (titleView != null) {
            titleView.compoundDrawablePadding = SizeUtils.dp2px(6f)
            titleView.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                androidx.core.content.ContextCompat.getDrawable(
                    this@GoodsEvalDetailActivity,
                    R.drawable.button_article_down
                ), null
            )
        }
        appBarView?.delegate?.titleView?.setOnClickListener(ClickHandler(this, 19))
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {

    }

    override fun enableEventBus(): Boolean {
        return true
    }

    /**
     * Loads the page through the same path as a refresh, so the paging state is reset on the first
     * load too.
     */
    override fun loadData() {
        reloadWebView()
    }

    /**
     * Saves unsent text in activity-private preferences under "comment"; showCommentDialog reads
     * it back to prefill the dialog, and sending or destroying the activity clears it.
     */
    override fun onCommentInput(comment: String?) {
        getPreferences(MODE_PRIVATE)?.edit()?.putString("comment", comment)?.apply()
    }

    /**
     * Dispatches by view id; any id that is not share, reply button, reply layout or praise
     * returns without action.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.acpb_share_view) {
            // Opens a private letter to toUid only for a logged-in user and a non-empty toUid.
            if (CommonUtils.checkLogin(this) && !TextUtils.isEmpty(toUid)) {
                val intent = Intent(this, PrivateLetterActivity::class.java)
                intent.putExtra("to_uid", toUid)
                startActivity(intent)
            }
            return
        } else if (id == R.id.reply_id) {
            evaluateJs("DY.toComments()")
            return
        } else if (id == R.id.rll_reply) {
            if (CommonUtils.isFastClick() || !CommonUtils.checkLogin(this)) {
                return
            }
            // Clearing replyTarget makes the dialog answer the original post rather than a reply
            // picked earlier.
            this.replyTarget = null
            val data = Bundle()
            data.putString("content_hint", "回复 @楼主")
            showCommentDialog(data)
            return
        } else if (id != R.id.praise_id) {
            return
        }
        // isPressed blocks a second like, because startPress below marks the button as pressed.
        if (CommonUtils.isFastClick() || !CommonUtils.checkLogin(this) || praiseBtn.isPressed) {
            return
        }
        // v here has the praise_id id, the same id that praiseBtn is looked up by and cast to
        // AppCommPressButton.
        val button = v as AppCommPressButton
        button.startPress()
        // Broadcasts the like with position 0 and this comment's id to other EventBus subscribers,
        // then sends the request and updates the page.
        val praiseEvent = PraiseEvent()
        praiseEvent.position = 0
        praiseEvent.threadId = commentId
        EventBus.getDefault().post(praiseEvent)
        button.isPressed
        likeComment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Wraps super.onCreate in page trace begin and end calls so the trace covers the base
        // class setup.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onDestroy() {
        // Destroys the web view's lifecycle before super, then drops the saved draft so unsent
        // text does not prefill the next visit.
        if (agentWeb != null && agentWeb!!.getWebLifeCycle() != null) {
            agentWeb!!.getWebLifeCycle().onDestroy()
        }
        super.onDestroy()
        getPreferences(MODE_PRIVATE)?.edit()?.remove("comment")?.apply()
    }

    @Subscribe
    fun onEventShareRefreshPage(event: ShareRefreshPageEvent) {
        reloadWebView()
    }

    @Subscribe
    fun onEventUserLogin(e: FishEventTarget) {
        // Only the REFRESH_H5 target reloads; other targets of the same event type are ignored.
        if (e.target == EventTargetEnum.REFRESH_H5) {
            reloadWebView()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        LogUtils.d("onPageFinished!")
        if (!needsReload) {
            //只在页面重新加载后请求数据
            return
        }
        // Emptied before the new response arrives so that images from an earlier load do not stay
        // in the preview list.
        imageUrls.clear() //清空图片资源

        // Asks for fresh data (not cached, no common params) and passes it to
        // GoodsEvalDetailCallback tagged 1, bound to the activity's lifecycle.
        val request = ApiRequest.forModule("/html/goods/commentShow")
        request.putParam("comment_id", commentId)
        request.cacheable = false
        request.withCommonParams = false
        request.method = 1

        request.fetchData()
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribe(GoodsEvalDetailCallback(this, 1, false))
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // The comment id arrives in the "tid" extra and is used by every request on this page.
        commentId = intent.getStringExtra("tid")

        MobclickAgent.onEvent(this, "goods_comment_details")

        mWebViewContainer = findViewById<View>(R.id.webview_container) as FrameLayout
        replyBtn = findViewById<View>(R.id.reply_id) as AppCommPressButton
        praiseBtn = findViewById<View>(R.id.praise_id) as AppCommPressButton

        val detailBottomLayout = findViewById<View>(R.id.detail_bottom_layout) as ViewGroup

        // Inflates the container overlay and lays it over the whole content layout.
        val webMask =
            LayoutInflater.from(this).inflate(R.layout.layout_facecomment_container, binding!!.contentLayout, false)
        binding!!.contentLayout.addView(webMask, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        appBarView?.delegate?.hideBottomDivider()
        appBarView?.delegate?.titleBarRoot?.setBackgroundColor(Color.WHITE)

        // Restores liked reply ids saved by the commentDing handler, so a reply liked in an
        // earlier visit cannot be liked again.
        val commentJson = CommonUtils.getSavedString(draftKeyPrefix)
        if (!TextUtils.isEmpty(commentJson)) {
            val list = GsonUtils.getGson().fromJson<ArrayList<String?>>(
                commentJson,
                GsonUtils.getListType(
                    String::class.java
                )
            ) as ArrayList<String?>?
            likedIds.addAll(list!!)
        }

        FishWebViewClientUtil.getInstance(this)
        // The WebView must exist before the "JDY" object is registered and the scroll listener is
        // attached below.
        val mAgentWebX5Delegate = AgentWebX5Delegate.newInstance(this)
        agentWeb = mAgentWebX5Delegate.createAgentWebWithScrollWebView(
            this,
            mWebViewContainer,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), null
        )
        webView = agentWeb!!.getWebCreator().getWebView() as ScrollX5WebView
        val jsInterface = agentWeb!!.getJsInterfaceHolder()
        jsInterface.addJavaObject("JDY", CommentJsInterface())
        // Joins "/data", the device data directory and the package name. With data directory
        // "/data" and package "x.y" it gives "/data/data/x.y/html/comment_show.htm".
        htmlPath =
            "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + AppUtils.getAppPackageName() + "/html/comment_show.htm"

        if (webView != null) {
            webView!!.setOnCustomScroolChangeListener(MultiListener(this, 21))
        }

        // All four bottom-bar views share onClick, which tells them apart by id.
        binding!!.acpbShareView.setOnClickListener(this)
        binding!!.replyButton.setOnClickListener(this)
        binding!!.replyLayout.setOnClickListener(this)
        binding!!.praiseButton.setOnClickListener(this)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        // Pauses the web view before super and resumes it before super in onResume, so page timers
        // and media follow the activity.
        if (agentWeb != null && agentWeb!!.getWebLifeCycle() != null) {
            agentWeb!!.getWebLifeCycle().onPause()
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
        if (agentWeb != null && agentWeb!!.getWebLifeCycle() != null) {
            agentWeb!!.getWebLifeCycle().onResume()
        }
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

    override fun onWebPageError() {

    }

    override fun sendComment(content: String?, data: Bundle?) {
        // Clears the saved draft first; null content and a missing commentId are sent as empty
        // strings, and the result goes to GoodsEvalDetailCallback tagged 4.
        getPreferences(MODE_PRIVATE)?.edit()?.remove("comment")?.apply()
        val request = ApiRequest.forModule("/app/reply/addgoodscommentpost")
        request.method = 2
        request.putParams(
            hashMapOf(
                "comment_id" to (commentId ?: ""),
                "content" to (content ?: ""),
                "reply_id" to (replyTarget?.get("reply_id")?.asString ?: ""),
            )
        )
        request.createObservable()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribe(GoodsEvalDetailCallback(this, 4))
    }

    /**
     * Every URL returns true, so the WebView never navigates itself; URLs are checked in order,
     * and the first matching marker wins.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return true
        }
        // Query parameters of the marker URL, such as reply_id, pos, page, status or y.
        val params = CommTool.parseQueryParams(url) //  reply_id=33333
        if (url.contains("commentReply")) {
            //评论的回复
            if (!CommonUtils.checkLogin(this)) {
                return true
            }

            // Finds the reply with a matching reply_id, skipping non-object entries; with no
            // match, replyTarget stays null and the dialog opens with no hint.
            val id = params["reply_id"]
            replyTarget = null
            for (item in replies) {
                if (item !is JsonObject) {
                    continue
                }
                if (id == item["reply_id"].asString) {
                    replyTarget = item
                    break
                }
            }
            val data = Bundle()
            if (replyTarget != null) data.putString(
                "content_hint",
                "回复 @" + replyTarget!!["username"]?.asString
            )
            showCommentDialog(data)
            return true
        }
        if (url.contains("img_click")) {
            // pos selects the starting image; when it is absent, the preview opens at the first
            // image.
            val index = params["pos"]?.toInt() ?: 0
            val resources = java.util.ArrayList<FishFarmAlbumModel>()
            for (src in imageUrls) {
                // Each source is used as both the thumbnail and the full-size URL.
                val model = FishFarmAlbumModel()
                model.url = src
                model.url_big = src
                resources.add(model)
            }
            val intent = Intent(this, AlbumPreviewActivity::class.java)
            intent.putExtra("currentIndex", index)
            intent.putExtra("listAlbumModel", resources)
            intent.putExtra("showSaveBtn", true)
            startActivity(intent)
            return true
        }
        if (url.contains("praisePrefix")) {
            LogUtils.d("praiseClick", view.toString())
            // Same like flow as the native praise button, but without the fast-click check.
            if (!CommonUtils.checkLogin(this) || praiseBtn.isPressed) {
                return true
            }
            praiseBtn.startPress()
            val praiseEvent = PraiseEvent()
            praiseEvent.position = 0
            praiseEvent.threadId = commentId
            EventBus.getDefault().post(praiseEvent)
            praiseBtn.isPressed
            likeComment()
            return true
        }
        if (url.contains("addComment")) {
            if (!CommonUtils.checkLogin(this)) {
                return true
            }
            val data = Bundle()
            data.putString("content_hint", "回复 @楼主")
            showCommentDialog(data)
            return true
        }
        if (url.contains("commentDing")) {
            var replyId: String? = params["reply_id"]
            if (replyId == null) replyId = ""
            //防止重复点赞
            if (TextUtils.isEmpty(replyId)) return true
            if (likedIds.contains(replyId)) return true
            likedIds.add(replyId)
            val draftJson = GsonUtils.getGson().toJson(likedIds)
            CommonUtils.saveString(draftKeyPrefix, draftJson)
            // A digits-only id goes into the call as a bare number; any other id becomes a quoted
            // JSON string so the script stays valid. "123" gives DY.commentPraise(123); "a1" gives
            // DY.commentPraise("a1").
            val replyIdArg = if (replyId.all { it in '0'..'9' }) replyId else JsonPrimitive(replyId).toString()
            evaluateJs("DY.commentPraise($replyIdArg)")

            // This request is not bound to the activity lifecycle; its result goes to
            // HttpResultObserver 13.
            val request = ApiRequest.forModule("/app/thread/upPost")
            request.method = 1
            request.putParam("reply_id", replyId)
            request.putParam("tid", commentId)
            request.fetchData()
                .subscribe(HttpResultObserver(13))
            return true
        }
        if (url.contains("dormelix123://relation")) {
            if (!CommonUtils.checkLogin(this)) {
                return true
            }
            val data = HashMap<String, String>()
            // follow_uid is added only when relationData has a non-null user_id.
            val userId = relationData?.get("user_id")
            if (userId != null && userId !is JsonNull) {
                data["follow_uid"] = relationData!!["user_id"].asString
            }
            val type = params["status"]
            val api = if ("1" == type) "/app/relation/follow" else "/app/relation/unfollow"
            // Status "1" follows at once; any other status first asks for confirmation in a bottom
            // menu whose listener receives the unfollow endpoint and parameters.
            if ("1" == type) {
                val request = ApiRequest.forModule(api)
                request.putParams(data)
                request.method = 1
                request.fetchData()
                    .subscribe(GoodsEvalDetailCallback(this, 0))
                return true
            }
            BottomMenu.build()
                .setMenuList(listOf("取消关注", "取消"))
                .setOnMenuItemClickListener(ReportMenuListener(this, api, data, 0))
                .show()
            return true
        }

        if (url.startsWith("dormelix123://getPage?")) {
            // A missing page counts as "0". A value that is not a number is caught, which keeps
            // the earlier pageNumber, and then nothing is loaded.
            val page = params["page"] ?: "0"
            pageFromGetPage = false
            if (TextUtils.isEmpty(page)) pageNumber = 0
            try {
                pageNumber = page.toInt()
                if (pageNumber > 0) {
                    loadCommentPage()
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            return true
        }
        if (url.startsWith("dormelix123://showPage?")) {
            val page = params["page"] ?: "0"
            LogUtils.e("showPage = $page")
            // page is one-based: "2" sets selectedPage to 1 and shows pageTitles[1].
            showingFirstPage = "1" == page
            selectedPage = page.toInt() - 1
            // An index outside the built titles, such as -1 from a page of "0", leaves the title
            // bar unchanged.
            if (selectedPage >= 0 && selectedPage < pageTitles.size) {
                selectPage(selectedPage)
            }
            return true
        }
        if (url.contains("dormelix123://more_function?")) {
            // Looks up the reply for the menu of reply, copy and report; the listener is given the
            // raw id.
            val id = params["reply_id"]
            this.replyTarget = null
            for (i in 0 until replies.size()) {
                val reply = replies.get(i).asJsonObject
                if (id == reply["reply_id"].asString) {
                    replyTarget = reply
                    break
                }
            }
            BottomMenu.build()
                .setMenuList(listOf("回复", "复制", "举报"))
                .setOnMenuItemClickListener(com.kongzue.dialogx.util.views.a_2(3, this, id))
                .show()
            return true
        }
        if (url.startsWith("dormelix123://js-commentsListCoordinates")) {
            //评论列表顶部y坐标重设
            val yString = params["y"]
            if (yString != null) {
                // A missing y keeps the previous value.
                scrollY = yString.toFloat()
            }
            return true
        }

        if (url.startsWith("dormelix123://js-callSelectNum")) {
            //显示评论页码
            showPageMenu()
            return true
        }
        return true
    }

    /**
     * Resets paging and sets needsReload so the next onPageFinished fetches data. Clearing history
     * first stops back navigation into earlier loads, and load errors are only logged.
     */
    fun reloadWebView() {
        selectedPage = 0
        showingFirstPage = true
        needsReload = true
        try {
            webView?.clearHistory()
            webView?.loadUrl("file://$htmlPath")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun evaluateJs(code: String) {
        // Adds the "javascript:" prefix and ignores the result; nothing runs while webView is
        // null.
        webView?.evaluateJavascript("javascript:$code", null)
    }

    fun showCommentDialog(data: Bundle) {
        // Prefills the dialog with the saved draft, or "" when none exists; setting the sender to
        // this routes the submitted text to sendComment.
        data.putString("content", getPreferences(MODE_PRIVATE).getString("comment", ""))

        val dialog = CommentDialogFragment.newInstance(data)
        dialog.mCommentSender = this
        dialog.activity = this
        dialog.show(supportFragmentManager, dialog.javaClass.name)
    }

    /**
     * Sends the like, then at once calls DY.praiseAdd with the current user's id, avatar and name
     * as a JSON object, so the page shows the like without waiting for the response.
     */
    fun likeComment() {
        val request = ApiRequest.forModule("/appv3/goods/commentlike")
        request.method = 1
        request.putParam("comment_id", commentId)
        request.fetchData()
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribe(HttpResultObserver(12))

        val count = JsonObject()
        count.addProperty("userid", UserInfoHelper.getUser().user_id)
        count.addProperty("avatar", UserInfoHelper.getUser().avatar)
        count.addProperty("username", UserInfoHelper.getUser().username)
        evaluateJs("DY.praiseAdd(${count})")
    }

    /**
     * Requests the comment list page held in pageNumber and passes it to GoodsEvalDetailCallback
     * tagged 2 on the main thread.
     */
    fun loadCommentPage() {
        val request = ApiRequest.forModule("/app/reply/goodscommentindex")
        request.putParam("comment_id", commentId)
        request.putParam("page", pageNumber.toString() + "")
        request.method = 1
        request.createObservable()
            .map(HttpResultMapper(0))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .compose(NavigationUtil.bindLifecycle<Any>(this))
            .subscribe(GoodsEvalDetailCallback(this, 2, false))
    }

    /**
     * Registered as "JDY". loadComments ignores postNum and reloads the current pageNumber. It is
     * called on a WebView thread, and the request's observeOn brings the result back to the main
     * thread.
     */
    inner class CommentJsInterface() : BaseWebViewJsInterfaceCallback(this@GoodsEvalDetailActivity, this@GoodsEvalDetailActivity.webView), Serializable {
        @JavascriptInterface
        fun loadComments(postNum: String) {
            loadCommentPage()
        }
    }
}
