/*
 * Shows server-fetched HTML pages in a WebView. onCreate reads the "url" and "title" extras and
 * wires the views, then every onResume and pageReload calls loadUrl. loadUrl rebuilds the address
 * through ApiRequest, downloads it in a coroutine, copies its Set-Cookie headers into the WebView
 * cookie store and loads the body as HTML. The WebView client reports page events back through the
 * listener overrides, which switch the MultiStateView status. Links go through
 * shouldOverrideUrlLoading, which can open a CommentFragment whose sendComment posts the reply.
 * The system-message page also gets a clear action behind a confirm dialog.
 */
package com.quatenix.dormelix.Classes.Html5

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.quatenix.dormelix.Classes.Html5.X5WebClient as Html5WebViewClient
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.net.api.ApiRequest
import app.net.api.ProgressSubscriber
import com.drake.net.Get
import com.efs.sdk.launch.LaunchManager
import com.kennyc.view.MultiStateView
import com.quatenix.common.util.CommonUtils
import com.quatenix.common.util.IntentUtil
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback
import com.quatenix.dormelix.common.util.FishWebViewClientUtil
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.NetRequests
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity
import com.umeng.pagesdk.PageManger
import app.comment.CommentFragment
import app.comment.CommentSender
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import mainthread.MainScheduler
import okhttp3.Response
import schedulers.IoScheduler
import app.download.NavigationUtil
import utils.AppUtils
import utils.LogUtils
import utils.ToastUtils

