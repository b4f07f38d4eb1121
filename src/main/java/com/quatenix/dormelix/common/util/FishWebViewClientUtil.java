package com.quatenix.dormelix.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.platform.comapi.map.AppHelpers;
import com.quatenix.common.SchemeHandler;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.DialItemClickListener;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.dormelix.Classes.Html5.H5Type;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.Html5.TargetH5Activity;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.MyInfoActivity;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsActivity;
import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.game.WebViewRotateActivity;
import com.quatenix.dormelix.Classes.mall.jingxuan.JingXuanGoodsActivity;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity;
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderActions;
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.Classes.video.VideoActivity;
import com.quatenix.dormelix.Classes.video.VideoTopicActivity;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.share.ShareCallbackRequest;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.common.share.SharePlatformCallBackImpl;
import com.quatenix.dormelix.common.share.ShareResultCallback;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.module.kefu.chat.ChatHelper;
import com.quatenix.dormelix.module.order.myorder.MyOrderActivity;
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.dormelix.ui.fishingpond.list.FishingPondListActivity;
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity;
import com.quatenix.dormelix.ui.syrinex.list.SyriNexListActivity;
import com.quatenix.dormelix.ui.lotter.LotterBuyActivity;
import com.quatenix.dormelix.ui.mall.goods.comment.detail.GoodsEvalDetailActivity;
import com.quatenix.dormelix.ui.subject.SubjectListActivity;
import com.quatenix.dormelix.ui.video.detail.VideoDetailActivity;
import com.quatenix.groupon.ui.state.SharePopup;
import com.quatenix.modulebase.network.ApiHost;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.ui.fragment.BaseTitleFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import utils.AppUtils;
import utils.GsonUtils;
import utils.LogUtils;
import utils.ToastUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import mainthread.MainScheduler;

import org.greenrobot.eventbus.Subscribe;

import app.net.api.ApiRequest;
import app.net.api.ProgressSubscriber;

import app.util2.ImageLoader;

import schedulers.IoScheduler;

import app.util.ScaffoldLayout;
import com.quatenix.dormelix.ui.post.PostDetailActivity;
import app.download.GoodsNavigator;
import app.kefu.KefuEvent;
import app.chat.model.OrderMessage;
import app.share.ShareRequest;

/**
 * Each instance is tied to one host: an Activity, or a BaseTitleFragment and that fragment's
 * Activity. Fragment-backed instances open new fragments through the fragment, and the others open
 * them in a container activity.
 */
public class FishWebViewClientUtil {
    /**
     * Host used to start every screen; when it is null the handler consumes URLs without acting on
     * them.
     */
    private Activity activity;
    /**
     * Set only by the fragment constructor; baseOpen checks it to decide how to show a new
     * fragment.
     */
    private BaseTitleFragment fragment;

    /**
     * The view from the most recent handled URL, kept so that loadJavaScript can run script in
     * that page after an asynchronous API call returns.
     */
    private View mWebView;
    /**
     * Set to true by the onlineservice and snatchservice branches; until then, customer-service
     * events are not reported.
     */
    private boolean isClickService = false;
    /**
     * At most one of order_id and snatch_id is non-null after a service branch runs, because each
     * branch clears the other field; clickServiceStatistics reports whichever one is set.
     */
    private String order_id;
    private String snatch_id;

    /**
     * Leaves both hosts null, so the handler returns true for any URL that gets past the
     * app-scheme check without doing anything.
     */
    public FishWebViewClientUtil(){


    }


    public FishWebViewClientUtil(Activity activity){
        this.activity = activity;

    }

    /**
     * Takes the activity from the fragment. A fragment that is not yet attached returns a null
     * activity, and such an instance then does nothing with links.
     */
    public FishWebViewClientUtil(BaseTitleFragment baseFragment){
        this.fragment = baseFragment;

        // A null fragment leaves both activity and fragment null.
        if(fragment != null)
            this.activity = baseFragment.getActivity();

    }


    public Activity getActivity(){
        return activity;

    }

    /**
     * Returns true without acting when CommonUtils reports a fast repeat click, so a double tap
     * can't open the same screen twice. That URL is swallowed rather than loaded.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (CommonUtils.isFastClick()) {
            return true;
        }
        return shouldOverrideUrlHandler(view, url);
    }

    /**
     * Builds a fresh instance on every call; nothing is cached or shared between callers.
     */
    public static FishWebViewClientUtil getInstance(Activity activity){


        return new FishWebViewClientUtil(activity);
    }

    public static FishWebViewClientUtil getInstance(BaseTitleFragment baseFragment){
        return new FishWebViewClientUtil(baseFragment);

    }


