/*
 * Turns a link into navigation from the Activity bound at construction. The link arrives either as
 * a CommLinkModel or as a link string, and the result is starting a screen, opening a web page,
 * showing a dialog, posting an event or fetching data first. bannerClick(String) splits a link
 * string into a host, used as the target, and a target value taken from the query, then hands the
 * model to bannerClick(CommLinkModel). That method dispatches on the target through two nested
 * switches. The outer switch handles the groupon_ and raw web view targets and unpacks "scheme"
 * links before they fall into the inner switch. Targets the inner switch does not list go to
 * JumpLinkUtils.match, with a toast if that returns false. Three profile-editing targets first
 * load the user's profile through getUserProfileObservable, and numeric target values go through
 * parseSafeInt.
 */
package com.quatenix.dormelix.common.util.common_link;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.platform.comapi.map.AppHelpers;
import com.google.gson.JsonObject;
import com.quatenix.common.SchemeHandler;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.common.util.ReceiveConfirmListener;
import com.quatenix.dormelix.Classes.Html5.H5Type;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Classes.Html5.Html5ContentAct;
import com.quatenix.dormelix.Classes.Html5.TargetH5Activity;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.Classes.MainTab;
import com.quatenix.dormelix.Classes.Mine.Feedback.FeedBackActivity;
import com.quatenix.dormelix.Classes.Mine.Feedback.FeedbackTypesFragment;
import com.quatenix.dormelix.Classes.Mine.MyInfo.CoinTaskCommunityFeedsActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.MyInfoActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdateGoodAtActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdatePersonalFishingInfoActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.UpdatePersonalSignatureActivity;
import com.quatenix.dormelix.Classes.Mine.MyInfo.model.UserProfile;
import com.quatenix.dormelix.Classes.Mine.Setting.change_pn.ChangePhoneNumberActivity;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsActivity;
import com.quatenix.dormelix.Classes.TempContainerActivity;
import com.quatenix.dormelix.Classes.UserInfo.UserInfoActivity;
import com.quatenix.dormelix.Classes.community.SubCommunityActivity;
import com.quatenix.dormelix.Classes.discover.WorthBuyActivity;
import com.quatenix.dormelix.Classes.draft.DraftListActivity;
import com.quatenix.dormelix.Classes.follow.UserFollowAct;
import com.quatenix.dormelix.Classes.game.WebViewActivity;
import com.quatenix.dormelix.Classes.game.WebViewRotateActivity;
import com.quatenix.dormelix.Classes.mall.goods.service.GoodsUseVideoServiceActivity;
import com.quatenix.dormelix.Classes.mall.jingxuan.JingXuanGoodsActivity;
import com.quatenix.dormelix.Classes.mall.myorder.model.MyOrderModel;
import com.quatenix.dormelix.Classes.mall.search.MallSearchActivity;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglerListActivity;
import com.quatenix.dormelix.Classes.search.result.SearchResultActivity;
import com.quatenix.dormelix.Classes.video.VideoActivity;
import com.quatenix.dormelix.Classes.video.VideoTopicActivity;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.common.FeedbackTypeConfigModel;
import com.quatenix.dormelix.common.conf.model.video.VideoConfigModel;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.common.util.JumpLinkUtils;
import com.quatenix.dormelix.module.community.fishing_master.FishingMasterListActivity;
import com.quatenix.dormelix.module.kefu.chat.ChatHelper;
import com.quatenix.dormelix.module.mine.message.UserMessageCenterActivity;
import com.quatenix.dormelix.module.order.myorder.MyOrderActivity;
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.dormelix.ui.syrinex.list.SyriNexListActivity;
import com.quatenix.dormelix.ui.mall.cate.GoodsCateListActivity;
import com.quatenix.dormelix.ui.mall.goods.comment.detail.GoodsEvalDetailActivity;
import com.quatenix.dormelix.ui.mall.goods.tag.GoodsListByTagActivity;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartActivity;
import com.quatenix.dormelix.ui.mine.mycollect.MyCollectedActivity;
import com.quatenix.dormelix.ui.secondhand.list.SecondHandListActivity;
import com.quatenix.dormelix.ui.subject.SubjectListActivity;
import com.quatenix.dormelix.ui.user.login.LoginActivity;
import com.quatenix.dormelix.ui.video.detail.VideoDetailActivity;
import com.quatenix.dormelix.ui.prilatia.PrilaTiaActivity;
import com.quatenix.groupon.ui.detail.GroupOnDetailActivity;
import com.quatenix.groupon.ui.detail.GroupOnShowActivity;
import com.quatenix.groupon.ui.main.GroupOnMainActivity;
import com.quatenix.groupon.ui.order.RePaymentActivity;
import com.umeng.analytics.MobclickAgent;

import androidx.appcompat.app.AlertDialog;

import events.PayFinishEvent;

import io.reactivex.rxjava3.functions.Function;

import app.order2.CancelOrderListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mainthread.MainScheduler;

import app.download.GoodsNavigator;
import app.download.NavigationUtil;

import app.net.api.ApiRequest;
import app.net.api.ProgressSubscriber;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;

import com.quatenix.dormelix.ui.post.PostDetailActivity;

import app.util.ScaffoldLayout;

import schedulers.IoScheduler;

import utils.AppUtils;
import utils.GsonUtils;
import utils.LogUtils;
import utils.ToastUtils;

import app.util2.ImageLoader;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailLauncher;

/**
 * Each instance is bound to one Activity for its lifetime and holds no other state, so making one
 * per click costs nothing beyond the object.
 */
public class FishCommLinkUtil {

    /**
     * Serves as the context and starter for nearly every target. It is null when the fragment
     * overload is called on a fragment that is not attached; among the branches, only "thread" and
     * the profile-editing callbacks check for null before using it.
     */
    private final Activity baseActivity;


    private FishCommLinkUtil(Activity activity) {
        this.baseActivity = activity;
    }

    /**
     * Nothing is cached: each call builds a fresh instance around the given Activity.
     */
    public static FishCommLinkUtil getInstance(Activity activity) {
        return new FishCommLinkUtil(activity);
    }

