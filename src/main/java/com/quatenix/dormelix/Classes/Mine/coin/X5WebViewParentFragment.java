package com.quatenix.dormelix.Classes.Mine.coin;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.Html5.X5WebClient;
import com.quatenix.dormelix.Classes.Mine.coin.exchange.CoinExchangeFragment;
import com.quatenix.dormelix.Classes.Mine.coin.gift.GiftItem;
import com.quatenix.dormelix.Classes.comment.IComment;
import com.quatenix.dormelix.Classes.follow.UserFollowAct;
import com.quatenix.dormelix.Classes.search.SearchActivity;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.FishWebViewClientUtil;
import com.quatenix.modulebase.network.HttpResult;
import com.quatenix.modulebase.network.OAuthSigner;

import app.comment.CommentFragment;
import app.comment.CommentSender;
import app.net.api.ApiRequest;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.activity.ParentActivity;
import com.welrinix.ui.activity.ActivityBackListener;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.ui.support.ActBundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public abstract class X5WebViewParentFragment extends ProjectBaseFragment implements X5WebClient.Html5WebViewClientListener, IComment, CommentSender, ActivityBackListener {

  @Nullable
  @BindView(R.id.webview)
  public WebView mWebView;

  /**
   * Comes from the "url" argument; it is loaded on first display, reloaded on resume, and checked
   * for the video and invite paths to choose the title-bar buttons.
   */
  protected String url;
  /**
   * Optional nested options from "h5_bundle"; it also supplies the "giftItem" used by the
   * giftexchange link.
   */
  protected Bundle h5Bundle;

  /**
   * When true, addresses without "/html/" are signed through OAuthSigner instead of only getting
   * the platform parameters.
   */
  protected boolean xAuthEnabled = true;
  /**
   * Lets onResume reload the page, but only once pageLoaded is true.
   */
  protected boolean needRefresh = true;
  /**
   * When true, a back press first steps back through the WebView history.
   */
  protected boolean canGoBack = false;
  /**
   * True only after a page finishes without an error having been reported.
   */
  protected boolean pageLoaded;

  @Nullable
  @BindView(R.id.category_pro)
  ProgressBar progressBar;

  private String title;
  private boolean zoomEnabled;
  protected X5WebClient webClient;
  private boolean closeActivity;

  @Nullable
  @BindView(R.id.page_error_view_id)
  LinearLayout page_error_view_id;
  /**
   * Set by onReceivedError and cleared by setupHeaderAndLoad; onPageFinished reads it to choose
   * between the content and error states.
   */
  private boolean errorOccurred = false;

  private Animation fadeInAnimation;
  private boolean showAnimation = true;
  /**
   * Cleared by the first animated finish, so the fade-in runs at most once per fragment instance.
   */
  private boolean animationPending = true;
  View contentView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    url = getArguments().getString("url");
    title = getArguments().getString("title", " ");
    h5Bundle = getArguments().getBundle("h5_bundle");
    if (h5Bundle != null) {
      showAnimation = h5Bundle.getBoolean("key_h5_is_show_animation", showAnimation);
      boolean is_exit_up = h5Bundle.getBoolean("is_exit_up");
      needRefresh = h5Bundle.getBoolean("is_need_refresh", needRefresh);
      zoomEnabled = h5Bundle.getBoolean("is_enable_zoom_in", false);
      setIsUp(is_exit_up);
    }

    // Each top-level key uses the current field value as its default, so a top-level
    // "key_h5_is_show_animation" overrides the value read from h5Bundle. For example, false in
    // h5Bundle and true at the top level gives true, while an absent top-level key keeps false.
    showAnimation = getArguments().getBoolean("key_h5_is_show_animation", showAnimation);
    closeActivity = getArguments().getBoolean("is_close", closeActivity);
    xAuthEnabled = getArguments().getBoolean("KEY_H5_IS_ENABLE_XAUTH", xAuthEnabled);
    canGoBack = getArguments().getBoolean("key_h5_can_goback", canGoBack);
    setIsCloseActivity(closeActivity);


    // Fades from fully transparent to opaque over 800 ms; fillAfter keeps the final opacity after
    // the animation ends.
    fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
    fadeInAnimation.setFillAfter(true);
    fadeInAnimation.setDuration(800);
  }

  @Override
  protected void threadDataInited() {

    if (mWebView != null) {
      if (multiStateView != null) {
        multiStateView.setViewVisible(4);
      }
      webClient = new X5WebClient(getBaseActivity(), mWebView, this);
      mWebView.setWebViewClient(webClient);
      mWebView.getSettings().setBuiltInZoomControls(zoomEnabled);
      pageReload();

      //若是视频url，右上角则显示搜索按钮
      if (url != null && url.contains("/html/video/index")) {
        setRight_btn_1_bg(R.drawable.sys_search_bg);
      } else if (url != null && url.contains("h5/invite/index")) { //邀请有奖活动，添加规则按钮
        setRight_btn_text_bg("活动规则");
      }
    }
  }

  /**
   * Starts each load with errorOccurred cleared. The default title " " is not empty, so the header
   * shows unless the "title" argument is an explicit empty string.
   */
  private void setupHeaderAndLoad() {
    errorOccurred = false;
    if (mWebView != null) {
      if (!TextUtils.isEmpty(title)) {
        displayHeader(View.VISIBLE);
      } else {
        displayHeader(View.GONE);
      }
      //若是视频url，右上角则显示搜索按钮
      if (url.indexOf("html/video/index") != -1) {
        setRight_btn_1_bg(R.drawable.icon_search_normal);
      } else {
        displayRightBtn1(View.GONE);
      }
      loadUrlWithParams(url);
    }
  }

  @Override
  public void onRight1Click(View v) {
    super.onRight1Click(v);
    MobclickAgent.onEvent(ProjectApplication.mContext, "video_videoRetrieval_click");

    Intent intent = new Intent(getBaseActivity(), SearchActivity.class);
    intent.putExtra("tabIndex", 3);
    startActivity(intent);
    getBaseActivity().overrideLeftPendingTransition();
  }

  @Override
  public void onRightTextClick(View v) {
    super.onRightTextClick(v);
    if (url != null && url.contains("h5/invite/index")) { //邀请有奖，添加跳转到“活动规则”
      String rule_url = Const.buildAppUrl("html/about/inviteNewRule");
      Bundle bundle = new Bundle();
      bundle.putBoolean("key_h5_can_goback", true);
      Html5Activity.newInstance(getBaseActivity(), rule_url, " ", bundle);
      getBaseActivity().overrideLeftPendingTransition();
    }
  }

  //添加platform 、api_version、x_auth_sign参数
  public void loadUrlWithParams(final String loadUrl) {
    String urlWithParams;
    if (xAuthEnabled) {
      if (loadUrl.contains("/html/")) {
        if (loadUrl.contains("?")) {
          urlWithParams = loadUrl + "&platform=android&api_version=" + Const.apiVersion;
        } else {
          urlWithParams = loadUrl + "?platform=android&api_version=" + Const.apiVersion;
        }
      } else {
        urlWithParams = OAuthSigner.buildSignedUrl(loadUrl, ApiRequest.commonParams());
      }
    } else {
      if (loadUrl.contains("?")) {
        urlWithParams = loadUrl + "&platform=android&api_version=" + Const.apiVersion;
      } else {
        urlWithParams = loadUrl + "?platform=android&api_version=" + Const.apiVersion;
      }
    }

    if (mWebView != null && urlWithParams != null && loadUrl != null) {
      mWebView.loadUrl(urlWithParams);
    }
  }

  /**
   * These four listener callbacks do nothing here; subclasses may override them.
   */
  @Override
  public void onHtml5WebViewIsRefreshing(boolean isRefreshing) {

  }

  @Override
  public void onHtml5WebViewEnableRefresh(boolean flag) {

  }

  @Override
  public void onHtml5WebViewEnableGoBack(boolean isEnab) {

  }

  @Override
  public void onHtml5WebViewEnableGoForward(boolean isEnab) {

  }

  /**
   * With key_h5_can_goback, back steps through the page's history first; false tells the activity
   * that the back press is used.
   */
  @Override
  public boolean onActivityBack() {
    if (canGoBack && mWebView != null && mWebView.canGoBack()) {
      mWebView.goBack();
      return false;
    }
    return true;
  }

  /** The page handles no url change itself (X5WebClient's listener). */
  @Override
  public boolean onHtml5WebViewUrlChanged(String url) {
    return false;
  }

  @Override
  public void onPageStarted() {
  }

  @Override
  public void onPageFinished(WebView view, String url, boolean success) {
    if (mWebView != null) {
      if (!errorOccurred) {
        setPageStatus(MultiStateView.ViewState.CONTENT);
        if (multiStateView != null) {
          contentView = multiStateView.getView(MultiStateView.ViewState.CONTENT);
          // The first finish with animation on clears the flag and fades contentView in. Every
          // later finish makes it visible directly.
          if (animationPending && showAnimation) {
            animationPending = false;
            contentView.setVisibility(View.VISIBLE);
            contentView.startAnimation(fadeInAnimation);
          } else {
            contentView.setVisibility(View.VISIBLE);
          }
        }
        title = view.getTitle();
        if (!TextUtils.isEmpty(title)) {
          setCustomTitle(title);
        } else {
          displayHeader(View.GONE);
        }
        pageLoaded = true;
        mWebView.setVisibility(View.VISIBLE);

      } else {
        pageLoaded = false;
        setPageStatus(MultiStateView.ViewState.ERROR);
      }
      if (progressBar != null) {
        progressBar.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onReceivedError() {
    setPageStatus(MultiStateView.ViewState.ERROR);
    errorOccurred = true;

    if (page_error_view_id != null) {
      mWebView.setVisibility(View.INVISIBLE);
      page_error_view_id.setVisibility(View.VISIBLE);
      page_error_view_id.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          page_error_view_id.setVisibility(View.GONE);
          pageReload();
        }
      });
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean overrideLogic = FishWebViewClientUtil.getInstance(getActivity()).shouldOverrideUrlLoading(view, url);
    if (!overrideLogic) {
      if (url.contains("dormelix123://")) {
        Map<String, String> params = X5WebClient.getQueryParams(url);

        // The reply and single-score-rule links are matched with contains because they carry query
        // parameters; the others need an exact match, so any extra query string sends them to the
        // final false branch.
        if (url.contains("messagecenterreply")) { //回复
          // Returning true when not logged in keeps the WebView from loading the custom-scheme URL
          // itself.
          if (!CommonUtils.checkLogin(getActivity())) {
            return true;
          }
          String tid = params.get("tid");
          String reply_id = params.get("reply_id");

          if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(reply_id)) {
            ToastUtil.showToast(getActivity(), "Arguments Error");
            return true;
          }

          Bundle bundle = new Bundle();
          bundle.putString("tid", tid);
          bundle.putString("reply_id", reply_id);

          // The fragment gets this class as its CommentSender, so the reply typed there comes back
          // through sendComment. It is put on the back stack so back removes it, and
          // commitAllowingStateLoss lets the commit go through even after the activity has saved
          // its state.
          CommentFragment frag = CommentFragment.newInstance(bundle);
          frag.mCommentSender = this;
          getSupportFragmentManager().beginTransaction()
            .add(R.id.common_fragment_content, frag,
              frag.getClass().getName())
            .addToBackStack(null).commitAllowingStateLoss();

          return true;
        } else if (url.equals("dormelix123://privatemessage")) { //私信
          String message_url = Const.buildAppUrl("privatemessage/messages");
          Bundle bundle = new Bundle();
          bundle.putBoolean("key_h5_is_show_animation", false);
          Html5Activity.newInstance(getActivity(), message_url, "我的私信", bundle);
          getBaseActivity().overrideLeftPendingTransition();
          return true;
        } else if (url.equals("dormelix123://myfans")) {//粉丝
          Intent intent = new Intent();
          intent.setClass(getActivity(), UserFollowAct.class);
          intent.putExtra("user_follow_is_fan", true);
          intent.putExtra("user_id", UserInfoHelper.getUser().getUser_id());
          startActivity(intent);
          getBaseActivity().overrideLeftPendingTransition();
          return true;
        } else if (url.equals("dormelix123://checkin")) {//签到
          checkin();
          return true;
        } else if (url.equals("dormelix123://cointask")) {//金币任务
          // Posts a CoinActivity.CoinCheckEvent on the default EventBus for whichever subscriber
          // handles coin tasks.
          EventBus.getDefault().post(new CoinActivity.CoinCheckEvent());
          return true;
        } else if (url.equals("dormelix123://giftexchange")) { //执行兑换
          // The gift item is forwarded as "item" to CoinExchangeFragment, opened in a title-bar
          // activity with is_exit_up set.
          GiftItem item = (GiftItem) h5Bundle.getSerializable("giftItem");
          Bundle bundle = new Bundle();
          bundle.putSerializable("item", item);
          bundle.putBoolean("is_exit_up", true);
          ActBundle actbund = ActBundle.create(CoinExchangeFragment.class.getName(), bundle);
          ProjectTitleBarFragmentActivity.startActivity(getBaseActivity(), actbund);
          return true;
        } else if (url.contains("dormelix123://singlescorerule")) {//单个种类规则说明
          String type = params.get("type");
          if (TextUtils.isEmpty(type)) {
            // Without a type the link is not handled here, and the WebView is left to load it.
            return false;
          }
          // The type value is appended as given after "type=".
          String rule_url = Const.buildAppUrl("html/about/singleScoreRule?type=") + type;
          Html5Activity.newInstance(getBaseActivity(), rule_url, params.get("title"));
          getBaseActivity().overrideLeftPendingTransition();
          return true;
        } else {
          return false;
        }

      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  protected void pageReload() {
    setPageStatus(MultiStateView.ViewState.LOADING);
    if (progressBar != null) {
      progressBar.setVisibility(View.VISIBLE);
    }
    setupHeaderAndLoad();
  }

  @Override
  public void onResume() {
    // The first resume comes before any load has finished, so pageLoaded is false and nothing is
    // reloaded. Later resumes reload with the default cache mode when needRefresh is set.
    super.onResume();

    if (needRefresh && pageLoaded) {
      mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
      loadUrlWithParams(url);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  public boolean isCommentEnabled() {
    return false;
  }

  @Override
  public void sendComment(final String content, Bundle bundle) {
    // Both tid and reply_id must be present; tid is sent to the server as thread_id.
    if (bundle == null || TextUtils.isEmpty(bundle.getString("tid"))
      || TextUtils.isEmpty(bundle.getString("reply_id"))) {
      ToastUtil.showToast(getActivity(), "Arguments Error");
      return;
    }
    // Posts the reply through a new MyMsgReply; the comment text is passed on unchanged.
    new MyMsgReply().sendPost(bundle.getString("tid"), bundle.getString("reply_id"), content);
  }

  /**
   * Listener for a single reply request: onStart shows a "submitting" indicator, onFinish hides
   * it, and a success shows the server's message as a toast.
   */
  private class MyMsgReply implements RequestListener<HttpResult> {

    @Override
    public void onStart() {
      indicator.showMessage("正在提交...", true);
    }

    public void sendPost(String tid, String reply_id, String content) {
      Map<String, String> params = new HashMap<>();
      params.put("thread_id", tid);
      params.put("content", content);
      params.put("reply_id", reply_id);

      // The thread id is sent as thread_id together with content and reply_id in a POST to
      // thread/addPostV20.
      RequestExecutor.with(getBaseActivity())
        .url("thread/addPostV20")
        .method(RequestMethod.POST)
        .listener(this)
        .params(params)
        .build().execute();
    }

    @Override
    public void onSuccess(HttpResult result) {
      ToastUtil.showToast(getActivity(), result.message);
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onFinish() {
      indicator.hide();
    }
  }

  /**
   * 签到
   */
  public void checkin() {
    final CustomProgressDialog dialog = CustomProgressDialog.with(getActivity());
    dialog.setMessage("正在签到 ...");
    dialog.setCancelable(false);
    dialog.show();

    Map<String, String> params = new HashMap<>();
    params.put("checkin", "checkin");
    RvModel.create(this, "app/user/checkin")
      .method(RequestMethod.POST)
      .params(params)
      .params(new HashMap<String, String>())
      .asObservable()
      .subscribe(new Action1<HttpResult>() {
      @Override
      public void call(HttpResult httpResult) {
        onCheckinResult(httpResult);
      }

      public void onCheckinResult(HttpResult result) {
        // A positive code means success. The whole data object is passed to DY.checkin, the cached
        // user's score and coin are updated, and the screen reloads user info when it is a
        // CoinActivity. Any other code, or a request error, calls DY.checkinFailure.
        if (result.code > 0) {
          final JsonObject data = result.data;
          dialog.dismissWithSuccess(result.message);
          executeScript("DY.checkin(" + data.toString() + ")");

          // Both user_score and user_coin are read as strings from the response data.
          String user_score = data.get("user_score").getAsString();
          String user_coin = data.get("user_coin").getAsString();
          UserInfoHelper.getUser().score = user_score;
          UserInfoHelper.getUser().coin = user_coin;

          if (getBaseActivity() instanceof CoinActivity) {
            ((CoinActivity) getBaseActivity()).loadUserInfo();
          }

        } else {
          dialog.dismissWithFailure(result.message);
          executeScript("DY.checkinFailure()");
        }
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        onCheckinError(throwable);
      }

      public void onCheckinError(Throwable throwable) {
        dialog.dismissWithFailure("操作失败!");
        executeScript("DY.checkinFailure()");
      }
    });
  }

  /**
   * 执行javascript
   */
  protected void executeScript(String script) {
    // Runs the script by loading a "javascript:" URL. It does nothing once onDestroy has set
    // mWebView to null.
    if (mWebView != null) {
      mWebView.loadUrl("javascript:" + script);
    }
  }

  @Override
  public void onDestroy() {
    if (mWebView != null) {
      webClient = null;
      mWebView.removeAllViews();
      if (multiStateView != null) {
        multiStateView.removeAllViews();
      }
      mWebView.destroy();
      mWebView = null;
    }
    super.onDestroy();
  }
}
