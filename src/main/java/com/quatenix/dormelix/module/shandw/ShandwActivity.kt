/*
 * Shows a game center web page in a WebView inside the app's page shell. launch passes a JSON
 * string in the "target_val" extra. onPageViewCreated reads its "url" entry, executes a request
 * built from it and loads the address that comes back. The WebViewClient hands payment links to
 * outside apps, reloads https links with a Referer header, and after each page load copies the
 * title into the title bar and wires the close button to an exit prompt. Back presses step through
 * the WebView history before asking to exit, and the lifecycle callbacks are wrapped in page
 * tracing calls.
 */
package com.quatenix.dormelix.module.shandw

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.databinding.ShandwMainLayoutBinding
import com.quatenix.modulebase.http.HttpRequestBuilder
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger

class ShandwActivity : BaseV3Activity<ShandwMainLayoutBinding>() {

    /**
     * Sets the close label and debounces the close view, so rapid taps open only one exit dialog.
     */
    private fun setupTitleBar() {
        pageHolder?.delegate?.let {
            it.closeText = "退出"
            it.closeView?.let { closeView ->
                ClickUtils.applyGlobalDebouncing(closeView) {
                    showExitDialog()
                }
            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A missing extra, bad JSON or a missing "url" key throws inside runCatching, which skips
        // onSuccess, so nothing loads and the back callback is never registered.
        runCatching {
            GsonUtils.fromJson<Map<String, String>>(
                intent.getStringExtra("target_val"),
                GsonUtils.getMapType(String::class.java, String::class.java)
            )["url"]!!
        }.onSuccess {
            // The WebView loads the string returned by execute on the built request, not the raw
            // url taken from the extra.
            val url = HttpRequestBuilder.get(it)
                .page(1)
                .build()
                .execute()!!
            val setting = viewBinding.webView.settings
            setting.javaScriptEnabled = true
            setting.setSupportZoom(true)
            setting.useWideViewPort = true
            setting.loadWithOverviewMode = true
            setting.defaultTextEncodingName = "utf-8"
            setting.loadsImagesAutomatically = true
            setting.cacheMode = WebSettings.LOAD_DEFAULT
            setting.domStorageEnabled = true
            setting.databaseEnabled = true
            setting.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            viewBinding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    pageHolder?.delegate?.title = view.title
                    // onPageFinished runs for every page. The title updates each time, but this
                    // check stops the close view from being set up again once it is visible.
                    if (pageHolder?.delegate?.closeView?.visibility == View.VISIBLE) {
                        return
                    }
                    setupTitleBar()
                }

                override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                    when {
                        // Payment links are checked before the https branch, so an https address
                        // that contains "alipay" goes to an outside app instead of being reloaded.
                        url.contains("weixin://wap/pay?") || url.contains("alipay") -> {
                            // 微信、支付宝支付交给外部应用处理
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            // If no app can handle the link, the exception is ignored and true is
                            // still returned, so the WebView does not load the link either.
                            try {
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                            return true
                        }
                        // https urls are reloaded with a Referer header, and true is returned so
                        // the WebView does not also continue the original load.
                        url.contains("https") -> {
                            // 添加手动添加Referer
                            val extraHeaders: MutableMap<String, String> = LinkedHashMap()
                            extraHeaders["Referer"] = "http://www.shandw.com"
                            viewBinding.webView.loadUrl(url, extraHeaders)
                            return true
                        }
                    }
                    // Any other url, such as a plain http link, keeps the WebView's default
                    // handling.
                    return super.shouldOverrideUrlLoading(webView, url)
                }
            }
            viewBinding.webView.loadUrl(url)
            // The callback is bound to this activity's lifecycle and enabled at once. When there
            // is no history left, it shows the exit dialog rather than closing the page.
            onBackPressedDispatcher.addCallback(this, true) {
                if (viewBinding.webView.canGoBack()) {
                    viewBinding.webView.goBack()
                } else {
                    showExitDialog()
                }
            }
        }


    }

    private fun showExitDialog() {
        AlertDialog.Builder(this)
            .setMessage("是否要退出游戏中心?")
            .setPositiveButton("确定") { _, _ ->
                finish()
            }.setNegativeButton("取消", null)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each begin and end pair surrounds the super call, so each traced span covers only the
        // framework's own work for that callback.
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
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

    companion object {
        fun launch(targetVal: String) {
            // The top activity serves as the context, so callers need no context of their own, and
            // the page starts from whatever activity is in front.
            val topActivity = ActivityUtils.getTopActivity()
            val intent = Intent(topActivity, ShandwActivity::class.java)
            intent.putExtra("target_val", targetVal)
            topActivity.startActivity(intent)
        }
    }
}
