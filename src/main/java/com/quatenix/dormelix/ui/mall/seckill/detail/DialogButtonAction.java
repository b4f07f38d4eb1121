/*
 * Dialog button listener for four unrelated confirmations, where action chooses the case. The
 * fields first and second carry that case's arguments, cast to the types it expects: an activity
 * and a reminder model, a cart owner and price ids, a report object id and type, or a back
 * callback and a publish activity. Every case returns false from onClick. Cases 0 and 2 and the
 * default case dismiss the dialog themselves, but the cart case does not.
 */
package com.quatenix.dormelix.ui.mall.seckill.detail;


import com.blankj.utilcode.util.ActivityUtils;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.r_2;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.quatenix.dormelix.ui.mall.seckill.model.CalendarReminderModel;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartJsonMapper;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartObserver;
import com.quatenix.dormelix.ui.mall.shoppingcart.ShoppingCartRefreshMapper;
import com.quatenix.dormelix.ui.post.PostDetailActivity;
import com.quatenix.dormelix.ui.secondhand.publish.SecondHandPublishActivity;
import com.quatenix.modulebase.network.NetRequests;

import dialog.ActionSheetDialog;
import app.permission.PermissionInterceptor;
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;
import app.net.api.ApiRequest;
import app.net.api.GoodsServicePopupLoader;

import java.util.Arrays;
import java.util.HashMap;

public final class DialogButtonAction implements OnDialogButtonClickListener {
    // Selects the dialog action: 0 calendar reminder, 1 cart removal, 2 report, else leave the publish page.
    public final int action;
    public final Object first;
    public final Object second;

    public DialogButtonAction(int i, Object obj, Object obj2) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean onClick(BaseDialog baseDialog, View view) {
        switch (this.action) {
            case 0:
                SeckillDetailActivity seckillDetailActivity = (SeckillDetailActivity) this.first;
                CalendarReminderModel calendarReminderModel = (CalendarReminderModel) this.second;
                MessageDialog messageDialog = (MessageDialog) baseDialog;
                int i = SeckillDetailActivity.defaultIndex;
                seckillDetailActivity.getClass();

                // Requests the calendar permission group through PermissionInterceptor; the result
                // goes to an ActionSheetDialog that holds the activity and the reminder model.
                XXPermissions permissions = XXPermissions.with(seckillDetailActivity);
                String[] strArr = Permission.Group.CALENDAR;
                permissions.permission(Arrays.copyOf(strArr, strArr.length)).interceptor(new PermissionInterceptor()).request(new ActionSheetDialog(23, seckillDetailActivity, calendarReminderModel));
                // Dismisses at once, without waiting for the permission result.
                messageDialog.dismiss();
                return false;
            case 1:
                r_2 cartOwner = (r_2) this.first;
                Integer[] numArr = (Integer[]) this.second;
                MessageDialog messageDialog2 = (MessageDialog) baseDialog;
                StringBuilder sb = new StringBuilder();
                // Joins the ids with commas and no spaces; for example, {12, 7, 30} becomes
                // "12,7,30", and an empty array gives an empty string.
                for (Integer num : numArr) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(num);
                }
                ApiRequest apiRequest = ApiRequest.forModule("/appv2/cart/removeCart");
                apiRequest.platform = 2;
                apiRequest.method = 1;
                apiRequest.putParam("price_ids", sb.toString());
                // The removal result passes through the mapper chain on an IO thread, and
                // ShoppingCartObserver runs on the main thread; both get the cart owner and code
                // 2.
                apiRequest.createObservable().map(new GoodsServicePopupLoader()).map(ShoppingCartJsonMapper.instance).map(new ShoppingCartRefreshMapper(cartOwner, 2)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ShoppingCartObserver(cartOwner, ActivityUtils.getTopActivity(), 2));
                return false;
            case 2:
                String str = (String) this.first;
                String str2 = (String) this.second;
                MessageDialog messageDialog3 = (MessageDialog) baseDialog;
                int i2 = PostDetailActivity.DEFAULT_INDEX;
                // A report is sent only for a non-empty object id, but the dialog is dismissed
                // either way.
                if (!TextUtils.isEmpty(str)) {
                    HashMap map = new HashMap();
                    map.put("obj_id", str);
                    map.put("obj_type", "4");
                    // A null report type is sent as an empty string, so the report_type key is
                    // always present.
                    if (str2 == null) {
                        str2 = "";
                    }
                    map.put("report_type", str2);
                    // Sends the report as a GET request and hands the result to HttpResultObserver
                    // on the main thread.
                    io.reactivex.rxjava3.core.Observable.wrap(NetRequests.INSTANCE.createGetRequest("/app/common/addReport", 1, map).toObservable()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new HttpResultObserver(ActivityUtils.getTopActivity(), 2));
                }
                messageDialog3.dismiss();
                return false;
            default:
                androidx.activity.OnBackPressedCallback callback = (androidx.activity.UnsavedEditsBackCallback) this.first;
                ComponentActivity secondHandPublishActivity = (SecondHandPublishActivity) this.second;
                MessageDialog messageDialog4 = (MessageDialog) baseDialog;
                // The callback is disabled first so that the back press dispatched next skips it;
                // if it stayed enabled, it would receive that press again.
                callback.setEnabled(false);
                secondHandPublishActivity.getOnBackPressedDispatcher().onBackPressed();
                messageDialog4.dismiss();
                return false;
        }
    }
}