    /**
     * Takes the fragment's host Activity at call time. Fragment.getActivity() returns null while
     * the fragment is detached, and that null is stored as is.
     */
    public static FishCommLinkUtil getInstance(androidx.fragment.app.Fragment fragment) {
        return new FishCommLinkUtil(fragment.getActivity());
    }

    /**
     * Returns the bound Activity; the dispatcher uses this getter and the field interchangeably,
     * so both always refer to the same object.
     */
    public Activity getBaseActivity() {
        return baseActivity;
    }

    /**
     * Dispatches one model to its destination. For "scheme" links it rewrites the model's target
     * and target_val in place, so a caller reusing the model afterwards sees the unpacked values.
     * Every handled branch returns after acting, and most start a new Activity from the bound one.
     */
    public void bannerClick(CommLinkModel commLinkModel) {

        String target = commLinkModel.target;
        // TextUtils.isEmpty is true for both null and "", so a model without a target does nothing
        // and gives no feedback.
        if (TextUtils.isEmpty(target))
            return;
        target = commLinkModel.target;

        // The cases in the outer switch return after acting, except "scheme", which has no return
        // and therefore falls into default so the inner switch can dispatch on the unpacked
        // target. Cases written without braces share one scope, so a new local must not reuse a
        // name declared at switch level in an earlier case.
        switch (target) {
            case "groupon_continue_buy": {
                // The repayment screen receives the raw target_val under "order_id", with no
                // parsing or checks.
                Intent rePaymentIntent = new Intent(baseActivity, RePaymentActivity.class);
                rePaymentIntent.putExtra("order_id", commLinkModel.target_val);
                baseActivity.startActivity(rePaymentIntent);
                return;
            }
            case "groupon_show":
                GroupOnShowActivity.start(baseActivity, commLinkModel.target_val);
                return;
            case "groupon_goods": {
                Intent grouponDetailIntent = new Intent(baseActivity, GroupOnDetailActivity.class);
                grouponDetailIntent.putExtra("id", commLinkModel.target_val);
                baseActivity.startActivity(grouponDetailIntent);
                return;
            }
            case "groupon_order_detail": {
                // The groupon web pages are built the same way: an ApiRequest for a module path,
                // its params, then platform and method set before buildRequest().url is opened in
                // WebAgentActivity. A new page of this kind should set the same platform and
                // method values as its siblings.
                ApiRequest orderDetailRequest = ApiRequest.forModule("/h5/groupon/orderdetail");
                orderDetailRequest.putParam("order_id", commLinkModel.target_val);
                orderDetailRequest.platform = 2;
                orderDetailRequest.method = 1;
                WebAgentActivity.start(
                        baseActivity,
                        orderDetailRequest.buildRequest().url);
                return;
            }
            case "groupon_cancel_order": {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(baseActivity);
                // The same reason array is passed to the dialog and to CancelOrderListener, so the
                // listener receives exactly the labels the user picks from; edit the labels only
                // through this one array.
                final String[] reason = new String[]{"不想买了", "信息填写错误，重新拍", "其他原因"};
                dialogBuilder.setItems(reason,
                        new CancelOrderListener(baseActivity, commLinkModel.target_val, reason));
                dialogBuilder.create().show();
                return;
            }
            case "groupon_receivegoods": {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(baseActivity);
                dialogBuilder.setMessage("您是否已收到该订单商品？");
                // A null listener on the negative button means the "not received" choice only
                // closes the dialog. The confirm path is left entirely to ReceiveConfirmListener,
                // which receives the whole model rather than just the order id.
                dialogBuilder.setNegativeButton("未收货", null);
                dialogBuilder.setPositiveButton("已收货",
                        new ReceiveConfirmListener(2, baseActivity, commLinkModel));
                dialogBuilder.create().show();
                return;
            }
            case "groupon_express":
                ApiRequest expressRequest =
                        ApiRequest.forModule("h5/groupon/expressShow");
                expressRequest.platform = 2;
                expressRequest.method = 1;
                expressRequest.putParam("order_id", commLinkModel.target_val);
                WebAgentActivity.start(
                        baseActivity,
                        expressRequest.buildRequest().url);
                return;
            case "groupon_show_share":
                // Opens the group page as a web page with show_share sent as the string "1" next
                // to the group id. By contrast, groupon_show hands the same target_val to the
                // native GroupOnShowActivity.
                ApiRequest showRequest = ApiRequest.forModule("/h5/groupon/show");
                showRequest.platform = 2;
                showRequest.method = 1;
                showRequest.putParam("groupon_id", commLinkModel.target_val);
                showRequest.putParam("show_share", "1");
                WebAgentActivity.start(
                        baseActivity,
                        showRequest.buildRequest().url);
                return;
            case "groupon_index": {
                Intent intent = new Intent(baseActivity, GroupOnMainActivity.class);
                // With CLEAR_TOP, if a GroupOnMainActivity is already in the task, the activities
                // above it are cleared instead of a new copy being stacked on the current flow.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                baseActivity.startActivity(intent);
                return;
            }
            case "groupon_rule":
                // The rules page takes no parameters from the model; only the fixed module path is
                // requested.
                ApiRequest request = ApiRequest.forModule("/html/groupon/grouponrule");
                request.platform = 2;
                request.method = 1;
                WebAgentActivity.start(
                        baseActivity,
                        request.buildRequest().url);
                return;
            case "webview":
                // Both web view targets pass target_val as a ready URL together with the model's
                // title; they differ only in the Activity class started.
                Intent gameIntent = new Intent(baseActivity,
                        WebViewActivity.class);
                gameIntent.putExtra("url", commLinkModel.target_val);
                gameIntent.putExtra("title", commLinkModel.title);
                baseActivity.startActivity(gameIntent);
                return;
            case "webview_rotate":
                Intent rotateIntent = new Intent(baseActivity,
                        WebViewRotateActivity.class);
                rotateIntent.putExtra("url", commLinkModel.target_val);
                rotateIntent.putExtra("title", commLinkModel.title);
                baseActivity.startActivity(rotateIntent);
                return;
            case "scheme":
                // target_val carries the query of the real link: target=...&target_val=...
                Map<String, String> params = com.quatenix.common.util.CommTool.parseQueryParams(
                        "dormelix123://scheme?" + commLinkModel.target_val);

                // Both the local target and the model are updated: the local drives the inner
                // switch, and the model's copy is what cases such as "digest" and the H5 group
                // read. Continuing the example, target becomes "goods", target_val "88", and the
                // inner switch opens goods detail 88. Without a "target" key the target stays
                // "scheme", which the inner switch does not list, so the link ends in
                // JumpLinkUtils.match with "scheme".
                if (params.containsKey("target")) {
                    target = params.get("target");
                    commLinkModel.target = target;
                }

                if (params.containsKey("target_val")) {
                    commLinkModel.target_val = params.get("target_val");
                }

            // Reached by every target the outer switch does not list and by the fall-through from
            // "scheme". Names such as uri, bundle2, subjectIntent, intent and topActivity appear
            // twice here. They compile because the earlier declaration sits in a nested block that
            // ends before the later one is declared, so check scope before adding a local.
            default:
                    switch (target) {

                        case "digest":
                        case "new": {
                            // "digest" and "new" share one screen: fid is used as the subject id,
                            // and the target word itself is passed as "type", so the two arrive
                            // distinguished.
                            Intent subjectIntent = new Intent(getBaseActivity(), SubjectListActivity.class);
                            subjectIntent.putExtra("subject_id", commLinkModel.fid);
                            subjectIntent.putExtra("type", commLinkModel.target);
                            getBaseActivity().startActivity(subjectIntent);
                            return;
                        }
                        case "store_event_h5":
                        case "store_html":
                        case "store_event_html":
                        case "event_h5":
                        case "html":
                        case "event_html": {
                            String commLink = "dormelix123://" + commLinkModel.target
                                    + "?request_url=" + commLinkModel.target_val;
                            TargetH5Activity.start(baseActivity, commLink);
                            return;
                        }
                        case "drafts":
                            // Guarded cases proceed only when CommonUtils.checkLogin returns true;
                            // otherwise they return without starting anything here. Their
                            // analytics events are sent after the check, so only logged-in uses
                            // are counted.
                            if (CommonUtils.checkLogin(getBaseActivity())) {
                                MobclickAgent.onEvent(baseActivity, "mine_draft");
                                Intent draftsIntent = new Intent(baseActivity, DraftListActivity.class);
                                baseActivity.startActivity(draftsIntent);
                            }
                            return;
                        case "myfans":
                            if (CommonUtils.checkLogin(baseActivity)) {
                                // Fans and follows share UserFollowAct, and the boolean
                                // user_follow_is_fan picks the list. The user id always comes from
                                // the current user via getUser_id(), never from target_val.
                                Intent followIntent = new Intent();
                                followIntent.setClass(baseActivity, UserFollowAct.class);
                                followIntent.putExtra("user_follow_is_fan", true);
                                followIntent.putExtra("user_id", UserInfoHelper.getUser().getUser_id());
                                baseActivity.startActivity(followIntent);
                            }
                            return;
                        case "myfollows":
                            if (CommonUtils.checkLogin(baseActivity)) {
                                Intent followIntent = new Intent();
                                followIntent.setClass(baseActivity, UserFollowAct.class);
                                followIntent.putExtra("user_follow_is_fan", false);
                                followIntent.putExtra("user_id", UserInfoHelper.getUser().getUser_id());
                                baseActivity.startActivity(followIntent);
                            }
                            return;
                        case "my_shop":
                            if (CommonUtils.checkLogin(getBaseActivity())) {
                                MobclickAgent.onEvent(baseActivity, "mine_toolStore");
                                // MyPublishedActivity.start takes only a label string and no
                                // Activity, so this case and "my_secondhands" and "my_fishings" do
                                // not launch through baseActivity at all.
                                com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity.start("渔具店");
                            }
                            return;
                        case "my_secondhands":
                            if (CommonUtils.checkLogin(getBaseActivity())) {
                                com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity.start("二手");
                            }
                            return;
                        case "my_favorites":
                            if (CommonUtils.checkLogin(getBaseActivity())) {
                                MobclickAgent.onEvent(baseActivity, "mine_favorite");
                                // Launched from AppUtils.getTopActivity() rather than
                                // baseActivity, as goods_cate, goods_tag, user_messages and
                                // feedback_show also are. The new screen therefore starts from
                                // whatever Activity is on top, even if that is not the bound one.
                                AppHelpers.startWithExtra(
                                        AppUtils.getTopActivity(), MyCollectedActivity.class, "type", "帖子");
                            }
                            return;
                        case "my_fishings":
                            if (CommonUtils.checkLogin(getBaseActivity())) {
                                MobclickAgent.onEvent(baseActivity, "mine_fishfarm");
                                com.quatenix.dormelix.ui.mine.mypublish.MyPublishedActivity.start("钓场");
                            }
                            return;
                        case "user_coupons":
                            if (CommonUtils.checkLogin(getBaseActivity())) {
                                Intent intent1 = new Intent();
                                intent1.setClass(getBaseActivity(), CouponsActivity.class);
                                getBaseActivity().startActivity(intent1);
                            }
                            return;
                        case "onlineservice":
                            // No login check and no model data: the default chat is opened for
                            // every caller.
                            ChatHelper.openDefaultChat();
                            return;
                        case "feedback":
                            if (!CommonUtils.checkLogin(getBaseActivity())) {
                                return;
                            }
                            // Feedback types come from the app's init config. With an empty list
                            // nothing opens and no analytics event is sent. Otherwise the whole
                            // list travels to FeedbackTypesFragment as one JSON string under
                            // "types", hosted in TempContainerActivity.
                            List<FeedbackTypeConfigModel> feedbackTypeConfigModelList = AppInitConfig.getInitInfoModel().common.feedback_type;
                            if (feedbackTypeConfigModelList.isEmpty())
                                return;
                            MobclickAgent.onEvent(baseActivity, "mine_advice");
                            Bundle bundle = new Bundle();
                            bundle.putString("types", GsonUtils.getInstance().toJson(feedbackTypeConfigModelList));
                            TempContainerActivity.startContainer(baseActivity, FeedbackTypesFragment.class, bundle);
                            return;
                        case "h5":
                            // "h5" and "store_h5" both build the page URL with
                            // ImageLoader.buildApiUrl from target_val and differ in its first
                            // argument. "h5" also passes the raw target_val under
                            // "key_share_result_request_params", while "store_h5" passes an empty
                            // bundle.
                            String uri1 = ImageLoader.buildApiUrl(
                                    1, commLinkModel.target_val);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString(
                                    "key_share_result_request_params", commLinkModel.target_val);
                            Html5Activity.newInstance(
                                    baseActivity, uri1, commLinkModel.title, bundle1);
                            return;
                        case "store_h5":
                            String uri4 = ImageLoader.buildApiUrl(
                                    2, commLinkModel.target_val);
                            Bundle bundle4 = new Bundle();
                            Html5Activity.newInstance(
                                    baseActivity, uri4, commLinkModel.title, bundle4);
                            return;
                        case "thread":
                            // This case guards a null baseActivity before starting
                            // PostDetailActivity with target_val and -1 as its arguments.
                            if (baseActivity == null) {
                                return;
                            }
                            PostDetailActivity.start(baseActivity, commLinkModel.target_val, -1);
                            return;
                        case "store":
                            //商店
                            if (baseActivity instanceof MainActivity) {
                                EventBus.getDefault().post(new PayFinishEvent());
                            } else {
                                MobclickAgent.onEvent(baseActivity, "special_shopHome_click");
                                Intent intent = NavigationUtil.getMainTabIntent(baseActivity, MainTab.MALL);
                                // setFlags replaces any flags the intent from getMainTabIntent
                                // already carried, and SINGLE_TOP is then added, so the intent
                                // ends with exactly CLEAR_TOP plus SINGLE_TOP. The current
                                // Activity is finished after starting it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                baseActivity.startActivity(intent);
                                baseActivity.finish();
                            }

                            return;
                        case "store_search":
                            MobclickAgent.onEvent(baseActivity, "special_seek_click");
                            baseActivity.startActivity(new Intent(baseActivity, MallSearchActivity.class));
                            return;
                        case "carts":
                            // Unlike most guarded cases, the cart checks CommonUtils.isLogin and
                            // opens LoginActivity itself when the user is not logged in.
                            if (CommonUtils.isLogin()) {
                                MobclickAgent.onEvent(baseActivity, "special_shoppingCar_click");
                                baseActivity.startActivity(new Intent(baseActivity, ShoppingCartActivity.class));
                            } else {
                                baseActivity.startActivity(
                                        new Intent(getBaseActivity(), LoginActivity.class));
                            }
                            return;
                        case "coupon": {
                            // "coupon" and "fullcut_goodslist" both open JingXuanGoodsActivity
                            // with their arguments nested in a Bundle under "bundle". "origin" is
                            // 1 here and 2 there; the coupon form carries couponId as a string.
                            Bundle couponBundle = new Bundle();
                            couponBundle.putString("couponId", commLinkModel.target_val);
                            Intent couponIntent = new Intent(getBaseActivity(), JingXuanGoodsActivity.class);
                            couponIntent.putExtra("origin", 1);
                            couponIntent.putExtra("bundle", couponBundle);
                            getBaseActivity().startActivity(couponIntent);
                            return;
                        }
                        case "goods_cate":
                            // An empty category id opens nothing, with no message to the user.
                            if (!TextUtils.isEmpty(commLinkModel.target_val)) {
                                AppHelpers.startWithExtra(
                                        AppUtils.getTopActivity(), GoodsCateListActivity.class, "cateId",
                                        commLinkModel.target_val);
                            }
                            return;
                        case "goods_tag": {
                            // A null title is replaced by "" before being sent as cate_name, and
                            // target_val goes through unchanged as tag_id.
                            String cateName = commLinkModel.title != null ? commLinkModel.title : "";
                            Activity topActivity = AppUtils.getTopActivity();
                            Intent tagIntent = new Intent(topActivity, GoodsListByTagActivity.class);
                            tagIntent.putExtra("cate_name", cateName);
                            tagIntent.putExtra("tag_id", commLinkModel.target_val);
                            topActivity.startActivity(tagIntent);
                            return;
                        }
                        case "user":
                            ScaffoldLayout.openUserInfo(
                                    baseActivity,
                                    0,
                                    commLinkModel.target_val);
                            return;
                        case "vipcenter":
                            if (CommonUtils.checkLogin(getBaseActivity())) {
                                MobclickAgent.onEvent(getBaseActivity(), "mine_MemberCenter_click");
                                // The member center ignores target_val and always loads the fixed
                                // vipCenter path, with a single-space title and an empty bundle.
                                String uri = ImageLoader.buildApiUrl(1, "h5/user/vipCenter");
                                Bundle bundle2 = new Bundle();
                                Html5Activity.newInstance(getBaseActivity(), uri, " ", bundle2);
                            }
                            return;
                        case "topics":
                            Html5Activity.newInstance(
                                    baseActivity, ImageLoader.buildApiUrl(1, "html/topic/topics"), "专题列表", null);
                            return;
                        case "system_messages":
                            // Built like the groupon pages but without setting platform. It is
                            // opened through the WebAgentActivity.start overload with the extra
                            // false argument.
                            ApiRequest apiRequest = ApiRequest.forModule("h5/message/lists");
                            apiRequest.method = 1;
                            apiRequest.putParam("type", "system");
                            WebAgentActivity.start(baseActivity, apiRequest.buildRequest().url, false);
                            return;
                        case "user_messages":
                            if (CommonUtils.checkLogin(getBaseActivity())) {
                                MobclickAgent.onEvent(baseActivity, "mine_message");
                                Activity topActivity = AppUtils.getTopActivity();
                                topActivity.startActivity(new Intent(topActivity, UserMessageCenterActivity.class));
                            }
                            return;
                        case "shop": {
                            // The whole detail flow is delegated to SyriNexDetailLauncher with
                            // target_val.
                            SyriNexDetailLauncher.openSyriNexDetail(baseActivity, commLinkModel.target_val);
                        }
                        return;
                        case "shops":
                            Intent shopsIntent = new Intent();
                            shopsIntent.setClass(baseActivity, SyriNexListActivity.class);
                            baseActivity.startActivity(shopsIntent);
                            return;
                        case "supgoods_index":
                            getBaseActivity().startActivity(new Intent(getBaseActivity(), PrilaTiaActivity.class));
                            return;
                        case "my_orders":
                            // For example, target_val "2" puts tabIndex 2, and " 2 " also gives 2
                            // because parseSafeInt trims. "abc" gives 0, and an empty value leaves
                            // tabIndex out of the intent entirely.
                            Intent gotoMyOrderIntent = new Intent(getBaseActivity(), MyOrderActivity.class);
                            if (!TextUtils.isEmpty(commLinkModel.target_val)) {
                                gotoMyOrderIntent.putExtra(
                                        "tabIndex",
                                        parseSafeInt(commLinkModel.target_val, 0));
                            }
                            baseActivity.startActivity(gotoMyOrderIntent);
                            return;
                        case "add_fishing":
                            if (CommonUtils.checkLogin(getBaseActivity())) {
                                getBaseActivity().startActivity(new Intent(getBaseActivity(), FishingPondAddActivity.class));
                            }
                            return;
                        case "add_thread":
                            if (CommonUtils.checkLogin(getBaseActivity())) {
                                TempContainerActivity.startContainer(getBaseActivity(), PublishMsgFragment.class, null);
                            }
                            return;
                        case "edit_user":
                            baseActivity.startActivity(new Intent(baseActivity, MyInfoActivity.class));
                            return;
                        case "media":
                            // "media" and the play-type-1 branch of "video" both open
                            // VideoDetailActivity, but under different extra keys, media_id and
                            // video_id.
                            AppHelpers.startWithExtra(
                                    baseActivity,
                                    VideoDetailActivity.class,
                                    "media_id",
                                    commLinkModel.target_val);
                            return;
                        case "forum":
                            // fid is sent twice: as subject_id on the intent and as forum_id in
                            // the bundle merged by putExtras, together with the title as
                            // forum_name.
                            Bundle bundle7 = new Bundle();
                            bundle7.putString("forum_id", commLinkModel.fid);
                            bundle7.putString("forum_name", commLinkModel.title);
                            Intent subjectIntent = new Intent(getBaseActivity(), SubjectListActivity.class);
                            subjectIntent.putExtra("subject_id", commLinkModel.fid);
                            subjectIntent.putExtras(bundle7);
                            baseActivity.startActivity(subjectIntent);
                            return;
                        // 相关专题
                        case "subject": {
                            // "subject" and "subject_digest" open the same screen with target_val
                            // as subject_id and differ only in tabIndex, 0 versus 2.
                            Intent subjectListIntent = new Intent(baseActivity, SubjectListActivity.class);
                            subjectListIntent.putExtra("subject_id", commLinkModel.target_val);
                            subjectListIntent.putExtra("tabIndex", 0);
                            baseActivity.startActivity(subjectListIntent);

                            return;
                        }
                        case "subject_digest": {
                            Intent subjectListIntent = new Intent(baseActivity, SubjectListActivity.class);
                            subjectListIntent.putExtra("subject_id", commLinkModel.target_val);
                            subjectListIntent.putExtra("tabIndex", 2);
                            baseActivity.startActivity(subjectListIntent);
                            return;
                        }
                        case "goods":// 商品
                            // The comment-detail analytics event fires only when the link is
                            // clicked from GoodsEvalDetailActivity; the navigation is the same
                            // from anywhere.
                            if (getBaseActivity() instanceof GoodsEvalDetailActivity) {
                                MobclickAgent.onEvent(
                                        getBaseActivity(), "goods_comment_seedetails_click");
                            }
                            GoodsNavigator.openGoodsDetail(baseActivity, commLinkModel.target_val);
                            return;
                        case "lotterys":
                            String uri = ImageLoader.buildApiUrl(2, "h5/lottery/index");
                            Html5Activity.newInstance(baseActivity, uri, " ", null);
                            return;
                        case "lottery":
                            // Re-enters bannerClick with a new model built from "store_event_h5",
                            // the lottery show path with lottery_id appended after '&', and an
                            // empty string. The lottery page is therefore reached through the same
                            // dispatch as any other link.
                            bannerClick(
                                    new CommLinkModel(
                                            "store_event_h5",
                                            "h5/lottery/show&lottery_id=" + commLinkModel.target_val,
                                            ""));
                            return;
                        case "video":
                            // video_play_type "1" selects VideoDetailActivity. A missing video
                            // config, or any other value, falls back to VideoActivity, because the
                            // null check substitutes "" for the comparison.
                            VideoConfigModel video = AppInitConfig.getInitInfoModel().video;
                            if ("1".equals(video != null ? video.video_play_type : "")) {
                                AppHelpers.startWithExtra(
                                        baseActivity,
                                        VideoDetailActivity.class,
                                        "video_id",
                                        commLinkModel.target_val);
                            } else {
                                Intent videoIntent = new Intent(baseActivity, VideoActivity.class);
                                videoIntent.putExtra("video_id", commLinkModel.target_val);
                                baseActivity.startActivity(videoIntent);
                            }
                            return;
                        case "vote":
                            String uri2 =
                                    ImageLoader.buildApiUrl(1, "h5/vote/show?vote_id=" + commLinkModel.target_val);
                            Bundle bundle2 = new Bundle();
                            bundle2.putBoolean("key_h5_no_loading", true);
                            Html5Activity.newInstance(
                                    baseActivity, uri2, commLinkModel.title, bundle2);
                            return;
                        case "none_event":
                            // Listed explicitly so that such links do nothing instead of reaching
                            // default and showing the update toast.
                            return;
                        case "videos":
                            MobclickAgent.onEvent(baseActivity, "fish_video");
                            // The analytics event is sent first, then the video index page is
                            // opened through WebAgentActivity with method set and no params.
                            ApiRequest videosRequest = ApiRequest.forModule("/h5/video/indexnew");
                            videosRequest.method = 1;
                            WebAgentActivity.start(
                                    baseActivity, videosRequest.buildRequest().url);
                            return;
                        case "coupon_center":
                            String uri3 = ImageLoader.buildApiUrl(1, "h5/user/couponcenter");
                            Bundle bundle3 = new Bundle();
                            Html5Activity.newInstance(baseActivity, uri3, commLinkModel.title, bundle3);
                            return;
                        case "fullcut_goodslist": {
                            // For example, "15" gives 15; "" gives -1 without calling the parser;
                            // "x" gives -1 through parseSafeInt. The value is sent as an int,
                            // unlike the coupon id string.
                            int cateId = !TextUtils.isEmpty(commLinkModel.target_val)
                                    ? parseSafeInt(commLinkModel.target_val, -1) : -1;
                            Bundle fullCutBundle = new Bundle();
                            fullCutBundle.putInt("cateId", cateId);
                            Intent fullCutIntent = new Intent(getBaseActivity(), JingXuanGoodsActivity.class);
                            fullCutIntent.putExtra("origin", 2);
                            fullCutIntent.putExtra("bundle", fullCutBundle);
                            getBaseActivity().startActivity(fullCutIntent);
                            return;
                        }
                        case "edit_about_me": // 更改个人钓鱼述标
                            // Each of the three profile-editing targets issues a new profile
                            // request. Its editor opens only when the response and its extras are
                            // non-null and baseActivity is set; on failure the error message is
                            // toasted. The callbacks run on the main thread because
                            // getUserProfileObservable observes there.
                            getUserProfileObservable()
                                    .subscribe(
                                            new ProgressSubscriber<UserProfile>(baseActivity) {
                                                @Override
                                                public void _onNext(UserProfile response) {
                                                    if (response != null
                                                            && response.extras != null
                                                            && baseActivity != null) {
                                                        Intent intent =
                                                                new Intent(
                                                                        baseActivity, UpdatePersonalFishingInfoActivity.class);
                                                        // about_he is cast to Serializable to go into the
                                                        // intent, so the cast throws ClassCastException at
                                                        // runtime if its type does not implement
                                                        // Serializable.
                                                        intent.putExtra("data_about_he", (Serializable) response.extras.about_he);
                                                        baseActivity.startActivity(intent);
                                                    }
                                                }

                                                @Override
                                                public void _onError(String message) {
                                                    ToastUtils.show(1, message);
                                                }
                                            });
                            return;
                        case "edit_good_at": // 更改擅长钓法
                            getUserProfileObservable()
                                    .subscribe(
                                            new ProgressSubscriber<UserProfile>(baseActivity) {
                                                @Override
                                                public void _onNext(UserProfile response) {
                                                    if (response != null
                                                            && response.extras != null
                                                            && baseActivity != null) {
                                                        Intent intent =
                                                                new Intent(baseActivity, UpdateGoodAtActivity.class);
                                                        // good_at is copied into a new ArrayList, which is
                                                        // Serializable, before being put into the intent.
                                                        intent.putExtra("goodAt", new ArrayList(response.extras.good_at));
                                                        baseActivity.startActivity(intent);
                                                    }
                                                }

                                                @Override
                                                public void _onError(String message) {
                                                    ToastUtils.show(1, message);
                                                }
                                            });
                            return;
                        case "edit_personal_desc": // 更改个性签名
                            getUserProfileObservable()
                                    .subscribe(
                                            new ProgressSubscriber<UserProfile>(baseActivity) {
                                                @Override
                                                public void _onNext(UserProfile response) {
                                                    if (response != null
                                                            && response.extras != null
                                                            && baseActivity != null) {
                                                        Intent intent =
                                                                new Intent(
                                                                        baseActivity, UpdatePersonalSignatureActivity.class);
                                                        // The signature editor receives both the profile_id
                                                        // and the current value from personal_desc, so it
                                                        // can show the existing text.
                                                        intent.putExtra(
                                                                "profile_id", response.extras.personal_desc.profile_id);
                                                        intent.putExtra(
                                                                "edit_text_content", response.extras.personal_desc.value);
                                                        baseActivity.startActivity(intent);
                                                    }
                                                }

                                                @Override
                                                public void _onError(String message) {
                                                    ToastUtils.show(1, message);
                                                }
                                            });
                            return;
                        case "nearbyusers":
                            if (CommonUtils.checkLogin(baseActivity)) {
                                Intent intent = new Intent();
                                intent.setClass(baseActivity, NearAnglerListActivity.class);
                                baseActivity.startActivity(intent);
                            }
                            return;
                        case "activity_index":
                            Intent activeIndex = new Intent(baseActivity, SubCommunityActivity.class);
                            Bundle activeIndexBundle = new Bundle();
                            // "activity_index" and "hot_subject" both open SubCommunityActivity.
                            // They pick its content through the "fragment" string, "coin_active"
                            // or "hot_topic", and pass the model title.
                            activeIndexBundle.putString(
                                    "fragment",
                                    "coin_active");
                            activeIndexBundle.putString("title", commLinkModel.title);
                            activeIndex.putExtras(activeIndexBundle);
                            baseActivity.startActivity(activeIndex);
                            return;
                        case "hot_subject":
                            ToastUtils.show(1, "hot_subject");
                            Intent subCommunityIntent = new Intent(baseActivity, SubCommunityActivity.class);
                            Bundle subCommBundle = new Bundle();
                            subCommBundle.putString(
                                    "fragment",
                                    "hot_topic");
                            subCommBundle.putString("title", commLinkModel.title);
                            subCommunityIntent.putExtras(subCommBundle);
                            baseActivity.startActivity(subCommunityIntent);
                            return;
                        case "community_sharefeeds":
                            // "community_sharefeeds" and "community_likefeeds" share
                            // CoinTaskCommunityFeedsActivity. Only the fixed title and the
                            // request_api_module path tell them apart; target_val is not used.
                            Intent intent2 = new Intent(baseActivity, CoinTaskCommunityFeedsActivity.class);
                            intent2.putExtra("title", "分享精选帖");
                            intent2.putExtra(
                                    "request_api_module",
                                    "/app/community/sharefeeds");
                            baseActivity.startActivity(intent2);
                            return;
                        case "topic":
                        case "topic_xauth": {
                            // 话题
                            Intent videoTopicIntent = new Intent(getBaseActivity(), VideoTopicActivity.class);
                            // The whole model is put into the intent, so CommLinkModel must stay
                            // Serializable or Parcelable for this putExtra call to compile.
                            videoTopicIntent.putExtra("commLinkModel", commLinkModel);
                            getBaseActivity().startActivity(videoTopicIntent);
                            return;
                        }
                        case "community_likefeeds":
                            Intent intent3 = new Intent(baseActivity, CoinTaskCommunityFeedsActivity.class);
                            intent3.putExtra("title", "为他们点赞");
                            intent3.putExtra(
                                    "request_api_module",
                                    "/app/community/likefeeds");
                            baseActivity.startActivity(intent3);
                            return;
                        case "worth_buying": {
                            Intent worthBuyIntent = new Intent(baseActivity, WorthBuyActivity.class);
                            worthBuyIntent.putExtra("title", commLinkModel.title);
                            baseActivity.startActivity(worthBuyIntent);
                            return;
                        }
                        case "thread_admin_user":
                            if (!CommonUtils.checkLogin(getBaseActivity())) {
                                return;
                            }
                            // Requires login, ignores target_val, and opens the fixed admin
                            // feedback page with key_h5_can_goback set to true.
                            String uri8 = ImageLoader.buildApiUrl(1, "h5/manage/feedbacks");
                            Bundle bundle8 = new Bundle();
                            bundle8.putBoolean("key_h5_can_goback", true);
                            Html5Activity.newInstance(getBaseActivity(), uri8, commLinkModel.title, bundle8);
                            return;
                        case "bind_phone": // 绑定手机
                            if (CommonUtils.checkLogin(baseActivity)) {
                                Intent intent9 = new Intent();
                                // bind_phone reuses ChangePhoneNumberActivity, distinguished only
                                // by the "type" extra "bind".
                                intent9.putExtra(
                                        "type",
                                        "bind");
                                intent9.setClass(baseActivity, ChangePhoneNumberActivity.class);
                                baseActivity.startActivity(intent9);
                            }
                            return;
                        case "install_use_tutorial": // 安装使用教学
                            Intent intent10 =
                                    new Intent(baseActivity, GoodsUseVideoServiceActivity.class);
                            // goodsId is added only when target_val is non-empty; otherwise the
                            // screen starts with no goods id.
                            if (!TextUtils.isEmpty(commLinkModel.target_val)) {
                                intent10.putExtra(
                                        "goodsId", commLinkModel.target_val);
                            }
                            baseActivity.startActivity(intent10);
                            return;
                        case "birthday_modify": // 生日
                            Intent intent11 = new Intent();
                            // Like "edit_user", this opens MyInfoActivity with no extras.
                            intent11.setClass(baseActivity, MyInfoActivity.class);
                            baseActivity.startActivity(intent11);
                            return;
                        case "fishing": { // jump to fishing map
                            // Delegates to JumpLinkUtils.match with the fixed target "pond" and
                            // ignores its boolean result, so no toast appears if it does not
                            // match.
                            JumpLinkUtils.match(baseActivity, "pond", commLinkModel.target_val);
                            return;
                        }
                        case "feedback_show":
                            if (!CommonUtils.checkLogin(getBaseActivity())) {
                                return;
                            }
                            String typeId = commLinkModel.target_val;
                            String title = commLinkModel.title;
                            Activity feedbackActivity = AppUtils.getTopActivity();
                            // Started from the top Activity, with target_val as typeId and the
                            // model title passed through unchanged.
                            Intent feedbackIntent = new Intent(feedbackActivity, FeedBackActivity.class);
                            feedbackIntent.putExtra("typeId", typeId);
                            feedbackIntent.putExtra("title", title);
                            feedbackActivity.startActivity(feedbackIntent);
                            return;
                        case "greadlist": {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("title", commLinkModel.title);
                            // Only the model title is passed to FishingMasterListActivity.
                            Intent masterIntent = new Intent(baseActivity, FishingMasterListActivity.class);
                            masterIntent.putExtras(mBundle);
                            baseActivity.startActivity(masterIntent);
                            return;
                        }
                        case "search_thread": {
                            Bundle searchBundle = new Bundle();
                            searchBundle.putString("keyWord", commLinkModel.target_val);
                            searchBundle.putString("tabTag", "论坛");
                            Intent searchIntent = new Intent(getBaseActivity(), SearchResultActivity.class);
                            // SearchResultActivity reads its arguments from intent extras: the
                            // keyword from target_val, tabIndex 0 and tabTag.
                            searchIntent.putExtra("keyWord", commLinkModel.target_val);
                            searchIntent.putExtra("tabIndex", 0);
                            searchIntent.putExtra("tabTag", "论坛");
                            getBaseActivity().startActivity(searchIntent);
                            return;
                        }
                        case "secondhand_list":
                            Intent secondHandIntent = new Intent(getBaseActivity(), SecondHandListActivity.class);
                            // target_val is passed unchanged as "type" to SecondHandListActivity.
                            secondHandIntent.putExtra(
                                    "type", commLinkModel.target_val);
                            getBaseActivity().startActivity(secondHandIntent);
                            return;
                        case "order_detail": // 订单详情
                            // A MyOrderModel is built holding only target_val as order_id. That id
                            // is appended to the detail path, and the model travels as a
                            // Serializable extra, with H5Type.ORDER_DTAIL selecting the page type.
                            MyOrderModel orderModel = new MyOrderModel();
                            MyOrderModel.InfoEntity orderEntity = new MyOrderModel.InfoEntity();
                            orderEntity.order_id = commLinkModel.target_val;
                            orderModel.info = orderEntity;
                            String orderDetailUrl = ImageLoader.buildApiUrl(
                                    2, "h5/order/detail?order_id=" + orderModel.info.order_id);
                            Bundle orderDetailBundle = new Bundle();
                            orderDetailBundle.putSerializable("orderModel", orderModel);
                            orderDetailBundle.putBoolean("key_h5_can_goback", true);
                            Html5Activity.newInstance(
                                    baseActivity, orderDetailUrl, " ", orderDetailBundle, H5Type.ORDER_DTAIL);
                            return;
                        case "limit_buy": // 限时抢购
                            String limitBuyUrl = ImageLoader.buildApiUrl(1, "h5/store/limitbuy");
                            Bundle limitBuyBundle = new Bundle();
                            Html5Activity.newInstance(
                                    baseActivity, limitBuyUrl, commLinkModel.title, limitBuyBundle);
                            return;
                        case "webbrowser": {
                            String browserUrl = commLinkModel.target_val.replace("taobao://", "https://");
                            if (TextUtils.isEmpty(browserUrl)) {
                                return;
                            }
                            Intent browserIntent = new Intent();
                            browserIntent.setAction(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(browserUrl));
                            // ACTION_VIEW leaves the choice of app to the system; startActivity
                            // throws ActivityNotFoundException if no installed app handles the
                            // URI.
                            getBaseActivity().startActivity(browserIntent);
                            return;
                        }
                        case "my_space":
                            if (CommonUtils.checkLogin(baseActivity)) {
                                // my_space reads the user's uid field, while myfans and myfollows
                                // use getUser_id(). The profile opens with is_edit true on tab 0.
                                String uid = UserInfoHelper.getUser().uid;
                                Intent spaceIntent = new Intent(baseActivity, UserInfoActivity.class);
                                spaceIntent.putExtra("user_id", uid);
                                spaceIntent.putExtra("is_edit", true);
                                spaceIntent.putExtra("tab_index", 0);
                                baseActivity.startActivity(spaceIntent);
                            }
                            return;
                        case "home": {
                            // "home" and "local" keep getMainTabIntent's flags unchanged, unlike
                            // "store". They always finish the current Activity, even when it is
                            // MainActivity.
                            Intent homeIntent = NavigationUtil.getMainTabIntent(baseActivity, MainTab.HOME);
                            baseActivity.startActivity(homeIntent);
                            baseActivity.finish();
                            return;
                        }
                        case "local": {
                            Intent localIntent = NavigationUtil.getMainTabIntent(baseActivity, MainTab.LOCAL);
                            baseActivity.startActivity(localIntent);
                            baseActivity.finish();
                            return;
                        }
                        case "thread_subjects":
                            // Html5ContentAct receives the module path and a fixed title rather
                            // than a built URL.
                            Html5ContentAct.newInstance(baseActivity, "h5/thread/subjects", "全部主题");
                            return;
                        default:
                            // Last resort for unknown targets, including "scheme" links without an
                            // inner target. JumpLinkUtils.match gets the target and the raw
                            // target_val, and only a false result shows the toast asking the user
                            // to download or update.
                            if (!JumpLinkUtils.match(baseActivity, target, commLinkModel.target_val)) {
                                ToastUtils.show(1, "该功能不可用，请下载或更新到最新版本");
                            }
                    }
        }
    }

