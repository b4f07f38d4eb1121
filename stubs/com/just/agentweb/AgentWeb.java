// Stand-in for AgentWeb (com.just.agentweb:agentweb), which the registry does not serve:
// puts a platform WebView (given, taken from an IWebLayout, or new) into a parent view with an optional
// progress indicator, applies the settings and clients, loads the page, and hands out its URL loader,
// JavaScript bridge, lifecycle and back navigation.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

public final class AgentWeb {

    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frame;
    private final BaseIndicatorView indicator;
    private final SecurityType securityType;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Progress is polled from the WebView every 100 ms while a page loads. AgentWeb itself takes
     * progress from the callbacks of its own chrome client. Here the caller's chrome client is
     * installed as it is and plays no part in the progress shown.
     */
    private final Runnable progressPoll = new Runnable() {
        @Override
        public void run() {
            if (indicator == null) {
                return;
            }
            int progress = webView.getProgress();
            indicator.setProgress(progress);
            if (progress >= 100) {
                indicator.hide();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    private AgentWeb(CommonBuilder b) {
        activity = b.activity;
        securityType = b.securityType;
        ViewGroup content;
        if (b.webLayout != null) {
            webView = b.webLayout.getWebView();
            content = b.webLayout.getLayout();
        } else {
            webView = b.webView != null ? b.webView : new AgentWebView(activity);
            content = webView;
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        frame = new FrameLayout(activity);
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = b.indicator;
        if (indicator != null) {
            frame.addView(indicator, indicator.offerLayoutParams());
            indicator.hide();
        }
        if (b.parent != null) {
            if (b.layoutParams != null) {
                b.parent.addView(frame, b.layoutParams);
            } else {
                b.parent.addView(frame);
            }
        }
        // A WebViewClient given to the builder replaces DefaultWebClient outright in this stub, so
        // the open-other-page setting then has no effect. AgentWeb instead keeps its
        // DefaultWebClient and wraps the given client inside it.
        webView.setWebViewClient(b.webViewClient != null ? b.webViewClient : new DefaultWebClient(activity, b.openWays));
        if (b.webChromeClient != null) {
            webView.setWebChromeClient(b.webChromeClient);
        }
        b.settings.toSetting(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                handler.removeCallbacks(progressPoll);
                if (frame.getParent() instanceof ViewGroup) {
                    ((ViewGroup) frame.getParent()).removeView(frame);
                }
                webView.stopLoading();
                webView.destroy();
            }
        };
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                if (url == null) {
                    return;
                }
                webView.loadUrl(url);
                showIndicator();
            }

            @Override
            public void reload() {
                webView.reload();
                showIndicator();
            }

            @Override
            public void stopLoading() {
                webView.stopLoading();
            }

            @Override
            public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
                webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            }
        };
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                if (securityType == SecurityType.STRICT_CHECK && !hasJavascriptInterface(object)) {
                    Log.w("AgentWeb", "not added, no @JavascriptInterface method: " + name);
                    return this;
                }
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return js -> {
            String script = js.startsWith("javascript:") ? js.substring("javascript:".length()) : js;
            webView.evaluateJavascript(script, null);
        };
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        // Only the page history counts here. AgentWeb's back() first leaves a full-screen video,
        // if one is showing, before it goes back in the history.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    private void showIndicator() {
        if (indicator != null) {
            indicator.show();
            handler.removeCallbacks(progressPoll);
            handler.post(progressPoll);
        }
    }

    private static boolean hasJavascriptInterface(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface IUrlLoader {
        void loadUrl(String url);

        void reload();

        void stopLoading();

        void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    public interface JsAccessEntrace {
        void callJs(String js);
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder b = new CommonBuilder(activity);
            b.parent = parent;
            b.layoutParams = layoutParams;
            return new IndicatorBuilder(b);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder b;

        IndicatorBuilder(CommonBuilder b) {
            this.b = b;
        }

        public CommonBuilder useDefaultIndicator() {
            return useDefaultIndicator(Color.parseColor("#1aad19"), 3);
        }

        /** A bar of this colour and height (dp) along the top that grows with the progress. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            b.indicator = new LineIndicator(b.activity, color, heightDp);
            return b;
        }

        public CommonBuilder setCustomIndicator(BaseIndicatorView indicator) {
            b.indicator = indicator;
            return b;
        }

        public CommonBuilder closeIndicator() {
            return b;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        BaseIndicatorView indicator;
        WebChromeClient webChromeClient;
        WebViewClient webViewClient;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        IWebLayout webLayout;
        WebView webView;
        DefaultWebClient.OpenOtherPageWays openWays = DefaultWebClient.OpenOtherPageWays.ASK;
        IAgentWebSettings settings = new AgentWebSettingsImpl();

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public CommonBuilder setWebLayout(IWebLayout layout) {
            webLayout = layout;
            return this;
        }

        public CommonBuilder setWebView(WebView view) {
            webView = view;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openWays = ways;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** Built AgentWeb waiting for its first page. */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Does nothing in this stub, because the constructor has already applied the clients and
         * settings. In AgentWeb, ready() is where that setup runs, and go() calls it first if it
         * has not run yet.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.getUrlLoader().loadUrl(url);
            return agentWeb;
        }
    }

    private static final class LineIndicator extends BaseIndicatorView {
        private final Paint paint = new Paint();
        private final int height;
        private int progress;

        LineIndicator(Activity activity, int color, int heightDp) {
            super(activity);
            paint.setColor(color);
            height = Math.round(heightDp * activity.getResources().getDisplayMetrics().density);
            setWillNotDraw(false);
        }

        @Override
        public void setProgress(int progress) {
            this.progress = progress;
            invalidate();
        }

        @Override
        public FrameLayout.LayoutParams offerLayoutParams() {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        }
    }
}
