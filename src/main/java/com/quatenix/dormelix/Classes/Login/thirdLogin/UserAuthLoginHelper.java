/*
 * Runs a third-party login through ShareSDK for WeChat or QQ, then links the platform identity
 * with the server. The order of calls is init, then optionally setCallback, then loginWithWechat
 * or loginWithQq. Those call authorize, which either reuses a still-valid stored platform user id
 * or starts SDK authorization with this object as the listener. The SDK callbacks only post
 * numbered messages through UIHandler, and handleMessage acts on them. Message 2 posts
 * "oauth/connect", and the response comes back through call into handleLoginResult, which either
 * opens the nickname screen or saves the returned credentials. The instance fields carry the
 * platform identity between these stages.
 */
package com.quatenix.dormelix.Classes.Login.thirdLogin;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.JsonObject;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.Login.Login.UserNickNameActivity;
import com.quatenix.dormelix.Classes.Login.user.SysUser;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;
import com.mob.tools.utils.UIHandler;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * One instance serves as the SDK listener, the message callback and the response subscriber, so
 * all three stages read and write the same fields.
 */
public class UserAuthLoginHelper implements Handler.Callback, PlatformActionListener, Action1 {

    private static String logTag = UserAuthLoginHelper.class.getName();

    /**
     * Set by loginWithWechat and loginWithQq; handleMessage reads the platform from the message
     * instead of from this field.
     */
    public Platform currentPlatform;

    public Platform[] platformList;

    /**
     * Set to true when message 2 starts the connect request, and cleared only after a positive
     * connect response. While it stays true, every response handled by handleLoginResult is
     * treated as the connect result.
     */
    public boolean authorizing = false;

    /**
     * 1 for QQ and 2 for WeChat; it is sent as the string "1" or "2" in connect_type and stored as
     * the user's login type.
     */
    public int loginType;

    /**
     * Filled from the platform's stored data when message 2 is handled, and forwarded to the
     * nickname screen when the server answers -1003.
     */
    public String openId;

    private String avatarUrl;

    public String userName;

    /**
     * Only onComplete assigns this. On the path where authorize reuses a stored id, it keeps
     * whatever value it had before. When it is null, the "union_id" parameter becomes the text
     * "null".
     */
    public String unionId;

    /**
     * Created once in init and reused: message 2 switches its path to "oauth/connect" and replaces
     * the params before each request. Logging in before init leaves it null.
     */
    private RvModel requestModel;

    private Context context;

    private UserAuthLoginInterface callback;

    public static UserAuthLoginHelper newInstance() {
        return new UserAuthLoginHelper();
    }

    /**
     * The SDK and WeChat registration use the application context, while mcontext is kept for
     * toasts, requests and starting the nickname activity.
     */
    public UserAuthLoginHelper init(Context mcontext) {
        this.context = mcontext;
        requestModel = RvModel.create(this.context, "oauth/token").setMethod(RequestMethod.POST).setParams((Map<String, String>) null);
        ShareSDK.initSDK(ProjectApplication.mContext);
        CommTool.registerWeChat(ProjectApplication.mContext);
        platformList = ShareSDK.getPlatformList();
        return this;
    }

    public void loginWithWechat() {
        loginType = 2;
        currentPlatform = ShareSDK.getPlatform(Wechat.NAME);
        authorize(currentPlatform);
    }

    public void loginWithQq() {
        loginType = 1;
        currentPlatform = ShareSDK.getPlatform(QQ.NAME);
        authorize(currentPlatform);
    }


    /**
     * A platform that is still valid and has a non-empty stored user id goes straight to message
     * 2, with no SDK round trip. Otherwise this object is registered as the listener so the result
     * comes back through onComplete, onError or onCancel.
     */
    public void authorize(Platform plat) {
        if (plat == null) {
            return;
        }

        if (plat.isValid()) {
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                notifyAuthResult(plat, userId, null);
                return;
            }
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        //获取用户资料
        plat.authorize();
    }

    /**
     * Only the platform goes into the message; user_id and hashMap are not read, and message 2
     * reads the id again from the platform's stored data.
     */
    public void notifyAuthResult(Platform currentPlatform, String user_id, HashMap<String, Object> hashMap) {

        Message msg = new Message();
        msg.what = 2;
        msg.obj = currentPlatform;
        //发送消息
        UIHandler.sendMessage(msg, this);

        //不在这里发送过请求
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        UIHandler.sendEmptyMessage(5, this);
        DLog.debug(logTag, "------User Name ---------" + platform.getDb().getUserName());
        DLog.debug(logTag, "------User ID ---------" + platform.getDb().getUserId());

        unionId = platform.getDb().get("unionid");

        notifyAuthResult(platform, platform.getDb().getUserId(), hashMap);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message tmsg = new Message();
        tmsg.obj = platform;
        tmsg.what = 4;
        UIHandler.sendMessage(tmsg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        UIHandler.sendEmptyMessage(3, this);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                DLog.debug(logTag, "MSG_USERID_FOUND---------------");
                break;
            // For example, a WeChat login with open id "abc" and union id "u1" posts open_id=abc,
            // connect_type=2 and union_id=u1.
            case 2: {
                authorizing = true;
                Platform pform = (Platform) message.obj;
                openId = pform.getDb().getUserId();
                userName = pform.getDb().getUserName();

                avatarUrl = pform.getDb().getUserIcon();

                HashMap<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("open_id", openId);
                paramMap.put("connect_type", loginType + "");
                paramMap.put("union_id", unionId + "");

                requestModel.setPath("oauth/connect").setParams(paramMap).request().subscribe(this);
            }
            break;

            case 3: {
                ToastUtil.show(context, "授权取消！");
                DLog.debug(logTag, "-------MSG_AUTH_CANCEL--------");
            }
            break;
            // Any platform other than QQ gets the WeChat label in the error toast.
            case 4: {

                Platform pf =  (Platform)message.obj;
                String errorTip = "";
                if (QQ.NAME.equals(pf.getName())) {
                    errorTip = "QQ";
                }else{
                    errorTip = "微信";
                }

                ToastUtil.show(context,  "授权错误,"+errorTip+"可能没有安装！");
            }
            break;
            //成功
            case 5: {
                ToastUtil.show(context, "授权成功！");
                DLog.debug(logTag, "--------MSG_AUTH_COMPLETE-------");
            }
            break;
        }

        return false;
    }