    /**
     * Shortcut with an empty title, which leaves the model's title as constructed.
     */
    public void bannerClick(String url) {
        bannerClick(url, "");
    }

    /**
     * Converts a link string into a CommLinkModel. SchemeHandler.handleAppScheme is tried first,
     * and if it returns true nothing else runs. Otherwise a non-empty url is normalized, its
     * authority becomes the target, and target_val is chosen from the query by the steps below,
     * each later step overriding the earlier ones.
     */
    public void bannerClick(String url, String title) {
        if (!SchemeHandler.handleAppScheme(url)
                && !TextUtils.isEmpty(url)) {
            Uri linkUri = Uri.parse(AppUtils.normalizeUrl(url));
            String host = linkUri.getAuthority();
            Map<String, String> map = com.quatenix.common.util.CommTool.parseQueryParams(linkUri.toString());
            // request_url is removed so that the map holds only the parameters appended after it,
            // or counted as the single value further down.
            map.remove("request_url");

            CommLinkModel commLinkModel = new CommLinkModel(host, "", "");
            if (linkUri.toString().contains("request_url")) {
                StringBuffer sb = new StringBuffer(linkUri.getQueryParameter("request_url"));
                for (String key : map.keySet()) {
                    sb.append("&");
                    sb.append(key);
                    sb.append("=");
                    sb.append(map.get(key));
                }
                commLinkModel.target_val = sb.toString();
            }

            // For "scheme" links, target_val is the raw query after the first '?', which the
            // "scheme" case parses again. Without a '?', indexOf gives -1, so substring(0) keeps
            // the whole string.
            if ("scheme".equals(host))
                commLinkModel.target_val = linkUri.toString().substring(linkUri.toString().indexOf("?") + 1);
            if (map.size() == 1 && !map.containsKey("target")
                    && !linkUri.toString().contains("request_url")) {
                for (String key : map.keySet()) {
                    commLinkModel.target_val = map.get(key);
                }
            }

            // Only a non-empty title replaces the one set by the constructor.
            if (!TextUtils.isEmpty(title)) {
                commLinkModel.title = title;
            }
            bannerClick(commLinkModel);
        }
    }

