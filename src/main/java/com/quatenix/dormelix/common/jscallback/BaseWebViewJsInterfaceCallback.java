/*
 * Exposes @JavascriptInterface methods that page JavaScript in a WebView can call, and answers by
 * evaluating JavaScript built from callback names the page supplies. Most entry points parse a
 * JSON string with GsonUtils and then post to the main thread before touching dialogs, activities
 * or the WebView, usually acting on AppUtils.getTopActivity(). Payment spans two calls: jsPay
 * stores the success and fail callback names in fields, and the EventBus subscriber
 * onEventPayResult later calls one of them. jsRequest runs a GET or POST through RxJava and passes
 * the result or the error to page callbacks.
 */
package com.quatenix.dormelix.common.jscallback;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.umeng.analytics.MobclickAgent;

import app.answer.tips.AnswerErrorTipsDialog;
import app.answer.tips.TipsPopupListener;
import app.chat.model.OrderMessage;
import app.comment.CommentDialogFragment;
import app.comment.CommentSender;
import app.download.NavigationUtil;
import app.layout2.BaseHelper;
import app.mall.pay.ValueHolder;
import app.net.api.ApiRequest;
import app.net.api.HttpResultMapper;
import app.net.api.ProgressSubscriber;

import com.alipay.sdk.pay.AlipayHelper;
import com.google.common.util.concurrent.UiHelper;
import com.quatenix.common.util.CommTool;
import com.google.gson.JsonElement;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.Html5.TargetH5Activity;
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.quatenix.dormelix.module.kefu.chat.ChatActivity;
import com.quatenix.dormelix.module.kefu.chat.ChatHelper;
import com.quatenix.dormelix.ui.answer.model.AnswerErrorTipsModel;
import com.quatenix.groupon.ui.state.SharePopup;
import com.quatenix.modulebase.network.RequestData;
import com.wechat.pay.WeCharPayHelper;

import app.svip.event.SvipOpenEvent;

import io.reactivex.rxjava3.functions.Consumer;

import schedulers.IoScheduler;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import com.google.gson.JsonParser;

import mainthread.MainScheduler;

import order.refund.ConfirmListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.core.Observable;

import request.GetRequest;
import request.PostRequest;

import share.ShareDialogFactory;

import com.google.gson.reflect.TypeToken;

import utils.ActivityStack;
import utils.AppUtils;
import utils.GsonUtils;
import utils.LogUtils;
import utils.ThreadUtils;
import utils.ToastUtils;

/**
 * h5调用native时的回调接口封装
 * <p>
 * 注意，此类中h5调APP的方法，全部用@JavascriptInterface修饰
 */
public class BaseWebViewJsInterfaceCallback implements Serializable {

    /**
     * Optional; when it is non-null, jsRequest binds its request stream to this owner's lifecycle.
     */
    private LifecycleOwner mLifecycleProvider;
    /**
     * Held as Object and checked with instanceof before each use, so WebView calls are skipped
     * when it is not a WebView, including when it is null.
     */
    private Object mWebView;
    /**
     * Callback names from the latest jsPay call; each new payment overwrites them, and
     * onEventPayResult reads them.
     */
    private String mPaySuccessedCallback;
    private String mPayFailedCallback;

    public BaseWebViewJsInterfaceCallback(
            LifecycleOwner lifecycleProvider,
            WebView webView) {
        mLifecycleProvider = lifecycleProvider;
        mWebView = webView;
    }

    /**
     * 分享回调
     */
    private void executePageShare(final ShareInfoModel shareInfoModel, String type) {
        // Maps type to a platform code, ignoring case: "weChat" gives 11 and "weChatMoments" gives
        // 12. Any other value, including the null passed by the one-argument pageShare, leaves 0
        // and falls through to the picker popup, which offers both.
        int platform = 0;
        if ("weChat".equalsIgnoreCase(type)) {
            platform = 11;
        } else if ("weChatMoments".equalsIgnoreCase(type)) {
            platform = 12;
        }
        if (platform != 0) {
            ShareDialogFactory.create(platform, shareInfoModel).share();
            return;
        }
        Activity activity = AppUtils.getTopActivity();
        //显示分享弹框代码
        SharePopup sharePopup = new SharePopup(activity, shareInfoModel);
        sharePopup.addShareItems(12, 11);
        sharePopup.build().showPopupWindow();
    }

