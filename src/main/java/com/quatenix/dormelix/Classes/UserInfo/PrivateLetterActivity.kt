/*
 * Sets up a private-letter screen for the user named by the "to_uid" extra. onPageViewCreated
 * checks that id, adds a debounced settings icon to the app bar, builds an AgentWeb view inside
 * binding.webViewLayout and exposes a JavaScript bridge to the page. loadData separately starts
 * PrivateLetterHistoryLoader through ApiRequestHelper on Dispatchers.IO. The resume, pause and
 * destroy hooks forward to the web view's lifecycle. Most hooks also bracket their super call with
 * LaunchManager or PageManger tracing calls.
 */
package com.quatenix.dormelix.Classes.UserInfo

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.efs.sdk.launch.LaunchManager
import com.just.agentweb.AgentWeb
import com.quatenix.common.webview.AgentWebDelegate
import com.quatenix.common.webview.SimpleAgentWebCallback
import com.quatenix.dormelix.R
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.analytics.MobclickAgent
import com.umeng.pagesdk.PageManger
import app.binding.PrivateLetterBinding
import app.layout2.ApiRequestHelper
import kotlinx.coroutines.Dispatchers
import utils.ToastUtils

/**
 * Hosts the private-letter page in an AgentWeb view. The screen closes at once when no "to_uid"
 * extra is present.
 */
class PrivateLetterActivity : BaseV3Activity<PrivateLetterBinding>() {
    /**
     * Set only in onPageViewCreated, after the "to_uid" check passes. Every lifecycle hook reaches
     * it through safe calls because it is null before that point, and it stays null when the
     * screen closes early.
     */
    var agentWeb: AgentWeb? = null

    /**
     * Read from the intent once, on first access; null when the extra is absent.
     */
    val userId: String? by lazy { intent.getStringExtra("to_uid") }

    override fun loadData() {
        ApiRequestHelper.launch(this, Dispatchers.IO, { PrivateLetterHistoryLoader(this@PrivateLetterActivity).load(this) }, 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }


    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }


    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        // The web view resumes before the base class resumes, and in onPause it pauses before the
        // base class pauses.
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
        LaunchManager.onTracePage(this, "page_onResume", false)
        PageManger.onTracePageEnd(this, "onResume", true)
    }


    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onDestroy() {
        // The base class is torn down first and the web view second. When onPageViewCreated
        // returned early, agentWeb is null and this step is skipped.
        super.onDestroy()
        agentWeb?.webLifeCycle?.onDestroy()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        // A null or empty "to_uid" closes the screen before any web view is created, so agentWeb
        // stays null for the lifecycle hooks.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showShort("用户异常")
            finish()
            return
        }
        MobclickAgent.onEvent(this, "message_letter")

        appBarView?.delegate?.setTitle("私信TA")
        // The second right icon of the app bar is shown with the settings drawable, and a
        // debounced tap routes to the letter settings for the same userId.
        appBarView?.delegate?.rightImageView2?.let {
            it.isVisible = true
            it.setImageResource(R.drawable.mine_ic_sz)
        }
        appBarView?.delegate?.rightImageView2?.let {
            ClickUtils.applySingleDebouncing(it) {
                RouteFactory2.private_letter_setting(this, userId).start()
            }
        }
        // The web view fills binding.webViewLayout with MATCH_PARENT in both directions.
        agentWeb = AgentWebDelegate.newInstance(SimpleAgentWebCallback())
                .createAgentWebWithScrollWebView(
                        this,
                        binding.webViewLayout,
                        FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        ),
                        null
                )
        // The non-null assertion holds because agentWeb was assigned just above. Page scripts
        // reach BaseWebViewJsInterfaceCallback under the name "JDY". The trailing webView
        // expression is only the discarded result of let.
        agentWeb!!.let {
            it.jsInterfaceHolder
                    .addJavaObject(
                            "JDY", BaseWebViewJsInterfaceCallback(
                            this,
                            it.webCreator.webView
                    )
                    )
            it.webCreator.webView
        }

        // Tapping the reply area opens the letter composer, which sends the letter.
        ClickUtils.applySingleDebouncing(binding.rllReply) {
            PrivateLetterClickListener(this, 1).invoke(it)
        }
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
