/*
 * A single dialog click handler shared by many screens. The int type picks a branch in onClick,
 * and the untyped slots first and second hold whatever that branch casts them to. Each caller must
 * pass objects of the expected classes in the expected order, or the casts throw
 * ClassCastException. The branches submit a birthday, leave an edit screen after discarding edits,
 * start coroutine requests through ApiRequestHelper, delete a draft, apply a picked complaint
 * reason, report a denied permission, or open an app market for an update.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import app.net.api.ApiRequest;


import com.baidu.platform.comapi.map.AppHelpers;
import com.hjq.permissions.OnPermissionCallback;
import com.quatenix.dormelix.Classes.Mine.safe.AccountSecurityActivity;
import com.quatenix.dormelix.Classes.Mine.safe.DisconnectThirdServiceCoroutineKt;
import com.quatenix.dormelix.Classes.draft.DraftListActivity;
import com.quatenix.dormelix.Classes.mall.myorder.addr.DeleteOrderAddrCoroutineKt;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity;
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.common.database.main.UploadTable;
import com.quatenix.dormelix.ui.fishingpond.add.FishingPondAddActivity;
import com.quatenix.dormelix.ui.syrinex.add.SyriNexAddActivity;
import com.quatenix.dormelix.ui.mall.complain.ComplainActivity;

import app.common.ResultBox;
import kotlin.Unit;

import app.layout2.ApiRequestHelper;

import app.update.UpdateChecker;

import utils.AppUtils;
import utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Cases 0 to 9 are explicit. Any other value falls to the default branch, which expects a back
     * callback and a FishingPondAddActivity.
     */
    public final int type;

    /**
     * Its class depends on type, e.g. MyInfoActivity for 0, the back callback for 6, and the
     * UpdateChecker for 9.
     */
    public final Object first;

    /**
     * Its class also depends on type, e.g. the birthday string for 0, the reason list for 7, and
     * the url for 9.
     */
    public final Object second;

    public DialogClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        // Starts at 1 and is cleared only in the update branch, when the url is empty.
        int hasUrl = 1;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                MyInfoActivity myInfoActivity = (MyInfoActivity) first;
                String birthdayString = (String) second;
                HashMap params = new HashMap();
                params.put("birthday", birthdayString);
                ApiRequest request = ApiRequest.forModule("/app/user/birthdaymodify");
                request.putParams(params);
                request.method = 1;
                // MultiTypeSubscriber in mode 0 gets the activity and the birthday string, so it
                // can handle the server's reply.
                request.fetchData().subscribe(new MultiTypeSubscriber(myInfoActivity, birthdayString, 0));
                break;
            case 1:
                UpdatePersonalFishingInfoActivity updatePersonalFishingInfoActivity = (UpdatePersonalFishingInfoActivity) first;
                OnBackPressedCallback callback = (androidx.activity.UnsavedEditsBackCallback) second;
                // Hides the keyboard first, using the fishing-age field, so the keyboard is not
                // left open as the screen closes.
                if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(updatePersonalFishingInfoActivity)) {
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(updatePersonalFishingInfoActivity.getBinding().mFishingAgeEditText);
                }
                // The callback is disabled before back is dispatched, so onBackPressed skips it
                // and reaches the next handler. If it stayed enabled, the same callback would
                // intercept the press again.
                callback.setEnabled(false);
                updatePersonalFishingInfoActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 2:
                UpdatePersonalSignatureActivity updatePersonalSignatureActivity = (UpdatePersonalSignatureActivity) first;
                OnBackPressedCallback callback2 = (androidx.activity.UnsavedEditsBackCallback) second;
                if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(updatePersonalSignatureActivity)) {
                    // Same sequence as case 1, but the signature edit field is the one that loses
                    // focus.
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(updatePersonalSignatureActivity.contentEdit());
                }
                callback2.setEnabled(false);
                updatePersonalSignatureActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 3:
                AccountSecurityActivity accountSecurityActivity = (AccountSecurityActivity) first;
                String refreshToken = (String) second;
                // Runs disconnectThirdServiceCoroutine through ApiRequestHelper.launch, passing
                // the refresh token and the activity. The launcher supplies the scope and
                // continuation.
                ApiRequestHelper.launch(accountSecurityActivity, null, (scope, continuation) -> DisconnectThirdServiceCoroutineKt.disconnectThirdServiceCoroutine(scope, refreshToken, accountSecurityActivity, continuation), 7);
                break;
            case 4:
                UploadTable uploadTable = (UploadTable) first;
                DraftListActivity draftListActivity = (DraftListActivity) second;
                // The draft is deleted by its pid before the list is refreshed, so the reload no
                // longer shows it.
                com.quatenix.dormelix.Classes.draft.DraftUtils.delete(uploadTable.getPid());
                draftListActivity.refreshDrafts();
                break;
            case 5:
                OrderAddrListActivity orderAddrListActivity = (OrderAddrListActivity) first;
                OrderAddrModel item = (OrderAddrModel) second;
                ApiRequestHelper.launch(orderAddrListActivity, null, (scope, continuation) -> DeleteOrderAddrCoroutineKt.deleteOrderAddr(scope, item, orderAddrListActivity, continuation), 7);
                break;
            case 6:
                // Here the callback comes first and the activity second, the reverse of cases 1
                // and 2.
                OnBackPressedCallback callback3 = (androidx.activity.UnsavedEditsBackCallback) first;
                ComponentActivity syriNexAddActivity = (SyriNexAddActivity) second;
                callback3.setEnabled(false);
                syriNexAddActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 7:
                ComplainActivity complainActivity = (ComplainActivity) first;
                List list = (List) second;
                // which is the index of the tapped item, so second must be the same list, in the
                // same order, that the dialog shows. A shorter list throws
                // IndexOutOfBoundsException, and a null entry leaves the reason text null.
                complainActivity.config = (SingleConfigModel) list.get(which);
                complainActivity.getBinding().tvReasonType.setText(complainActivity.config == null ? null : complainActivity.config.name);
                complainActivity.getBinding().tvReasonType.setTextColor(Color.parseColor("#333333"));
                break;
            case 8:
                OnPermissionCallback onPermissionCallback = (OnPermissionCallback) first;
                List list2 = (List) second;
                // The dialog is closed explicitly before the denial is reported. A null callback
                // means the click only closes the dialog.
                dialogInterface.dismiss();
                if (onPermissionCallback != null) {
                    onPermissionCallback.onDenied(list2, false);
                }
                break;
            case 9:
                UpdateChecker updateChecker = (UpdateChecker) first;
                String url = (String) second;
                // The top activity launches the market intents, while the fallback below uses the
                // update checker's own activity.
                Activity topActivity = AppUtils.getTopActivity();
                boolean opened;
                // On Honor builds the Honor app market is tried first, before opening the url directly.
                resolved:
                {
                    if (StringsKt.startsWith("other", "honor", true)) {
                        int length = url.length();
                        Unit unit = Unit.INSTANCE;
                        if (length > 0) {
                            String scheme = Uri.parse(kotlin.text.StringsKt.trim(url).toString()).getScheme();
                            // A url with no scheme yields an empty string so the comparison still
                            // runs. Locale.ROOT lowercases the same on every device, e.g. "MARKET"
                            // becomes "market".
                            String lowerScheme = (scheme == null ? "" : scheme).toLowerCase(Locale.ROOT);
                            if (lowerScheme.equals("honormarket") || lowerScheme.equals("market")) {
                                boolean openedByScheme;
                                if (topActivity == null) {
                                    openedByScheme = false;
                                } else {
                                    Object result;
                                    try {
                                        // startActivity throws when no app handles the intent. The
                                        // catch turns that into a failed ResultBox, so
                                        // openedByScheme shows whether the launch worked.
                                        topActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                                        result = ResultBox.constructor_impl(unit);
                                    } catch (Throwable e) {
                                        result = AppHelpers.failure(e);
                                    }
                                    openedByScheme = ResultBox.isSuccess_impl(result);
                                }
                                if (openedByScheme) {
                                    opened = true;
                                    break resolved;
                                }
                            }
                        }
                        // Reached when the url is empty, has another scheme, or failed to open. It
                        // targets the details page for this app's own package name.
                        if (topActivity != null) {
                            Object result;
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse("market://details?id=" + topActivity.getPackageName()));
                                // Limits the intent to that one market app. If it is missing,
                                // startActivity throws, the result becomes a failure, and opened
                                // is false.
                                intent.setPackage("com.hihonor.appmarket");
                                topActivity.startActivity(intent);
                                result = ResultBox.constructor_impl(unit);
                            } catch (Throwable e) {
                                result = AppHelpers.failure(e);
                            }
                            opened = ResultBox.isSuccess_impl(result);
                        } else {
                            opened = false;
                        }
                    } else {
                        opened = false;
                    }
                }
                // Fallback: the raw url is opened with the update checker's activity. An empty url
                // does nothing, and a failed launch only shows a toast asking the user to retry.
                if (!opened) {
                    if (url.length() <= 0) {
                        hasUrl = 0;
                    }
                    if (hasUrl != 0) {
                        try {
                            updateChecker.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (Exception e) {
                            ToastUtils.showMessage("无法打开应用市场，请稍后重试");
                        }
                    }
                }
                break;
            default:
                // Same pattern as case 6, with the callback first and the add screen second.
                OnBackPressedCallback callback4 = (androidx.activity.UnsavedEditsBackCallback) first;
                ComponentActivity fishingPondAddActivity = (FishingPondAddActivity) second;
                callback4.setEnabled(false);
                fishingPondAddActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
