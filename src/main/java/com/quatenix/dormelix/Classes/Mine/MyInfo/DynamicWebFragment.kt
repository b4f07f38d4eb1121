package com.quatenix.dormelix.Classes.Mine.MyInfo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.click.MultiListener
import com.just.agentweb.AgentWeb
import com.quatenix.common.webview.AgentWebDelegate
import com.quatenix.common.webview.SimpleAgentWebCallback
import com.quatenix.dormelix.Const.Const
import com.quatenix.dormelix.common.jscallback.BaseWebViewJsInterfaceCallback

/**
 * The "动态" tab of a user's space (UserInfoActivity, argument "user_id"): the user's feed as a web page in an
 * AgentWeb view inside a NestedScrollView. The page tells which page it shows through the
 * dormelix123://showPage?page=N link (as the post detail page does); scrolled to the bottom, MultiListener asks it
 * for the next one (DY.getNextPage()). WebResumeTask lays the page out again and resumes the web view on resume.
 */
class DynamicWebFragment : Fragment() {

    @JvmField
    var webView: WebView? = null

    @JvmField
    var agentWeb: AgentWeb? = null

    /** The page the web page last showed; 0 until it shows one. */
    var pageNumber = 0

    /** Set when the web page showed a page, cleared when the next one is asked for. */
    var pagePushed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scrollView = NestedScrollView(requireContext())
        val webParent = FrameLayout(requireContext())
        scrollView.addView(webParent, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        scrollView.setOnScrollChangeListener(MultiListener(this, 0))
        val userId = arguments?.getString("user_id") ?: ""
        agentWeb = AgentWebDelegate.newInstance(object : SimpleAgentWebCallback() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith("dormelix123://showPage?")) return false
                pageNumber = Uri.parse(url).getQueryParameter("page")?.toIntOrNull() ?: 0
                pagePushed = true
                return true
            }
        }).createAgentWebWithScrollWebView(
            requireActivity(), webParent,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
            Const.getUrl("h5/user/dynamic?user_id=" + Uri.encode(userId))
        )
        webView = agentWeb?.webCreator?.webView
        webView?.let { agentWeb?.jsInterfaceHolder?.addJavaObject("JDY", BaseWebViewJsInterfaceCallback(requireActivity(), it)) }
        return scrollView
    }

    override fun onResume() {
        super.onResume()
        webView?.post(WebResumeTask(this, 0))
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        agentWeb?.webLifeCycle?.onDestroy()
        super.onDestroyView()
    }
}
