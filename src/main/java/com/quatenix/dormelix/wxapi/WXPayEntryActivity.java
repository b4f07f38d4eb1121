/*
 * Handles the outcome of a WeChat Pay request. onCreate or onNewIntent hands the incoming intent
 * to the WeChat API, which calls back onResp. onResp turns a pay response into a ValueHolder, 1
 * for success and 2 for failure. It reports failures that carry an order id, then finishes the
 * activity. onDestroy then posts that holder on the default EventBus. The back key is swallowed,
 * so the screen closes only through finish().
 */
package com.quatenix.dormelix.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alipay.sdk.pay.PayErrorReport;
import com.efs.sdk.launch.LaunchManager;
import com.quatenix.dormelix.Classes.mall.payresult.PayOrderModel;
import com.welrinix.ui.activity.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.pagesdk.PageManger;

import utils.GsonUtils;

import app.mall.pay.ValueHolder;

import com.quatenix.dormelix.Const.ProjectConst;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Created in onCreate. onNewIntent relies on it being set, because a new intent only reaches
     * an instance that has already been created.
     */
    public IWXAPI wxApi;
    /**
     * Stays null until a pay response arrives. onDestroy posts it only when it is set, so leaving
     * without a response posts nothing.
     */
    public ValueHolder payEvent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);

        super.onCreate(savedInstanceState);

        String appId = ProjectConst.wechatAppId;
        wxApi = WXAPIFactory.createWXAPI(this, appId);
        // Parses the launching intent and, if it carries a WeChat message, calls onReq or onResp
        // on this activity.
        wxApi.handleIntent(getIntent(), this);

        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(final BaseReq req) {
    }

    @Override
    public final void onResp(final BaseResp resp) {
        // Only pay responses are handled. Any other response type leaves payEvent unchanged and
        // the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            PayOrderModel payOrderModel = null;
            if (resp instanceof PayResp) {
                String extData = ((PayResp) resp).extData;

                // Only a PayResp carries extData, which is parsed into the order model. For any
                // other response class, payOrderModel stays null.
                payOrderModel = GsonUtils.getInstance().fromJson(PayOrderModel.class, extData);
            }

            Bundle b = new Bundle();
            b.putSerializable("payOrderModel", payOrderModel);

            // 1: payment succeeded, 2: payment failed
            if (resp.errCode == 0) {
                payEvent = new ValueHolder(1);
            } else {
                payEvent = new ValueHolder(2);
                // Example: errCode -1 with order_id "123" reports the message "wx_" + errStr +
                // "_orderid:123" with code "-1". With no model or an empty order id, nothing is
                // reported, but the failure event is still set.
                if (payOrderModel != null && !TextUtils.isEmpty(payOrderModel.order_id)) {
                    PayErrorReport.getInstance("wx_" + resp.errStr + "_orderid:" + payOrderModel.order_id
                            , resp.errCode + "").reportError();
                }
            }
            // Finishing leads to onDestroy, which delivers payEvent, so the result is posted when
            // the activity is torn down, not here.
            finish();

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (payEvent != null) {
            // Posted after super.onDestroy. If several pay responses arrived, only the last holder
            // set is delivered.
            EventBus.getDefault().post(payEvent);
        }
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the default handling that would close the
            // screen never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);

        super.onPause();

        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);

        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);

        super.onResume();

        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);

        PageManger.onTracePageBegin(this, "onStart", true);

        super.onStart();

        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);

        super.onStop();
    }
}
