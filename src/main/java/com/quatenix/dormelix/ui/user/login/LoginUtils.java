/*
 * Static helpers that build login and binding requests and start third-party authorisation. Each
 * request goes through ApiRequest with method 1, runs on the IO scheduler and delivers on the main
 * thread. sendVerifyCode, bindInfo and bindInfoWithError return the Observable for the caller to
 * subscribe, while bindOauth and bindSocial subscribe a MyInfoResultCallback themselves.
 * loginWithWeChat checks the fast-click guard and the privacy checkbox before asking the share SDK
 * for WEIXIN platform info, wrapping the caller's listener in ThirdPartyAuthListener.
 */
package com.quatenix.dormelix.ui.user.login;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.net.api.ApiRequest;

import com.quatenix.dormelix.Classes.Mine.MyInfo.MyInfoResultCallback;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import utils.LogUtils;
import utils.ToastUtils;

import mainthread.MainScheduler;

import io.reactivex.rxjava3.core.Observable;

import schedulers.IoScheduler;

import java.util.HashMap;

public abstract class LoginUtils {

    public static final int DEFAULT_FLAG;
    /** The extras LoginResultHandler hands BindUserInfoActivity: login type, the server's code, the login params. */
    public static final String PARAM_TYPE = "loginType";
    public static final String PARAM_MODE = "errorCode";
    public static final String PARAM_PARAMS = "extraParams";

    static {
        DEFAULT_FLAG = 0;
        new MutableLiveData();
    }

    public static Observable sendVerifyCode(String phone, String type) {
        // type is logged at debug level and then sent unchanged beside the mobile number.
        LogUtils.debug(type);
        ApiRequest request = ApiRequest.forModule("/app/common/sendcode");
        request.putParam("mobile", phone);
        request.putParam("type", type);
        request.method = 1;
        return request.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.mainThread());
    }

    public static void bindOauth(Activity activity, HashMap paramsMap, int loginType) {

        ApiRequest request = ApiRequest.forModule("/app/oauth/connect");
        request.putParams(paramsMap);
        request.method = 1;
        Observable requestBuilder = request.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.mainThread());
        // Subscribes at once and hands the activity, the same params and loginType to
        // MyInfoResultCallback.
        requestBuilder.subscribe(new MyInfoResultCallback(activity,activity,paramsMap,loginType,2));
    }

    /** BindPersonalInfoFragment's register and token requests, to the endpoints BindUserInfoActivity.submit posts to. */
    public static Observable bindInfo(HashMap paramsMap) {
        return post("/app/register/mobile", paramsMap);
    }

    public static Observable bindInfoWithError(HashMap paramsMap) {
        return post("/app/register/connect", paramsMap);
    }

    public static void bindSocial(Activity activity, HashMap paramsMap, int loginType) {
        // Unlike bindInfo, it subscribes itself, so the caller gets no Observable to hold or
        // dispose.
        post("/app/oauth/token", paramsMap).subscribe(new MyInfoResultCallback(activity, activity, paramsMap, loginType, 3));
    }

    /**
     * Shared by bindInfo, bindInfoWithError and bindSocial: the params go in as given, the work
     * runs on IoScheduler and results arrive on the main thread, so subscribers may touch views.
     */
    private static Observable post(String path, HashMap paramsMap) {
        ApiRequest request = ApiRequest.forModule(path);
        request.putParams(paramsMap);
        request.method = 1;
        return request.createObservable().subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.mainThread());
    }

    public static void loginWithWeChat(Activity activity,
                                                boolean checkedOfAgreePrivacyCheck,
                                                UMAuthListener authListener) {

        // isFastClick is checked once, and the result is reused by both checks below.
        boolean isAppNotDebugModel = !com.quatenix.common.util.CommonUtils.isFastClick();
        // Without the privacy check the user only gets a toast, and no auth starts.
        if (isAppNotDebugModel && !checkedOfAgreePrivacyCheck) {
            ToastUtils.showShort("为了更好的保障你的权益，请阅读并同意用户协议和隐私政策后进行登录");
        }

        // A second tap within the fast-click interval does nothing.
        if (isAppNotDebugModel && checkedOfAgreePrivacyCheck) {
            UMShareAPI share = UMShareAPI.get(activity);
            // Stops with a toast when the WEIXIN client is missing, before any wait dialog is
            // shown.
            if (!share.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.show(1, "未安装微信客户端");
                return;
            }

            // The wrapper shows and dismisses the wait dialog around the caller's listener.
            ThirdPartyAuthListener listener = new ThirdPartyAuthListener(activity, authListener);
            UMShareConfig shareConfig = new UMShareConfig();
            // Asks the SDK to authorise while fetching user info; the config is set on the
            // activity's UMShareAPI before getPlatformInfo so that it applies to this request.
            shareConfig.isNeedAuthOnGetUserInfo(true);
            UMShareAPI shareApi = UMShareAPI.get(activity);
            shareApi.setShareConfig(shareConfig);
            shareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);

        }
    }
}
