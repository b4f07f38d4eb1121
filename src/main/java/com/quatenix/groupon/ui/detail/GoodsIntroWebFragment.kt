/*
 * Shows a group-buy goods introduction page inside an AgentWeb view. onPageViewCreated reads
 * goodsId and builds introUrl, and loadData later either creates the web view around that URL or
 * reloads it in the existing one. Pause, resume and destroy are forwarded to the web view's
 * lifecycle so it follows the fragment.
 */
package com.quatenix.groupon.ui.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.binding.ActivityWebviewBinding

import com.ixvatec.scaffold.stateview.ViewState
import app.net.api.ApiRequest

import com.just.agentweb.AgentWeb
import com.quatenix.common.webview.AgentWebDelegate
import com.quatenix.dormelix.common.util.FishWebViewClientUtil
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.StateLayoutManager

class GoodsIntroWebFragment : BaseV3Fragment<ActivityWebviewBinding>() {
    var agentWeb: AgentWeb? = null
    var goodsId: String? = null
    var webViewClientUtil: FishWebViewClientUtil? = null
    var introUrl: String? = null

    override fun loadData() {
        val url = introUrl
        // loadData does nothing until onPageViewCreated has set both the client util and the URL;
        // a missing goodsId leaves them null, so the error state stays shown.
        if (webViewClientUtil == null || url.isNullOrEmpty()) {
            return
        }
        val web = agentWeb
        // The first load creates the web view filling the frame; later loads reuse it and only
        // reload the URL.
        if (web == null) {
            agentWeb = AgentWebDelegate.newInstance(GroupOnWebViewCallback(this, 0)).createAgentWeb(
                this,
                webViewClientUtil!!,
                (binding!! as ActivityWebviewBinding).frame,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
                url
            )
        } else {
            web.getUrlLoader()?.loadUrl(url)
        }
        agentWeb?.getWebLifeCycle()?.onResume()
    }

    override fun onCreateAppBarView(): View? {
        return null
    }

    override fun onDestroyView() {
        // Destroying and clearing agentWeb means a recreated view gets a new instance on the next
        // loadData.
        agentWeb?.getWebLifeCycle()?.onDestroy()
        agentWeb = null
        super.onDestroyView()
    }

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        goodsId = requireArguments().getString("goodsId")
        if (goodsId.isNullOrEmpty()) {
            if (multiStateView != null) {
                (multiStateView as StateLayoutManager).showState(ViewState.ERROR)
            }
            return
        }
        webViewClientUtil = FishWebViewClientUtil.getInstance(requireActivity())
        val apiRequest = ApiRequest.forModule("/html/groupon/goodsIntro")
        apiRequest.putParam("goods_id", goodsId)
        // platform and method are set before buildRequest; only the built URL is kept, and nothing
        // here executes the request.
        apiRequest.platform = 2
        apiRequest.method = 1
        introUrl = apiRequest.buildRequest().url
    }

    override fun onPause() {
        agentWeb?.getWebLifeCycle()?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.getWebLifeCycle()?.onResume()
        super.onResume()
    }
}