class Html5ContentAct : ProjectNoTitleBarFragmentActivity(), Html5WebViewClient.Html5WebViewClientListener,
    View.OnClickListener, CommentSender {
    /**
     * Created without a looper argument, so it posts to the thread that built the activity;
     * onDestroy empties it before the WebView is destroyed so a pending delayed script call cannot
     * reach a destroyed view.
     */
    var postHandle: Handler = Handler()
    private var mWebView: WebView? = null
    private var mTitleText: TextView? = null
    private var mLeftImg: ImageView? = null
    private var mRightImg: ImageView? = null

    /**
     * Set from the "url" extra in onCreate before initViews, which dereferences it with !!, so the
     * activity must be started with that extra.
     */
    private var mUrl: String? = null
    private var mTitle: String? = null
    private var webViewClient: Html5WebViewClient? = null
    var multiStateView: MultiStateView? = null

    /**
     * Sends the delete request on the IO scheduler, handles the result on the main thread, and
     * binds the subscription to this activity's lifecycle so it is dropped once the activity ends.
     */
    private fun clearSysMsg() {
        val params = HashMap<String, String>()
        params["param"] = "123"

        val apiRequest = ApiRequest.forModule("app/user/delSystemMessage")
        apiRequest.putParams(params)
        apiRequest.createObservable()
            .subscribeOn(IoScheduler.io)
            .observeOn(MainScheduler.mainThread())
            .compose(NavigationUtil.bindToLifecycle<HttpResult>(this))
            .subscribe(object : ProgressSubscriber<HttpResult>() {
                override fun _onError(message: String) {
                    ToastUtils.showShort(message)
                }

                override fun _onNext(httpResult: HttpResult) {
                    // Only a positive code counts as success and reloads the list; zero or a
                    // negative code leaves the page as it is and shows the failure toast.
                    if (httpResult.code > 0) {
                        pageReload()
                    } else {
                        ToastUtils.showShort("清除失败")
                    }
                }
            })
    }

    /**
     * Depends on mUrl and mTitle already being read, so it must run after the extras are copied in
     * onCreate.
     */
    private fun initViews() {
        multiStateView = findViewById(R.id.multiStateView)
        multiStateView?.apply {
            // 重新加载按钮
            val retryView = this.getView(1)
            retryView?.setOnClickListener { pageReload() }
            // 第一次加载隐藏
            val contentView = this.getView(0)
            contentView!!.visibility = View.INVISIBLE

            mWebView = this@Html5ContentAct.findViewById<WebView>(R.id.webview)
            mWebView!!.settings.allowFileAccess = true

            // The client gets both the WebView and this activity as listener, so page start,
            // finish, error and URL events come back through the overrides below.
            this@Html5ContentAct.webViewClient =
                Html5WebViewClient(this@Html5ContentAct, mWebView, this@Html5ContentAct)
            mWebView!!.webViewClient = this@Html5ContentAct.webViewClient!!

            // Page scripts reach this callback object through the global name "JDY".
            mWebView!!.addJavascriptInterface(
                BaseWebViewJsInterfaceCallback(this@Html5ContentAct, mWebView),
                "JDY"
            )
            mTitleText = this@Html5ContentAct.findViewById<TextView>(R.id.normal_header_title)
            if (!TextUtils.isEmpty(mTitle)) {
                mTitleText!!.text = mTitle
            }
            mLeftImg = this@Html5ContentAct.findViewById(R.id.back_btn_img)
            mRightImg = this@Html5ContentAct.findViewById(R.id.right_btn_1)
            mLeftImg!!.setOnClickListener(this@Html5ContentAct)
            mRightImg!!.visibility = View.GONE

            // A substring check, so the clear action appears for any URL containing this path,
            // with or without a host or extra query parameters.
            if (mUrl!!.contains("h5/message/lists?type=system")) {
                this@Html5ContentAct.setRight_btn_text_bg("清除")
                this@Html5ContentAct.right_btn_text
                    .setOnClickListener { onRightTextClick(it) }
            }

            // An exact comparison with the relative path, so a full URL with a host or a query
            // string keeps the divider.
            if (ALL_SUBJECTS_URL == mUrl) {
                this@Html5ContentAct.findViewById<View>(R.id.titlebar_divider_line).visibility = View.GONE
            }
        }
    }

    private fun replaceImagePath(content: String): String {
        return CommonUtils.replaceImagePath(content)
    }

    fun exit() {
        finish()
    }

    override fun getContentView(): Int = R.layout.activity_html5_content

    /**
     * For example, "DY.lzLoad();" becomes "javascript:DY.lzLoad();", which runs in the page
     * currently loaded.
     */
    fun loadJavaScript(method: String) {
        try {
            mWebView?.loadUrl("javascript:$method")
        } catch (e: Exception) {
            LogUtils.logError(Html5ContentAct::class.java.name, e)
        }
    }

    /**
     * The query string is parsed into params and handed to the request separately, while the path,
     * with the two host prefixes removed, goes to forModule. The final request URL is then taken
     * from buildRequest. A null url throws at the !! below.
     */
    fun loadUrl(url: String?) {
        val params = com.quatenix.common.util.CommTool.parseQueryParams(url)
        val absUrl: String = com.google.common.util.concurrent.UiHelper.urlWithoutQuery(url!!)
            .replace(Regex("https://api.site-b.example"), "")

        val apiRequest = ApiRequest.forModule(absUrl.replace(Regex("https://api.site-a.example"), ""))
        apiRequest.method = 1
        apiRequest.putParams(params)
        val requstUrl = apiRequest.buildRequest().url

        lifecycleScope.launch {

            // Network and body-reading failures both end in onFailure, which sets status 1 instead
            // of ending the coroutine with an exception.
            val resultCatching = runCatching {
                val response = Get<Response>(requstUrl).await()
                // string() blocks while it reads, so it runs on the IO dispatcher. A missing body
                // becomes an empty string, so the WebView shows an empty page.
                response to withContext(Dispatchers.IO) { response.body?.string() ?: "" }
            }

            resultCatching.onSuccess { (response, body) ->
                val cookies: List<String> = response.headers("Set-Cookie")
                Html5ContentAct.synCookies(AppUtils.getApp(), cookies)
                mWebView?.loadDataWithBaseURL(
                    "",
                    body,
                    "text/html",
                    "utf-8",
                    ""
                )
            }.onFailure {
                it.printStackTrace()
                setPageStatus(1)
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.back_btn_img) {
            exit()
        }
    }

    /**
     * The begin and end trace calls wrap both super.onCreate and initViews, so the traced span
     * covers view setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        this.mUrl = intent.getStringExtra("url")
        this.mTitle = intent.getStringExtra("title")
        initViews()

        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    /**
     * Pending posts are removed first, and the WebView is destroyed only after super.onDestroy.
     */
    override fun onDestroy() {
        postHandle.removeCallbacksAndMessages(null)
        super.onDestroy()
        if (mWebView != null) {
            mWebView!!.destroy()
        }
    }

    override fun onHtml5WebViewEnableGoBack(enable: Boolean) {
    }

    override fun onHtml5WebViewEnableGoForward(enable: Boolean) {
    }

    override fun onHtml5WebViewEnableRefresh(enable: Boolean) {
    }

    /**
     * Only the start of a refresh changes the status; false is ignored, and onPageFinished or
     * onReceivedError set the status afterwards.
     */
    override fun onHtml5WebViewIsRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            setPageStatus(3)
        }
    }

    /**
     * Returning false leaves every URL change to the WebView client.
     */
    override fun onHtml5WebViewUrlChanged(url: String): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String, isError: Boolean) {
        // The error case is left to onReceivedError. After a clean finish the page script is
        // called 500 ms later through postHandle.
        if (!isError) {
            setPageStatus(0)
            postHandle.postDelayed({ loadJavaScript("DY.lzLoad();") }, 500L)
        }
    }

    override fun onPageStarted() {
        setPageStatus(3)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onReceivedError() {
        setPageStatus(1)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    /**
     * The page and its cookies are fetched again on every resume, including the first one after
     * onCreate. A null mUrl is passed on as an empty string.
     */
    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        if (mWebView != null) {
            loadUrl(mUrl ?: "")
        }
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }

    override fun onRightTextClick(view: View) {
        val builder = AlertDialog.Builder(
            this
        )

        builder.setMessage("确认清空系统消息?")
        // The cast chooses the listener overload; with a null listener the button only closes the
        // dialog.
        builder.setNegativeButton("取消", null as DialogInterface.OnClickListener?)
        builder.setPositiveButton("确定", DialogClickListener(this, 0))
        builder.create().show()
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

    /**
     * Used by the retry view and after a successful clear. It sets the same status as
     * onPageStarted before refetching.
     */
    override fun pageReload() {
        setPageStatus(3)
        loadUrl(mUrl)
    }

    /**
     * tid and reply_id come from the bundle that shouldOverrideUrlLoading builds; if either is
     * empty nothing is sent. The result only shows the server message and does not reload the
     * page.
     */
    override fun sendComment(commentStr: String, bundle: Bundle) {
        if (TextUtils.isEmpty(bundle.getString("tid"))
            || TextUtils.isEmpty(bundle.getString("reply_id"))
        ) {
            ToastUtils.showShort("Arguments Error")
            return
        }
        val params = HashMap<String, String?>()
        params["thread_id"] = bundle.getString("tid")
        params["content"] = commentStr
        params["reply_id"] = bundle.getString("reply_id")

        val apiRequest = ApiRequest.forModule("/app/thread/addPostV20")
        apiRequest.putParams(params)
        apiRequest.method = 2
        apiRequest.createObservable()
            .subscribeOn(IoScheduler.io)
            .observeOn(MainScheduler.mainThread())
            .subscribeWith(object : ProgressSubscriber<HttpResult>(this) {
                override fun _onError(message: String) {
                    ToastUtils.showShort(message)
                }

                override fun _onNext(httpResult: HttpResult) {
                    if (!TextUtils.isEmpty(httpResult.message)) {
                        ToastUtils.showShort(httpResult.message)
                    }
                }
            })
    }

    /**
     * Every path returns true, so the WebView never follows a link on its own. Links are acted on
     * only by the shared util or by the reply branch below.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val handle: Boolean = FishWebViewClientUtil.getInstance(this)
            .shouldOverrideUrlLoading(view, url)
        if (handle) {
            return handle
        }
        if (url.contains("siteapp://")) {
            val params = com.quatenix.common.util.CommTool.parseQueryParams(url)
            // When the user is not logged in, the link is consumed without any action.
            if (url.contains("messagecenterreply") && CommonUtils.checkLogin(this)) {
                val tid = params["tid"]
                val reply_id = params["reply_id"]
                if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(reply_id)) {
                    ToastUtils.showShort("Arguments Error")
                } else {
                    val args = Bundle()
                    args.putString("tid", tid)
                    args.putString("reply_id", reply_id)
                    val commentFragment = CommentFragment.newInstance(args)
                    commentFragment.mCommentSender = this
                    val fm = supportFragmentManager
                    val ft = fm.beginTransaction()
                    // Added on the back stack so Back removes the comment fragment first.
                    // commitAllowingStateLoss does not throw after onSaveInstanceState, but the
                    // transaction may then be lost on restore.
                    ft.add(
                        R.id.common_fragment_content,
                        commentFragment,
                        commentFragment.javaClass.name
                    )
                    ft.addToBackStack(null)
                    ft.commitAllowingStateLoss()
                    return true
                }
            }
        }
        return true
    }

    companion object {
        /**
         * Compared exactly with mUrl in initViews to hide the title-bar divider.
         */
        const val ALL_SUBJECTS_URL: String = "h5/thread/subjects"

        /** The confirm button of the clear-system-messages dialog (Html5.DialogClickListener kind 0). */
        @JvmStatic
        fun onConfirmClearMessages(activity: Html5ContentAct, dialog: DialogInterface, which: Int) {
            activity.clearSysMsg()
        }

        @JvmStatic
        fun newInstance(context: Context, url: String?, title: String?) {
            val intent = Intent()
            intent.setClass(context, Html5ContentAct::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            IntentUtil.startActivity(context, intent)
        }

        @JvmStatic
        fun synCookies(context: Context, headers: List<String>) {
            CookieSyncManager.createInstance(context)
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.removeSessionCookie()
            for (cookie in headers) {
                val host: String = if (NetRequests.isOnline) {
                    ".site-a.example"
                } else {
                    ".site-c.example"
                }
                cookieManager.setCookie(host, cookie)
            }
            CookieSyncManager.getInstance().sync()
        }
    }
}
