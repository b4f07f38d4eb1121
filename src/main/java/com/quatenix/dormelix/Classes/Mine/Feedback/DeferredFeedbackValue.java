/*
 * Packs many small deferred actions into one Function0. The constructor stores a case index and a
 * target, and invoke() switches on the index to treat the target as a particular activity,
 * fragment, string or callback. Most cases read one launch extra or fragment argument and return
 * it, some with a fallback. The other cases run a side effect, such as opening a screen, resetting
 * a button, restarting location updates or showing an address popup, and return Unit. Each case
 * casts the target without checking, so the caller must pair every index with a target of the
 * matching type. Nothing is cached: every call recomputes its result.
 */
package com.quatenix.dormelix.Classes.Mine.Feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import app.util.ScaffoldLayout;
import kotlin.Unit;
import app.coupons.CouponsFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.goodssearch.SearchGoodsFragment;
import app.engine.LocationClientHolder;
import weather2.LocationListAdapter;
import mainthread.MainScheduler;
import app.net.api.ApiRequest;
import schedulers.IoScheduler;
import utils.AppUtils;
import app.search.SearchPage;
import app.tab.SearchFragment;
import app.net.api.HttpResultMapper;
import errors.Failures;
import multistate.MultiStateView3;

import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatenix.dormelix.Classes.Mine.MyInfo.UserAvatarDetailActivity;
import com.quatenix.dormelix.Classes.Mine.Setting.SettingActivity;
import com.quatenix.dormelix.Classes.Mine.safe.AccountSecurityActivity;
import com.quatenix.dormelix.Classes.Mine.safe.ChangePasswordPrepareFragment;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.address.GoodsAddressListMapper;
import com.quatenix.dormelix.Classes.mall.goods.detail.address.AddressOrderSubscriber;
import com.quatenix.dormelix.Classes.mall.goods.detail.address.ChangeAddressPopup;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsExpressModel;
import com.quatenix.dormelix.Classes.mall.myorder.addr.MapLocationListener;
import com.quatenix.dormelix.Classes.search.PageStateController;
import com.quatenix.dormelix.Classes.search.SearchActivity;
import com.quatenix.common.util.IntentUtil;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.JumpLinkUtils;
import com.quatenix.dormelix.module.fishing_pond.poi_search.FishingPondPoiSearchActivity;
import com.quatenix.dormelix.module.order.maintenance.MaintenanceApplyActivity;
import com.quatenix.dormelix.module.order.myorder.search.MyOrderSearchResultFragment;
import com.quatenix.dormelix.module.order.refund.OrderRefundActivity;
import com.quatenix.dormelix.ui.fishingpond.detail.errorreport.ReportFishingPondClosedActivity;
import com.quatenix.dormelix.ui.fishingpond.detail.errorreport.ReportFishingPondOtherActivity;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.CommunityFeedFragment;
import com.quatenix.dormelix.ui.homepage3.tab.subject.SubjectTabFragment;
import com.quatenix.dormelix.ui.lotter.coupon.LotterCouponListActivity;
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity;
import com.quatenix.dormelix.ui.survey.Survey2Activity;
import com.quatenix.dormelix.ui.weather.ui.BaiduFishMapActivity;
import com.quatenix.dormelix.ui.weather.ui.LocationManageActivity;
import com.quatenix.groupon.ui.detail.GroupOnDetailActivity;
import com.quatenix.groupon.ui.groupbuylist.GroupBuyListActivity;
import com.quatenix.groupon.ui.order.OrderPaySuccessActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class DeferredFeedbackValue implements Function0 {
    /**
     * Selects the branch in invoke(). Indices 0 to 26 each have their own case, and any other
     * value falls through to the CouponsFragment branch.
     */
    public final int caseIndex;
    /**
     * The object the chosen branch works on; its required type depends on caseIndex, for example a
     * FeedBackActivity for 0 and a String for 4.
     */
    public final Object target;

    /**
     * Takes the target first and the index second, the reverse of the field order.
     */
    public DeferredFeedbackValue(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        String value;
        Unit unitValue = Unit.INSTANCE;
        int i = this.caseIndex;
        Object owner = this.target;
        // Shared "" fallback for the cases that must not return null.
        String str = "";
        switch (i) {
            case 0:
                FeedBackActivity feedBackActivity = (FeedBackActivity) owner;
                int feedBackDefault = FeedBackActivity.DEFAULT_VALUE;
                // A missing typeId extra becomes "", so this case never returns null.
                value = feedBackActivity.getIntent().getStringExtra("typeId");
                return value == null ? str : value;
            case 1:
                UserAvatarDetailActivity userAvatarDetailActivity = (UserAvatarDetailActivity) owner;
                int avatarDefault = UserAvatarDetailActivity.DEFAULT_CODE;
                value = userAvatarDetailActivity.getIntent().getStringExtra("url");
                // Same "" fallback as case 0, here for the url extra.
                return value == null ? str : value;
            case 2:
                SettingActivity this_safety = (SettingActivity) owner;
                int settingDefault = SettingActivity.initialValue;
                // Logs the click event first, then opens the account security screen; the caller
                // gets Unit because only the action matters.
                ScaffoldLayout.onEvent("MyProfile_safety_click");
                this_safety.startActivity(new Intent(this_safety, AccountSecurityActivity.class));
                return unitValue;
            case 3:
                ChangePasswordPrepareFragment fragment = (ChangePasswordPrepareFragment) owner;
                // Puts the send button back in its enabled state: default background, clickable
                // again, and its original prompt text.
                fragment.binding.btnSend.setBackgroundResource(R.drawable.sys_default_import_button_bg);
                fragment.binding.btnSend.setClickable(true);
                fragment.binding.btnSend.setText("获取验证码");
                return unitValue;
            case 4:
                // Here the target is a String, not a screen object: JumpLinkUtils' second-hand
                // publish page after login, type 11 for "1" and 12 otherwise.
                Activity topActivity = AppUtils.getTopActivity();
                Intent publishIntent = new Intent(topActivity, SecondHandPublishActivity.class);
                publishIntent.putExtra("type", "1".equals(owner) ? 11 : 12);
                IntentUtil.startActivity(topActivity, publishIntent);
                return unitValue;
            case 5:
                FishingPondPoiSearchActivity fishingPondPoiSearchActivity = (FishingPondPoiSearchActivity) owner;
                int poiSearchFlag = FishingPondPoiSearchActivity.DEFAULT_FLAG;
                // Unlike case 0 there is no fallback, so a missing cityName extra returns null.
                value = fishingPondPoiSearchActivity.getIntent().getStringExtra("cityName");
                return value;
            case 6:
                MaintenanceApplyActivity maintenanceApplyActivity = (MaintenanceApplyActivity) owner;
                int maintenanceCode = MaintenanceApplyActivity.defaultCode;
                // Also returns null when orderGoodsId is absent.
                return maintenanceApplyActivity.getIntent().getStringExtra("orderGoodsId");
            case 7:
                Bundle arguments = ((MyOrderSearchResultFragment) owner).getArguments();
                // The assignment inside the condition sets str to the keyword only when both the
                // arguments bundle and the keyword exist; otherwise "" is returned.
                if (arguments != null && (value = arguments.getString("keyword")) != null) {
                    str = value;
                }
                return str;
            case 8:
                OrderRefundActivity orderRefundActivity = (OrderRefundActivity) owner;
                int refundFlag = OrderRefundActivity.DEFAULT_FLAG;
                // Keeps the extra only if it is a HashMap. A missing or differently typed extra
                // yields a new empty HashMap, so callers can use the result without a null check.
                Serializable serializableExtra = orderRefundActivity.getIntent().getSerializableExtra("requestParams");
                HashMap hashMap = null;
                if (serializableExtra instanceof HashMap) {
                    hashMap = (HashMap) serializableExtra;
                }
                return hashMap == null ? new HashMap() : hashMap;
            case 9:
                ReportFishingPondClosedActivity reportFishingPondClosedActivity = (ReportFishingPondClosedActivity) owner;
                int closedReportDefault = ReportFishingPondClosedActivity.DEFAULT_VALUE;
                // Same "" fallback for the id extra; case 10 repeats it for fishfarmsId.
                value = reportFishingPondClosedActivity.getIntent().getStringExtra("id");
                return value == null ? str : value;
            case 10:
                ReportFishingPondOtherActivity reportFishingPondOtherActivity = (ReportFishingPondOtherActivity) owner;
                int otherReportDefault = ReportFishingPondOtherActivity.DEFAULT_VALUE;
                value = reportFishingPondOtherActivity.getIntent().getStringExtra("fishfarmsId");
                return value == null ? str : value;
            case 11:
                ((Function1) owner).invoke(null);
                return unitValue;
            case 12:
                // requireArguments() throws IllegalStateException when the fragment has no
                // arguments. A bundle without "tab" gives null, which the cast passes through.
                // Case 13 works the same way.
                Parcelable parcelable = ((CommunityFeedFragment) owner).requireArguments().getParcelable("tab");
                return (Tab) parcelable;
            case 13:
                Parcelable parcelable2 = ((SubjectTabFragment) owner).requireArguments().getParcelable("tab");
                return (Tab) parcelable2;
            case 14:
                ((Function1) owner).invoke(null);
                return unitValue;
            case 15:
                LotterCouponListActivity lotterCouponListActivity = (LotterCouponListActivity) owner;
                int couponListDefault = LotterCouponListActivity.DEFAULT_INT;
                // No fallback here: returns null when lottery_id is absent.
                return lotterCouponListActivity.getIntent().getStringExtra("lottery_id");
            case 16:
                Survey2Activity survey2Activity = (Survey2Activity) owner;
                int surveyDefault = Survey2Activity.DEFAULT_VALUE;
                Intent intent2 = survey2Activity.getIntent();
                // Falls back to "1", not "", when there is no intent or no survey_id extra. For
                // example, an intent without survey_id returns "1".
                if (intent2 == null || (value = intent2.getStringExtra("survey_id")) == null) {
                    return "1";
                }
                return value;
            case 17:
                BaiduFishMapActivity baiduFishMapActivity = (BaiduFishMapActivity) owner;
                int fishMapCode = BaiduFishMapActivity.DEFAULT_CODE;
                // Stops the shared location client before swapping in this activity's listener and
                // starting again, so updates resume with the new listener.
                LocationClientHolder.getInstance().stop();
                LocationClientHolder holder = LocationClientHolder.getInstance();
                MapLocationListener mapLocationListener = baiduFishMapActivity.locationListener;
                holder.locationListener = mapLocationListener;
                LocationClient locationClient = holder.locationClient;
                // If the holder has no client yet, the listener is only recorded on the holder,
                // not registered.
                if (locationClient != null) {
                    locationClient.registerLocationListener(mapLocationListener);
                }
                LocationClientHolder.getInstance().startLocation();
                return unitValue;
            case 18:
                LocationManageActivity locationManageActivity = (LocationManageActivity) owner;
                int locationManageIndex = LocationManageActivity.DEFAULT_INDEX;
                Context baseContext = locationManageActivity.getBaseContext();
                // Builds a fresh adapter on each call, with an empty item list, selection marks
                // shown and the activity's base context.
                LocationListAdapter locationListAdapter = new LocationListAdapter();
                locationListAdapter.items = new ArrayList();
                locationListAdapter.showSelected = true;
                locationListAdapter.context = baseContext;
                return locationListAdapter;
            case 19:
                GroupOnDetailActivity groupOnDetailActivity = (GroupOnDetailActivity) owner;
                int grouponDetailDefault = GroupOnDetailActivity.DEFAULT_VALUE;
                // Cases 19 to 21 return their extras without a fallback, so each can be null.
                return groupOnDetailActivity.getIntent().getStringExtra("id");
            case 20:
                GroupBuyListActivity groupBuyListActivity = (GroupBuyListActivity) owner;
                int groupBuyListType = GroupBuyListActivity.DEFAULT_TYPE;
                return groupBuyListActivity.getIntent().getStringExtra("goods_id");
            case 21:
                OrderPaySuccessActivity orderPaySuccessActivity = (OrderPaySuccessActivity) owner;
                int paySuccessIndex = OrderPaySuccessActivity.DEFAULT_INDEX;
                return orderPaySuccessActivity.getIntent().getStringExtra("groupon_id");
            case 22:
                SearchPage this_statusHelper = (SearchPage) owner;
                // The controller gets a retry action that calls search() again; cases 25 and 26
                // repeat this pattern for two other search screens.
                MultiStateView3 multiStateView3 = this_statusHelper.getMultiStateView();
                if (multiStateView3 != null) {
                    return new PageStateController(multiStateView3, () -> { this_statusHelper.search(); return unitValue; });
                }
                // With no state view, Failures.throwIllegalState is called with a required-value
                // message; the return null after it runs only if that call returns.
                Failures.throwIllegalState("Required value was null.");
                return null;
            case 23:
                SearchActivity searchActivity = (SearchActivity) owner;
                int searchDefault = SearchActivity.DEFAULT_TAB;
                // getIntExtra defaults to 0, so a launch without tabIndex yields Integer 0.
                return Integer.valueOf(searchActivity.getIntent().getIntExtra("tabIndex", 0));
            case 24:
                GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) owner;
                BaseQuickAdapter adapter = goodsDetailActivity.adapter;
                if (adapter != null) {
                    // Scans the adapter data for the first item whose type is 1019, counting from
                    // 0; if the loop runs out, it sets index to -1.
                    List<Object> data = adapter.getData();
                    Iterator<Object> iterator = data.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((GoodsDetailItemModel) iterator.next()).type == 1019) {
                            break;
                        }
                        index++;
                    }
                    // Reads that item's data as a GoodsExpressModel, so the cast requires the
                    // matching item to hold one.
                    Object itemData = ((GoodsDetailItemModel) adapter.getData().get(index)).data;
                    GoodsExpressModel goodsExpressModel = (GoodsExpressModel) itemData;
                    int popupDefault = ChangeAddressPopup.DEFAULT_STEP;
                    // One callback object, built with 24 as its first argument, is shared by both
                    // branches below.
                    com.kongzue.dialogx.util.views.a_2 addressCallback =
                            new com.kongzue.dialogx.util.views.a_2(24, goodsDetailActivity, goodsExpressModel);
                    // When is_user_address is 2, the address list is fetched first. A cacheable
                    // request for the current address_id runs on the IO scheduler, its result is
                    // mapped to an address list, and AddressOrderSubscriber receives it on the
                    // main thread. Otherwise the popup opens at once with a null list.
                    if (goodsExpressModel.is_user_address == 2) {
                        ApiRequest request = ApiRequest.forModule("appv2/common/useraddresspop");
                        request.method = 2;
                        request.cacheable = true;
                        request.putParam("address_id", String.valueOf(goodsExpressModel.address_id));
                        request.createObservable().map(new HttpResultMapper(0)).map(GoodsAddressListMapper.instance)
                                .subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get())
                                .subscribe(new AddressOrderSubscriber(goodsDetailActivity, goodsExpressModel, addressCallback, 0));
                    } else {
                        com.google.common.util.concurrent.UiHelper.showAddressPopup(goodsDetailActivity, goodsExpressModel, null, addressCallback);
                    }
                }
                // Returns Unit even when the adapter is null and nothing was done.
                return unitValue;
            case 25:
                SearchFragment this_statusHelper2 = (SearchFragment) owner;
                MultiStateView3 multiStateView32 = this_statusHelper2.getMultiStateView();
                if (multiStateView32 != null) {
                    return new PageStateController(multiStateView32, () -> { this_statusHelper2.search(); return unitValue; });
                }
                Failures.throwIllegalState("Required value was null.");
                return null;
            case 26:
                SearchGoodsFragment this_statusHelper3 = (SearchGoodsFragment) owner;
                MultiStateView3 multiStateView33 = this_statusHelper3.getMultiStateView();
                if (multiStateView33 != null) {
                    return new PageStateController(multiStateView33, () -> { this_statusHelper3.search(); return unitValue; });
                }
                Failures.throwIllegalState("Required value was null.");
                return null;
            default:
                // Any index not matched above, such as 27 or -1, reads the status argument of a
                // CouponsFragment, with "" when the key is absent. requireArguments() still throws
                // when the fragment has no arguments.
                return ((CouponsFragment) owner).requireArguments().getString("status", "");
        }
    }
}
