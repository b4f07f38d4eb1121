/*
 * Builds WeChat Pay requests from a server's JSON body and sends them through one WeChat API
 * handle, which is created once with the project app id when the class loads. getInstance creates
 * the single helper on first use. pay registers the app and maps the JSON onto a payment info
 * object. It then copies that object's fields into a PayReq and sends it.
 */
package com.wechat.pay;

import android.view.View;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import utils.AppUtils;
import utils.GsonUtils;

import com.quatenix.dormelix.Const.ProjectConst;

public class WeCharPayHelper {
    private static WeCharPayHelper weCharPayHelper;
    private static IWXAPI api;
    private WeCharPayInfo weCharPayInfo;

    static {
        api = WXAPIFactory.createWXAPI(AppUtils.getApp(), ProjectConst.wechatAppId);
    }

    public static WeCharPayHelper getInstance() {
        if (weCharPayHelper == null) {
            weCharPayHelper = new WeCharPayHelper();
        }
        return weCharPayHelper;
    }

    private WeCharPayHelper() {
    }


    public boolean isInstallWx() {
        return api.isWXAppInstalled();
    }

    public void onClick(View view) {
        api.getWXAppSupportAPI();
    }

    public void pay(JsonObject body, String lcCode) {
        api.registerApp(ProjectConst.wechatAppId);
        weCharPayInfo = GsonUtils.getGson().fromJson(body, WeCharPayInfo.class);
        // Gson's fromJson returns null for a null or JSON-null body, and in that case no request
        // is sent.
        if (weCharPayInfo != null) {
            PayReq req = new PayReq();
            req.appId = weCharPayInfo.appid;
            req.partnerId = weCharPayInfo.partnerid;
            req.prepayId = weCharPayInfo.prepayid;
            req.nonceStr = weCharPayInfo.noncestr;
            req.timeStamp = weCharPayInfo.timestamp;
            req.packageValue = weCharPayInfo.packageX;
            req.sign = weCharPayInfo.sign;
            // The caller's code travels in extData alongside the payment fields.
            req.extData = lcCode;
            WeCharPayHelper.api.sendReq(req);
        }

    }

}
