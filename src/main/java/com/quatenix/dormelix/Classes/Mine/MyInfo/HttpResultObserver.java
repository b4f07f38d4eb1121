/*
 * Reports the outcome of an API call to the user, with type choosing one fixed reaction for
 * success and one for failure. On error most types toast the message, some toast a fixed "report
 * failed" text, some stay silent, and unlisted types clear BaseHelper.active and log. On success
 * the item is cast to HttpResult or JsonObject depending on type, then toasted, shown in a dialog,
 * turned into a logout, a cart-count update, an event post or a command dialog. The type chosen
 * must match what the observed stream emits, or the cast fails.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.dormelix.Classes.MainActivity;
import com.quatenix.dormelix.common.location.LocationFailActionClickListener;
import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import com.quatenix.dormelix.common.util.event.EventTargetEnum;
import com.quatenix.dormelix.common.util.event.FishEventTarget;
import com.quatenix.modulebase.network.HttpResult;

import app.fishing.command.FishingCommandDialog;
import config.AppConstants;
import events.RefreshEvent;
import events.WebClosedEvent;
import app.layout2.BaseHelper;
import app.net.api.ProgressSubscriber;
import utils.AppUtils;
import utils.LogUtils;
import utils.ToastUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class HttpResultObserver extends ProgressSubscriber {
    public final int type;

    public HttpResultObserver(int i) {
        this.type = i;
    }

    public HttpResultObserver(Context context, int i) {
        super(context);
        this.type = i;
    }

    private final void discardMessage(String msg) {
    }

    private final void dropMessage(String msg) {
    }

    private final void skipMessage(String msg) {
    }

    private final void muteMessage(String msg) {
    }

    private final void swallowMessage(String msg) {
    }

    private final void ignoreMessage(String msg) {
    }

    private final void suppressMessage(String msg) {
    }

    @Override
    public final void _onError(String msg) {
        // Types 4, 6, 7, 10, 13, 14, 16, 17, 19 and 23 show nothing on error; case 4 breaks out of
        // the switch, which ends the method the same way a return does.
        switch (type) {
            case 0:
                ToastUtils.showShort(msg);
                return;
            case 1:
                // getClass() only rejects a null message with a NullPointerException before the
                // toast.
                msg.getClass();
                ToastUtils.showShort(msg);
                return;
            case 2:
                msg.getClass();
                ToastUtils.showShort("举报失败!");
                return;
            case 3:
                ToastUtils.show(1, msg);
                return;
            case 4:
                break;
            case 5:
                ToastUtils.show(1, msg);
                break;
            case 8:
                ToastUtils.show(1, msg);
                // falls through
            case 6:
            case 7:
                return;
            case 9:
                ToastUtils.show(1, msg);
                return;
            case 10:
                msg.getClass();
                return;
            case 11:
                msg.getClass();
                ToastUtils.showShort("举报失败!");
                return;
            case 12:
                msg.getClass();
                ToastUtils.showShort(msg);
                return;
            case 13:
                msg.getClass();
                return;
            case 14:
                msg.getClass();
                return;
            case 15:
                ToastUtils.show(1, msg);
                return;
            case 18:
                ToastUtils.show(1, msg);
                // falls through
            case 16:
            case 17:
                return;
            case 20:
                msg.getClass();
                ToastUtils.showShort("举报失败!");
                // falls through
            case 19:
                return;
            case 21:
                ToastUtils.show(1, msg);
                return;
            case 22:
                ToastUtils.show(1, msg);
                return;
            case 24:
                ToastUtils.show(1, msg);
                // falls through
            case 23:
                return;
            case 25:
                ToastUtils.show(1, msg);
                return;
            case 26:
                ToastUtils.show(1, msg);
                return;
            default:
                // Unlisted types, including any above 26, end up here: the flag is cleared and the
                // message goes to the log, not to the user.
                BaseHelper.active = false;
                LogUtils.log(msg);
                return;
        }
    }

    @Override
    public final void _onNext(Object obj) {
        switch (type) {
            case 0:
                // Type 0 treats any response as a message to show, routing it through the type-0
                // toast in _onError; a null item passes a null message.
                _onError(obj != null ? ((HttpResult) obj).message : null);
                break;
            case 1:
                HttpResult httpResult = (HttpResult) obj;
                Objects.requireNonNull(httpResult);
                if (!TextUtils.isEmpty(httpResult.message)) {
                    ToastUtils.showShort(httpResult.message);
                }
                // Any positive code logs the user out and returns to MainActivity after the toast;
                // e.g. code 1 logs out, while code 0 only shows the message.
                if (httpResult.code > 0) {
                    UserInfoHelper.notifyLogout();
                    AppUtils.navigateTo(MainActivity.class);
                }
                break;
            case 2:
                HttpResult httpResult2 = (HttpResult) obj;
                Objects.requireNonNull(httpResult2);
                ToastUtils.showShort(httpResult2.message);
                break;
            case 3:
                HttpResult httpResult3 = (HttpResult) obj;
                // The message is shown in a dialog with a confirm button instead of a toast.
                MessageDialog.build().setMessage(httpResult3.message).setOkButton("确定", new LocationFailActionClickListener(6)).show();
                break;
            case 4:
                HttpResult httpResult4 = (HttpResult) obj;
                break;
            case 5:
                HttpResult httpResult5 = (HttpResult) obj;
                if (!TextUtils.isEmpty(httpResult5.message)) {
                    ToastUtils.show(1, httpResult5.message);
                    break;
                }
                break;
            case 6:
                HttpResult httpResult6 = (HttpResult) obj;
                break;
            case 7:
                HttpResult httpResult7 = (HttpResult) obj;
                break;
            case 8:
                HttpResult httpResult8 = (HttpResult) obj;
                if (!TextUtils.isEmpty(httpResult8.message)) {
                    ToastUtils.show(1, httpResult8.message);
                    break;
                }
                break;
            case 9:
                ToastUtils.show(1, ((HttpResult) obj).message);
                break;
            case 10:
                HttpResult httpResult9 = (HttpResult) obj;
                break;
            case 11:
                HttpResult httpResult10 = (HttpResult) obj;
                Objects.requireNonNull(httpResult10);
                ToastUtils.showShort(httpResult10.message);
                break;
            case 12:
                ((JsonObject) obj).getClass();
                break;
            case 13:
                ((JsonObject) obj).getClass();
                break;
            case 14:
                HttpResult httpResult11 = (HttpResult) obj;
                Objects.requireNonNull(httpResult11);
                JsonObject data = httpResult11.data;
                if (data != null && data.get("totalCartNum") != null) {
                    // Gson's getAsInt throws if the field is not a number.
                    int cartNum = httpResult11.data.get("totalCartNum").getAsInt();
                    // The global count is set before the event is posted, so subscribers that read
                    // AppConstants.cartCount see the new value.
                    AppConstants.cartCount = cartNum;
                    EventBus.getDefault().post(new FishEventTarget(EventTargetEnum.REFRESH_HOME_SHOP, Integer.valueOf(cartNum)));
                    break;
                }
                break;
            case 15:
                HttpResult httpResult12 = (HttpResult) obj;
                int code = httpResult12.code;
                String message = httpResult12.message;
                // A zero or positive code toasts the message; a negative one, e.g. -1, opens a
                // dialog saying the post cannot be nominated as featured, with the server text as
                // its body.
                if (code >= 0) {
                    ToastUtils.show(1, message);
                    break;
                } else {
                    MessageDialog.show("抱歉，该贴无法申请加精", message, "关闭");
                    break;
                }
            case 16:
                JsonObject jsonObject = (JsonObject) obj;
                break;
            case 17:
                HttpResult httpResult13 = (HttpResult) obj;
                break;
            case 18:
                ToastUtils.show(1, ((HttpResult) obj).message);
                break;
            case 19:
                HttpResult httpResult14 = (HttpResult) obj;
                break;
            case 20:
                HttpResult httpResult15 = (HttpResult) obj;
                Objects.requireNonNull(httpResult15);
                ToastUtils.showShort(httpResult15.message);
                break;
            case 21:
                HttpResult httpResult16 = (HttpResult) obj;
                if (!TextUtils.isEmpty(httpResult16.message)) {
                    ToastUtils.show(1, httpResult16.message);
                    break;
                }
                break;
            case 22:
                HttpResult httpResult17 = (HttpResult) obj;
                if (!TextUtils.isEmpty(httpResult17.message)) {
                    ToastUtils.show(1, httpResult17.message);
                    break;
                }
                break;
            case 23:
                HttpResult httpResult18 = (HttpResult) obj;
                break;
            case 24:
                JsonObject jsonObject2 = (JsonObject) obj;
                EventBus.getDefault().post(new RefreshEvent());
                break;
            case 25:
                JsonObject jsonObject3 = (JsonObject) obj;
                Activity topActivity = AppUtils.getTopActivity();
                // Only a web page on top is closed; WebClosedEvent is posted either way.
                if (topActivity instanceof WebAgentActivity) {
                    topActivity.finish();
                }
                EventBus.getDefault().post(new WebClosedEvent());
                break;
            case 26:
                ToastUtils.show(1, ((HttpResult) obj).message);
                break;
            default:
                JsonObject jsonObject4 = (JsonObject) obj;
                // Cleared before the html check, so it is reset even when the response carries no
                // html.
                BaseHelper.active = false;
                if (jsonObject4.get("html") != null) {
                    String html = jsonObject4.get("html").getAsString();
                    // The top activity is cast to AppCompatActivity to reach its support fragment
                    // manager; any other activity type throws ClassCastException.
                    AppCompatActivity activity = (AppCompatActivity) AppUtils.getTopActivity();
                    FishingCommandDialog fishingCommandDialog = new FishingCommandDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("content", html);
                    fishingCommandDialog.setArguments(bundle);
                    // Not cancelable, so a back press or an outside tap does not dismiss it.
                    fishingCommandDialog.setCancelable(false);
                    fishingCommandDialog.show(activity.getSupportFragmentManager(), FishingCommandDialog.class.getName());
                    break;
                }
                break;
        }
    }
}
