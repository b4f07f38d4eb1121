/*
 * Asks the server for update information and shows an update dialog built from the answer.
 * checkUpdate uses the init config flag and manualCheck to decide whether to send the request. The
 * response goes on the main thread to an ActionSubscriber, which is given this checker and the
 * activity. showUpdateDialog turns a response object into a dialog that cannot be cancelled, with
 * buttons that depend on the market URL and the force flag.
 */
package app.update;


import com.blankj.utilcode.util.ActivityUtils;
import android.app.Activity;
import android.os.Build;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber;
import com.quatenix.dormelix.Classes.Mine.MyInfo.DialogClickListener;
import com.quatenix.dormelix.common.conf.AppInitConfig;

import androidx.appcompat.app.AlertDialog;

import utils.ToastUtils;

import java.util.HashMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.layout2.ApiRequestHelper;
import app.net.api.ApiRequest;
import io.reactivex.rxjava3.schedulers.Schedulers;
import config.AppConstants;

public final class UpdateChecker {

    public final Activity activity;
    /**
     * When true, the request is sent even if the config flag is not "2".
     */
    public boolean manualCheck;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public final void showUpdateDialog(JsonObject data, boolean forceUpdate) {
        JsonElement element;
        String url;
        JsonElement marketUrl = data.get("market_url");
        String str = null;
        // A missing or JSON-null market_url leaves the string null, which becomes empty below; a
        // present value is trimmed, so " abc " becomes "abc".
        if (!(marketUrl == null || (element = (marketUrl instanceof JsonNull ? null : marketUrl)) == null || (url = element.getAsString()) == null)) {
            str = kotlin.text.StringsKt.trim(url).toString();
        }
        if (str == null) {
            str = "";
        }
        // The dialog opens on the current top activity, not on the stored one; data must hold an
        // "info" string, or the get call fails.
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityUtils.getTopActivity());
        builder.setTitle("版本更新");
        String message = data.get("info").getAsString();
        builder.setMessage(message);
        builder.setCancelable(false);
        // Without a URL the single positive button only dismisses; with one, it gets a
        // DialogClickListener that carries the trimmed URL.
        if (str.length() == 0) {
            builder.setPositiveButton("知道了", null);
        } else {
            builder.setPositiveButton("现在升级", new DialogClickListener(9, this, str));
        }
        // A forced update drops the negative button, and setCancelable(false) blocks back presses
        // and outside taps, so only the positive button closes the dialog.
        if (!forceUpdate) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    public final void checkUpdate() {
        // reads AppConstants so the class is initialized
        String constant = AppConstants.CONFIG_NAME;
        boolean skipCheck = false;
        boolean equals = "2".equals(AppInitConfig.getInitInfoModel().common.getUpdate_info().getCheck_update());
        if (!equals && !this.manualCheck) {
            skipCheck = true;
        }
        if (skipCheck) {
            if (this.manualCheck) {
                ToastUtils.showShort("亲，当前是最新版本哦！");
            }
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("version_type", ApiRequestHelper.getVersionType());
        String str = Build.BRAND;
        // A null Build.BRAND becomes an empty string, so the parameter map holds no null value.
        if (str == null) {
            str = "";
        }
        hashMap.put("brand", str);
        ApiRequest mrequest = ApiRequest.forModule("/app/common/update");
        mrequest.putParams(hashMap);
        mrequest.method = 1;
        // The request runs on the IO scheduler, and its result is delivered on the main thread,
        // where the subscriber can touch views.
        mrequest.createObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionSubscriber(this, activity, 27));
    }
}
