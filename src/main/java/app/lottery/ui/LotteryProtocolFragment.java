/*
 * Dialog fragment that shows the lottery usage protocol in a WebView and reports a tap on its ok
 * button to the assigned AgreeListener. onCreate builds the page URL, initViews configures the
 * WebView and loads the page, and onClick forwards only clicks on rtv_ok.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.video.MultiModeWebViewClient;

import com.quatenix.common.webview.CustomAgentWebSetting;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.ApiHost;
import com.welrinix.ui.fragment.BaseDialogFragment;

import s.NameUtils;

public class LotteryProtocolFragment extends BaseDialogFragment implements View.OnClickListener {

    public AgreeListener agreeListener;

    public LotteryProtocolFragment() {
    }

    @Override
    public final void onClick(View v) {
        // With no listener assigned, every click is ignored, and this method does not dismiss the
        // dialog in either case.
        if (agreeListener == null) return;
        if (v.getId() == R.id.rtv_ok) {
            agreeListener.onClickAgree();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.lotter_use_protocol;
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.rtv_ok).setOnClickListener(this);
        ProgressBar pro = (ProgressBar) view.findViewById(R.id.protocol_pro);
        WebView webView = (WebView) view.findViewById(R.id.webView);

        CustomAgentWebSetting webSetting = new CustomAgentWebSetting();
        webSetting.toSetting(webView);
        webView.setWebViewClient(new MultiModeWebViewClient(pro, 2));
        // protocolUrl is assigned in onCreate, so the page depends on onCreate having run before
        // initViews.
        webView.loadUrl(protocolUrl);
    }

    public String protocolUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        protocolUrl = NameUtils.concat(ApiHost.of("https://api.app.example"), "/html/about/lotteryPrompt");
    }
}
