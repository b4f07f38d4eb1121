/*
 * Base for fragments that show a web page through AgentWeb. initViews first calls prepareView,
 * then builds AgentWeb into the layout and WebView the subclass returns, using this fragment's own
 * view and chrome clients. The pause, resume and destroy-view callbacks forward to AgentWeb's web
 * lifecycle.
 */
package app.video;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.quatenix.dormelix.common.AgentWebVierwIndicator;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.welrinix.ui.fragment.BaseDialogFragment;

public abstract class BaseWebFragment extends BaseDialogFragment {

    /**
     * Assigned only in initViews, and the lifecycle overrides dereference it, so initViews must
     * run before them.
     */
    public AgentWeb agentWeb;
    public FishWebViewClientUtil webClientUtil;

    /**
     * Created at construction with this fragment as host, so both clients exist before initViews
     * hands them to AgentWeb.
     */
    public final MultiModeWebViewClient webViewClient = new MultiModeWebViewClient(this, 0);
    public final AlertChromeClient webChromeClient = new AlertChromeClient(this);

    @Override
    public void onDestroyView() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Runs before the builder calls getParentLayout, getParentLayoutParams and getWebView, so
        // subclasses can set up those views here.
        prepareView();
        webClientUtil = FishWebViewClientUtil.getInstance(getActivity());
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(getParentLayout(), getParentLayoutParams())
                .setCustomIndicator(new AgentWebVierwIndicator(getActivity()))
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setWebView(getWebView())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .createAgentWeb()
                .ready()
                .go(null);
        // go(null) starts with no URL and loading is then stopped, so the view stays empty until a
        // subclass loads a page.
        agentWeb.getUrlLoader().stopLoading();
    }

    public void onUrlChanged(String url) {
    }

    public abstract void prepareView();

    public abstract WebView getWebView();

    public abstract FrameLayout getParentLayout();

    public abstract FrameLayout.LayoutParams getParentLayoutParams();
}