    /**
     * 弹出alert dialog, 执行确认、取消回调
     */
    private void showAlert(final JSAlertModel alertModel) {
        // The title and button texts come straight from the page; each button runs the matching JS
        // function name from the model.
        MessageDialog.show(alertModel.title, alertModel.desc, alertModel.confirmText, alertModel.cancelText)
                .setOkButtonClickListener((dialog, v) -> onAlertConfirm(alertModel, dialog, v))
                .setCancelButtonClickListener((dialog, v) -> onAlertCancel(alertModel, dialog, v));
    }

    /**
     * 点击确认
     */
    private boolean onAlertConfirm(JSAlertModel alertModel, MessageDialog dialog, View v) {
        // Calls the page function named by confirm with no arguments; for example, confirm "onOk"
        // evaluates "onOk()".
        loadWebViewUrl(alertModel.confirm + "()");

        // In DialogX a false return does not block the default dismiss, so the dialog closes after
        // the callback runs.
        return false;
    }

    /**
     * 点击取消
     */
    private boolean onAlertCancel(JSAlertModel alertModel, MessageDialog dialog, View v) {
        //取消回调
        loadWebViewUrl(alertModel.cancel + "()");

        return false;
    }

    private void callCommonParams(JsCommonParams jsCommonParams, Map map) {
        // Serializes the collected values as the single argument; for example, success "onParams"
        // evaluates "onParams({...})" with the map as JSON.
        loadWebViewUrl(jsCommonParams.success + "(" + GsonUtils.toJson(map) + ")");
    }

    /**
     * When the top activity is already a ChatActivity, the message goes into that activity's
     * intent under extra_bundle, which is created if absent, and the screen resends from its
     * intent instead of opening another chat; otherwise ChatHelper opens the chat.
     */
    private static void openCustomerService(Activity activity, OrderMessage messageInfo) {
        if (activity instanceof ChatActivity) {
            if (!activity.getIntent().hasExtra("extra_bundle"))
                activity.getIntent().putExtra("extra_bundle", new Bundle());
            Bundle args = activity.getIntent().getBundleExtra("extra_bundle");
            if (args != null) {
                args.putSerializable("chat_message_info", messageInfo);
            }
            ((ChatActivity) activity).sendMessageFromIntent();
        } else {
            ChatHelper.openChat(activity, messageInfo);
        }
    }

    /**
     * "close" finishes the top activity, "jump" sends target and value to the common link handler,
     * and "jumpAndClose" sends them and then finishes the activity. Any other type does nothing.
     * The link title is always a single space.
     */
    public static void jumpPage(Map params) {
        Activity activity = AppUtils.getTopActivity();
        String type = (String) params.get("type");
        if ("close".equals(type)) {
            activity.finish();
        } else if ("jumpAndClose".equals(type)) {
            FishCommLinkUtil.getInstance(activity)
                    .bannerClick(new CommLinkModel((String) params.get("target"), (String) params.get("value"), " "));
            activity.finish();
        } else if ("jump".equals(type)) {
            FishCommLinkUtil.getInstance(activity)
                    .bannerClick(new CommLinkModel((String) params.get("target"), (String) params.get("value"), " "));
        }
    }

    /**
     * After posting SvipOpenEvent, checks only the activity just below the top of the stack. A
     * TargetH5Activity reloads its WebView, and an Html5Activity gets refresh set to "2" plus a
     * REFRESH_H5 event. With fewer than two activities, nothing is refreshed.
     */
    public static void notifySvipOpened() {
        LogUtils.logError("jsPostOpenSvipEvent()");
        EventBus.getDefault().post(new SvipOpenEvent());
        java.util.List<Activity> list = ActivityStack.INSTANCE.getActivities();
        if (list.size() >= 2) {
            Activity prev = list.get(list.size() - 2);
            if (prev instanceof TargetH5Activity) {
                ((TargetH5Activity) prev).reloadWebView();
            } else if (prev instanceof Html5Activity) {
                ((Html5Activity) prev).refresh = "2";
                ((Html5Activity) prev).onEventTarget(new FishEventTarget(EventTargetEnum.REFRESH_H5));
            }
        }
    }

