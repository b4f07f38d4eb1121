/*
 * Holds the activity and listing id shared by the delete dialogs and the labels for their option
 * list. sendRequest runs a moderation request off the main thread and hands the result to an
 * HttpResultObserver on the main thread.
 */
package secondhand.detail;

import android.app.Activity;

import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;

import java.util.HashMap;

import mainthread.MainScheduler;

import app.net.api.ApiRequest;

import schedulers.IoScheduler;

public final class SecondHandActions {
    public static final String[] deleteOptions = {"删帖", "删帖并拉入黑名单", "删帖、封禁用户和设备"};
    public Activity activity;
    public String secondhandId;

    public static void sendRequest(SecondHandActions self, String url, HashMap param) {
        ApiRequest request = ApiRequest.forModule(url);
        request.putParams(param);
        request.method = 1;

        request.createObservable()
                .subscribeOn(IoScheduler.DEFAULT)
                .observeOn(MainScheduler.get())
                .subscribe(new HttpResultObserver(self.activity, 21));
    }

}