    /**
     * Fetches the current user's profile from /app/user/myspace. The JSON is mapped to UserProfile
     * with Gson and passed on unchanged by the flatMap. The work is subscribed on the IO scheduler
     * and results are delivered on the main thread, so subscribers may touch views directly.
     */
    private Observable<UserProfile> getUserProfileObservable() {
        ApiRequest apiRequest = ApiRequest.forModule("/app/user/myspace");
        apiRequest.method = 1;
        return apiRequest
                .fetchData()
                .map(
                        new Function<JsonObject, UserProfile>() {

                            @Override
                            public UserProfile apply(JsonObject data) throws Exception {
                                // Gson leaves fields missing from the JSON as null, which is why
                                // every subscriber checks extras before reading it.
                                return GsonUtils.getInstance().fromJson(data, UserProfile.class);
                            }
                        })
                .flatMap(
                        new Function<UserProfile, Observable<UserProfile>>() {

                            @Override
                            public Observable<UserProfile> apply(UserProfile data) throws Exception {
                                return Observable.just(data);
                            }
                        })
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get());
    }

    /**
     * 安全解析整数，防止 NumberFormatException 崩溃
     */
    private static int parseSafeInt(String value, int defaultValue) {
        // Catching Exception rather than only NumberFormatException also covers a null value,
        // whose trim() throws; either way the value is logged and defaultValue returned. For
        // example, " 7 " gives 7, while "7.5" and null give the default.
        try {
            // trim() 去除可能存在的首尾空格，防止由于脏数据导致解析失败
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            LogUtils.error("链接参数解析失败(非数字): " + value);
            return defaultValue;
        }
    }
}