    /**
     * Returns true when the URL was consumed here, and false for URLs it does not recognise. The
     * false cases are a non-app URL without a dial or app-redirect form, and an h5, store_h5 or
     * logistics link missing its required parameter.
     */
    private boolean shouldOverrideUrlHandler(View view, String url) {
        // 统一通过委托对应的scheme进行处理
        if (SchemeHandler.handleAppScheme(url)) {
            return true;
        }
        // Stored before any branch runs, so a later genrequest callback reaches the page that made
        // the request.
        mWebView = view;
        Activity activity = getActivity();
        // No host activity means nothing can be started; returning true still keeps the WebView
        // from loading the custom URL.
        if (activity == null) {
            return true;
        }
        LogUtils.debug(url);
        if (url.startsWith("dormelix123://")) {
            HashMap<String, String> paramsMap = com.quatenix.common.util.CommTool.parseQueryParams(url);
            // Key is the text between the prefix and '?', e.g. "goods" for the link above.
            String key = getKeyFromScheme(url);

            if ("user".equals(key)) {
                ScaffoldLayout.openUserInfo(getActivity(), 0, paramsMap.get("id"));
                return true;
            }  else if ("js-selectAddress".equals(key)) {
                // The currently chosen address id is passed on so the address list can mark it.
                Bundle bundle = new Bundle();
                bundle.putSerializable("mSelectedAddressId", paramsMap.get("address_id"));
                Intent intent = new Intent(getActivity(), OrderAddrListActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                return true;
            }  else if ("copy".equals(key)) {
                String copyMsg = paramsMap.get("content");
                CommonUtils.copyToClipboard(getActivity(), copyMsg);
                return true;
            } else if ("thread".equals(key)) {
                PostDetailActivity.start(AppUtils.getTopActivity(), paramsMap.get("tid"), 0);
                return true;
            } else if ("article".equals(key) || "video".equals(key)) {
                return true;
            } else if ("media".equals(key)) {
                AppHelpers.startWithExtra(activity, VideoDetailActivity.class, "media_id", paramsMap.get("media_id"));
                return true;
            } else if ("wiki".equals(key)) {
                return true;
            } else if ("genrequest".equals(key)) {
                // API calls are only made for pages served from the app's own hosts; any other
                // page's genrequest link is still consumed but ignored.
                if (isOwnPage(view)) {
                    dealGenRequest(paramsMap);
                }
                return true;
            } else if ("addfishing".equals(key)) {
                // checkLogin decides whether to open the screen; when it returns false, nothing
                // opens here, but the URL still counts as handled.
                if (CommonUtils.checkLogin(activity)) {
                    IntentUtil.startActivity(activity, new Intent(activity, FishingPondAddActivity.class));
                }
                return true;
            } else if ("addshop".equals(key)) {
                if (CommonUtils.checkLogin(activity)) {
                    IntentUtil.startActivity(activity, new Intent(activity, SyriNexAddActivity.class));
                }
                return true;
            } else if ("refund".equals(key)) {  //退款
                // Builds a minimal order model holding only the two ids and passes key "refund" to
                // OrderActions, which performs the refund action.
                MyOrderModel.InfoEntity infoEntity = new MyOrderModel.InfoEntity();
                infoEntity.order_goods_id = paramsMap.get("order_goods_id");
                infoEntity.order_id = paramsMap.get("order_id");
                MyOrderModel mOrderModel = new MyOrderModel();
                mOrderModel.info = infoEntity;
                OrderActions.newInstance(activity, mOrderModel).handleAction(key);
                return true;
            } else if ("refundshow".equals(key)) {
                // The request is only used to build a signed URL (GET, platform 2, link parameters
                // added), which opens in WebAgentActivity; no request is sent from here.
                ApiRequest request = ApiRequest.forModule("h5/order/refundshow");
                request.method = 1;
                request.platform = 2;
                request.putParams(paramsMap);
                String refundUrl = request.buildRequest().url;
                WebAgentActivity.start(getActivity(), refundUrl);
                return true;
            } else if ("addthread".equals(key)) {
                if (CommonUtils.checkLogin(activity)) {
                    String subjId = paramsMap.get("subject_id");
                    // subject_id "11" selects the title "发渔获"; any other value, including a
                    // missing one, gives "发长帖". The forum id is always "999".
                    String title = "11".equals(subjId) ? "发渔获" : "发长帖";
                    PublishMsgFragment f = new PublishMsgFragment();
                    Bundle b = new Bundle();
                    b.putString("forum_id", "999");
                    b.putString("title",title);
                    b.putString("default_subj",subjId);
                    f.setArguments(b);
                    // baseOpen shows the fragment inside the host fragment or, without one, in a
                    // container activity.
                    baseOpen(f);
                }
                return true;
            } else if("videochannel".equals(key)){
                String id = paramsMap.get("cate_id");
                String title = paramsMap.get("title");
                Bundle bundle = new Bundle();
                // The cate_id value is appended to a platform-1 page path as it stands; a missing
                // cate_id becomes the text "null".
                String url_ = ImageLoader.buildApiUrl(1, "html/video/channel?cate_id="+id);
                Html5Activity.newInstance(activity, url_, title, bundle);
                return true;
            }else if("videolist".equals(key)){

                String cateId = paramsMap.get("cate_id");
                String order = paramsMap.get("order");
                String title = paramsMap.get("title");
                Bundle bundle = new Bundle();
                String url_ = ImageLoader.buildApiUrl(1, "html/video/videos?cate_id="+cateId+"&order="+order);
                Html5Activity.newInstance(activity, url_, title, bundle);
                return true;
            }else if ("videoshow".equals(key)) {
                // When the init config's video_play_type is "1" the detail screen opens; any other
                // value opens VideoActivity. Both receive the same video_id.
                if ("1".equals(AppInitConfig.getInitInfoModel().video.video_play_type)) {
                    AppHelpers.startWithExtra(activity, VideoDetailActivity.class, "video_id", paramsMap.get("video_id"));
                } else {
                    Intent intent = new Intent(activity, VideoActivity.class);
                    intent.putExtra("video_id", paramsMap.get("video_id"));
                    IntentUtil.startActivity(activity, intent);
                }
                return true;
            } else if ("h5".equals(key)) {
                String url2 = paramsMap.get("url");
                // An empty url parameter skips this block and falls through to the final return
                // false.
                if (!TextUtils.isEmpty(url2)) {
                    String url3 = ImageLoader.buildApiUrl(1, url2);
                    Bundle bundle = new Bundle();
                    // The raw relative path, not the built URL, is passed on for the share-result
                    // request.
                    bundle.putString("key_share_result_request_params", url2);
                    Html5Activity.newInstance(getActivity(), url3, " ", bundle);
                    return true;
                }
            }  else if ("store_h5".equals(key)) {
                String url2 = paramsMap.get("url");
                if (!TextUtils.isEmpty(url2)) {
                    // Every parameter except url is re-attached as a query string. Example:
                    // url=p/x with a=1 gives "p/x?a=1", and url alone stays "p/x". HashMap order
                    // decides the parameter order.
                    HashMap<String, String> newMaps = new HashMap<>(paramsMap);
                    newMaps.remove("url");
                    String fullPath = url2;
                    if (newMaps.size() > 0) {
                        StringBuilder buff = new StringBuilder();
                        buff.append(url2).append("?");
                        buff.append(com.google.common.util.concurrent.UiHelper.toQueryString(newMaps));
                        fullPath = buff.toString();
                    }

                    // Store pages are built with platform 2, unlike the h5 branch, which uses
                    // platform 1.
                    String url3 = ImageLoader.buildApiUrl(2, fullPath);
                    Html5Activity.newInstance(getActivity(), url3, " ");
                    return true;
                }
            } else if ("goods".equals(key)) {
                // The click statistic is recorded only when the link comes from the goods review
                // detail screen; navigation happens either way.
                if (getActivity() instanceof GoodsEvalDetailActivity) {
                    MobclickAgent.onEvent(getActivity(), "goods_comment_seedetails_click");
                }

                GoodsNavigator.openGoodsDetailWithStat(getActivity(), paramsMap.get("goods_id"), paramsMap.get("stat_param"));
                return true;
            } else if ("supgoods_index".equals(key)) {
                // This and the following followLink branches pass only the key, with no id or
                // title, and leave routing to FishCommLinkUtil.
                AppHelpers.followLink(key, null, null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            } else if ("my_space".equals(key)) {
                AppHelpers.followLink(key, null, null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            } else if ("gread_list".equals(key)) {
                // The link key is mapped from "gread_list" to "greadlist", with an empty rather
                // than null third argument.
                AppHelpers.followLink("greadlist", null, "", FishCommLinkUtil.getInstance(getActivity()));
                return true;
            } else if ("fishings".equals(key)) {
                AppHelpers.followLink(key, null, null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            } else if ("shops".equals(key)) {
                AppHelpers.followLink(key, null, null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            } else if ("bind_phone".equals(key)) {
                AppHelpers.followLink(key, null, null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            } else if ("local".equals(key)) {
                AppHelpers.followLink(key, null, null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            } else if ("myfollows".equals(key)) {
                AppHelpers.followLink(key, null, null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            } else if ("home".equals(key)) {
                AppHelpers.followLink(key, null, null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            } else if ("logistics".equals(key)) {
                String orderId = paramsMap.get("order_id");
                // Without an order_id this falls through to return false.
                if (!TextUtils.isEmpty(orderId)) {
                    String targetUrl2 = ImageLoader.buildApiUrl(2, "h5/logistics/show?order_id=" + orderId);
                    Html5Activity.newInstance(getActivity(), targetUrl2, "物流详情", null);
                    return true;
                }
            } else if ("customerservice".equals(key)) {
                String phones = paramsMap.get("phone");
                if (!TextUtils.isEmpty(phones)) {
                    Activity ac = getActivity();
                    // Full-width commas become ASCII commas first. Example: "111，222" becomes
                    // "111,222", which splits into two entries for the chooser dialog, while "111"
                    // goes straight to the dialer.
                    String phoneNumer = phones.replaceAll("，", ",");
                    if (phoneNumer.indexOf(",") == -1) {
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumer));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ac.startActivity(intent);
                    } else {
                        final String[] items = phoneNumer.split(",");
                        new AlertDialog.Builder(ac).setItems(items, new DialItemClickListener(ac, items)).show();
                    }
                    return true;
                }
                // A missing phone parameter is still consumed, so nothing is dialled and nothing
                // loads.
                return true;
            } else if ("onlineservice".equals(key)) {
                if (CommonUtils.checkLogin(activity)) {
                    isClickService = true;
                    // Records the order for the statistics call that follows when a KefuEvent
                    // arrives.
                    order_id = paramsMap.get("order_id");
                    snatch_id = null;
                    OrderMessage message = new OrderMessage();
                    message.type = "default";
                    // With an order id, the chat opens with a text message carrying that id;
                    // without one it opens with a default message.
                    if(!TextUtils.isEmpty(order_id)){
                        message.type = "text";
                        message.desc = order_id;
                    }
                    ChatHelper.openChat(activity,message);

                }
                return true;
            } else if ("snatchservice".equals(key)) {
                if (CommonUtils.checkLogin(activity)) {
                    isClickService = true;
                    // snatch_id wins over order_id in clickServiceStatistics, and order_id is
                    // cleared so a previous order click is not reported.
                    snatch_id = paramsMap.get("snatch_id");
                    order_id = null;
                    OrderMessage message = new OrderMessage();
                    message.type = "default";
                    ChatHelper.openChat(activity,message);

                }
                return true;
            } else if ("topic_xauth".equals(key) || "topic".equals(key)) {
                // The key is recomputed from the raw URL: any URL containing the topic_xauth link
                // gives "topic_xauth", and all others give "topic".
                key = url.contains("dormelix123://topic_xauth") ? "topic_xauth" : "topic";
                CommLinkModel mCommLinkModel = new CommLinkModel(key, paramsMap.get("topic_id"), paramsMap.get("title"));
                Intent intent = new Intent(activity, VideoTopicActivity.class);
                intent.putExtra("commLinkModel", mCommLinkModel);
                intent.putExtra("stat_param", paramsMap.get("stat_param"));
                IntentUtil.startActivity(activity, intent);
                return true;
            } else if ("topics".equals(key)) {
                Html5Activity.newInstance(activity, ImageLoader.buildApiUrl(1, "html/topic/topics"), "专题列表", null);
                return true;
            } else if ("share".equals(key)) {


                MobclickAgent.onEvent(activity, "invite_shareBtn_click");
                String qrCode = paramsMap.get("qrcode");
                // Final so the anonymous callback can read it when the share finishes.
                final String callback_val = paramsMap.get("callback_val");

                ShareInfoModel mShareInfoModel = new ShareInfoModel();
                // desc falls back to an empty string; title, images and the other fields stay null
                // when they are absent.
                mShareInfoModel.url = AppUtils.normalizeUrl(paramsMap.get("url"));
                mShareInfoModel.desc = TextUtils.isEmpty(paramsMap.get("desc")) ? "" : paramsMap.get("desc");
                mShareInfoModel.title = paramsMap.get("title");
                mShareInfoModel.share_img = paramsMap.get("share_img");
                mShareInfoModel.qrcode = qrCode;
                mShareInfoModel.type = paramsMap.get("type");
                mShareInfoModel.wx_share_img = paramsMap.get("wx_share_img");
                mShareInfoModel.wx_path = paramsMap.get("wx_path");
                mShareInfoModel.wx_appid = paramsMap.get("wx_appid");
                mShareInfoModel.callback_val = callback_val;
                mShareInfoModel.copy_link = paramsMap.get("copy_link");
                SharePopup sharePopup = new SharePopup(getActivity(), mShareInfoModel);
                ShareRequest shareRequest = sharePopup.request;
                // Items 11 and 12 are always offered; 14 is added only with a qrcode and 47 only
                // with a copy_link.
                sharePopup.addShareItems(11, 12);
                if (!TextUtils.isEmpty(qrCode)) {
                    sharePopup.addShareItems(14);
                }
                if (!TextUtils.isEmpty(mShareInfoModel.copy_link)) {
                    sharePopup.addShareItems(47);
                }
                shareRequest.title = "分享给朋友";
                // Completion and cancel both run the page's callback_val on the current top
                // activity when it is an AppCompatActivity; errors do nothing.
                shareRequest.resultCallback = new ShareResultCallback() {
                            @Override
                            public void onComplete() {
                                Activity activity_ = AppUtils.getTopActivity();

                                if (activity_ instanceof AppCompatActivity) {
                                    ShareCallbackRequest.executeCallBack((AppCompatActivity) activity_, callback_val);
                                }
                            }

                            @Override
                            public void onError() {
                            }

                            @Override
                            public void onCancel() {

                                Activity activity_ = AppUtils.getTopActivity();

                                if (activity_ instanceof AppCompatActivity) {
                                    ShareCallbackRequest.executeCallBack((AppCompatActivity) activity_, callback_val);
                                }
                            }
                        };
                sharePopup.build().showPopupWindow();
                return true;
            } else if ("coupon".equals(key)) {
                Bundle bundle = new Bundle();
                bundle.putString("couponId", paramsMap.get("coupon_id"));
                Intent intent = new Intent(activity, JingXuanGoodsActivity.class);
                // The same goods screen serves coupons and full-cut lists, told apart by origin 1
                // or 2 and a bundle of arguments.
                intent.putExtra("origin", 1);
                intent.putExtra("bundle", bundle);
                activity.startActivity(intent);
                return true;
            } else if ("fullcut_goodslist".equals(key)) {
                int cate_id = 0;
                if (!TextUtils.isEmpty(paramsMap.get("cate_id"))) {
                    // A non-numeric cate_id makes parseInt throw NumberFormatException; a missing
                    // or empty one gives 0.
                    cate_id = Integer.parseInt(paramsMap.get("cate_id"));
                }
                Bundle bundle = new Bundle();
                bundle.putInt("cateId", cate_id);
                Intent intent = new Intent(activity, JingXuanGoodsActivity.class);
                intent.putExtra("origin", 2);
                intent.putExtra("bundle", bundle);
                activity.startActivity(intent);
                return true;
            } else if ("user_coupons".equals(key)) {
                if (CommonUtils.checkLogin(activity)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CouponsActivity.class);
                    IntentUtil.startActivity(activity, intent);
                }
                return true;
            } else if ("vote".equals(key)) {

                // The vote_id is appended unencoded; a missing one becomes "null".
                Html5Activity.newInstance(activity,ImageLoader.buildApiUrl(1,"h5/vote/show?vote_id=" + paramsMap.get("vote_id")), " ", null);
                return true;
            } else if ("inviteRule".equals(key)) {

                String url2 = ImageLoader.buildApiUrl(1, "html/about/inviteNewRule");
                Bundle bundle = new Bundle();
                // key_h5_can_goback lets the opened page navigate back inside its own history.
                bundle.putBoolean("key_h5_can_goback",true);
                Html5Activity.newInstance(getActivity(), url2, " ", bundle);
                return true;
            } else if ("webview_rotate".equals(key)) {
                Intent intent = new Intent(activity, WebViewRotateActivity.class);
                intent.putExtra("url", paramsMap.get("url"));
                intent.putExtra("title", paramsMap.get("title"));

                IntentUtil.startActivity(activity, intent);
                return true;
            } else if ("showprivilege".equals(key)) {
                Html5Activity.newInstance(activity,ImageLoader.buildApiUrl(1,"h5/user/showprivilege?privilege=" + paramsMap.get("privilege")), " ", null);
                return true;
            } else if ("viprule".equals(key)) {
                Html5Activity.newInstance(activity, ImageLoader.buildApiUrl(1,"h5/user/viprule"),  " ", null);
                return true;
            } else if ("birthday_modify".equals(key)) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MyInfoActivity.class);
                IntentUtil.startActivity(activity, intent);
                return true;
            } else if ("checkin_rule".equals(key)) {
                String url_2 = ImageLoader.buildApiUrl(1, "html/about/checkinrule");

                Html5Activity.newInstance(activity, url_2, " ", null);
                return true;
            } else if(key.equals("my_orders")){
                String index = paramsMap.get("type");
                int tabIndex = 0;
                if(!TextUtils.isEmpty(index)){

                    // type gives the order tab index, e.g. "2" opens tab 2; a missing type opens
                    // tab 0, and a non-numeric one makes parseInt throw.
                    tabIndex = Integer.parseInt(index);
                }

                Intent intent = new Intent(activity, MyOrderActivity.class);
                intent.putExtra("tabIndex",tabIndex);
                IntentUtil.startActivity(activity,intent);
                return true;
            }else if(key.equals("order_detail")){
                MyOrderModel mMyOrderModel = new MyOrderModel();
                MyOrderModel.InfoEntity infoEntity = new MyOrderModel.InfoEntity();
                infoEntity.order_id = paramsMap.get("order_id");
                mMyOrderModel.info = infoEntity;
                // The order model travels in the bundle, and H5Type.ORDER_DTAIL tells
                // Html5Activity to treat the page as an order detail.
                String targetUrl2 = ImageLoader.buildApiUrl(2, "h5/order/detail?order_id=" + mMyOrderModel.info.order_id);
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderModel",mMyOrderModel);
                bundle.putBoolean("key_h5_can_goback",true);
                Html5Activity.newInstance(getActivity(), targetUrl2, " ", bundle, H5Type.ORDER_DTAIL);
                return true;

            }else if(key.equalsIgnoreCase("lotterys")){
                // Matched case-insensitively, like lotterybuy below; the lottery pages use
                // platform 2.
                String targetUrl2 = ImageLoader.buildApiUrl(2, "h5/lottery/index");
                Html5Activity.newInstance(getActivity(), targetUrl2, " ", null);
                return true;
            }else if(key.equalsIgnoreCase("lotterybuy")){
                Intent intent = new Intent(activity, LotterBuyActivity.class);
                intent.putExtra("lottery_id",paramsMap.get("lottery_id"));
                activity.startActivity(intent);
                return true;
            }else if(key.equalsIgnoreCase("store_event_h5") || "store_event_html".equals(key) || "store_html".equalsIgnoreCase(key)
                    || "html".equalsIgnoreCase(key)|| "event_h5".equalsIgnoreCase(key) || "event_html".equals(key)){

                // The full original link, prefix and query included, goes to TargetH5Activity,
                // which works out the page itself.
                TargetH5Activity.start(getActivity(), url);
                return true;

            }else if("fishings".equals(key)){
                Intent intent = new Intent(getActivity(),FishingPondListActivity.class);
                IntentUtil.startActivity(getActivity(),intent);
                return true;
            }else if("shops".equals(key)){
                Intent intent = new Intent(getActivity(),SyriNexListActivity.class);


                jumpIntent(intent);
                return true;
            }else if("forum".equals(key)){

                Bundle bundle = new Bundle();
                // The forum_id is sent twice, as forum_id in the bundle and as the subject_id
                // extra, and the title becomes forum_name.
                bundle.putString("forum_id", paramsMap.get("forum_id"));
                bundle.putString("forum_name", paramsMap.get("title"));
                Intent intent = new Intent(getActivity(),SubjectListActivity.class);
                intent.putExtra("subject_id",paramsMap.get("forum_id"));
                intent.putExtras(bundle);


                jumpIntent(intent);
                return true;
            }else if("groupon_show".equals(key)){
                //拼团商品详情
                FishCommLinkUtil.getInstance(getActivity()).bannerClick(new CommLinkModel(key,paramsMap.get("groupon_id"),null));
                return true;
            } else if("groupon_index".equals(key)){//拼团首页
                AppHelpers.followLink(key, null, null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            }else if("groupon_goods".equals(key)){//拼团商品列表
                FishCommLinkUtil.getInstance(getActivity()).bannerClick(new CommLinkModel(key,paramsMap.get("goods_id"),null));
                return true;
            }else if("groupon_share".equals(key)){

                SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;

                // share_type "2" shares to WEIXIN_CIRCLE; any other value, or none, shares to
                // WEIXIN.
                if("2".equals(paramsMap.get("share_type"))){
                    share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                }

                ShareInfoModel mShareInfoModel = new ShareInfoModel();
                mShareInfoModel.title = paramsMap.get("share_title");
                mShareInfoModel.desc = paramsMap.get("share_desc");
                // The URL and image are normalised through AppUtils, and sharing starts at once on
                // the top activity with no popup.
                mShareInfoModel.url = AppUtils.normalizeUrl(paramsMap.get("share_url"));
                mShareInfoModel.share_img =  AppUtils.normalizeUrl(paramsMap.get("share_img"));
                mShareInfoModel.type = paramsMap.get("share_type");
                new SharePlatformCallBackImpl(AppUtils.getTopActivity(),null,null).shareInfo(share_media,mShareInfoModel);
                return true;
            }else if("groupon_rule".equals(key)){
                //拼团规则

                AppHelpers.followLink(key, null, null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            }else if("groupon_order_detail".equals(key)){
                //拼团-订单详情
                FishCommLinkUtil.getInstance(getActivity()).bannerClick(new CommLinkModel(key,paramsMap.get("order_id"),null));
                return true;
            }else if("groupon_express".equals(key)){
                //拼团-查看物流
                FishCommLinkUtil.getInstance(getActivity()).bannerClick(new CommLinkModel(key,paramsMap.get("order_id"),null));
                return true;
            }else if("groupon_receivegoods".equals(key)){
                //拼团-确认收获
                FishCommLinkUtil.getInstance(getActivity()).bannerClick(new CommLinkModel(key,paramsMap.get("order_id"),null));
                return true;
            }else if("groupon_cancelorder".equalsIgnoreCase(key)){
                //拼团-取消订单
                FishCommLinkUtil.getInstance(getActivity()).bannerClick(new CommLinkModel("groupon_cancel_order",paramsMap.get("order_id"),null));
                return  true;
            }else if("groupon_payment".equalsIgnoreCase(key)){
                //拼团-去付款
                FishCommLinkUtil.getInstance(getActivity()).bannerClick(new CommLinkModel("groupon_continue_buy",paramsMap.get("order_id"),null));
                return  true;

            }else if("snatch".equals(key) || "lottery".equals(key) || "giftexchange".equals(key) || "question".equals(key)){

                AppHelpers.followLink(key, null, null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            }else if("h5_game".equals(key)){
                FishCommLinkUtil.getInstance(getActivity()).bannerClick(new CommLinkModel(key,paramsMap.get("url"),null));
                return true;
            }else if("subject".equals(key)){
                FishCommLinkUtil.getInstance(getActivity()).bannerClick(new CommLinkModel(key,paramsMap.get("subject_id"),null));
                return true;
            }else if("goods_cate".equals(key)){
                // The id joins both values with a dash, e.g. cate_id 3 and tag_id 7 give "3-7"; a
                // missing one shows as "null".
                FishCommLinkUtil.getInstance(getActivity()).bannerClick(new CommLinkModel(key,paramsMap.get("cate_id")+"-"+paramsMap.get("tag_id"),null));
                return  true;
            }else if("goods_tag".equals(key)){
                FishCommLinkUtil.getInstance(getActivity()).bannerClick(new CommLinkModel(key,paramsMap.get("tag_id"),null));
                return  true;
            }else if("edit_user".equals(key) || "edit_personal_desc".equals(key) || "edit_about_me".equals(key )
            || "edit_good_at".equals(key) ||"community_likefeeds".equals(key) || "community_sharefeeds".equals(key) || "videos".equals(key)
                    || "svideo_index".equals(key) || "add_svideo".equals(key)|| "system_messages".equals(key)){
                AppHelpers.followLink(key, null, null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            }else if("scheme".equalsIgnoreCase(key)){
                // Acts as a generic link: the target parameter becomes the link key and target_val
                // its id.
                AppHelpers.followLink(paramsMap.get("target"), paramsMap.get("target_val"), null, FishCommLinkUtil.getInstance(getActivity()));
                return true;
            }else{

                // Any other key goes to JumpLinkUtils. With two or more parameters, the whole map
                // is passed as a query string, and its result is the return value.
                if(paramsMap != null && !paramsMap.isEmpty() && paramsMap.size() != 1){

                    String tempUri = com.google.common.util.concurrent.UiHelper.toQueryString(paramsMap);
                    return JumpLinkUtils.match(AppUtils.getTopActivity(), key, tempUri);
                }else{
                    String val = null;
                    for(Map.Entry<String,String> entry : paramsMap.entrySet()){
                        val = entry.getValue();
                    }

                    return JumpLinkUtils.match(AppUtils.getTopActivity(), key, val);
                }
            }
        } else {
            if (url.contains("taobao://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url.replace("taobao://", "https://")));
                IntentUtil.startActivity(getActivity(), intent);
                return true;
            } else if (url.contains("tel:")) {
                // Keeps only the text after the last '/', e.g. a URL ending in "/tel:123" dials
                // "tel:123"; a bare "tel:123" has no '/' and is kept whole.
                int index = url.lastIndexOf("/");
                url = url.substring(index + 1);
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                IntentUtil.startActivity(getActivity(), intent);
                return true;
            }
        }
        return false;
    }


    /**
     * Shows a fragment through the fragment host when there is one, otherwise in
     * TempContainerActivity on the host activity. Without either host, nothing happens.
     */
    private void baseOpen(BaseTitleFragment f) {
        if(fragment != null){
            fragment.BaseOpen(f.getClass().getName(), f);
        } else if (activity != null) {

            Bundle bundle = f.getArguments();
            // In the container path a PublishMsgFragment gets "发长帖" as its title when none was
            // set.
            if(bundle != null && f instanceof PublishMsgFragment){
                String title = bundle.getString("title");
                if(TextUtils.isEmpty(title)){
                    bundle.putString("title","发长帖");
                }

            }
            TempContainerActivity.startContainer(getActivity(), f.getClass(), bundle);
        }

    }

    public static String getKeyFromScheme(String scheme) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(scheme)) {
            return scheme;
        }
        String[] mController = scheme.split("\\?");
        // split always returns at least one element, so this check always passes. Callers in this
        // class pass only URLs that already start with the 14-character prefix.
        if ((mController != null) && (mController.length >= 1)) {
            return scheme.substring(14, mController[0].length());
        }
        return "";
    }


    /**
     * Whether the web view shows a page of the app's own hosts: those it opens its pages from
     * (ImageLoader.buildApiUrl) and sends its api calls to. Only these pages may send api calls in
     * the user's name.
     */
    private static boolean isOwnPage(View view) {
        // A view that is not a WebView, or a page without a URL, never counts as an own page.
        Uri page = view instanceof WebView && ((WebView) view).getUrl() != null ? Uri.parse(((WebView) view).getUrl()) : null;
        for (String own : new String[]{ImageLoader.buildApiUrl(1, ""), ImageLoader.buildApiUrl(2, ""),
                ApiHost.of("https://api.app.example"), ApiHost.of("https://api.store.example")}) {
            Uri host = Uri.parse(own);
            // Only scheme and authority are compared, so any path on a listed host matches, while
            // http against https or a different port does not.
            if (page != null && host.getScheme().equals(page.getScheme()) && host.getAuthority().equals(page.getAuthority())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the API request described by a genrequest link and may return the result to the page.
     * _apiurl, _method and _callback control the request, and all other parameters become request
     * parameters.
     */
    private void dealGenRequest(Map<String, String> paramsMap){
        String url = paramsMap.get("_apiurl");
        String methods = paramsMap.get("_method");
        String callback = paramsMap.get("_callback");
        HashMap<String, String> p = new HashMap<>();

        for(String k:paramsMap.keySet()){
            // The control names are filtered case-insensitively, so even "_APIURL" is not sent as
            // a request parameter.
            if(!"_apiurl".equalsIgnoreCase(k) && !"_method".equalsIgnoreCase(k) && !"_callback".equalsIgnoreCase(k)){
                p.put(k, paramsMap.get(k));
            }

        }

        // Without _apiurl, nothing is sent and no callback runs.
        if(url == null) return;

        try {
            url = URLDecoder.decode(url,"UTF-8");
            final String decodedCallback = callback != null ? URLDecoder.decode(callback, "UTF-8") : null;
            // Query parameters inside the decoded API URL are added after the link's own ones, so
            // on a name clash the API URL's value wins.
            HashMap<String,String> maps = com.quatenix.common.util.CommTool.parseQueryParams(url);
            p.putAll(maps);
            String apiDomain = com.google.common.util.concurrent.UiHelper.urlWithoutQuery(url);
            int platform = 1;
            // Requests to the store API host use platform 2, and everything else uses platform 1.
            if(apiDomain.startsWith("https://api.store.example")){
                platform = 2;
            }


            // The host text is removed from the URL, so ApiRequest receives the path and query as
            // its module.
            ApiRequest request = ApiRequest.forModule(url.replaceAll("https://api.store.example","")
                    .replaceAll("https://api.app.example",""));

            request.platform = platform;
            request.putParams(p);
            // 1 = GET, 2 = POST
            request.method = "post".equalsIgnoreCase(methods) ? 2 : 1;

            // The request runs on the IO scheduler and results arrive on the main thread, which
            // loadJavaScript needs because WebView calls must be made there.
            request.createObservable()
                    .subscribeOn(IoScheduler.IO)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>() {
                        @Override
                        public void _onError(String e) {
                            // The error text is shown to the user as a toast.
                            ToastUtils.show(1, e);

                        }

                        @Override
                        public void _onNext(HttpResult data) {

                            // the callback is called by its name only, so no other page text runs as script
                            if(decodedCallback != null && decodedCallback.matches("[\\w$.]+") && data.code > 0){
                                // The whole HttpResult, serialised to JSON, becomes the single
                                // argument of the callback.
                                loadJavaScript(decodedCallback+"("+GsonUtils.toJson(data)+")");
                            }

                        }
                    });
        }catch (Exception e){
            // Decoding errors, and errors thrown while building the request, end here, so no
            // request is sent.
            e.printStackTrace();

        }



    }



    /**
     * Logs which customer-service agent the user reached. It is sent with the snatch id when one
     * is set, otherwise the order id, otherwise only the agent name.
     */
    private void clickServiceStatistics(String type) {
        if (!isClickService) {
            return;
        }
        // 统计点击访问客服请求
        HashMap<String, String> pp = new HashMap<>();
        if (snatch_id != null){
            pp.put("obj_id",snatch_id);
            pp.put("source","snatch");
        }else if(order_id != null){
            pp.put("obj_id",order_id);
            pp.put("source","order");
        }
        pp.put("customer_service_name", type);
        // Sent as a GET on platform 2; both result handlers are empty, so success and failure are
        // ignored.
        ApiRequest request = ApiRequest.forModule("/app/stats/addCustomerServiceLog");
        request.platform = 2;
        request.method = 1;
        request.putParams(pp);

        request.createObservable()
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult>() {
                    @Override
                    public void _onError(String e) {

                    }

                    @Override
                    public void _onNext(HttpResult data) {

                    }
                });



    }

    /**
     * Receives KefuEvent posts from an EventBus this instance is registered with, and passes the
     * agent nickname on for statistics.
     */
    @Subscribe
    public void onEventStatisticKf(KefuEvent event){

        if (!isClickService) {
            return;
        }
        clickServiceStatistics(event.kf_nick);
    }


    /**
     * Runs the script in the page stored by the last handled URL. Before any URL is handled, or
     * when that view is not a WebView, nothing happens.
     */
    public void loadJavaScript(String feedback) {
        if(mWebView != null && mWebView instanceof WebView){
            ((WebView) mWebView).loadUrl("javascript:"+feedback);
        }

    }

    /**
     * Starts the intent from the host activity through IntentUtil.
     */
    private void jumpIntent(Intent intent){
        IntentUtil.startActivity(getActivity(), intent);
    }
}
