/*
 * Handles button and item clicks from a list dialog, with kind choosing whose behavior applies: 0
 * changes the user's gender from a MyInfoActivity, 1 saves or drops a post draft for a
 * PublishMsgFragment, and 2 and 3 run the error-report menus of a fishing-pond and a shop detail
 * screen. owner and data hold the context for the chosen kind, and their roles differ between
 * constructors, so each handler casts them back to the types its kind expects. Any kind and
 * callback pair not handled here falls back to DialogListener. Network calls build an ApiRequest,
 * run it on the IO scheduler and report to an observer on the main thread.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.quatenix.common.customview.dialog.DialogItem;
import com.quatenix.common.customview.dialog.DialogListener;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.mall.myorder.main.OrderDialogClickListener;
import com.quatenix.dormelix.Classes.publishmsg.PublishMsgFragment;
import com.quatenix.dormelix.common.location.LocationFailActionClickListener;
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.dormelix.ui.fishingpond.detail.FishingPondDetailActivity;
import com.quatenix.dormelix.ui.fishingpond.detail.errorreport.ReportFishingPondClosedActivity;
import com.quatenix.dormelix.ui.fishingpond.detail.errorreport.ReportFishingPondOtherActivity;
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity;
import com.quatenix.dormelix.ui.syrinex.detail.SyriNexDetailActivity;
import com.quatenix.dormelix.ui.syrinex.detail.report.IxraRioErrorReportActivity;
import com.quatenix.dormelix.ui.weather.ui.BaiduFishMapActivity;

import schedulers.IoScheduler;
import params.PondParams;
import mainthread.MainScheduler;
import app.net.api.ApiRequest;
import shop.model.ShopDetail;
import shop.model.ShopSummary;
import utils.AppUtils;

import java.util.HashMap;
import java.util.List;

public final class DialogItemListener extends DialogListener {
    public final int kind;
    public Object owner;
    public Object data;

    public DialogItemListener(MyInfoActivity myInfoActivity, List list) {
        this.kind = 0;
        this.owner = myInfoActivity;
        this.data = list;
    }

    /**
     * Leaves owner and data null; kinds 2 and 3 dereference both in onItemClick, so they must be
     * assigned before an item is clicked.
     */
    public DialogItemListener(int i) {
        this.kind = i;
    }

    /**
     * Here owner is the map and data the fragment, the reverse of the gender constructor's roles;
     * onOkClick and onCancelClick cast them in this order.
     */
    public DialogItemListener(PublishMsgFragment publishMsgFragment, HashMap hashMap) {
        this.kind = 1;
        this.owner = hashMap;
        this.data = publishMsgFragment;
    }

    /**
     * Sends the pond report map and casts owner to FishingPondDetailActivity, so owner must be
     * that activity; observer type 9 toasts the server message on success and the error text on
     * failure.
     */
    public void submitPondErrorReport(HashMap hashMap) {
        ApiRequest request = ApiRequest.forModule("/appv3/pond/errorReport");
        request.method = 2;
        request.putParams(hashMap);
        request.createObservable().subscribeOn(IoScheduler.instance).observeOn(MainScheduler.get()).subscribe(new HttpResultObserver((FishingPondDetailActivity) owner, 9));
    }

    /**
     * Same flow as the pond report, but owner must be a SyriNexDetailActivity; observer type 26
     * toasts the message on success and on failure.
     */
    public void submitShopErrorReport(HashMap hashMap) {
        ApiRequest request = ApiRequest.forModule("/appv3/fishingshop/errorReport");
        request.method = 2;
        request.putParams(hashMap);
        request.createObservable().subscribeOn(IoScheduler.instance).observeOn(MainScheduler.get()).subscribe(new HttpResultObserver((SyriNexDetailActivity) owner, 26));
    }

    @Override
    public void onCancelClick() {
        // Kind 1 leaves the publish screen without saving the draft; every other kind gets the
        // base behavior.
        switch (kind) {
            case 1:
                cancelPublish((PublishMsgFragment) data);
                return;
            default:
                super.onCancelClick();
                return;
        }
    }

    @Override
    public void onItemClick(DialogItem dialogItem, int i) {
        // Kind 1 and any unknown kind have no item handling here and go to the base class.
        switch (kind) {
            case 0:
                updateGender((MyInfoActivity) owner, (List) data, dialogItem, i);
                return;
            case 2:
                onPondItemClick((PondParams) data, (FishingPondDetailActivity) owner, dialogItem, i);
                return;
            case 3:
                onShopItemClick((SyriNexDetailActivity) owner, (ShopDetail) data, dialogItem, i);
                return;
            default:
                super.onItemClick(dialogItem, i);
                return;
        }
    }

    @Override
    public void onOkClick() {
        // Kind 1 confirms leaving with the draft saved first.
        switch (kind) {
            case 1:
                saveAndGoBack((HashMap) owner, (PublishMsgFragment) data);
                return;
            default:
                super.onOkClick();
                return;
        }
    }

    private void updateGender(MyInfoActivity myInfoActivity, List list, DialogItem dialogItem, int i) {
        dialogItem.getClass();
        HashMap map = new HashMap<>();
        // The clicked position itself is the gender value sent, so position 1 posts gender "1";
        // the dialog's item order therefore fixes which code each choice sends.
        map.put("gender", "" + i);
        ApiRequest request = ApiRequest.forModule("/app/user/gendermodify");
        request.method = 1;
        request.putParams(map);
        // The callback receives the item list and the chosen position along with the server's
        // answer.
        request.createObservable().subscribeOn(IoScheduler.instance).observeOn(MainScheduler.get()).subscribe(new MyInfoResultCallback(myInfoActivity, list, i));
    }

    private void onPondItemClick(PondParams pondInfo, FishingPondDetailActivity fishingPondDetailActivity, DialogItem dialogItem, int i) {
        // The base handling runs before the guards, so it happens even when a fast repeat click or
        // a missing login stops the rest.
        super.onItemClick(dialogItem, i);
        if (CommonUtils.isFastClick() || !CommonUtils.checkLogin(fishingPondDetailActivity)) {
            return;
        }
        // Positions: 0 opens the closed-pond report, 1 opens the map screen with the pond's
        // location and expects a result under request code 107, 2 opens the add screen in page
        // type 7 prefilled from errorInfo, 3 asks for a duplicate pond's name, and 4 opens the
        // other-problem report.
        switch (i) {
            case 0:
                if (CommonUtils.checkLogin(fishingPondDetailActivity)) {
                    Intent intent = new Intent(fishingPondDetailActivity, ReportFishingPondClosedActivity.class);
                    intent.putExtra("id", pondInfo.pondId);
                    fishingPondDetailActivity.startActivity(intent);
                    return;
                }
                return;
            case 1:
                if (CommonUtils.checkLogin(fishingPondDetailActivity)) {
                    Intent intent2 = new Intent(fishingPondDetailActivity, BaiduFishMapActivity.class);
                    intent2.putExtra("lonlat", pondInfo.location);
                    fishingPondDetailActivity.startActivityForResult(intent2, 107);
                    return;
                }
                return;
            case 2:
                if (CommonUtils.checkLogin(fishingPondDetailActivity)) {
                    Intent intent3 = new Intent(fishingPondDetailActivity, FishingPondAddActivity.class);
                    intent3.putExtra("pageType", 7);
                    // errorInfo travels as its toString() text, not as an object; a null errorInfo
                    // would throw a NullPointerException here.
                    intent3.putExtra("draftInfo", pondInfo.errorInfo.toString());
                    fishingPondDetailActivity.startActivity(intent3);
                    return;
                }
                return;
            case 3:
                // No login recheck here because the guard above has already passed; OK and cancel
                // go to separate listeners, and this listener with 3 is handed to the OK one.
                InputDialog.show("若您发现有与之重复但名称不同的钓场，请在下方输入重复钓场名称，若名称相同请直接点击确定。", null, "确定", "取消").setInputHintText("请输入重复钓场名称(非必填)").setOkButtonClickListener(new OrderDialogClickListener(this, 3)).setCancelButtonClickListener(new LocationFailActionClickListener(6));
                return;
            case 4:
                if (CommonUtils.checkLogin(fishingPondDetailActivity)) {
                    Intent intent4 = new Intent(fishingPondDetailActivity, ReportFishingPondOtherActivity.class);
                    intent4.putExtra("fishfarmsId", pondInfo.pondId);
                    fishingPondDetailActivity.startActivity(intent4);
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void saveAndGoBack(HashMap hashMap, PublishMsgFragment publishMsgFragment) {
        // The draft is saved from the fragment's current fields plus the map before the screen is
        // left.
        com.bumptech.glide.ThreadDraftSaver.save(publishMsgFragment.uploadDraft, publishMsgFragment.forumKey, hashMap, publishMsgFragment.imagePaths, publishMsgFragment.threadType);
        publishMsgFragment.goBack();
    }

    private void cancelPublish(PublishMsgFragment publishMsgFragment) {
        publishMsgFragment.goBack();
    }

    private void onShopItemClick(SyriNexDetailActivity syriNexDetailActivity, ShopDetail shopDetail, DialogItem dialogItem, int i) {
        super.onItemClick(dialogItem, i);
        if (CommonUtils.isFastClick() || !CommonUtils.checkLogin(syriNexDetailActivity)) {
            return;
        }
        // Positions mirror the pond menu, except that 0 and 4 both open
        // IxraRioErrorReportActivity, told apart by type 1 or 2.
        switch (i) {
            case 0: {
                ShopSummary baseInfo = shopDetail.baseInfo;
                baseInfo.getClass();
                // Started from the top activity, not from the detail activity passed in.
                Activity activity = AppUtils.getTopActivity();
                Intent intent = new Intent(activity, IxraRioErrorReportActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("baseInfo", baseInfo);
                activity.startActivity(intent);
                return;
            }
            case 1:
                Intent intent = new Intent(syriNexDetailActivity, BaiduFishMapActivity.class);
                // The location extra is added only when both parts are non-empty, e.g. longitude
                // "120.1" and latitude "30.2" give "120.1,30.2"; otherwise the map opens without
                // lonlat.
                if (!TextUtils.isEmpty(shopDetail.baseInfo.longitude) && !TextUtils.isEmpty(shopDetail.baseInfo.latitude)) {
                    intent.putExtra("lonlat", shopDetail.baseInfo.longitude + "," + shopDetail.baseInfo.latitude);
                }
                syriNexDetailActivity.startActivityForResult(intent, 107);
                return;
            case 2:
                Intent intent2 = new Intent(syriNexDetailActivity, SyriNexAddActivity.class);
                intent2.putExtra("pageType", 7);
                intent2.putExtra("draftInfo", shopDetail.reportErrorinfo.toString());
                syriNexDetailActivity.startActivity(intent2);
                return;
            case 3:
                InputDialog.show("若您发现有与之重复但名称不同的渔具店，请在下方输入重复渔具店名称，若名称相同请直接点击确定。", null, "确定", "取消").setInputHintText("请输入重复渔具店名称(非必填)").setOkButtonClickListener(new OrderDialogClickListener(this, 7)).setCancelButtonClickListener(new LocationFailActionClickListener(6));
                return;
            case 4: {
                ShopSummary baseInfo = shopDetail.baseInfo;
                baseInfo.getClass();
                Activity activity = AppUtils.getTopActivity();
                Intent intent3 = new Intent(activity, IxraRioErrorReportActivity.class);
                intent3.putExtra("type", 2);
                intent3.putExtra("baseInfo", baseInfo);
                activity.startActivity(intent3);
                return;
            }
            default:
                return;
        }
    }
}