    @Override
    public void call(Object o) {
        handleLoginResult((HttpResult) o);
    }

    /**
     * The authorizing flag decides whether a response is the connect result or is passed on to the
     * callback's afterTaskPost.
     */
    public void handleLoginResult(HttpResult httpResult) {
        int code = httpResult.code;
        String tipStr = httpResult.message;
        if (authorizing) {
            try {
                // On -1003, the collected identity goes to UserNickNameActivity and authorizing
                // stays true, so the next response here is again handled as a connect result.
                if (code == -1003) {
                    Intent intent = new Intent(context, UserNickNameActivity.class);
                    intent.putExtra("user_name", userName);
                    intent.putExtra("open_id", openId);
                    intent.putExtra("union_id", unionId);
                    intent.putExtra("connect_type", loginType + "");
                    intent.putExtra("avatar", avatarUrl);

                    context.startActivity(intent);
                } else {
                    // A positive code must carry token, token_secret and user_id in data. If one
                    // is missing, the chained get throws, the catch below swallows it, and nothing
                    // is saved.
                    if (code > 0) {
                        JsonObject jsonData;

                        jsonData = httpResult.data;
                        String token = jsonData.get("token").getAsString();
                        String token_secret = jsonData.get("token_secret").getAsString();
                        String user_id = jsonData.get("user_id").getAsString();

                        authorizing = false;

                        SysUser user = new SysUser();
                        user.setUser_id(String.valueOf(user_id));
                        user.setToken(token);
                        user.setToken_secret(token_secret);
                        user.setLogin_type(String.valueOf(loginType));

                        ProjectApplication.setUser(user);

                        sendLoginBroadcast();
                        // The callback is called here without a null check, so setCallback has to
                        // be called before a positive connect response arrives.
                        callback.afterThirdLogin();
                    } else {
                        ToastUtil.show(ProjectApplication.mContext, "登陆失败");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Responses that are not connect results reach the caller only when a callback is set;
            // otherwise they are dropped.
            if (callback != null) {
                callback.afterTaskPost(httpResult);
            }
        }
    }

    /**
     * Sends an implicit broadcast with the action "action_login_success" through the application
     * context.
     */
    protected void sendLoginBroadcast() {

        Intent intent = new Intent();
        intent.setAction("action_login_success");
        ProjectApplication.mContext.sendBroadcast(intent);
    }

    public void setCallback(UserAuthLoginInterface callback) {
        this.callback = callback;
    }

    /**
     * As an inner class it uses the outer helper's context and callback, so it is created from an
     * initialized helper.
     */
    public class GetUserInfo implements Action1 {

        public GetUserInfo() {
        }

        /**
         * The result is delivered to this object's call, not to the outer helper's.
         */
        public void requestUserInfo() {
            RvModel rvModel = RvModel.create(context, "app/user/userhome");
            rvModel.request().subscribe(this);
        }

        @Override
        public void call(Object o) {
            handleUserInfo((HttpResult) o);
        }

        /**
         * Ignores responses with a non-positive code or no data.
         */
        public void handleUserInfo(HttpResult httpResult) {
            if (httpResult.code > 0 && httpResult.data != null) {
                SysUser originUser = UserInfoHelper.getUser();

                // The "login success" toast appears only when the user stored before this response
                // has no username yet.
                if (TextUtils.isEmpty(originUser.username)) {
                    ToastUtil.show(ProjectApplication.mContext, R.string.login_success_str);
                }

                JsonObject data = httpResult.data;
                SysUser sysUser = ProjectConst.getGson().fromJson(data, SysUser.class);
                // The profile payload is parsed into a new SysUser, so the token, secret and login
                // type from the stored user are copied onto it before it replaces that user.
                sysUser.setToken(originUser.getToken());
                sysUser.setToken_secret(originUser.getToken_secret());
                sysUser.setLogin_type(originUser.getLogin_type());
                ProjectApplication.setUser(sysUser);

                if (callback != null) {
                    callback.afterThirdLogin();
                }

                //登陆成功后，把快捷登陆界面关闭
                EventBus.getDefault().post(EventTargetEnum.CLOSE_QUICK_LOGIN);
                // The first event is posted as the bare enum, and this one wrapped in
                // FishEventTarget, so they reach subscribers of different event types.
                EventBus.getDefault().post(new FishEventTarget(EventTargetEnum.REFRESH_H5));
            }
        }
    }

    /**
     * afterTaskPost receives responses that arrive while no connect is pending; afterThirdLogin
     * runs after the logged-in user has been stored.
     */
    public interface UserAuthLoginInterface {
        public void afterTaskPost(HttpResult httpResult);
        public void afterThirdLogin();
    }
}