    /**
     * Malformed JSON is printed and ignored; a null parse result also shows nothing.
     */
    private void showPopViewShow(String json) {
        final AnswerErrorTipsModel tipsModel;
        try {
            tipsModel = GsonUtils.getInstance().fromJson(AnswerErrorTipsModel.class, json);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (tipsModel == null) return;
        showPopViewShowOnUiThread(tipsModel);
    }

    private void showSendBackWayPop(String json) {
        Type mapType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        // The page JSON must be a flat object of string values. It goes to the return-method
        // picker, and the picker's confirm result is sent back as the argument of
        // DY.sendBackWaySave.
        final HashMap<String, String> params = GsonUtils.getInstance().fromJson(json, mapType);
        ConfirmListener confirmListener = new ConfirmListener() {
            @Override
            public void onConfirmClick(@NonNull String s, @NonNull HashMap map) {
                loadWebViewUrl("DY.sendBackWaySave(" + GsonUtils.toJson(map) + ")");
            }
        };

        BaseHelper.Companion.showReturnMethods((HashMap) params, confirmListener);
    }

    /**
     * 在 WebView 中执行 js
     */
    private void loadWebViewUrl(String js) {
        // WebView methods must run on its UI thread, so this method is reached from main-thread
        // work; the null callback discards the script's return value.
        if (mWebView instanceof WebView) {
            // evaluateJavascript(js, null) 方式
            ((WebView) mWebView).evaluateJavascript(js, null);
        }
    }

    private void showPopViewShowOnUiThread(final AnswerErrorTipsModel tipsModel) {
        Activity activity = AppUtils.getTopActivity();
        AnswerErrorTipsDialog dialog = new AnswerErrorTipsDialog(activity, R.style.CustomDialogTheme);
        // Close does nothing here. When an ad video completes, the page function named in
        // watchvideo_callback_fun is called with no arguments, but only if a name was given.
        dialog.listener = new TipsPopupListener() {
            @Override
            public void onClickTipsPopupClose() {
            }

            @Override
            public void onWatchAdVideoComplete() {
                if (!TextUtils.isEmpty(tipsModel.watchvideo_callback_fun)) {
                    loadWebViewUrl(tipsModel.watchvideo_callback_fun+ "()");
                }
            }
        };
        dialog.activity = activity;
        dialog.model = tipsModel;
        dialog.show();
    }

    //////////  JavascriptInterface Start  //////////
    @JavascriptInterface
    public void alert(String json) {
        JSAlertModel alertModel;
        try {
            // Parsing runs on the bridge thread that delivers JavaScript calls, and only showing
            // the dialog is posted to the main thread; bad JSON is printed and dropped.
            alertModel = GsonUtils.getInstance().fromJson(JSAlertModel.class, json);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (alertModel == null) return;
        ThreadUtils.runOnMainThread(() -> showAlert(alertModel));
    }

    @JavascriptInterface
    public void backToLastPage() {
        Activity activity = AppUtils.getTopActivity();

        // Finishes whichever activity is on top, which is not necessarily the one hosting this
        // WebView.
        activity.finish();
    }

    @JavascriptInterface
    public void comment(String commentDataJson) {
        // Everything here, including parsing, runs on the main thread. Only an AppCompatActivity
        // host can show the dialog fragment; other hosts are ignored.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = AppUtils.getTopActivity();
                if (!(activity instanceof AppCompatActivity)) return;
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                Bundle bundle = new Bundle();
                com.google.gson.JsonObject commentObj =
                        JsonParser.parseString(commentDataJson).getAsJsonObject();
                // An optional placeholder becomes the input hint.
                if (commentObj.has("placeholder")) {
                    bundle.putString("content_hint",
                            commentObj.get("placeholder").getAsString());
                }
                final CommentDialogFragment dialog =
                        CommentDialogFragment.newInstance(bundle);
                dialog.mCommentSender = new CommentSender() {
                    @Override
                    public void sendComment(String content, Bundle extras) {
                        // The data field is itself a JSON string, so it is parsed, given a
                        // property named by param_name and holding the typed text, and stored back
                        // as a string; the whole object then goes to jsRequest. For example, data
                        // "{\"id\":\"5\"}" with param_name "content" and text "hi" becomes
                        // "{\"id\":\"5\",\"content\":\"hi\"}". commentObj changes in place, so a
                        // later send parses the merged data and overwrites that same property.
                        com.google.gson.JsonObject dataObj =
                                JsonParser.parseString(commentObj.get("data").getAsString()).getAsJsonObject();
                        dataObj.addProperty(commentObj.get("param_name").getAsString(),
                                content);
                        commentObj.addProperty("data", dataObj.toString());
                        jsRequest(commentObj.toString());
                    }
                };
                dialog.show(fragmentActivity.getSupportFragmentManager(),
                        dialog.getClass().getName());
            }
        });

    }

    @JavascriptInterface
    public void log(String msg) {
        LogUtils.log(msg);
    }

    @JavascriptInterface
    public void jsCommonParams(String json) {
        // The page gets no answer unless a success callback name is given.
        final JsCommonParams jsCommonParams = GsonUtils.getInstance().fromJson(JsCommonParams.class, json);
        if (jsCommonParams == null || TextUtils.isEmpty(jsCommonParams.success)) return;

        final HashMap responseParams = new HashMap();
        // These values are gathered on the bridge thread, and only the callback is posted to the
        // main thread; watchVideoStatus is always 1.
        responseParams.put("customerServiceNumber", ChatHelper.getUnreadCount());
        responseParams.put("navigationBarHeight", AppUtils.getNavigationBarHeight());
        responseParams.put("safeAreaBottomHeight", AppUtils.getSafeAreaBottomHeight());
        responseParams.put("windowWidth", AppUtils.getScreenWidth());
        responseParams.put("watchVideoStatus", 1);

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callCommonParams(jsCommonParams, responseParams);
            }
        });
    }

    @JavascriptInterface
    public void jsCustomerService(String jsonStr) {
        OrderMessage messageInfo = GsonUtils.getInstance().fromJson(OrderMessage.class, jsonStr);
        final Activity activity = AppUtils.getTopActivity();
        // Posts through the top activity's own runOnUiThread, and the chat decision is made
        // against that same activity.
        activity.runOnUiThread(() -> openCustomerService(activity, messageInfo));
    }

    // 原生跳转
    @JavascriptInterface
    public void jsJump(String jsonStr) {
        try {
            Type mapType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            // Parse errors are swallowed with no log, so malformed input does nothing.
            final Map params = GsonUtils.getInstance().fromJson(jsonStr, mapType);
            ThreadUtils.runOnMainThread(() -> jumpPage(params));
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void jsPay(String jsonData) {
        LogUtils.log(jsonData);
        // Empty input and JSON that is not an object both show the same error toast and stop.
        if (TextUtils.isEmpty(jsonData)) {
            ToastUtils.show(Toast.LENGTH_SHORT, "支付信息异常");
            return;
        }
        JsonElement _data = JsonParser.parseString(jsonData);
        if (!(_data instanceof com.google.gson.JsonObject)) {
            ToastUtils.show(Toast.LENGTH_SHORT, "支付信息异常");
            return;
        }

        com.google.gson.JsonObject data = _data.getAsJsonObject();

        String payId = data.get("payId").getAsString();

        com.google.gson.JsonObject payDataJson = data.get("payData").getAsJsonObject();

        // The callback names are stored before payment starts, because the result arrives later
        // through onEventPayResult.
        mPaySuccessedCallback = data.get("success").getAsString();
        mPayFailedCallback = data.get("fail").getAsString();

        // payId "1" sends pay_info as a string to AlipayHelper. Any other payId treats pay_info as
        // a JSON object for WeCharPayHelper, which is tried only when its install check passes;
        // otherwise a toast is shown. The order model passed along is an empty PayOrderModel.
        if ("1".equals(payId)) {
            //支付宝
            String payInfoStr = payDataJson.get("pay_info").getAsString();
            AlipayHelper.getInstance(AppUtils.getTopActivity()).pay(payInfoStr);

        } else {
            //微信
            PayOrderModel orderModel = new PayOrderModel();
            if (WeCharPayHelper.getInstance().isInstallWx()) {
                com.google.gson.JsonObject payInfo = payDataJson.get("pay_info").getAsJsonObject();
                WeCharPayHelper.getInstance().pay(payInfo, GsonUtils.toJson(orderModel));
            } else {
                ToastUtils.show(Toast.LENGTH_LONG, "抱歉，您尚未安装微信!");
            }
        }
    }

    @JavascriptInterface
    public void jsPostOpenSvipEvent() {
        ThreadUtils.runOnMainThread(() -> notifySvipOpened());
    }

    @JavascriptInterface
    public void pageShare(String shareInfo, final String type) {
        LogUtils.log("shareInfo = " + shareInfo + "\ntype = " + type);
        final ShareInfoModel shareInfoModel;
        try {
            shareInfoModel = GsonUtils.getInstance().fromJson(ShareInfoModel.class, shareInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (shareInfoModel == null) return;
        // Moves to the main thread through RxJava before any share UI is shown.
        Observable.just(shareInfoModel).observeOn(MainScheduler.mainThread())
                .subscribe(new Consumer<ShareInfoModel>() {
                    @Override
                    public void accept(ShareInfoModel shareInfoModel) throws Exception {
                        executePageShare(shareInfoModel, type);
                    }
                });
    }

    @JavascriptInterface
    public void pageShare(String shareInfo) {
        // A null type always ends in the share picker popup.
        pageShare(shareInfo, null);
    }

    @JavascriptInterface
    public void jsRequest(String json) {
        LogUtils.log(json);
        try {
            final JsRequestParams jsRequestParams = GsonUtils.getInstance().fromJson(JsRequestParams.class, json);
            // When login is required and the user is not logged in, this returns without calling
            // either page callback.
            if (jsRequestParams.needLogin && !CommonUtils.isLoggedIn(AppUtils.getTopActivity()))
                return;
            // 域名：1.默认  2.另一站点
            int platform = 1;
            // domain picks the request platform: the second site's name gives 2 and anything else
            // gives 1. Likewise, httpMethod "GET" in any case gives method 1, and any other value,
            // including null, gives POST (2).
            if ("beta.example".equalsIgnoreCase(jsRequestParams.domain)) {
                platform = 2;
            }
            // 1.get  2.post
            int method = 2;
            if ("GET".equalsIgnoreCase(jsRequestParams.httpMethod)) {
                method = 1;
            }
            Map params = null;
            // data must be a JSON object of string values. If parsing fails, params stays null,
            // and the URL's query parameters are not merged either.
            if (!TextUtils.isEmpty(jsRequestParams.data)) {
                try {
                    Type mapType = new TypeToken<HashMap<String, String>>() {
                    }.getType();
                    params = GsonUtils.getInstance().fromJson(jsRequestParams.data, mapType);
                } catch (Exception e) {
                    LogUtils.logError("parse data to json failured");
                }
            }

            // The result of CommTool.parseQueryParams on url is merged with putAll, so its keys
            // override same-named keys from data; for example, url "/a?x=1" with data
            // {"x":"2","y":"3"} sends x=1 and y=3.
            String apiUrl = UiHelper.urlWithoutQuery(jsRequestParams.url);
            if (params != null) {
                params.putAll(CommTool.parseQueryParams(jsRequestParams.url));
            }
            ApiRequest apiRequest = ApiRequest.forModule(apiUrl);
            apiRequest.platform = platform;
            apiRequest.method = method;
            apiRequest.putParams(params);
            // shouldXAuth is passed on as the request's cacheable flag.
            apiRequest.cacheable = jsRequestParams.shouldXAuth;
            RequestData requestData = apiRequest.buildRequest();
            Observable<String> requestBuilder;
            // GET passes only requestData.url, while POST also sets requestData.params. Both map
            // the response to a string, subscribe on the IO scheduler and deliver on the main
            // thread.
            if (method == 1) {
                GetRequest getRequest = new GetRequest(requestData.url);
                requestBuilder = getRequest.build().map(new HttpResultMapper(0)).map(String::valueOf)
                        .subscribeOn(IoScheduler.IO)
                        .observeOn(MainScheduler.mainThread());
            } else {
                PostRequest postRequest = new PostRequest(requestData.url);
                postRequest.setParams(requestData.params);
                requestBuilder = postRequest.build().map(new HttpResultMapper(0)).map(String::valueOf)
                        .subscribeOn(IoScheduler.IO)
                        .observeOn(MainScheduler.mainThread());
            }
            ProgressSubscriber subscriber = new ProgressSubscriber<String>(AppUtils.getTopActivity()) {
                @Override
                public void _onError(String text) {
                    // The error text is JSON-encoded so it reaches the page as a quoted string
                    // literal, while success data is inserted raw and must already be valid
                    // JavaScript.
                    loadWebViewUrl(jsRequestParams.fail + "(" + GsonUtils.toJson(text) + ")");
                }

                @Override
                public void _onNext(String data) {
                    loadWebViewUrl(jsRequestParams.success + "(" + data + ")");
                }

                @Override
                public boolean showDialog() {
                    // showLoading decides whether ProgressSubscriber shows its loading dialog.
                    return jsRequestParams.showLoading;
                }
            };

            // With a lifecycle owner, the stream is bound to it through
            // NavigationUtil.bindLifecycle; without one, it is subscribed unbound.
            if (mLifecycleProvider != null) {
                requestBuilder.compose(NavigationUtil.<String>bindLifecycle(mLifecycleProvider)).subscribe(subscriber);
            } else {
                requestBuilder.subscribe(subscriber);
            }
        } catch (Exception e) {
            // Any exception while building the request is only printed, and the page gets no fail
            // callback.
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void playRewardVideo(String jsonStr) {
    }

    @JavascriptInterface
    public void popViewShow(String json) {
        LogUtils.logError(json);
        ThreadUtils.runOnMainThread(() -> showPopViewShow(json));
    }

    @JavascriptInterface
    public void sendBackWayPop(String json) {
        ThreadUtils.runOnMainThread(() -> showSendBackWayPop(json));
    }

    @JavascriptInterface
    public void resume() {
        ThreadUtils.runOnMainThread(() -> {
            // resumeTimers resumes timers for every WebView in the process, not just this one.
            if (mWebView instanceof WebView) {
                ((WebView) mWebView).onResume();
                ((WebView) mWebView).resumeTimers();
            }
        });
    }

    @JavascriptInterface
    public void toast(String text) {
        ToastUtils.show(Toast.LENGTH_LONG, text);
    }

    @JavascriptInterface
    public void umAnalytics(String eventId) {
        // Reports eventId as an analytics event against the application context.
        MobclickAgent.onEvent(AppUtils.getApp(), eventId);
    }
    //////////  JavascriptInterface End  //////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(ValueHolder holder) {
        // Only value 1 counts as success; any other value runs the fail callback. Each callback is
        // called with no arguments and is skipped when no name was stored.
        boolean payResult = holder.value == 1;
        LogUtils.log("payResult -> ", String.valueOf(payResult));
        if (payResult) {   //支付成功
            if (!TextUtils.isEmpty(mPaySuccessedCallback)) {
                loadWebViewUrl(mPaySuccessedCallback+"()");
            }
        } else {  //支付失败
            if (!TextUtils.isEmpty(mPayFailedCallback)) {
                loadWebViewUrl(mPayFailedCallback+"()");
            }
        }
    }
}
